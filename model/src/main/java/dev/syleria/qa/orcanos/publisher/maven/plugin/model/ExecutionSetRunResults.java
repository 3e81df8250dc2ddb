/*
 * A JAXB-bound object tree for an XML document whose root element is Execution_Set_Run_Results.
 * The root holds one Run, the Run holds one TestInExecLine, and that holds a test's steps, input
 * parameters and result parameters. Every class binds its fields directly, so JAXB reads and
 * writes the fields and ignores the accessors. Each propOrder list fixes the order of child
 * elements when the tree is marshalled. Lombok generates most accessors. The hand-written list
 * getters create an empty list on first call, so callers can add items to the returned list
 * without any setter.
 */
package dev.syleria.qa.orcanos.publisher.maven.plugin.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * With field access, JAXB fills the protected fields straight from the XML on unmarshal.
 * Unannotated fields still bind as elements named after the field, so any field added here joins
 * the XML. An empty type name makes each class an anonymous type tied to its enclosing element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "run" })
@Getter
@Setter
@XmlRootElement(name = "Execution_Set_Run_Results")
public class ExecutionSetRunResults {

    // The one run recorded under the root. Its details go in attributes, and its content goes in
    // TestInExecLine and InputRunParams, written in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "testInExecLine", "inputRunParams" })
    @Getter
    @Setter
    public static class Run {

        // This class has no setter for its list. Callers add or remove entries through the list
        // that getParam returns.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "param" })
        @Getter
        public static class InputRunParams {

            // Each parameter is an empty element that carries its data only in its Name and Value
            // attributes.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            @Getter
            @Setter
            public static class Param {

                @XmlAttribute(name = "Name")
                protected String name;
                @XmlAttribute(name = "Value")
                protected String value;
            }

            // Stays null until the XML has a Param element or getParam is first called.
            @XmlElement(name = "Param", required = true)
            protected List<Param> param;

            // The list is created on first call and kept in the field, so later calls return the
            // same list. Adding to it changes what gets marshalled.
            public List<Param> getParam() {
                if (param == null) {
                    param = new ArrayList<>();
                }
                return param;
            }

        }

