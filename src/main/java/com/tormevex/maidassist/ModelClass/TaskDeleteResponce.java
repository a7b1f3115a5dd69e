/*
 * Gson model of the delete_task reply holding only the response code, read as a string.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to delete_task; "12010" means deleted.
 */
public class TaskDeleteResponce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;


    public String getRespCode() {
        return respCode;
    }

}
