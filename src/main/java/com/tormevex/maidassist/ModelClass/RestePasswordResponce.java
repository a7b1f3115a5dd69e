package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to reset_password; "17003" means the password was changed.
 */
public class RestePasswordResponce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;


    public String getRespCode() {
        return respCode;
    }

}
