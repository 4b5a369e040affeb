/*
 * One branch record: an id and description, a default currency code, a secondary currency code and
 * a float conversion factor between them.
 */
package com.alvofen.insights.Objects;

import com.squareup.moshi.Json;

public class SingleBranch {

    /**
     * RESTID is a String, so ids keep any leading zeros or non-digit characters exactly as sent.
     */
    @Json(name = "RESTID")
    private String rESTID;
    @Json(name = "DESCRIPT")
    private String dESCRIPT;
    @Json(name = "DEFAULT_CURRENCY_CODE")
    private String DEFAULT_CURRENCY_CODE;
    /**
     * A primitive float, so a missing key leaves 0.0, and a JSON null makes Moshi throw because a
     * primitive cannot hold null.
     */
    @Json(name = "SECONDARY_TO_DEFAULT_CURRENCY_CONVERSION")
    private float SECONDARY_TO_DEFAULT_CURRENCY_CONVERSION;
    @Json(name = "SECONDARY_CURRENCY_CODE")
    private String SECONDARY_CURRENCY_CODE;

    public String getRESTID() {
        return rESTID;
    }

    public void setRESTID(String rESTID) {
        this.rESTID = rESTID;
    }

    public String getDESCRIPT() {
        return dESCRIPT;
    }

    public void setDESCRIPT(String dESCRIPT) {
        this.dESCRIPT = dESCRIPT;
    }

    public String getDEFAULT_CURRENCY_CODE() {
        return DEFAULT_CURRENCY_CODE;
    }

    public void setDEFAULT_CURRENCY_CODE(String DEFAULT_CURRENCY_CODE) {
        this.DEFAULT_CURRENCY_CODE = DEFAULT_CURRENCY_CODE;
    }

    /**
     * Returns the factor unchanged; the direction in which to apply it and any rounding are left
     * to callers.
     */
    public float getSECONDARY_TO_DEFAULT_CURRENCY_CONVERSION() {
        return SECONDARY_TO_DEFAULT_CURRENCY_CONVERSION;
    }

    public void setSECONDARY_TO_DEFAULT_CURRENCY_CONVERSION(float SECONDARY_TO_DEFAULT_CURRENCY_CONVERSION) {
        this.SECONDARY_TO_DEFAULT_CURRENCY_CONVERSION = SECONDARY_TO_DEFAULT_CURRENCY_CONVERSION;
    }

    public String getSECONDARY_CURRENCY_CODE() {
        return SECONDARY_CURRENCY_CODE;
    }

    public void setSECONDARY_CURRENCY_CODE(String SECONDARY_CURRENCY_CODE) {
        this.SECONDARY_CURRENCY_CODE = SECONDARY_CURRENCY_CODE;
    }

}
