package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for contact_enquiry: the contact form's fields and the chosen meeting location id.
 */
public class ContactEnquiryRequest {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("contact")
    @Expose
    private String contact;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Id of the meeting location picked in the spinner, sent as text.
     */
    @SerializedName("location_id")
    @Expose
    private String locationId;


    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

}
