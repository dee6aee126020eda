/*
 * Connects to a BusinessObjects Enterprise server, opens one WebIntelligence document by its
 * numeric ID and turns it into a MIR model with universes, data providers with their queries,
 * report expressions and the report layout, linked by one traceability transformation. run reads
 * the options, importModel logs in, starts the report engine, opens the document and calls
 * importDocument, and logout releases the session, engine and document on every path that
 * importModel handles. importDocument must work in a fixed order: universes first, so the objects
 * map holds every universe object ID; then data providers, whose queries look those IDs up and
 * which fill dataProviders; then the dictionary and the report structure, which need those data
 * sets. The Hashtable fields carry this state between steps, and wi2mir makes sure each
 * WebIntelligence expression maps to a single report attribute.
 */
package MITI.bridges.bo.webintelligence1100.Import;

import MITI.MIRException;
import MITI.bridges.BridgeMessages;
import MITI.bridges.OptionInfo;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.JavaImportBridge;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIROutStreamNoID;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportAttribute;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportList;
import MITI.sdk.MIRReportMatrix;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.MIRReportRectangle;
import MITI.sdk.MIRReportTable;
import MITI.sdk.MIRReportText;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationTask;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.validation.MIRValidation;
import MITI.util.Log;
import MITI.util.MIRIterator;
import MITI.util.Message;

import com.businessobjects.rebean.wi.AdvancedCondition;
import com.businessobjects.rebean.wi.BlockAxis;
import com.businessobjects.rebean.wi.BlockType;
import com.businessobjects.rebean.wi.Cell;
import com.businessobjects.rebean.wi.CellMatrix;
import com.businessobjects.rebean.wi.CommunicationException;
import com.businessobjects.rebean.wi.ConditionContainer;
import com.businessobjects.rebean.wi.ConditionObject;
import com.businessobjects.rebean.wi.CrossTable;
import com.businessobjects.rebean.wi.DPExpression;
import com.businessobjects.rebean.wi.DataProvider;
import com.businessobjects.rebean.wi.DataProviders;
import com.businessobjects.rebean.wi.DataSource;
import com.businessobjects.rebean.wi.DataSourceObject;
import com.businessobjects.rebean.wi.DataSourceObjects;
import com.businessobjects.rebean.wi.DocumentInstance;
import com.businessobjects.rebean.wi.FilterConditionNode;
import com.businessobjects.rebean.wi.FilterConditionObject;
import com.businessobjects.rebean.wi.FilterObject;
import com.businessobjects.rebean.wi.Form;
import com.businessobjects.rebean.wi.FormulaExpression;
import com.businessobjects.rebean.wi.FreeCell;
import com.businessobjects.rebean.wi.Graph;
import com.businessobjects.rebean.wi.HZoneType;
import com.businessobjects.rebean.wi.ObjectQualification;
import com.businessobjects.rebean.wi.ObjectType;
import com.businessobjects.rebean.wi.PageHeaderFooter;
import com.businessobjects.rebean.wi.Query;
import com.businessobjects.rebean.wi.ReportBlock;
import com.businessobjects.rebean.wi.ReportBody;
import com.businessobjects.rebean.wi.ReportCell;
import com.businessobjects.rebean.wi.ReportContainer;
import com.businessobjects.rebean.wi.ReportDictionary;
import com.businessobjects.rebean.wi.ReportElement;
import com.businessobjects.rebean.wi.ReportElementContainer;
import com.businessobjects.rebean.wi.ReportEngine;
import com.businessobjects.rebean.wi.ReportExpression;
import com.businessobjects.rebean.wi.ReportStructure;
import com.businessobjects.rebean.wi.Representation;
import com.businessobjects.rebean.wi.SectionContainer;
import com.businessobjects.rebean.wi.ServerException;
import com.businessobjects.rebean.wi.SimpleTable;
import com.businessobjects.rebean.wi.Table;
import com.businessobjects.rebean.wi.TableAxis;
import com.businessobjects.rebean.wi.TableCell;
import com.businessobjects.rebean.wi.TableFormBase;
import com.businessobjects.rebean.wi.TableType;
import com.businessobjects.rebean.wi.VZoneType;
import com.businessobjects.rebean.wi.VariableExpression;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import com.crystaldecisions.sdk.occa.security.IUserInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Business Objects WebIntelligence 11.0 main class  
 * 
 */
public class MIRBoWebIntelligence1100Import implements JavaImportBridge 
{
	/**
	 * Option names
	 */
	private static final String OptionLoginServer = "Repository name";
	/**
	 * run matches these names exactly, with compareTo, against each OptionInfo name; an option
	 * whose name matches none of the five is ignored, and an option that never appears keeps the
	 * empty string default.
	 */
	private static final String OptionLoginMethod = "Repository authentication mode";
	private static final String OptionLoginUser = "Repository user name";
	private static final String OptionLoginPassword = "Repository user password";
	private static final String OptionDocumentID = "WebIntelligence Document ID";

	/**
	 *   Messages
	 */
 	private BridgeMessages	msg; 
	/**
	 * main passes this value, together with getMessages, to the BridgeMessages constructor that
	 * run then logs through.
	 */
	private static int offset = 7800;
	/**
	 * Each id is only a key; the text it prints comes from its pair in messageArray, where {0} and
	 * {1} are filled from the extra arguments given to msg.log.
	 */
	private static BridgeMessages.BridgeMessageId ERR_INPUT_MODEL_NULL = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId ERR_JAR_MISSING =  new BridgeMessages.BridgeMessageId(); 
	private static BridgeMessages.BridgeMessageId INF_DEBUG_OPTION = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId ERR_WRONG_AUTH_METHOD = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId ERR_EXPIRED_PASSWORD = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId ERR_LOGIN_FAILED = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId STS_LOGIN_SUCCESS = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId ERR_INIT_REPORT_ENGINE = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId ERR_OPEN_DOCUMENT = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId STS_OPEN_DOC_SUCCESS = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId ERR_INVALID_DOCUMENT_ID = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId STS_IMPORTING_UNIVERSE = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId STS_IMPORTING_DATAPROVIDER = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId STS_IMPORTING_REPORT = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId STS_SERIALIZING = new BridgeMessages.BridgeMessageId();
	private static BridgeMessages.BridgeMessageId ERR_LOGIN_ERROR = new BridgeMessages.BridgeMessageId();

	/**
	 * Pairs every message id with its format text; the pairing, not the order of the static
	 * fields, decides which text an id prints.
	 */
	private static BridgeMessages.BridgeMessageArray messageArray =
	 new BridgeMessages.BridgeMessageArray
	(
			new Object[][]{
		           {ERR_INPUT_MODEL_NULL,				""},
		           {ERR_JAR_MISSING, 					""},
		           {INF_DEBUG_OPTION,	 				"{0} = {1}"},
		           {ERR_WRONG_AUTH_METHOD,	 			"Login failed: the authentication method {0} is not supported"},
		           {ERR_EXPIRED_PASSWORD, 				"Login failed: password is expired"},
		           {ERR_LOGIN_FAILED, 					"Failed to login as {0} on server {1}"},
		           {STS_LOGIN_SUCCESS, 					"Successfully logged in as {0} on server {1}"},
		           {ERR_INIT_REPORT_ENGINE, 			"Failed to initialize ReportEngine: {0}"},
		           {ERR_OPEN_DOCUMENT, 					"Failed to open document {0}"},
		           {STS_OPEN_DOC_SUCCESS, 				"Successfully openned document: {0}"},
		           {ERR_INVALID_DOCUMENT_ID,			"Invalid document ID: {0}"},
		           {STS_IMPORTING_UNIVERSE, 				"Importing local universe {0}..."},
		           {STS_IMPORTING_DATAPROVIDER, 		"Importing data provider {0}..."},
		           {STS_IMPORTING_REPORT, 				"Importing report {0}..."},
		           {STS_SERIALIZING, 					"Serializing model to {0}..."},
		           {ERR_LOGIN_ERROR, 					"{0}"}
		       }
	);

	/**
	 * Returns the messages of this bridge.
	 *   
	 * @return	the list of messages
	 */
	public ArrayList getMessages(){
		// Returns the list held inside messageArray, so callers get the same pairs that the
		// message ids were registered with.
		return messageArray.messages;  
	}

	/**
	 * Name of the report data set that holds variable attributes; importDictionary creates it.
	 */
	private static final String REPORT_VARIABLES = "Variables";
	/**
	 * Name of the report data set that holds formula attributes; importReportExpression also
	 * searches it for formula text that was already imported.
	 */
	private static final String REPORT_FORMULAS = "Formulas";
	/**
	 * Name of the package that importDataProvider creates under each data provider package for its
	 * query data sets.
	 */
	private static final String DATA_PROVIDER_QUERIES = "Queries";
	
	/** Session objects */
	private IEnterpriseSession enterpriseSession = null;
	/**
	 * Set by login together with userInfo; logout does not reset it.
	 */
	private IInfoStore iStore = null;
	/**
	 * Set by initReportEngine and closed by logout, which must close it before logging off the
	 * session it came from.
	 */
	private ReportEngine wiReportEngine = null;
	/**
	 * Read only by login, for the password expiry check.
	 */
	private IUserInfo userInfo = null;
	/**
	 * Set by openDocument and read by importDocument; logout closes it first.
	 */
	private DocumentInstance document = null;

