/*
 * Gson request body for the enquiry form, filled through setters. Every value, the ids included,
 * is sent as a string.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for submit_enquiry: the form's fields, the maid it is about ("0" for none) and the branch.
 */
public class SubmitEnquiryRequest {

    /**
     * The field is called id in Java but serialized as maid_id, so setId sets the maid being asked
     * about.
     */
    @SerializedName("maid_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Contact is free text; nothing here checks its format.
     */
    @SerializedName("contact")
    @Expose
    private String contact;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * The field is called branch in Java but sent as branch_id, so setBranch takes the branch's
     * id.
     */
    @SerializedName("branch_id")
    @Expose
    private String branch;


    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

}
