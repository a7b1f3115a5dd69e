/*
 * Gson model of the guest sign-in reply: a response code, compared as a string, and a message from
 * the server, both read through getters only.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to skip_login; "18001" or "18002" lets the guest in.
 */
public class SkipLoginRsponce {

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
