package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the forgotten-password call; "1010" means the email was sent.
 */
public class FrogetResponce {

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
