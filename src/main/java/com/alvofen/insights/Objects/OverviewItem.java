/*
 * One overview item with a row number, a description, an integer VALUE and a Type string.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

public class OverviewItem {

    @Json(name = "ROWNUMBER")
    private Integer rOWNUMBER;
    @Json(name = "DESCRIPTION")
    private String dESCRIPTION;
    /**
     * An Integer, so Moshi rejects a fractional VALUE such as 2.5 with an exception instead of
     * rounding it.
     */
    @Json(name = "VALUE")
    private Integer vALUE;
    /**
     * The key is "Type" in mixed case and is matched exactly.
     */
    @Json(name = "Type")
    private String type;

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

    public Integer getVALUE() {
        return vALUE;
    }

    public void setVALUE(Integer vALUE) {
        this.vALUE = vALUE;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
