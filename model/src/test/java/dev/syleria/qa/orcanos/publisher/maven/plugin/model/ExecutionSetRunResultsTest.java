/*
 * Tests the JAXB mapping of the execution set run results model in three ways: unmarshalling a
 * classpath XML resource and checking every mapped element and attribute, building a model by hand
 * and comparing the marshalled XML text exactly before reading it back, and unmarshalling a
 * document whose steps, parameters and results are expected to come back as empty lists. A single
 * JAXBContext built in the constructor serves all tests, and each use creates its own marshaller
 * or unmarshaller.
 */
package dev.syleria.qa.orcanos.publisher.maven.plugin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.junit.Test;

import dev.syleria.qa.orcanos.publisher.maven.plugin.model.ExecutionSetRunResults.Run;
import dev.syleria.qa.orcanos.publisher.maven.plugin.model.ExecutionSetRunResults.Run.InputRunParams;
import dev.syleria.qa.orcanos.publisher.maven.plugin.model.ExecutionSetRunResults.Run.TestInExecLine;
import dev.syleria.qa.orcanos.publisher.maven.plugin.model.ExecutionSetRunResults.Run.TestInExecLine.InputTestParams;
import dev.syleria.qa.orcanos.publisher.maven.plugin.model.ExecutionSetRunResults.Run.TestInExecLine.ResultParams;
import dev.syleria.qa.orcanos.publisher.maven.plugin.model.ExecutionSetRunResults.Run.TestInExecLine.Steps;
import dev.syleria.qa.orcanos.publisher.maven.plugin.model.ExecutionSetRunResults.Run.TestInExecLine.Steps.Step;

public class ExecutionSetRunResultsTest {

    /**
     * Built from the root class only; JAXB reaches the nested Run, TestInExecLine, Steps and
     * parameter classes through the root's mapped properties.
     */
    private final JAXBContext context;

    public ExecutionSetRunResultsTest() throws JAXBException {
        context = JAXBContext.newInstance(ExecutionSetRunResults.class);
    }

    /**
     * The leading slash in resource paths resolves them from the classpath root rather than from
     * this class's package.
     */
    private ExecutionSetRunResults read(String resource) throws JAXBException {
        return (ExecutionSetRunResults) context.createUnmarshaller().unmarshal(getClass().getResource(resource));
    }

    @Test
    public void readsEveryMappedElementAndAttribute() throws JAXBException {
        ExecutionSetRunResults results = read("/results.xml");
        // Root ID, Name and Cycle are expected to read 42, Nightly and C1; joining them lets one
        // assertion check all three.
        assertEquals("42 Nightly C1", results.getID() + " " + results.getName() + " " + results.getCycle());
        Run run = results.getRun();
        // String.join requires every Run getter used here, TestCount included, to return a
        // CharSequence.
        assertEquals("run-1 2.0 08:00 09:00 ana Auto n/a",
                String.join(" ", run.getName(), run.getVersion(), run.getStart(), run.getEnd(), run.getUser(), run.getType(), run.getTestCount()));

        TestInExecLine line = run.getTestInExecLine();
        // getTest() returns an object carrying both text content, Login, and an ID attribute, T-9.
        assertEquals("7 1 Login T-9", line.getID() + " " + line.getOrder() + " " + line.getTest().getValue() + " " + line.getTest().getID());
        // The empty field between OK and Login means ErrorDesc must read as an empty string; a
        // null would be joined as the text null and fail the assertion.
        assertEquals("OK||Login works|Passed|1.9|ana|Open|Checks the login", String.join("|", line.getImportStatus(), line.getErrorDesc(),
                line.getName(), line.getLastRunStatus(), line.getLastRunVersion(), line.getTester(), line.getWorkPlanStatus(), line.getDescription()));

        // The list keeps document order, so index 0 is s1 and index 1 is s2.
        List<Step> steps = line.getSteps().getStep();
        assertEquals(2, steps.size());
        Step first = steps.get(0);
        assertEquals("s1 1 Open page Form Form open /login select 1", String.join(" ", first.getID(), first.getOrder(), first.getDescription(),
                first.getExpected(), first.getActual(), first.getCommand(), first.getCommandParams(), first.getSQLQry()));
        // Run and Time are nested objects mixing text content with attributes: Run yields done
        // with status Passed, Time yields 60 with its start and end times.
        assertEquals("done Passed", first.getRun().getValue() + " " + first.getRun().getStatus());
        assertEquals("60 08:01 08:02", first.getTime().getValue() + " " + first.getTime().getStart() + " " + first.getTime().getEnd());
        assertEquals("s2 2 Failed", steps.get(1).getID() + " " + steps.get(1).getOrder() + " " + steps.get(1).getRun().getStatus());

        // Input test params carry a value attribute alongside text content, so getValueAttribute
        // and getValue return different data, bob and text.
        InputTestParams.Param testParam = line.getInputTestParams().getParam().get(0);
        assertEquals("user bob text", testParam.getName() + " " + testParam.getValueAttribute() + " " + testParam.getValue());

        List<ResultParams> resultParams = line.getResultParams();
        assertEquals(2, resultParams.size());
        // ResultParams is a repeated element holding one Param each; checking the second entry
        // proves both were collected.
        ResultParams.Param second = resultParams.get(1).getParam();
        assertEquals("title Home Error", second.getName() + " " + second.getExpected() + " " + second.getActual());

        InputRunParams.Param runParam = run.getInputRunParams().getParam().get(0);
        assertEquals("env qa", runParam.getName() + " " + runParam.getValue());
    }

