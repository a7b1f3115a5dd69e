/*
 * Gson model of the visa reply: a response code, a message, two lists of country names and a
 * last-updated value, all read through getters.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to visa_requirement; "4003" carries both country lists.
 */
public class VisaReqierResponce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Holds plain country name strings. It is null, not empty, when the key is missing.
     */
    @SerializedName("visa_required")
    @Expose
    private List<String> visaRequired = null;

    @SerializedName("visa_not_required")
    @Expose
    private List<String> visaNotRequired = null;

    /**
     * Kept as the server's text; nothing here parses it as a date.
     */
    @SerializedName("last_updated")
    @Expose
    private String lastUpdated;


    public String getRespCode() {
        return respCode;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getVisaRequired() {
        return visaRequired;
    }

    public List<String> getVisaNotRequired() {
        return visaNotRequired;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

}
