/*
 * Wraps a fav_list_saved reply: the response code as text plus the AllFavsm entries read from
 * all_favsms.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to fav_list_saved; "6003" means the list is filled.
 */
public class CategoryMSGResponce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Stays null when the reply omits all_favsms.
     */
    @SerializedName("all_favsms")
    @Expose
    private List<AllFavsm> allFavsms = null;


    public String getRespCode() {
        return respCode;
    }

    public List<AllFavsm> getAllFavsms() {
        return allFavsms;
    }

}