    @Test
    public void writesAnnotatedNamesInOrderAndReadsThemBack() throws JAXBException {
        // Only a few fields are set, so the expected XML shows which properties are left out when
        // unset.
        ExecutionSetRunResults results = new ExecutionSetRunResults();
        results.setID("5");
        Run run = new Run();
        results.setRun(run);
        TestInExecLine line = new TestInExecLine();
        run.setTestInExecLine(line);
        line.setName("Checkout");
        Steps steps = new Steps();
        line.setSteps(steps);
        Step step = new Step();
        step.setID("s1");
        // SQLQry is set before Description, yet the expected XML lists Description first, so
        // element order comes from the mapping, not from the order of setter calls.
        step.setSQLQry("select 2");
        step.setDescription("Pay");
        steps.getStep().add(step);
        ResultParams resultParams = new ResultParams();
        ResultParams.Param param = new ResultParams.Param();
        param.setName("total");
        param.setActual("10");
        resultParams.setParam(param);
        line.getResultParams().add(resultParams);
        // The InputRunParams wrapper is set explicitly before getParam() is used on it.
        run.setInputRunParams(new InputRunParams());
        InputRunParams.Param runParam = new InputRunParams.Param();
        runParam.setName("env");
        run.getInputRunParams().getParam().add(runParam);

        StringWriter xml = new StringWriter();
        Marshaller marshaller = context.createMarshaller();
        // JAXB_FRAGMENT suppresses the XML declaration, so the output starts at the root element
        // and can be compared as a plain string.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        marshaller.marshal(results, xml);
        // ID on the root and step, and Name and Actual on Param, are attributes, while the line
        // Name, Description and SQLQry are child elements; unset fields such as the root Name and
        // Cycle do not appear.
        assertEquals("<Execution_Set_Run_Results ID=\"5\"><Run><TestInExecLine><Name>Checkout</Name><Steps><Step ID=\"s1\"><Description>Pay</Description><SQLQry>select 2</SQLQry>"
                + "</Step></Steps><ResultParams><Param Name=\"total\" Actual=\"10\"/></ResultParams></TestInExecLine>"
                + "<InputRunParams><Param Name=\"env\"/></InputRunParams></Run></Execution_Set_Run_Results>", xml.toString());

        // Reading the same text back checks that each written value, from the root ID down to the
        // run param name, survives the round trip.
        ExecutionSetRunResults back = (ExecutionSetRunResults) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        TestInExecLine backLine = back.getRun().getTestInExecLine();
        assertEquals("5 Checkout select 2 total 10 env", String.join(" ", back.getID(), backLine.getName(), backLine.getSteps().getStep().get(0).getSQLQry(),
                backLine.getResultParams().get(0).getParam().getName(), backLine.getResultParams().get(0).getParam().getActual(),
                back.getRun().getInputRunParams().getParam().get(0).getName()));
    }

    @Test
    public void readsADocumentWithoutStepsParamsOrResultsAsEmptyLists() throws JAXBException {
        // Each chain dereferences the wrapper objects, so after reading this file Steps,
        // InputTestParams and InputRunParams must be non-null and their lists empty.
        TestInExecLine line = read("/empty.xml").getRun().getTestInExecLine();
        assertTrue(line.getSteps().getStep().isEmpty());
        assertTrue(line.getInputTestParams().getParam().isEmpty());
        assertTrue(line.getResultParams().isEmpty());
        // The file is parsed a second time, so this check runs on a separate object graph from the
        // one read above.
        assertTrue(read("/empty.xml").getRun().getInputRunParams().getParam().isEmpty());
    }
}
