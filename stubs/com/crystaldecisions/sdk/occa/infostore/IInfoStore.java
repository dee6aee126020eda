// Stand-in for the report server SDK: the store of a server's objects, which the bridge takes and doesn't use.
package com.crystaldecisions.sdk.occa.infostore;

/**
 * Empty here, unlike the real store, which answers queries.
 */
public class IInfoStore
{
}
