/*
 * Wraps a contact_enquiry reply with the server's message. The response code is kept as text, so
 * it is compared by string equality.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to contact_enquiry; "7004" means the enquiry was stored.
 */
public class ContactEnquiryResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("message")
    @Expose
    private String message;


    public String getRespCode() {
        return respCode;
    }

    public String getMessage() {
        return message;
    }

}
