/*
 * Runs the WebIntelligence import bridge from start to end and checks what it returns. Each test
 * builds the bridge's options and runs it with a log that appends every message text to the shared
 * messages list. It then checks either the returned model or the logged texts. The helpers walk
 * the model through its links: find searches every object reachable from the model for an exact
 * class and name, and values and names read a value of each object linked in a role. JUnit 4 makes
 * a new instance for each test, so messages starts empty in each test, and tests that import twice
 * clear it between runs.
 */
package MITI.bridges.bo.webintelligence1100.Import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import MITI.bridges.BridgeMessages;
import MITI.bridges.OptionInfo;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROlapSchema;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportChart;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportTable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Runs the bridge as its host does, on the sample server stubs/repository/repository.example.xml
 */
public class MIRBoWebIntelligence1100ImportTest
{
	/**
	 * Texts of the bridge's messages in the order they were logged; several tests read it by
	 * index, so the order matters.
	 */
	private ArrayList messages = new ArrayList();

	private MIRModel importDocument(String authMode, String user, String password, String documentID)
	{
		// One row per option, as name and value; the repository name stays the same while the
		// tests vary the authentication mode, the credentials and the document ID.
		String[][] values = {
			{"Repository name", "repository.example"},
			{"Repository authentication mode", authMode},
			{"Repository user name", user},
			{"Repository user password", password},
			{"WebIntelligence Document ID", documentID}
		};
		ArrayList options = new ArrayList();
		for (int i = 0; i < values.length; i++)
		{
			OptionInfo info = new OptionInfo();
			info.setName(values[i][0]);
			info.setValue(values[i][1]);
			options.add(info);
		}
		MIRBoWebIntelligence1100Import bridge = new MIRBoWebIntelligence1100Import();
		// Message i of getMessages gets the number 7800 + i in BridgeMessages. The lambda is the
		// Log, so a run that fails still leaves its reasons in messages.
		return bridge.run(options, new BridgeMessages(7800, bridge.getMessages()), message -> messages.add(message.getText()));
	}

	private MIRModel import332()
	{
		MIRModel model = importDocument("Enterprise", "Administrator", "", "332");
		// On a null model the assertion shows every logged text, which tells why the import
		// stopped.
		assertNotNull(messages.toString(), model);
		return model;
	}

	/**
	 * The object of that class and name reachable from the model
	 */
	private static MIRObject find(MIRModel model, Class type, String name)
	{
		// reachable goes breadth first from the model, so when two objects of the class share a
		// name, the one nearer the model wins.
		for (Object object : MIRObject.reachable(model))
		{
			// The class must match exactly rather than by instanceof, so searching for
			// MIRDesignPackage never returns a MIROlapSchema, its subclass.
			if (object.getClass() == type && name.equals(((MIRObject) object).getName()))
				return (MIRObject) object;
		}
		return null;
	}

	/**
	 * A value of each object linked in a role, or its class when the value's name is "class"
	 */
	private static ArrayList values(MIRObject object, String role, String value)
	{
		ArrayList values = new ArrayList();
		// list gives an empty list for a role with no links, so the result is then empty instead
		// of failing.
		for (Object linked : object.list(role))
			values.add(value.equals("class") ? linked.getClass().getSimpleName() : ((MIRObject) linked).get(value));
		return values;
	}

	private static ArrayList names(MIRObject object, String role)
	{
		return values(object, role, "Name");
	}

	private static Object operation(MIRFeature feature)
	{
		// The Operation of the first feature map whose destination is this feature, that is, the
		// expression that derives it.
		return ((MIRObject) feature.getDestinationOfFeatureMapIterator().next()).get("Operation");
	}

	@Test
	public void commandLineWritesTheModelAsXml() throws Exception
	{
		// main gets no arguments, yet the test expects it to write this file; finally deletes the
		// file so the next run starts without it.
		File output = new File("C:\\Temp\\webi.xml");
		PrintStream standardOut = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try
		{
			// Captures standard output in UTF-8 so the last printed line can be checked; the true
			// flag flushes on every println.
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			MIRBoWebIntelligence1100Import.main(new String[0]);
			String xml = new String(Files.readAllBytes(output.toPath()), "UTF-8");
			// The quoted names must appear with their quotes, so "Sales" is not matched by the
			// text inside Sales Review.
			for (String name : new String[] {"Sales Review", "\"Sales\"", "\"Store\"", "\"Sales Query\"", "\"Margin\"", "\"Revenue Chart\""})
				assertTrue(name, xml.contains(name));
		}
		finally
		{
			// Restored even when an assertion fails, so later tests print to the real output.
			System.setOut(standardOut);
			output.delete();
		}
		// The output must end with Done and the platform line separator, which is what println
		// gives as the last line.
		assertTrue(printed.toString("UTF-8").endsWith("Done" + System.lineSeparator()));
	}

