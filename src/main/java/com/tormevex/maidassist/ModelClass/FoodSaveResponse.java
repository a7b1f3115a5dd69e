/*
 * Wraps a save_fav_rec reply: the response code as text and a server message. Only Gson assigns
 * either value.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to save_fav_rec; "10003" carries a message to show.
 */
public class FoodSaveResponse {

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
