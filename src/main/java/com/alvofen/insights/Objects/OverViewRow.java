/*
 * One overview row: ROWNUMBER, DESCRIPTION, VALUE and Type come from JSON keys, while four extra
 * strings are filled in by callers through setters.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

public class OverViewRow {

    @Json(name = "ROWNUMBER")
    private Integer rOWNUMBER;
    @Json(name = "DESCRIPTION")
    private String dESCRIPTION;
    /**
     * Kept as a String, unlike OverviewItem's Integer VALUE, so any number parsing or formatting
     * is left to callers.
     */
    @Json(name = "VALUE")
    private String vALUE;
    /**
     * The JSON key is "Type" in mixed case, and Moshi matches keys exactly, so a "TYPE" key would
     * leave this null.
     */
    @Json(name = "Type")
    private String type;
    /**
     * These extra fields start as empty strings, so their getters return "" rather than null until
     * a setter runs.
     */
    private String valueAltered="";
    private String changeBehaviour="";
    private String compareString="";

    public String getCompareStringWidget() {
        return compareStringWidget;
    }

    public void setCompareStringWidget(String compareStringWidget) {
        this.compareStringWidget = compareStringWidget;
    }

    /**
     * Declared below its accessors, but Java still runs this initializer when the object is built.
     */
    private String compareStringWidget="";

    public String getValueAltered() {
        return valueAltered;
    }

    public void setValueAltered(String valueAltered) {
        this.valueAltered = valueAltered;
    }



    public String getCompareString() {
        return compareString;
    }

    public void setCompareString(String compareString) {
        this.compareString = compareString;
    }

    public String getChangeBehaviour() {
        return changeBehaviour;
    }

    public void setChangeBehaviour(String changeBehaviour) {
        this.changeBehaviour = changeBehaviour;
    }

    public Integer getROWNUMBER() {
        return rOWNUMBER;
    }

    public void setROWNUMBER(Integer rOWNUMBER) {
        this.rOWNUMBER = rOWNUMBER;
    }

    public String getDESCRIPTION() {
        return dESCRIPTION;
    }

    public void setDESCRIPTION(String dESCRIPTION) {
        this.dESCRIPTION = dESCRIPTION;
    }

    public String getVALUE() {
        return vALUE;
    }

    public void setVALUE(String vALUE) {
        this.vALUE = vALUE;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
