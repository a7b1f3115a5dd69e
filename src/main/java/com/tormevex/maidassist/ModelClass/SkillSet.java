/*
 * One skill entry from a JSON payload: area, willingness, experience and years of experience. Each
 * is bound to its server key and exposed through plain accessors.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkillSet {

    @SerializedName("area")
    @Expose
    private String area;

    @SerializedName("willing")
    @Expose
    private String willing;

    @SerializedName("exp")
    @Expose
    private String exp;

    /**
     * Years are kept as a String, so any arithmetic or sorting needs explicit parsing and handling
     * for null or non-numeric text.
     */
    @SerializedName("exp_yr")
    @Expose
    private String expYr;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getWilling() {
        return willing;
    }

    public void setWilling(String willing) {
        this.willing = willing;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getExpYr() {
        return expYr;
    }

    public void setExpYr(String expYr) {
        this.expYr = expYr;
    }
}
