/*
 * Gson request body for the work application form, filled through setters and serialized under the
 * keys shown. Every value, the row flags included, is sent as a string.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for work_apply; each row value is the text "true" or "false".
 */
public class WorkApplyRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The Java name is contactNo and the JSON key is contact, so setContactNo fills the contact
     * key.
     */
    @SerializedName("contact")
    @Expose
    private String contactNo;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * row1 to row4 each take "true" or "false" as text. Pass String.valueOf of a boolean, because
     * a boolean cannot be set here.
     */
    @SerializedName("row1")
    @Expose
    private String row1;

    @SerializedName("row2")
    @Expose
    private String row2;

    @SerializedName("row3")
    @Expose
    private String row3;

    @SerializedName("row4")
    @Expose
    private String row4;


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRow1(String row1) {
        this.row1 = row1;
    }

    public void setRow2(String row2) {
        this.row2 = row2;
    }

    public void setRow3(String row3) {
        this.row3 = row3;
    }

    public void setRow4(String row4) {
        this.row4 = row4;
    }

}
