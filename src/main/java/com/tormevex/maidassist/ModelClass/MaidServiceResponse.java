/*
 * Wraps a maid_services reply: the response code as text and the AllService entries from
 * all_services.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to maid_services; "4003" means the list is filled.
 */
public class MaidServiceResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Stays null if the reply lacks all_services.
     */
    @SerializedName("all_services")
    @Expose
    private List<AllService> allServices = null;


    public String getRespCode() {
        return respCode;
    }

    public List<AllService> getAllServices() {
        return allServices;
    }

}
