/*
 * Wraps a maid_profile reply: the response code as text and one nested MaidProfile object.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to maid_profile; "3004" means the profile is filled.
 */
public class MaidprofileResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * A single object, not a list. It is null when the reply has no maid_profile key.
     */
    @SerializedName("maid_profile")
    @Expose
    private MaidProfile maidProfile;


    public String getRespCode() {
        return respCode;
    }

    public MaidProfile getMaidProfile() {
        return maidProfile;
    }

}
