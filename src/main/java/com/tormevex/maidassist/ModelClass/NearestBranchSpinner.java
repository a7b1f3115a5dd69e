package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to meet_location: the meeting locations offered on the contact form; "4003" means the
 * list is filled.
 */
public class NearestBranchSpinner {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("all_locations")
    @Expose
    private List<AllLocation> allLocations = null;


    public String getRespCode() {
        return respCode;
    }

    public List<AllLocation> getAllLocations() {
        return allLocations;
    }

}