        // The XML for one test. Child elements go in propOrder order: Test first, then the plain
        // text fields, then Steps, InputTestParams and any ResultParams. ID and Order are
        // attributes.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "test", "importStatus", "errorDesc", "name", "lastRunStatus", "lastRunVersion", "tester", "workPlanStatus", "description",
                "steps", "inputTestParams", "resultParams" })
        @Getter
        @Setter
        public static class TestInExecLine {

            // Same lazy-list pattern as InputRunParams. With no setter, entries are changed
            // through getParam.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "param" })
            @Getter
            public static class InputTestParams {

                // Unlike the run-level Param, this one keeps text content as well as the Name and
                // Value attributes.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "value" })
                @Getter
                @Setter
                public static class Param {

                    // Holds the element's text. Since this field uses the name value, the Value
                    // attribute goes into valueAttribute.
                    @XmlValue
                    protected String value;
                    @XmlAttribute(name = "Name")
                    protected String name;
                    // Maps the XML attribute Value. It keeps a different Java name so it does not
                    // clash with the text field above.
                    @XmlAttribute(name = "Value")
                    protected String valueAttribute;
                }

                // Unlike the run-level list, this element is not marked required. An
                // InputTestParams with no Param children unmarshals to a null field.
                @XmlElement(name = "Param")
                protected List<Param> param;

                public List<Param> getParam() {
                    if (param == null) {
                        param = new ArrayList<>();
                    }
                    return param;
                }

            }

            // One ResultParams element wraps exactly one Param, not a list. Several results appear
            // as several ResultParams elements in the enclosing list.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "param" })
            @Getter
            @Setter
            public static class ResultParams {

                // Holds the expected and actual values as attributes, and the element's text in
                // value.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "value" })
                @Getter
                @Setter
                public static class Param {

                    @XmlValue
                    protected String value;
                    @XmlAttribute(name = "Name")
                    protected String name;
                    @XmlAttribute(name = "Expected")
                    protected String expected;
                    @XmlAttribute(name = "Actual")
                    protected String actual;
                }

                // A single Param, so a second Param element inside the same ResultParams has no
                // list to go into.
                @XmlElement(name = "Param", required = true)
                protected Param param;

            }

            // A wrapper around the repeated Step elements. As with the other wrappers, only a
            // getter is generated.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "step" })
            @Getter
            public static class Steps {

                // One step. It holds eight child elements in a fixed order, plus ID and Order
                // attributes. The times and statuses stay as raw strings and are never parsed
                // here.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "description", "expected", "actual", "command", "commandParams", "sqlQry", "run", "time" })
                @Getter
                @Setter
                public static class Step {

                    // The step's Run element: its text plus a Status attribute.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = { "value" })
                    @Getter
                    @Setter
                    public static class StepRun {

                        @XmlValue
                        protected String value;
                        @XmlAttribute(name = "Status")
                        protected String status;
                    }

                    // The step's Time element. Start and End are raw attribute strings, and the
                    // text content goes in value.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = { "value" })
                    @Getter
                    @Setter
                    public static class Time {

                        @XmlValue
                        protected String value;
                        @XmlAttribute(name = "Start")
                        protected String start;
                        @XmlAttribute(name = "End")
                        protected String end;
                    }

                    @XmlElement(name = "Description", required = true)
                    protected String description;
                    @XmlElement(name = "Expected", required = true)
                    protected String expected;
                    @XmlElement(name = "Actual", required = true)
                    protected String actual;
                    @XmlElement(name = "Command", required = true)
                    protected String command;
                    @XmlElement(name = "CommandParams", required = true)
                    protected String commandParams;
                    @XmlElement(name = "SQLQry", required = true)
                    protected String sqlQry;
                    @XmlElement(name = "Run", required = true)
                    protected StepRun run;
                    @XmlElement(name = "Time", required = true)
                    protected Time time;
                    // The attribute value is kept as text, including any digits. getID and setID
                    // below read and write it.
                    @XmlAttribute(name = "ID")
                    protected String id;
                    @XmlAttribute(name = "Order")
                    protected String order;

                    // An uppercase-named accessor pair for sqlQry. It only reads and writes the
                    // field and does not change how the field binds.
                    public String getSQLQry() {
                        return sqlQry;
                    }

                    public void setSQLQry(String value) {
                        sqlQry = value;
                    }

                    // Gives the ID attribute an accessor named after the XML attribute.
                    public String getID() {
                        return id;
                    }

                    public void setID(String value) {
                        id = value;
                    }
                }

                // Left null when the XML has no Step elements, until getStep is called.
                @XmlElement(name = "Step")
                protected List<Step> step;

                // Lazily creates the step list and keeps it in the field. Steps added to the
                // returned list are written out in insertion order.
                public List<Step> getStep() {
                    if (step == null) {
                        step = new ArrayList<>();
                    }
                    return step;
                }

            }

            // The Test element that names the test. ID is an attribute, and the element's text
            // goes in value.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "value" })
            @Getter
            @Setter
            public static class Test {

                @XmlValue
                protected String value;
                @XmlAttribute(name = "ID")
                protected String id;

                // Uppercase accessors for the test's ID attribute, following the same pattern as
                // the other classes.
                public String getID() {
                    return id;
                }

                public void setID(String value) {
                    id = value;
                }
            }

            // The field order below need not match the XML order. The order comes from the
            // propOrder list on this class.
            @XmlElement(name = "Test", required = true)
            protected Test test;
            @XmlElement(name = "ImportStatus", required = true)
            protected String importStatus;
            @XmlElement(name = "ErrorDesc", required = true)
            protected String errorDesc;
            @XmlElement(name = "Name", required = true)
            protected String name;
            @XmlElement(name = "LastRunStatus", required = true)
            protected String lastRunStatus;
            @XmlElement(name = "LastRunVersion", required = true)
            protected String lastRunVersion;
            @XmlElement(name = "Tester", required = true)
            protected String tester;
            @XmlElement(name = "WorkPlanStatus", required = true)
            protected String workPlanStatus;
            @XmlElement(name = "Description", required = true)
            protected String description;
            @XmlElement(name = "Steps", required = true)
            protected Steps steps;
            @XmlElement(name = "InputTestParams", required = true)
            protected InputTestParams inputTestParams;
            // Setter generation is turned off here, so the only way to change this list is through
            // getResultParams.
            @XmlElement(name = "ResultParams")
            @Setter(AccessLevel.NONE)
            protected List<ResultParams> resultParams;
            @XmlAttribute(name = "ID")
            protected String id;
            @XmlAttribute(name = "Order")
            protected String order;

            // Creates the list on first access so callers can append ResultParams. An absent
            // element and an empty list produce the same output.
            public List<ResultParams> getResultParams() {
                if (resultParams == null) {
                    resultParams = new ArrayList<>();
                }
                return resultParams;
            }

            // Reads the test line's ID attribute, held as raw text.
            public String getID() {
                return id;
            }

            public void setID(String value) {
                id = value;
            }

        }

        // Not marked required, unlike most siblings. A Run with no TestInExecLine element leaves
        // this field null.
        @XmlElement(name = "TestInExecLine")
        protected TestInExecLine testInExecLine;
        @XmlElement(name = "InputRunParams", required = true)
        protected InputRunParams inputRunParams;
        @XmlAttribute(name = "Name")
        protected String name;
        @XmlAttribute(name = "Version")
        protected String version;
        @XmlAttribute(name = "Start")
        protected String start;
        @XmlAttribute(name = "End")
        protected String end;
        @XmlAttribute(name = "User")
        protected String user;
        @XmlAttribute(name = "Type")
        protected String type;
        // The test count is kept as attribute text. Any numeric use needs parsing and a check for
        // null or bad input.
        @XmlAttribute(name = "TestCount")
        protected String testCount;
    }

    // The single Run child of the root. A document with several Run elements has only this one
    // field to bind to.
    @XmlElement(name = "Run", required = true)
    protected Run run;
    @XmlAttribute(name = "ID")
    protected String id;
    @XmlAttribute(name = "Name")
    protected String name;
    @XmlAttribute(name = "Cycle")
    protected String cycle;

    // ID, Name and Cycle on the root are all attribute strings. getID and setID give the ID an
    // uppercase accessor name.
    public String getID() {
        return id;
    }

    public void setID(String value) {
        id = value;
    }
}
