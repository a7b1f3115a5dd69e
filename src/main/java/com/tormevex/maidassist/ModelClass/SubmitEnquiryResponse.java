package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to submit_enquiry; "7003" means the enquiry was stored.
 */
public class SubmitEnquiryResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;


    public String getRespCode() {
        return respCode;
    }

}