	/** Output model objects */
	private MIRModel model = null;
	/**
	 * Every classifier map built by this class is attached to this single transformation, so
	 * importDocument creates it before any import step.
	 */
	private MIRTransformation theTransformation = null;
	
	/** Maps to store "growing" design objects */
	private Hashtable baseTypes = new Hashtable(); 
	/**
	 * Filled by importObject, importPredefinedCondition and importReportExpression; findObject
	 * reads it to link query attributes, filter conditions and hierarchy levels back to universe
	 * objects.
	 */
	private Hashtable objects = new Hashtable(); // maps an ID to a MIRObject
	/**
	 * Maps a data provider name to its MIRDataSet; importReportExpression reads it for
	 * DPExpression items, so data providers must be imported first, and a second provider with the
	 * same name replaces the first entry.
	 */
	private Hashtable dataProviders= new Hashtable();

	/** Maps to store the previous objects in both directions */
	private Hashtable mir2wi = new Hashtable(); 
	/**
	 * Keyed by the WebIntelligence expression object as Hashtable compares keys with equals and
	 * hashCode, so an expression reached from the dictionary, an axis and a cell yields one
	 * attribute.
	 */
	private Hashtable wi2mir = new Hashtable(); 

	/**
	 * Receives top-level report items from importReportElement and the data sets for data provider
	 * expressions.
	 */
	private MIRReport report = null;
	
	/**
	 * Both data sets are created in importDictionary; each one gets a classifier map there that
	 * importReportExpression later fetches as its first destination map.
	 */
	private MIRReportDataSet variablesDataSet;
	private MIRReportDataSet formulasDataSet;
	
	
	/**
	 * Log in to the server with the given parameters
	 * 
	 * @param server
	 * @param user
	 * @param password
	 * @param authMode
	 * @return true for login success, false for login failure
	 */
	private boolean login(String server, String user, String password, String authMode)
	{
		// Maps the option text to the logon authentication name; the match is case-sensitive, so
		// "ldap" or an empty mode fails here before the server is contacted.
		String auth = "";
		
		if (authMode.equals("Enterprise"))
		{
			auth = "secEnterprise";
		}
		else if (authMode.equals("LDAP"))
		{
			auth = "secLDAP";
		}
		else
		{
			msg.log(ERR_WRONG_AUTH_METHOD, authMode, (byte) 3);
			return false;
		}
		
		try
		{
			// A null session counts as failure without a message of its own; importModel then logs
			// ERR_LOGIN_FAILED.
			enterpriseSession = CrystalEnterprise.getSessionMgr().logon(user, password, server, auth);
			if (enterpriseSession == null)
				return false;
			
			// userInfo and iStore are fetched before the expiry check, so an expired password
			// returns false with the session still open; importModel calls logout after any login
			// failure, which logs that session off.
			userInfo = enterpriseSession.getUserInfo();
			iStore = (IInfoStore) enterpriseSession.getService("InfoStore");
			
			// a password expiry of 0 means the password has expired
			if (userInfo.getPasswordExpiry() == 0)
			{
				msg.log(ERR_EXPIRED_PASSWORD, (byte) 3);
				return false;
			}
		}
		catch (SDKException e)
		{
			// The SDK error text goes into the message; returning false lets importModel log the
			// failure and clean up.
			msg.log(ERR_LOGIN_ERROR, e.toString(), (byte) 3);
			return false;
		}
				
		return true;
	}
	
