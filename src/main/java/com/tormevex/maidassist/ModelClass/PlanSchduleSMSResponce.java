package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to fav_list_msg; "4003" means the list is filled, "4002" that there is none.
 */
public class PlanSchduleSMSResponce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("list_msg")
    @Expose
    private List<ListMsg> listMsg = null;


    public String getRespCode() {
        return respCode;
    }

    public List<ListMsg> getListMsg() {
        return listMsg;
    }

}
