/*
 * Gson request body with one setter; the country name goes as text under the country key.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for visa_requirement: the chosen country name.
 */
public class VisaReqierRequest {

    @SerializedName("country")
    @Expose
    private String country;


    public void setCountry(String country) {
        this.country = country;
    }

}