	/**
	 * Initialize the report engine.
	 * 
	 * @return true for success, false for failure
	 */
	private boolean initReportEngine()
	{
		try
		{
			// Needs the session that login opened; the cast assumes the service named
			// "WebiReportEngine" is a ReportEngine.
			wiReportEngine = (ReportEngine) enterpriseSession.getService("", "WebiReportEngine");
		}
		catch (SDKException e)
		{
			msg.log(ERR_INIT_REPORT_ENGINE, e.toString(), (byte) 3);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Disconnect from the server
	 * 
	 * @return true for success 
	 */
	private boolean logout() 
	{
		// Releases in the reverse order of acquisition, document, engine, then session, and nulls
		// each field so a second call does nothing; the result is always true and callers ignore
		// it.
		if (document != null)
		{
			document.closeDocument();
			document = null;
		}
		if (wiReportEngine != null)
		{
			wiReportEngine.close();
			wiReportEngine = null;
		}
		if (enterpriseSession != null)
		{
			enterpriseSession.logoff();
			enterpriseSession = null;
		}
		return true;
	}
	
	/**
	 * Open the document of interest
	 * 
	 * @param docID - document id 
	 * @return true for success, false for failure
	 */
	private boolean openDocument(String docID)
	{
		// The option arrives as text; parseInt does not trim, so "42" opens document 42 while "
		// 42" or "doc42" logs ERR_INVALID_DOCUMENT_ID and stops before the engine is used.
		int documentID = -1;
		
		try
		{
			documentID = Integer.parseInt(docID);
		}
		catch(NumberFormatException exn)
		{
			msg.log(ERR_INVALID_DOCUMENT_ID, docID, (byte) 3);
			return false;
		}
		
		try
		{
			// Only CommunicationException is caught here; any other exception from openDocument
			// leaves this method.
			document = wiReportEngine.openDocument(documentID);
		}
		catch (CommunicationException e)
		{
			msg.log(ERR_OPEN_DOCUMENT, e.toString(), (byte) 3);
			return false;
		}
		
		return true;
	}

	/**
	 * Convert null into "" 
	 *  
	 * @param originalString
	 * @return new string (no null)
	 */
	private String getNonNullString(String originalString)
	{
		// Used wherever a WebIntelligence getter may return null (document properties, expression
		// IDs, SQL) so later setters and map keys get "" instead.
		if (originalString == null)
			return "";
		else
			return originalString;
	}
	
	/**
	 * Import the opened document
	 */
	private void importDocument()
	{
		// Properties are read by key name; a missing key yields null, which getNonNullString turns
		// into "".
		Properties documentProperties = document.getProperties();
		String documentName = getNonNullString(documentProperties.getProperty("name"));
		String documentDescription = getNonNullString(documentProperties.getProperty("description"));
		String documentTitle = getNonNullString(documentProperties.getProperty("title"));
		String documentReporterVersion = getNonNullString(documentProperties.getProperty("reporterversion"));
		String documentKeywords = getNonNullString(documentProperties.getProperty("keywords"));
		
		// Set model properties related to document
		model = new MIRModel();
		// The model and the report both take the document name.
		model.setName(documentName);
		model.setDescription(documentDescription);
		
		// Create the MIR package containing the report (and document variables)
		MIRDesignPackage mirPackage =  new MIRDesignPackage();
		// This package holds the report, its document variables and the traceability task.
		mirPackage.setName("Reports and Document Variables");
		mirPackage.setUserDefined(false);
		model.addChildPackage(mirPackage);
		
		// Top-level report items and data provider data sets are added to this report later.
		report = new MIRReport();
		report.setName(documentName);
		mirPackage.addModelElement(report);
		
		// The task and transformation must exist before importDataProvider and importDictionary,
		// which attach classifier maps to theTransformation.
		MIRTransformationTask task = new MIRTransformationTask();
		task.setName("Traceability");
		theTransformation = new MIRTransformation();
		theTransformation.setName("Traceability");
		task.addTransformation(theTransformation);
		mirPackage.addTransformationTask(task);
		
		// contains uses equals, so data providers that share one data source import that universe
		// once; for example, three data providers over two universes give two importDataSource
		// calls.
		ArrayList importedUniverseList = new ArrayList(); 
		
		// Create the package containing universes
		MIRDesignPackage universesPackage = new MIRDesignPackage();
		universesPackage.setName("Universes");
		universesPackage.setUserDefined(false);
		model.addChildPackage(universesPackage);
		
		// Import each universe used by the data providers once
		DataProviders dps = document.getDataProviders();
		// First pass: universes only, so the objects map is complete before any query looks up a
		// universe object ID.
		for (int i = 0; i < dps.getCount(); i++)
		{
			DataProvider dp = dps.getItem(i);
			DataSource dataSource = dp.getDataSource();
			if (!importedUniverseList.contains(dataSource))
			{
				importedUniverseList.add(dataSource);
				// add the universe to the universes package				
				importDataSource(dataSource, universesPackage);
			}
		}
		// The list is only needed for the de-duplication above.
		importedUniverseList.clear();
		
		// Create the package containing the data providers
		MIRDesignPackage dataProvidersPackage = new MIRDesignPackage();
		// Unlike the universe packages, this package is marked user defined with design level 1.
		dataProvidersPackage.setName("Data Providers");
		dataProvidersPackage.setUserDefined(true);
		dataProvidersPackage.setDesignLevel((byte) 1);
		model.addChildPackage(dataProvidersPackage);
		
		// Second pass over the same data providers, now that every universe has been imported.
		for (int i = 0; i < dps.getCount(); i++)
		{
			DataProvider dp = dps.getItem(i);
			importDataProvider(dp, dataProvidersPackage);
		}
		
		
		// Import the document dictionary
		ReportDictionary reportDictionary = document.getDictionary();
		// Runs after the data providers because DPExpression items look up dataProviders, and it
		// creates the variables and formulas data sets that later expression imports rely on.
		importDictionary(reportDictionary);
		
		// Runs once all data provider and dictionary mappings exist.
		processTraceability();

		// Import report structure
		ReportElement wiReportElement = document.getStructure();
		// The null parent makes the children of the root structure top-level items of the report.
		importReportElement(wiReportElement, null);

	}
	
	/**
	 * Import the document dictionary
	 *  
	 * @param wiDictionary 
	 */
	private void importDictionary(ReportDictionary wiDictionary)
	{
		// Each data set gets a classifier map holding only its destination; importReportExpression
		// fetches it with getDestinationOfClassifierMapIterator().next() and adds one feature map
		// per attribute.
		variablesDataSet = new MIRReportDataSet();
		variablesDataSet.setName(REPORT_VARIABLES);		
		variablesDataSet.addReport(report);
		
		MIRClassifierMap variablesMap = new MIRClassifierMap(); 
		variablesMap.setMappingType((byte) 0);
		variablesMap.addTransformation(theTransformation);
		variablesMap.addDestinationClassifier(variablesDataSet);
		
		// Created before the loop below because importReportExpression searches formulasDataSet
		// for formula expressions.
		formulasDataSet = new MIRReportDataSet();
		formulasDataSet.setName(REPORT_FORMULAS);
		formulasDataSet.addReport(report);
		
		MIRClassifierMap formulasMap = new MIRClassifierMap(); 
		formulasMap.setMappingType((byte) 0);
		formulasMap.addTransformation(theTransformation);
		formulasMap.addDestinationClassifier(formulasDataSet);
		
		// The returned attributes are not kept here; wi2mir caches them, so the report structure
		// import gets the same objects back.
		for (int i=0; i < wiDictionary.getChildCount(); i++)
		{
			importReportExpression(wiDictionary.getChildAt(i));			
		}
	}
	
	
	/**
	 * Import a report expression 
	 * 
	 * @param wiExpression
	 * @return corresponding MIRReportAttribute
	 */
	private MIRReportAttribute importReportExpression(ReportExpression wiExpression)
	{
		DataSource dataSource = null;
		DataSourceObject dataSourceObject = null;
		
		// A null ID becomes "", so every expression without an ID shares the "" key in objects.
		String expressionID = getNonNullString(wiExpression.getID());
		String expressionName = wiExpression.getName();
		ObjectType expressionType = wiExpression.getType();
		ObjectQualification expressionQualification = wiExpression.getQualification();
		// This text is both the lookup key for existing formula attributes and the formula stored
		// on the feature map.
		String expressionContent = wiExpression.toString();  
		
		
		// Get the corresponding MIR object (feature) if already created
		MIRReportAttribute mirAttribute = (MIRReportAttribute)wi2mir.get(wiExpression); 
		if (mirAttribute != null)
		{
			return mirAttribute;
		}
	
		// For formulas the formulas data set is also searched for a feature whose name equals the
		// formula text; a hit is returned as is.
		if (wiExpression instanceof FormulaExpression) 
		{
			// Check if an attribute corresponding to this formula expression already exists in the formulas data set.
			mirAttribute = (MIRReportAttribute)formulasDataSet.getFeature(expressionContent);
			if (mirAttribute != null)
			{
				return mirAttribute;
			}
		}
		
		dataSource = wiExpression.getDataSource();
		dataSourceObject  = wiExpression.getDataSourceObject();
		
		/*
		 * Create the MIR attribute
		 */
		mirAttribute = new MIRReportAttribute();
		
		// Set properties
		mirAttribute.setName(expressionName);
		// importDataType builds a new derived type on every call, so each attribute gets its own
		// derived type over a shared base type.
		mirAttribute.addType(importDataType(expressionType));
		
		// Registered by ID in the same map as universe objects, so findObject can also return
		// report attributes.
		objects.put(expressionID, mirAttribute);
			
		MIRReportDataSet mirReportDataSet = null;
		MIRClassifierMap mapToData = null;


		String columnFormula = "";
		
		// Both directions are recorded before the data set is chosen; the wi2mir entry is what the
		// cache check above reads.
		mir2wi.put(mirAttribute, wiExpression);
		wi2mir.put(wiExpression, mirAttribute);
		
		// Set qualification
		MIRPropertyType qualificationPropertyType = MIRBridgeLib.fetchPropertyType(model, (short) 120, 
																	"ObjectQualification", (byte) 0, 
																	"BI", "", "SQL_VARCHAR", true);
		// A measure counts as MEASURE only when it is numeric; a text or date measure is recorded
		// as DETAIL, and a qualification outside these three gets no property value.
		if (expressionQualification.equals(ObjectQualification.MEASURE))
		{
			if (expressionType.equals(ObjectType.NUMERIC))
				MIRBridgeLib.setPropertyValue(qualificationPropertyType, "MEASURE", mirAttribute);
			else
				MIRBridgeLib.setPropertyValue(qualificationPropertyType, "DETAIL", mirAttribute);
		}
		else if (expressionQualification.equals(ObjectQualification.DIMENSION))
		{
			MIRBridgeLib.setPropertyValue(qualificationPropertyType, "DIMENSION", mirAttribute);
		}
		else if (expressionQualification.equals(ObjectQualification.DETAIL))
		{
			MIRBridgeLib.setPropertyValue(qualificationPropertyType, "DETAIL", mirAttribute);
		}
		
		// Create the feature map
		MIRFeatureMap mirFeatureMap = new MIRFeatureMap();
		mirFeatureMap.addDestinationFeature(mirAttribute);
		
		
		
		if (wiExpression instanceof FormulaExpression)
		{
			FormulaExpression formulaExpression = (FormulaExpression) wiExpression;
			
			formulaExpression.getValue();
			boolean isAggregation = formulaExpression.isAggregation(); 
			
			// Formula attributes go into formulasDataSet, whose classifier map was built in
			// importDictionary.
			mirReportDataSet = formulasDataSet;
			
			columnFormula = expressionContent;
			// A formula that does not begin with '=' is a constant text, so it is wrapped in
			// double quotes. For example, Total becomes "Total".
			if (!columnFormula.startsWith("="))
				columnFormula = "\"" + columnFormula + "\""; 
		}
		else if (wiExpression instanceof VariableExpression)
		{
			// A variable without a formula keeps the empty operation text.
			VariableExpression variableExpression = (VariableExpression) wiExpression;
			FormulaExpression dicformula = variableExpression.getFormula();
			if (dicformula != null)
				columnFormula = dicformula.toString();
			mirReportDataSet = variablesDataSet;
		} 
		else if (wiExpression instanceof DPExpression)
		{
			// Data provider expressions go into a report data set named after their data provider,
			// created on the first such expression together with its own classifier map.
			DPExpression dpExpr = (DPExpression) wiExpression;
			
			String dpName = dpExpr.getDP().getName();
			
			mirReportDataSet = report.getReportDataSet(dpName);
			
			if (mirReportDataSet == null)
			{
				mirReportDataSet = new MIRReportDataSet();
				mirReportDataSet.setName(dpName);
				report.addReportDataSet(mirReportDataSet);
				mapToData = new MIRClassifierMap();
				mapToData.addDestinationClassifier(mirReportDataSet);
				mapToData.addTransformation(theTransformation);
			}
			
			// next() needs a classifier map whose destination is this data set; the branch above
			// creates one with each new data set, so the call holds for every data set reached
			// here.
			MIRClassifierMap queryToDataMap = (MIRClassifierMap) mirReportDataSet.getDestinationOfClassifierMapIterator().next();
			
			// Get the MIR data set corresponding to the queries
			MIRDataSet mirDataSet = (MIRDataSet)dataProviders.get(dpName);
			
			// Reads the data set stored by importDataProvider under the same name; the queries
			// data set becomes a source of the display map.
			queryToDataMap.addSourceClassifier(mirDataSet);
			
			// Link with the corresponding data provider attribute (i.e. data provider expression in the report)
			MIRFeature dataAttribute = mirDataSet.getFeature(expressionName);
			// The link is by name: the data provider attribute named like the expression, if any,
			// becomes the source feature.
			if (dataAttribute != null)
			{
				mirFeatureMap.addSourceFeature(dataAttribute);
			}
		}
		
		
		// Look for possible name collision within the report data set
		if (!(mirReportDataSet.addFeature(mirAttribute)))
		{
			// On a name clash the original name is kept as physical name and getUniqueName picks a
			// name not yet used among the data set features; for example, a second "Year" in one
			// data set is renamed and added again.
			mirAttribute.setPhysicalName(expressionName);
			mirAttribute.setName(MIRObject.getUniqueName(expressionName, mirReportDataSet.getFeatureIterator(), "", ""));
			mirReportDataSet.addFeature(mirAttribute);
		}	 
		
		// For formulas and variables this is the map from importDictionary; for data provider data
		// sets it is the map created with the data set.
		MIRClassifierMap displayToDataMap = (MIRClassifierMap) mirReportDataSet.getDestinationOfClassifierMapIterator().next();
		
		// Set the operation 
		mirFeatureMap.setOperation(columnFormula);
		// Add it to the classifier map
		displayToDataMap.addFeatureMap(mirFeatureMap);

		// The attribute now sits in exactly one report data set and has one feature map carrying
		// its formula.
		return mirAttribute;
	}


	/**
	 * Post-processing of the traceability mapping (currently does nothing).
	 */
	private void processTraceability()
	{
	}

	
	/**
	 * Iterate on all document children and trigger the related import
	 * 
	 * @param wiReportElement
	 * @param parent - next parent 
	 */
	private void importReportElement(ReportElement wiReportElement, MIRReportItem parent)
	{
		ReportElement wiReportSubElement;
		String reportElementID = wiReportElement.getID();		
		 
		// Stays null for elements that produce no MIR item; their children are then attached to
		// the current parent.
		MIRReportItem mirReportItem = null;
		
		
		// The instanceof tests run in this order, so an element matching an earlier branch never
		// reaches a later one.
		if (wiReportElement instanceof ReportElementContainer)
		{
			ReportElementContainer elementContainer = (ReportElementContainer) wiReportElement;
			
			elementContainer.getUnit();
			
			if (wiReportElement instanceof ReportStructure)
			{
				// The structure itself adds no item: its children go to the report
			}
			else if (wiReportElement instanceof ReportBody)
			{
				// Page body, header and footer items get fixed names rather than the element
				// names.
				mirReportItem = new MIRReportPageBody();
				mirReportItem.setName("Page Body");
			}
			else if (wiReportElement instanceof PageHeaderFooter)
			{ 
				PageHeaderFooter headerFooter = (PageHeaderFooter) wiReportElement;
				if (headerFooter.isHeader())
				{
					mirReportItem = new MIRReportPageHeader();
					mirReportItem.setName("Page Header");
				}
				else
				{
					mirReportItem = new MIRReportPageFooter();
					mirReportItem.setName("Page Footer");
				}
			}
			else if (wiReportElement instanceof SectionContainer )
			{
				// A section becomes a rectangle; its axis expressions become its first child
				// fields, before the children imported in the loop below. The rectangle gets no
				// name.
				SectionContainer section = (SectionContainer) wiReportElement;
				
				mirReportItem = new MIRReportRectangle();
				BlockAxis sectionAxis = section.getAxis();
				importBlockAxis(sectionAxis, mirReportItem);
			}
			else if (wiReportElement instanceof ReportContainer)
			{
				// A report container becomes a page named after the report.
				ReportContainer container = (ReportContainer) wiReportElement;
				String reportName = container.getName();
				
				mirReportItem = new MIRReportPage();
				mirReportItem.setName(reportName);
			}
		}
		else if (wiReportElement instanceof ReportBlock)
		{
			ReportBlock block = (ReportBlock) wiReportElement;
			
			String blockName = block.getName();
			
			Representation representation = block.getRepresentation();
			BlockType blockType = representation.getType();
			
			// A chart gets one field per axis expression, horizontal then vertical then content,
			// and the positions follow that order.
			if (representation instanceof Graph) 
			{
				mirReportItem = new MIRReportChart();
				mirReportItem.setName(blockName);
				
				importBlockAxis(block.getAxis(TableAxis.HORIZONTAL), mirReportItem);
				importBlockAxis(block.getAxis(TableAxis.VERTICAL), mirReportItem);
				importBlockAxis(block.getAxis(TableAxis.CONTENT), mirReportItem);
			}
			else if (representation instanceof TableFormBase)
			{
				// A form becomes a list: vertical axis fields come first, then cell matrix fields
				// for expressions not already shown.
				if (representation instanceof Form)
				{
					Form formRep = (Form) representation;
					
					mirReportItem = new MIRReportList();
					mirReportItem.setName(blockName);
					
					BlockAxis axis = block.getAxis(TableAxis.VERTICAL);
					importBlockAxis(axis, mirReportItem);
					
					CellMatrix matrix = formRep.getCells();
					importCellMatrix(matrix, mirReportItem);
				}
				else if (representation instanceof Table)
				{
					if (representation instanceof CrossTable)
					{
						// A cross table imports its three axes, then the nine zones row by row
						// from top-left to bottom-right; importCellMatrix adds no field for an
						// attribute the axes already placed, so a header cell showing an axis
						// expression such as Year adds nothing.
						CrossTable crossTable = (CrossTable) representation;
						
						mirReportItem = new MIRReportMatrix();
						mirReportItem.setName(blockName);
						
						importBlockAxis(block.getAxis(TableAxis.HORIZONTAL), mirReportItem);
						importBlockAxis(block.getAxis(TableAxis.VERTICAL), mirReportItem);
						importBlockAxis(block.getAxis(TableAxis.CONTENT), mirReportItem);
						
						CellMatrix cellMatrix;
						
						cellMatrix = crossTable.getCellMatrix(VZoneType.TOP, HZoneType.LEFT);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.TOP, HZoneType.BODY);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.TOP, HZoneType.RIGHT);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BODY, HZoneType.LEFT);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BODY, HZoneType.BODY);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BODY, HZoneType.RIGHT);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.LEFT);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.BODY);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = crossTable.getCellMatrix(VZoneType.BOTTOM, HZoneType.RIGHT);
						importCellMatrix(cellMatrix, mirReportItem);
					}			
					else if (representation instanceof SimpleTable)
					{
						// Only VTABLE uses the horizontal axis and only HTABLE the vertical one;
						// other simple table types import no axis, only the header, body and
						// footer cells.
						SimpleTable simpleTable = (SimpleTable) representation;
						
						mirReportItem = new MIRReportTable();
						mirReportItem.setName(blockName);
						
						BlockAxis simpleTableAxis;
						if (blockType.equals(TableType.VTABLE))
						{
							simpleTableAxis = block.getAxis(TableAxis.HORIZONTAL);
							importBlockAxis(simpleTableAxis, mirReportItem);
						}
						else if (blockType.equals(TableType.HTABLE))
						{
							simpleTableAxis = block.getAxis(TableAxis.VERTICAL);
							importBlockAxis(simpleTableAxis, mirReportItem);
						}
						CellMatrix cellMatrix;
						cellMatrix = simpleTable.getHeader(null);
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = simpleTable.getBody();
						importCellMatrix(cellMatrix, mirReportItem);
						cellMatrix = simpleTable.getFooter(null);
						importCellMatrix(cellMatrix, mirReportItem);
					}
				}
			}
		}
		else if (wiReportElement instanceof Cell)
		{
			Cell wiCell = (Cell) wiReportElement;
			
			wiCell.getContentType();
			
			if (wiCell instanceof FreeCell) 
			{
				// A free cell becomes a text item holding the cell's literal value.
				FreeCell wiFreeCell = (FreeCell) wiCell;
				String freeCellContent = wiFreeCell.getValue();
				
				mirReportItem = new MIRReportText();
				((MIRReportText)mirReportItem).setValue(freeCellContent);
			}
			else if (wiCell instanceof ReportCell)
			{
				// A report cell with an expression becomes a field bound to the shared attribute;
				// a cell without an expression yields no item, so its children go to the parent.
				ReportCell wiReportCell = (ReportCell) wiCell;
				
				boolean isSection = wiReportCell.isSection();
				boolean isCustomFormula = wiReportCell.isCustomFormula();
				
				ReportExpression wiReportExpression = wiReportCell.getExpr();
				
				if (wiReportExpression != null) // not a null cell
				{
					// Create a MIR report field
					mirReportItem = new MIRReportField();
					MIRReportAttribute mirReportAttribute = importReportExpression(wiReportExpression);
					// Link the report attribute to the report field
					((MIRReportField)mirReportItem).addReportAttribute(mirReportAttribute);
				}
				
				ReportExpression nestedExpression = wiReportCell.getNestedExpr();
			}
		}
		
		
		// The position is the child count after the add, so positions start at 1: the third child
		// added to a parent gets position 3.
		if (mirReportItem != null)
		{
			if (parent != null)
			{
				parent.addChildReportItem(mirReportItem);
				// Set the position of the report item in the parent
				mirReportItem.setPosition((short)parent.getChildReportItemCount());
			}
			else
			{
				// Top-level items are numbered the same way against the report's item count.
				report.addReportItem(mirReportItem);
				// Set the position of the report item in the report
				mirReportItem.setPosition((short)report.getReportItemCount());
			}
		}
		else
		{
			// No MIR item for this element: its children go to the parent
			mirReportItem = parent;
		}
		
		// Loop on children
		for (int i=0; i < wiReportElement.getReportElementCount(); i++)
		{
			// Depth first in element order; children of an element that made no item attach to the
			// nearest ancestor that did, or to the report.
			wiReportSubElement = wiReportElement.getReportElement(i);
			importReportElement(wiReportSubElement, mirReportItem);
		}

	}
	
	/**
	 * Import block axis: one report field per axis expression
	 * @param blockAxis
	 * @param parent
	 */
	private void importBlockAxis(BlockAxis blockAxis, MIRReportItem parent)
	{
		// One field per axis expression, with no check for an existing field; each gets the next
		// 1-based position in the parent.
		for (int i=0; i< blockAxis.getCount(); i++)
		{
			ReportExpression wiReportExpression = blockAxis.getExpr(i);
			MIRReportAttribute mirAttribute = importReportExpression(wiReportExpression);
			
			MIRReportField mirReportField = new MIRReportField();
			parent.addChildReportItem(mirReportField);
			mirReportField.addReportAttribute(mirAttribute);
			// Set the position of the report field in the parent
			mirReportField.setPosition((short)parent.getChildReportItemCount());
		}
	}
	
	/**
	 * Walks the matrix column by column and adds a field for each cell expression whose attribute
	 * has no field among the parent's children yet; a cell without an expression adds nothing.
	 */
	private void importCellMatrix(CellMatrix cellMatrix, MIRReportItem parent)
	{
		for (int j = 0; j < cellMatrix.getColumnCount(); j++)
		{
			// Rows vary fastest, so in a 2 by 2 matrix the order is (0,0), (1,0), (0,1), (1,1).
			for (int i=0; i < cellMatrix.getRowCount(); i++)
			{
				TableCell tableCell = cellMatrix.getCell(i, j);	
		        ReportExpression wiReportExpression = tableCell.getExpr();
		        String cellText = tableCell.getText();
		        
		        if (wiReportExpression != null)
		        {
		        	MIRReportAttribute mirAttribute = importReportExpression(wiReportExpression);
		        	
		        	boolean fieldAlreadyThere = false;
		        	
		        	// Check if there is a display field for this expression already in the box
		        	MIRIterator fieldIterator = parent.getChildReportItemIterator();
		        	while (fieldIterator.hasNext())
		        	{
		        		MIRReportItem existingDisplayField = (MIRReportItem) fieldIterator.next();
		        		// Only children of this element type are cast to MIRReportField, and their
		        		// attribute is compared by identity with the one just imported.
		        		if (existingDisplayField.getElementType() == 123)
		        		{
		        			// Report field already showing this attribute
		        			if (((MIRReportField)existingDisplayField).getReportAttribute() == mirAttribute)
		        			{
		        				fieldAlreadyThere = true;
		        				break;
		        			}
		        		}
		        	}
		        	
		        	if (!fieldAlreadyThere)
		        	{
		        		// Create a MIR report field
			       		MIRReportField mirReportField = new MIRReportField();
		  		        						
						parent.addChildReportItem(mirReportField);
						// Set the position of the report field in the parent
						mirReportField.setPosition((short)parent.getChildReportItemCount());
						
						mirReportField.addReportAttribute(mirAttribute);
		        	}
		        }
			}
		}
	}

	/**
	 * Import data provider. Creates:
	 * - data set
	 * - transformation between data sets (in terms of queries) 
	 * 
	 * @param dataProvider
	 * @param parentPackage - parent package 
	 */
	private void importDataProvider(DataProvider dataProvider, MIRDesignPackage parentPackage)
	{
		// Builds the data provider package and data set, the classifier map that carries its SQL,
		// and then the query data sets that feed it.
		String dataProviderName = dataProvider.getName();
		
		msg.log(STS_IMPORTING_DATAPROVIDER, dataProviderName, (byte) 1);
		
		// Create the data provider package
		MIRDesignPackage dataProviderMIRPackage = new MIRDesignPackage();
		// The package is linked from the child side with addParentPackage, unlike the universe
		// packages, which use addChildPackage.
		dataProviderMIRPackage.setName(dataProviderName);
		dataProviderMIRPackage.addParentPackage(parentPackage);

		// Create the MIR data set and set its properties
		MIRDataSet mirDataSet = new MIRDataSet();
		mirDataSet.setName(dataProviderName);
		mirDataSet.setDesignLevel((byte) 1);
		
		dataProviderMIRPackage.addModelElement(mirDataSet);
		
		// Registered by name so importReportExpression can find this data set for DPExpression
		// items.
		dataProviders.put(dataProviderName, mirDataSet);
		
		
		// This is the first classifier map with mirDataSet as destination, which is the one
		// importQuery later fetches with next().
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		
		// Set the operation (sql)
		String sqlOperation = "";
		try 
		{
			// A ServerException while reading the SQL leaves the operation empty and the import
			// continues.
			sqlOperation = getNonNullString(dataProvider.getQuery().getSQL());
		}
		catch (ServerException exception)
		{
		}
		
		classifierMap.setOperation(sqlOperation);
		classifierMap.setMappingType((byte) 0);
		theTransformation.addClassifierMap(classifierMap);
		classifierMap.addDestinationClassifier(mirDataSet);
		
		// Create the queries package
		MIRDesignPackage queriesPackage = new MIRDesignPackage();
		// Query data sets go into this package under the data provider package.
		queriesPackage.setName(DATA_PROVIDER_QUERIES);
		queriesPackage.addParentPackage(dataProviderMIRPackage);
		
		// Must follow the classifier map above, since importQuery takes the data provider data
		// set's first destination map.
		importQuery(dataProvider.getQuery(), queriesPackage, mirDataSet);
	}		
	
	/**
	 * Import query
	 * 
	 * @param wiQuery
	 * @param parent
	 * @param dataProviderDataSet
	 */
	private void importQuery(Query wiQuery, MIRDesignPackage parent, MIRDataSet dataProviderDataSet)
	{
		// Get the "data set map" leading to the data provider data source
		MIRClassifierMap dataSetMap = (MIRClassifierMap)dataProviderDataSet.getDestinationOfClassifierMapIterator().next();
		// Get the MIR name of the query
		String queryName = wiQuery.toString();
		
		// Create the MIR data set and set its properties
		MIRDataSet mirQueryDataSet = new MIRDataSet();
		// The query data set is named by the query's toString text.
		mirQueryDataSet.setName(queryName);
		mirQueryDataSet.setDesignLevel((byte) 1);
		parent.addModelElement(mirQueryDataSet);
		
		// Destination is the query data set; universe object dimensions are added as sources per
		// result object.
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.setMappingType((byte) 0);
		classifierMap.addDestinationClassifier(mirQueryDataSet);
		
		theTransformation.addClassifierMap(classifierMap);
			
		DataSourceObject resultDataSourceObject;
		
		// Create the data attributes
		for (int j = 0; j < wiQuery.getResultObjectCount(); j++)
		{
			// Each result object yields one query attribute, numbered from 1 by its position after
			// the add.
			resultDataSourceObject = wiQuery.getResultObject(j);
			
			// Create the MIR feature (attribute)
			MIRDataAttribute mirDataAttribute = new MIRDataAttribute();
			
		    // Set the attribute properties
			mirDataAttribute.setName(resultDataSourceObject.getName());
			mirQueryDataSet.addFeature(mirDataAttribute);
			mirDataAttribute.setPosition((short)mirQueryDataSet.getFeatureCount());
			
			// The feature map is added to the classifier map before its features are set.
			MIRFeatureMap featureMap = new MIRFeatureMap();
			classifierMap.addFeatureMap(featureMap);
			featureMap.addDestinationFeature(mirDataAttribute);

			// Get the MIR feature (attribute) corresponding to the data source object if created
			MIRFeature mirFeature = (MIRFeature)findObject(resultDataSourceObject.getID()); 
			// Create or update traceability 
			if (mirFeature != null)
			{
				// Indicates that the feature is part of the dataset
				featureMap.addSourceFeature(mirFeature);
				// When the result object is a known universe object, its feature is the source,
				// its dimension becomes a source classifier and its type is shared; otherwise the
				// query attribute has no type and no source.
				classifierMap.addSourceClassifier(mirFeature.getClassifier());
				mirDataAttribute.addType(mirFeature.getType());
			}
			
			// The data provider data set keeps one attribute per name, built from the first query
			// attribute with that name and given its own feature map in the data provider's map.
			MIRDataAttribute dataProviderAttribute = (MIRDataAttribute)dataProviderDataSet.getFeature(mirDataAttribute.getName());
			if (dataProviderAttribute == null)
			{
				// The new attribute takes the query attribute as its constructor argument.
				dataProviderAttribute = new MIRDataAttribute(mirDataAttribute);	
				
				dataProviderDataSet.addFeature(dataProviderAttribute);
				// The position is set after the add, so it is 1-based, as for the query attribute
				// just above.
				dataProviderAttribute.setPosition((short)dataProviderDataSet.getFeatureCount());
				
				MIRFeatureMap dataProviderFeatureMap = new MIRFeatureMap();
				dataProviderFeatureMap.addDestinationFeature(dataProviderAttribute);
				
				dataSetMap.addFeatureMap(dataProviderFeatureMap);
			}
			// Takes the first feature map whose destination is that attribute, which is the one
			// created when the attribute was first made, and adds this query attribute as a
			// source; two result objects named "Country" thus feed one data provider attribute.
			MIRFeatureMap dataFeatureMap = (MIRFeatureMap)dataProviderAttribute.getDestinationOfFeatureMapIterator().next();
			dataFeatureMap.addSourceFeature(mirDataAttribute);
			// The query data set is added as a source of the data provider map once per result
			// object.
			dataSetMap.addSourceClassifier(mirQueryDataSet);
		}
		
		// A query filter becomes a boolean condition feature placed after the result attributes,
		// with the filter text as its operation.
		if (wiQuery.hasCondition())
		{
			ConditionContainer wiConditionContainer = wiQuery.getCondition();
			
			MIRCondition condition = new MIRCondition();
			condition.setName("Condition");
			mirQueryDataSet.addFeature(condition);
			condition.setPosition((short)mirQueryDataSet.getFeatureCount());
			condition.addType(getBaseType("boolean"));
			
			MIRFeatureMap featureMap = new MIRFeatureMap(); 
			featureMap.addDestinationFeature(condition);
			// The feature map must be added to classifierMap before the recursive call, which
			// reaches the classifier map through featureMap.getClassifierMap().
			classifierMap.addFeatureMap(featureMap);
			
			featureMap.setOperation(wiConditionContainer.toString());
			
			importFeaturesOfFilterConditionNode(wiConditionContainer, featureMap);
		}
		

	}
	

	/**
	 * Import data source
	 * 
	 * @param dataSource
	 * @param parentPackage - parent package of the universe
	 */
	private void importDataSource(DataSource dataSource, MIRDesignPackage parentPackage)
	{
		String dataSourceName = dataSource.getName();
		String dataSourceID = dataSource.getID();
		String dataSourceLongName = dataSource.getLongName();
		String dataSourceDomain  = dataSource.getDomainID();
		String dataSourceDomainName = dataSource.getDomainName();
		String dataSourceComments = dataSource.getComments();
		
		// Only the name of the data source is used in the model; the other values read above are
		// not stored.
		msg.log(STS_IMPORTING_UNIVERSE, dataSourceName, (byte) 1);
		
		// Create the universe package 
		MIRDesignPackage universePackage = new MIRDesignPackage();
		// The universe package sits under the Universes package; classes and hierarchies go into
		// child packages of it.
		universePackage.setName(dataSourceName);
		universePackage.setUserDefined(false);
		universePackage.setDesignLevel((byte) 1);
		parentPackage.addChildPackage(universePackage);
		
		// Create the olap schema package 
		MIROlapSchema olapSchema = new MIROlapSchema();
		// The OLAP schema takes the universe name and is added directly to the model, not inside
		// the universes package; dimensions and filters from this universe are registered in it.
		olapSchema.setName(dataSourceName);
		olapSchema.setDirection((byte) 1);
		model.addChildPackage(olapSchema);
		
		DataSourceObjects dataSourceClasses = dataSource.getClasses();
		// A null class list or hierarchy list just skips its container package.
		if (dataSourceClasses != null)
		{
			// Create the class container package
			MIRDesignPackage classContainerPackage = new MIRDesignPackage();
			classContainerPackage.setName("Classes");
			classContainerPackage.setUserDefined(false);
			classContainerPackage.setDesignLevel((byte) 1);
			universePackage.addChildPackage(classContainerPackage);
			
			for (int i=0; i < dataSourceClasses.getChildCount(); i++)
			{
				// Each top-level class is imported recursively, filling objects with its objects'
				// IDs.
				importClass(dataSourceClasses.getChildAt(i), classContainerPackage, olapSchema);
			}
		}
		
		// Hierarchies come after classes because importHierarchy resolves each level through IDs
		// registered while importing the classes.
		DataSourceObjects dataSourceHierarchies = dataSource.getHierarchies();
		if (dataSourceHierarchies != null)
		{
			// Create the hierarchy container package
			MIRDesignPackage hierarchyContainerPackage = new MIRDesignPackage();
			hierarchyContainerPackage.setName("Hierarchies");
			hierarchyContainerPackage.setUserDefined(false);
			hierarchyContainerPackage.setDesignLevel((byte) 1);
			universePackage.addChildPackage(hierarchyContainerPackage);
			
			for (int i=0; i < dataSourceHierarchies.getChildCount(); i++)
			{
				importHierarchy(dataSourceHierarchies.getChildAt(i), hierarchyContainerPackage, olapSchema);
			}
		}
	}


	/**
	 * Import class (recursive)
	 * 
	 * @param dataSourceObject
	 * @param parent - parent MIR package
	 * @param olapSchema - OLAP schema
	 */
	private void importClass(DataSourceObject dataSourceObject, MIRDesignPackage parent, MIROlapSchema olapSchema)
	{
		String dataSourceObjectID = dataSourceObject.getID();
		String dataSourceObjectName = dataSourceObject.getName();
		String dataSourceObjectDescription = dataSourceObject.getDescription();
		ObjectQualification qualification = dataSourceObject.getQualification();
		ObjectType type = dataSourceObject.getType();
		
		// check if the data source object has a list of values
		try 
		{
			if (dataSourceObject.hasLOV())
			{
				dataSourceObject.getLOV();
			}
		}
		catch (ServerException exception)
		{
		}
		
		
		// Create the package associated with the class
		MIRDesignPackage classPackage = new MIRDesignPackage();
		// The class package and its dimension share the class name; both are marked user defined.
		classPackage.setName(dataSourceObjectName);
		classPackage.setDescription(dataSourceObjectDescription);
		classPackage.setDesignLevel((byte) 1);
		classPackage.setUserDefined(true); // for presentation
		parent.addChildPackage(classPackage);
		
		// Create the dimension associated with the class
		MIRDimension currentClass = new MIRDimension();
		currentClass.setName(dataSourceObjectName);
		currentClass.setDesignLevel((byte) 1);
		currentClass.setUserDefined(true); // for presentation
		classPackage.addModelElement(currentClass);
		
		// The dimension is registered in the schema before its features exist, and is removed
		// again below if it stays empty.
		olapSchema.addModelObject(currentClass);
		
		
		// Process its children
		for (int i=0; i < dataSourceObject.getChildCount(); i++)
		{
			// Qualifications are compared by reference; children that are DETAIL at class level,
			// or of any other qualification, are skipped here.
			DataSourceObject child = (DataSourceObject)dataSourceObject.getChildAt(i);
			ObjectQualification childQualification = child.getQualification();
			
			if (childQualification == ObjectQualification.CLASS)
			{
				// Subclasses get packages nested in this class package and dimensions of their
				// own.
				importClass(child, classPackage, olapSchema);
			}
			else if ((childQualification == ObjectQualification.DIMENSION) || (childQualification == ObjectQualification.MEASURE))
			{
				// Import the data source object contained in the dimension
				importObject(child, currentClass, null);
			}
			else if (childQualification == ObjectQualification.PRE_CONDITION)
			{
				// Predefined conditions become filters in this class package, not features of the
				// dimension.
				importPredefinedCondition(child, classPackage, olapSchema);
			}
		}
		
		// A class holding only subclasses or conditions ends up with an empty dimension, which is
		// detached and deleted; its package stays, since nested classes were already imported into
		// it.
		if (currentClass.getFeatureCount() == 0)
		{
			// If the dimension is empty, we delete it
			currentClass.removeDesignPackage();
			currentClass.recursiveDelete(true);
		}
	}

	/**
	 * Import predefined condition
	 * 
	 * @param dataSourceObject
	 * @param parent - parent MIR package
	 * @param olapSchema - OLAP schema
	 */
	private void importPredefinedCondition(DataSourceObject dataSourceObject, MIRDesignPackage parent, MIROlapSchema olapSchema)
	{
		String dataSourceObjectID = dataSourceObject.getID();
		String dataSourceObjectName = dataSourceObject.getName();
		String dataSourceObjectDescription = dataSourceObject.getDescription();
		ObjectQualification qualification = dataSourceObject.getQualification();
		ObjectType type = dataSourceObject.getType();
		
		// Create the filter
		MIRFilter mirFilter = new MIRFilter();
		// The filter is registered in the OLAP schema before it is added to its package.
		mirFilter.setName(dataSourceObjectName);
		mirFilter.setDesignLevel((byte) 1);
		olapSchema.addModelObject(mirFilter);
		
		// Create the condition corresponding to the filter
		MIRCondition condition = new MIRCondition();
		// The condition takes the object name; on a package name clash the filter keeps that name
		// as physical name and gets a unique one instead.
		condition.setName(dataSourceObjectName);
		if (!(parent.addModelElement(mirFilter)))
		{
			mirFilter.setPhysicalName(condition.getName());
			mirFilter.setName(MIRObject.getUniqueName(dataSourceObjectName,  parent.getModelElementIterator(), "", ""));
			parent.addModelElement(mirFilter);
		}
		
		// The filter holds exactly one boolean condition.
		mirFilter.addFeature(condition);
		mirFilter.setDescription(dataSourceObjectDescription);
		// Set the data type 
		condition.addType(getBaseType("boolean"));
		
		// Registered by ID so query filters that use this predefined condition can link to it
		// through findObject.
		objects.put(dataSourceObjectID, condition);
	}
	
	/**
	 * Get the base MIR data type from the string (should exist)
	 * 
	 * @param baseTypeName
	 * @return the corresponding MIR base type 
	 */
	private MIRBaseType getBaseType(String baseTypeName)
	{
		// Each base type name is created and added to the model once; later calls return the
		// cached object, so every attribute typed "boolean" shares one base type.
		MIRBaseType baseType = (MIRBaseType)baseTypes.get(baseTypeName);
		if (baseType == null)
		{
			baseType = new MIRBaseType();
			baseType.setName(baseTypeName);
			baseType.setDataType(MIRBaseTypeList.getDataTypeName(baseTypeName));
			baseType.setPhysicalName(MIRBaseTypeList.getDataTypeName(baseTypeName));
			model.addType(baseType);
			baseTypes.put(baseTypeName, baseType);
		}
		return baseType;
	}
	
	/**
	 * Import data type
	 * 
	 * @param wiObjectType
	 * @return the corresponding MIR derived type
	 */
	private MIRType importDataType(ObjectType wiObjectType)
	{
		// DATE, NUMERIC and TEXT map to SQL type names; any other object type keeps "undefined".
		String dataTypeName = "undefined";
		if (wiObjectType == ObjectType.DATE)
		{
			dataTypeName = "SQL_DATE"; 
		}
		else if (wiObjectType == ObjectType.NUMERIC)
		{
			dataTypeName = "SQL_NUMERIC"; 
		}
		else if (wiObjectType == ObjectType.TEXT)
		{
			dataTypeName = "SQL_VARCHAR"; 
		}
		
		// The base type is cached under the logical name of the SQL type, so all TEXT objects
		// share the base type for SQL_VARCHAR.
		MIRBaseType baseType = getBaseType(MIRBaseTypeList.getLogicalName(dataTypeName));
		
		// Create a derived datatype
		MIRDerivedType mirDerivedType = new MIRDerivedType();
		mirDerivedType.setUserDefined(false);
		model.addType(mirDerivedType);
		mirDerivedType.addDerivedFromConcreteType(baseType);
		mirDerivedType.setDataType(dataTypeName);
		mirDerivedType.setName(wiObjectType.toString());
		mirDerivedType.setNativeDataType(wiObjectType.toString());
		
		return mirDerivedType;
	}
	

	/**
	 * Import an object (class member or detail)
	 * 
	 * @param dataSourceObject - Data source object (universe)
	 * @param parentDimension - parentDimension
	 * @param parentDimensionAttribute
	 */
	private void importObject(DataSourceObject dataSourceObject, MIRDimension parentDimension, MIRDimensionAttribute parentDimensionAttribute) {
		String dataSourceObjectID = dataSourceObject.getID();
		String dataSourceObjectName = dataSourceObject.getName();
		String dataSourceObjectDescription = dataSourceObject.getDescription();
		ObjectQualification qualification = dataSourceObject.getQualification();
		ObjectType type = dataSourceObject.getType();
		MIRType mirType = importDataType(type);

		MIRFeature mirNewFeature = null;
		// Dimensions and details become dimension attributes; a detail imported under an attribute
		// is attached to it as a descriptive attribute. Measures become measures.
		if (qualification == ObjectQualification.DIMENSION || qualification == ObjectQualification.DETAIL)
		{
			mirNewFeature = new MIRDimensionAttribute();
			
			if (parentDimensionAttribute != null)
			{
				parentDimensionAttribute.addDescriptiveDimensionAttribute((MIRDimensionAttribute)mirNewFeature);
			}
		}
		else if (qualification == ObjectQualification.MEASURE)
		{
			mirNewFeature = new MIRMeasure();
		}

		// Set the feature properties
		mirNewFeature.setName(dataSourceObjectName);
		mirNewFeature.setDescription(dataSourceObjectDescription);
		mirNewFeature.addType(mirType);
		parentDimension.addFeature(mirNewFeature);
		mirNewFeature.setPosition((short)parentDimension.getFeatureCount());
		// store the feature into the hash table by its ID
		objects.put(dataSourceObjectID, mirNewFeature);

		// Process the children
		for (int i=0; i < dataSourceObject.getChildCount(); i++)
		{
			DataSourceObject dataSourceCurrentObject = (DataSourceObject)dataSourceObject.getChildAt(i);
		
			ObjectQualification currentQualification = dataSourceCurrentObject.getQualification();
			
			if (currentQualification == ObjectQualification.DETAIL)
			{
				// Import the details
				importObject(dataSourceCurrentObject, parentDimension, (MIRDimensionAttribute)mirNewFeature);
			}
		}
	}

	/**
	 * Create or fetch a level association for drill paths
	 * @param startLevel
	 * @param endLevel
	 * @return the existing or newly created level association
	 */
	private MIRLevelAssociation fetchLevelAssociation(MIRLevel startLevel, MIRLevel endLevel)
	{
		// Reuses an existing association from startLevel to endLevel, compared by identity, so two
		// hierarchies passing through the same pair of levels share one link.
		MIRLevelAssociation levelAssociation;
		
		// Check if the association is not already there
		levelAssociation = null;
		MIRIterator levelAssociationIterator = startLevel.getParentOfLevelAssociationIterator();
		while (levelAssociationIterator.hasNext())
		{
			MIRLevelAssociation nextLevelAssociation = (MIRLevelAssociation)levelAssociationIterator.next();
			if (nextLevelAssociation.getChildLevel() == endLevel)
			{
				levelAssociation = nextLevelAssociation;
				break;
			}
		}

		// With no match the new association is bound to both levels here; the caller only attaches
		// it to the drill path level.
		if (levelAssociation == null)
		{
			// Create the association
			levelAssociation =  new MIRLevelAssociation();
			levelAssociation.addParentLevel(startLevel);
			levelAssociation.addChildLevel(endLevel);
		}
		return levelAssociation;
	}

	/**
	 * Find the object (MIR) associated to this Business Objects ID
	 * 
	 * @param ID
	 */
	private MIRObject findObject(String ID)
	{
		// Returns null for IDs never registered; every caller checks for null before use.
		return (MIRObject)objects.get(ID);
	}
	
	
	/**
	 * Import hierarchy
	 * @param dataSourceObject
	 * @param parent
	 * @param olapSchema
	 */
	private void importHierarchy(DataSourceObject dataSourceObject, MIRDesignPackage parent, MIROlapSchema olapSchema)
	{
		String dataSourceObjectID = dataSourceObject.getID();
		String dataSourceObjectName = dataSourceObject.getName();
		String dataSourceObjectDescription = dataSourceObject.getDescription();
		ObjectQualification qualification = dataSourceObject.getQualification();
		
		// Create the drill path
		MIRDrillPath drillPath = new MIRDrillPath();
		
		// The drill path is named after the hierarchy and added to the hierarchy container
		// package.
		drillPath.setName(dataSourceObjectName);
		drillPath.setDescription(dataSourceObjectDescription);
		parent.addModelElement(drillPath);
		
		MIRDrillPathLevelAssociation previousDrillPathLevelAssociation = null;
		
		// Children whose IDs are not in objects are skipped, and the chain continues from the last
		// resolved child.
		for (int i=0; i < dataSourceObject.getChildCount(); i++)
		{
			DataSourceObject currentDataSourceObject = (DataSourceObject)dataSourceObject.getChildAt(i);
			
			MIRDimensionAttribute currentDimensionAttribute = (MIRDimensionAttribute)findObject(currentDataSourceObject.getID()); 
			
			if (currentDimensionAttribute != null)
			{
				// Fetch the dimension (that should be unique or created implicitly)
				MIRDimension dimensionForLevel = (MIRDimension)currentDimensionAttribute.getClassifier();
				
				// Levels are found by attribute name within the attribute's dimension; a level is
				// created once, with one level attribute bound to that dimension attribute.
				MIRLevel level = dimensionForLevel.getLevel(currentDimensionAttribute.getName());
				
				// Fetch (create if not already existing) data 
				if (level == null)
				{
					level = new MIRLevel();
					level.setName(currentDimensionAttribute.getName());
					level.addDimension(dimensionForLevel);
					
					MIRLevelAttribute levelAttribute = new MIRLevelAttribute();
					levelAttribute.setName(currentDimensionAttribute.getName());
					levelAttribute.addClassifier(level);
					
					levelAttribute.addDimensionAttribute(currentDimensionAttribute);
				}
				
				// The position is the drill path's count after addDrillPath, so levels are
				// numbered from 1.
				MIRDrillPathLevelAssociation currentDrillPathLevelAssociation = new MIRDrillPathLevelAssociation();
				currentDrillPathLevelAssociation.setName(currentDimensionAttribute.getName());
				currentDrillPathLevelAssociation.addDrillPath(drillPath);
				currentDrillPathLevelAssociation.setPosition((short)drillPath.getDrillPathLevelAssociationCount());
				currentDrillPathLevelAssociation.addLevel(level);
				
				// Each resolved level after the first is linked from the previous one; for Year,
				// Quarter, Month this builds Year to Quarter and Quarter to Month.
				if (previousDrillPathLevelAssociation != null)
				{
					previousDrillPathLevelAssociation.addLevelAssociation(fetchLevelAssociation(previousDrillPathLevelAssociation.getLevel(), level));
				}
				
				// The first resolved level becomes the top of the path.
				if (previousDrillPathLevelAssociation == null)
				{
					// Create the drill association
					drillPath.addTopDrillPathLevelAssociation(currentDrillPathLevelAssociation);
				}
				
				previousDrillPathLevelAssociation = currentDrillPathLevelAssociation;
			}
		}
		
		// The last resolved level becomes the bottom; a hierarchy where no child resolves gets
		// neither top nor bottom.
		if (previousDrillPathLevelAssociation != null)
		{
			drillPath.addBottomDrillPathLevelAssociation(previousDrillPathLevelAssociation);
		}
	}
	
	/**
	 * Walks a filter tree and adds every universe feature it references as a source of featureMap,
	 * with that feature's classifier as a source of the map's classifier map.
	 */
	private void importFeaturesOfFilterConditionNode(FilterConditionNode filterConditionNode, MIRFeatureMap featureMap)
	{
		if (filterConditionNode instanceof AdvancedCondition) 
		{
			AdvancedCondition advancedCondition = (AdvancedCondition) filterConditionNode;
			
			// An advanced condition can reference several universe objects; each one found in
			// objects is added.
			for (int i=0; i < advancedCondition.getDimensionCount(); i++)
			{
				// Collect the feature used in the custom filtering condition
				MIRFeature mirFeature = (MIRFeature)findObject(advancedCondition.getDimension(i).getID());
				if (mirFeature != null)
				{
					featureMap.addSourceFeature(mirFeature);
					featureMap.getClassifierMap().addSourceClassifier(mirFeature.getClassifier());
				}
			}
		}
		else if (filterConditionNode instanceof ConditionObject)
		{
			ConditionObject condition = (ConditionObject) filterConditionNode;
			
			// A simple condition references one universe object; it is linked only if that object
			// was imported.
			DataSourceObject dataSourceObject = condition.getDataSourceObject();
			
			// Fetch the feature used in the condition
			MIRFeature mirFeature = (MIRFeature)findObject(dataSourceObject.getID());
			if (mirFeature != null)
			{
				featureMap.addSourceFeature(mirFeature);
				featureMap.getClassifierMap().addSourceClassifier(mirFeature.getClassifier());
			}
		}
		else if (filterConditionNode instanceof FilterObject)
		{
			FilterObject filterObject = (FilterObject) filterConditionNode;
			
			filterObject.getExpr();
		}

		// Generic methods applied to all
		if (filterConditionNode instanceof FilterConditionObject)
		{
			FilterConditionObject filterConditionObject = (FilterConditionObject) filterConditionNode;
			
			filterConditionObject.getOperand();
		}
		
		// Recursive calls to children filters
		for (int i = 0; i < filterConditionNode.getChildCount(); i++)
		{
			importFeaturesOfFilterConditionNode((FilterConditionNode)filterConditionNode.getChildAt(i), featureMap);
		}
	}
	

	/**
	 * Import a document to a MIR model
	 * 
	 * @param server				server name
	 * @param user					user name
	 * @param password				user password
	 * @param authMode				Authentication mode
	 * @param documentID			Document ID
	 * @return						the resulting import model
	 * @throws Exception
	 */
	private MIRModel importModel(
							    String server, 
								String user, 
								String password, 
								String authMode, 
								String documentID
							) throws MIRException, Exception {

		// On login failure the session is still logged off, since login can return false after
		// opening it; the model field returned is not built by this call.
		if (!(login(server, user, password, authMode))) {
			msg.log(ERR_LOGIN_FAILED, user, server, (byte) 3);
			logout();
	    	return model;
		}
		
		msg.log(STS_LOGIN_SUCCESS, user, server, (byte) 1);
		
		// Short-circuit evaluation keeps openDocument from running when the engine failed to
		// start.
		if (!(initReportEngine()) || !(openDocument(documentID))) {						
			logout();
			return model;
		}
		
		msg.log(STS_OPEN_DOC_SUCCESS, documentID, (byte) 1);

		// logout runs before the exception is rethrown, so run's catch blocks log it while the
		// server session is already closed.
		try{
    		importDocument();
    	}catch(Exception exc){
    		logout();
    		throw exc;
    	}
    	
		// The model is complete at this point; run still validates it before returning it.
		logout();
		return model;
	}

	/**
	 * Serialize the model to a file under C:\Temp (XML or MIM format)
	 *
	 * @param modelToSerialize
	 * @param log
	 * @param exportAsXML
	 */
	private void serialize(MIRObject modelToSerialize, Log log, boolean exportAsXML)
	{
		// Writes to a fixed file: XML through MIRMIXExport, or the binary form through
		// MIROutStreamNoID.
		OutputStream os = null;
		String logicalFileName = "";
		
		try {
			if (exportAsXML)
			{
				logicalFileName = "C:\\Temp\\webi.xml";
				msg.log(STS_SERIALIZING, logicalFileName, (byte) 1);
				os = new FileOutputStream(logicalFileName);
				MIRMIXExport mirmixExport = new MIRMIXExport((byte) 1);
				mirmixExport.setDefaultValuesStatus(false);
				mirmixExport.run(os, modelToSerialize, log);
			}
			else
			{
				logicalFileName = "C:\\Temp\\webi.mim";
				msg.log(STS_SERIALIZING, logicalFileName, (byte) 1);
				os = new MIROutStreamNoID(new FileOutputStream(logicalFileName));
				((MIROutStreamNoID)os).writeObject(modelToSerialize);
			}
		} 
		catch (Throwable e) {
			// Any failure is printed and swallowed; the caller gets no signal.
			e.printStackTrace();
			System.out.println("Throwable: " + e.toString());
		} 
		finally {
			// The stream is closed in every case and a close error is ignored.
			try {
				if( os != null )
					os.close();
			} 
			catch( IOException e ) {
			}
		}
	}

	
	/**
	 * Bridge entry point
	 * 
	 * @param options
	 * @param messages
	 * @param log
	 * @return the resulting model
	 */
	public MIRModel run(ArrayList options, BridgeMessages messages, Log log){
		// Stays null on every failure path, so callers see null whenever login, import or
		// validation fails.
		MIRModel result = null;

		/** Extract options */
		this.msg = messages;
		// The log must be set before any msg.log call below.
		msg.setLog(log);

		String server = "";
		String user = "";
		String password = "";
		String authMode = "";
		String documentID = "";
		
		// When an option name appears more than once, the last value wins.
		for (int i=0; i<options.size(); i++) {
			OptionInfo info = (OptionInfo) options.get(i);
			String optionName = info.getName();
			if (optionName.compareTo(OptionLoginServer) == 0) { 
				server = info.getValue();
			} else if (optionName.compareTo(OptionLoginMethod) == 0) {
				authMode = info.getValue();
			} else if (optionName.compareTo(OptionLoginUser) == 0) { 
				user = info.getValue();
			} else if (optionName.compareTo(OptionLoginPassword) == 0) { 
				password = info.getValue();
			} else if (optionName.compareTo(OptionDocumentID) == 0) { 
				documentID = info.getValue();
			}
		}

		// A null result skips validation; a model that fails validation is also turned into null.
		try {
	    	result = importModel(server, user, password, authMode, documentID);
    		if( result == null ){
				return null;
			}
			if (!MIRValidation.validate(result, MIRValidation.VALID_DEBUG, log)) {
				result = null;
			}
    	} catch (MIRException me) {
			/* Log */
			log.addMessage(new Message("MIRException: " + me.getMessage(), (byte) 3, (byte) 1));
			// Each stack frame is logged as a separate message after the exception text.
			StackTraceElement stackTrace[] = me.getStackTrace();
			for (int i=0;i<stackTrace.length;i++) {
				StackTraceElement stackElement = stackTrace[i];
				log.addMessage(new Message(stackElement.toString(), (byte) 3, (byte) 1));
			}
    		result = null;
    	} catch (Exception e) {
			/* Catch everything at the lower level */
			log.addMessage(new Message("Exception: " + e.getMessage(), (byte) 3, (byte) 1));
			// Same logging as for MIRException, for every other exception raised during the
			// import.
			StackTraceElement stackTrace[] = e.getStackTrace();
			for (int i=0;i<stackTrace.length;i++) {
				StackTraceElement stackElement = stackTrace[i];
				log.addMessage(new Message(stackElement.toString(), (byte) 3, (byte) 1));
			}
    		result = null;
    	}
		return result;		
	}		
	
	
	
	/**
	 * main method (for command-line mode)
	 *
	 * @param args The list of arguments.
	 */
	public static void main( String[] args ) {
		// Tool options
		ArrayList options = new ArrayList();
		
		// Tool options
		OptionInfo info;

		// Builds the five options run looks for, with the same names.
		info = new OptionInfo();
		info.setName(OptionLoginServer);
		info.setDefaultValue("");
		info.setValue("repository.example");
		options.add(info);

		info = new OptionInfo();
		info.setName(OptionLoginMethod);
		info.setDefaultValue("");
		info.setValue("Enterprise");
		options.add(info);

		
		info = new OptionInfo();
		info.setName(OptionLoginUser);
		info.setDefaultValue("");
		info.setValue("Administrator");
		options.add(info);
		
		info = new OptionInfo();
		info.setName(OptionLoginPassword);
		info.setDefaultValue("");
		info.setValue("");
		options.add(info);
		
		info = new OptionInfo();
		info.setName(OptionDocumentID);
		info.setDefaultValue("");
		info.setValue("332");
		options.add(info);
		
		try {
			// Runs the bridge with console logging and then writes the result as XML.
			MIRBridgeLib.StandardOutLog theLog = new MIRBridgeLib.StandardOutLog();
			MIRBoWebIntelligence1100Import theBridge = new MIRBoWebIntelligence1100Import();
			MIRModel model = theBridge.run(options, new BridgeMessages(offset, theBridge.getMessages()), theLog);
			
			theBridge.serialize(model, theLog, true);
		}catch (Throwable e) {
			e.printStackTrace();
			System.out.println("Throwable: " + e.toString());
		}
		
		// Printed even after a failure, since the catch above only prints the error.
		System.out.println("Done");
	}
}
