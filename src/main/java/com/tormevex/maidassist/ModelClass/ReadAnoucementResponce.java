package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to read_announcement; "14001" means it is marked read.
 */
public class ReadAnoucementResponce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;


    public String getRespCode() {
        return respCode;
    }

}