	@Test
	public void universeBecomesPackagesDimensionsFiltersAndDrillPaths()
	{
		MIRModel model = import332();
		assertEquals(Arrays.asList("Time"), names(find(model, MIRDesignPackage.class, "Store"), "ChildPackage"));
		// Compared as lists, so the features must be linked in the order Country, City, Address.
		assertEquals(Arrays.asList("Country", "City", "Address"), names(find(model, MIRDimension.class, "Store"), "Feature"));
		assertEquals(Arrays.asList("Address"), names(find(model, MIRDimensionAttribute.class, "City"), "DescriptiveDimensionAttribute"));
		assertNotNull(find(model, MIRMeasure.class, "Revenue"));
		assertEquals(Arrays.asList("This year"), names(find(model, MIRFilter.class, "This year"), "Feature"));
		// the class that holds only a condition keeps its package, with the filter, and no dimension
		assertEquals(Arrays.asList("This year"), names(find(model, MIRDesignPackage.class, "Filters"), "ModelElement"));
		assertNull(find(model, MIRDimension.class, "Filters"));
		assertEquals(Arrays.asList("Country", "City"), names(find(model, MIRDrillPath.class, "Geography"), "DrillPathLevelAssociation"));
		MIRLevel country = (MIRLevel) find(model, MIRLevel.class, "Country");
		// Country is the parent end of the level association and City the child end.
		assertEquals("City", ((MIRLevelAssociation) country.getParentOfLevelAssociationIterator().next()).getChildLevel().getName());
		// The schema's members are compared in the order they were linked, not only as a set.
		assertEquals(Arrays.asList("Store", "Time", "Figures", "Large stores", "This year"), names(find(model, MIROlapSchema.class, "Sales"), "ModelObject"));
	}

	@Test
	public void dataProvidersBecomeDataSetsTracedToTheUniverse()
	{
		MIRModel model = import332();
		// two data providers on one universe import it once
		assertEquals(Arrays.asList("Sales"), names(find(model, MIRDesignPackage.class, "Universes"), "ChildPackage"));
		MIRDataSet sales = (MIRDataSet) find(model, MIRDataSet.class, "Sales Query");
		MIRDataSet stock = (MIRDataSet) find(model, MIRDataSet.class, "Stock Query");
		// The Sales Query's classifier map carries its SQL; the Stock Query's map has an empty
		// operation, not a null one.
		assertTrue(((String) ((MIRObject) sales.getDestinationOfClassifierMapIterator().next()).get("Operation")).startsWith("SELECT city"));
		assertEquals("", ((MIRObject) stock.getDestinationOfClassifierMapIterator().next()).get("Operation"));
		MIRDataSet query = (MIRDataSet) find(model, MIRDataSet.class, "Query 1");
		assertEquals(Arrays.asList("City", "Revenue", "Condition"), names(query, "Feature"));
		// Positions are shorts that count from 1 in feature order.
		assertEquals(Arrays.asList((short) 1, (short) 2, (short) 3), values(query, "Feature", "Position"));
		MIRFeature city = query.getFeature("City");
		// Lineage has two hops: the universe's City attribute feeds the City of Query 1, which in
		// turn feeds the City of Sales Query.
		assertEquals(Arrays.asList(find(model, MIRDimensionAttribute.class, "City")), ((MIRObject) city.getDestinationOfFeatureMapIterator().next()).list("SourceFeature"));
		assertEquals(Arrays.asList(city), ((MIRObject) sales.getFeature("City").getDestinationOfFeatureMapIterator().next()).list("SourceFeature"));
		MIRObject condition = (MIRObject) query.getFeature("Condition").getDestinationOfFeatureMapIterator().next();
		assertEquals("Country = France AND Large stores AND This year", condition.get("Operation"));
		// The condition's sources are features, so Order Date is among them even though the
		// operation text only names the filters.
		assertEquals(Arrays.asList("Country", "Large stores", "Order Date"), names(condition, "SourceFeature"));
	}

	@Test
	public void dictionaryBecomesReportDataSets()
	{
		MIRModel model = import332();
		MIRReport report = (MIRReport) find(model, MIRReport.class, "Sales Review");
		// Variables and Formulas come ahead of the data sets of the two data providers.
		assertEquals(Arrays.asList("Variables", "Formulas", "Sales Query", "Stock Query"), names(report, "ReportDataSet"));
		MIRReportDataSet stock = report.getReportDataSet("Stock Query");
		assertEquals("MEASURE", stock.getFeature("Revenue").get("ObjectQualification"));
		assertEquals("DETAIL", stock.getFeature("Top Product").get("ObjectQualification"));
		MIRObject revenue = (MIRObject) stock.getFeature("Revenue").getDestinationOfFeatureMapIterator().next();
		// assertSame checks identity: the report column's source belongs to the very Stock Query
		// data set found in the model.
		assertSame(find(model, MIRDataSet.class, "Stock Query"), ((MIRFeature) revenue.list("SourceFeature").get(0)).getClassifier());
		assertEquals("=[Revenue] * 0.2", operation(report.getReportDataSet("Variables").getFeature("Margin")));
		MIRReportDataSet formulas = report.getReportDataSet("Formulas");
		// A formula with no name is named by its own text.
		assertEquals("=Sum([Revenue])", operation(formulas.getFeature("=Sum([Revenue])")));
		assertEquals("\"Total\"", operation(formulas.getFeature("Total")));
		// an empty formula is quoted as a constant, and its name, taken already, made unique
		MIRFeature empty = formulas.getFeature("Total1");
		assertEquals("\"\"", operation(empty));
		// With an empty prefix and suffix, getUniqueName turns Total into Total + "" + 1 + "" =
		// Total1, while PhysicalName keeps the name that was asked for.
		assertEquals("Total", empty.get("PhysicalName"));
	}

