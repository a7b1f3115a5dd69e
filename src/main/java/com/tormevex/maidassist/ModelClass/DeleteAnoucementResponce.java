/*
 * Wraps a delete_announcement reply: the response code as text and a message from the server. The
 * class has no setters, so only Gson sets either value.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to delete_announcement; "15001" means the announcement was deleted.
 */
public class DeleteAnoucementResponce {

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
