package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to fav_save_msg ("5003" means saved) and to plan_edit_task ("9003" means updated).
 */
public class SaveSMSResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;


    public String getRespCode() {
        return respCode;
    }

}