	@Test
	public void reportBecomesReportItems()
	{
		MIRModel model = import332();
		MIRObject page = find(model, MIRReportPage.class, "Revenue Report");
		assertEquals(Arrays.asList("Page Header", "Page Body", "Page Footer"), names(page, "ChildReportItem"));
		// The only item of the page header has the value Sales review.
		assertEquals(Arrays.asList("Sales review"), values((MIRObject) page.list("ChildReportItem").get(0), "ChildReportItem", "Value"));
		MIRObject body = find(model, MIRReportPageBody.class, "Page Body");
		// The "class" mode of values gives the simple class names of the body's six items, in
		// their order.
		assertEquals(Arrays.asList("MIRReportRectangle", "MIRReportList", "MIRReportMatrix", "MIRReportTable", "MIRReportTable", "MIRReportField"), values(body, "ChildReportItem", "class"));
		assertEquals(Arrays.asList((short) 1, (short) 2, (short) 3, (short) 4, (short) 5, (short) 6), values(body, "ChildReportItem", "Position"));
		MIRObject section = (MIRObject) body.list("ChildReportItem").get(0);
		// The first body item, the rectangle, holds two fields and the chart.
		assertEquals(Arrays.asList("MIRReportField", "MIRReportField", "MIRReportChart"), values(section, "ChildReportItem", "class"));
		assertEquals(2, find(model, MIRReportChart.class, "Revenue Chart").list("ChildReportItem").size());
		// the axis and the body of the table show two attributes: one field each
		ArrayList shown = new ArrayList();
		for (Object field : find(model, MIRReportTable.class, "Stock").list("ChildReportItem"))
			shown.add(names((MIRObject) field, "ReportAttribute").get(0));
		// The axis fields come first, then the body fields.
		assertEquals(Arrays.asList("Order Date", "Top Product", "Total", "=Sum([Revenue])"), shown);
	}

	@Test
	public void signInFailuresGiveNoModelAndTheirMessage()
	{
		assertNull(importDocument("Windows", "Administrator", "", "332"));
		// Compared exactly: the reason for the Windows mode comes first, then the general sign-in
		// failure, and nothing else is logged.
		assertEquals(Arrays.asList("Login failed: the authentication method Windows is not supported", "Failed to login as Administrator on server repository.example"), messages);
		messages.clear();
		assertNull(importDocument("Enterprise", "Administrator", "wrong", "332"));
		// contains, because the order of the wrong-password messages is not checked.
		assertTrue(messages.contains("Failed to login as Administrator on server repository.example"));
		messages.clear();
		assertNull(importDocument("Enterprise", "Guest", "old", "332"));
		assertEquals("Login failed: password is expired", messages.get(0));
		messages.clear();
		// LDAP with an empty password signs in, and the success message is the first one logged.
		assertNotNull(importDocument("LDAP", "Administrator", "", "332"));
		assertEquals("Successfully logged in as Administrator on server repository.example", messages.get(0));
	}

	@Test
	public void documentFailuresGiveNoModelAndTheirMessage()
	{
		assertNull(importDocument("Enterprise", "Administrator", "", "332a"));
		// Index 1, because the message at index 0 comes from sign-in.
		assertEquals("Invalid document ID: 332a", messages.get(1));
		messages.clear();
		assertNull(importDocument("Enterprise", "Administrator", "", "999"));
		// The text itself is passed as the assertion message, so a failure shows what was actually
		// logged.
		assertTrue((String) messages.get(1), ((String) messages.get(1)).startsWith("Failed to open document"));
	}

	@Test
	public void modelWithAnUnnamedClassFailsValidation()
	{
		assertNull(importDocument("Enterprise", "Administrator", "", "333"));
		// Document 333 signs in and opens but fails validation; the validation message is the last
		// one logged, and \d+ accepts any package number.
		assertTrue(messages.toString(), ((String) messages.get(messages.size() - 1)).matches("MIRDesignPackage \\d+ has no name"));
	}
}
