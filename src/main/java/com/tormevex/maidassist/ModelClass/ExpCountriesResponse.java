package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The same exp_countries reply read through country_list(); it keeps GetEXPCountry's shape.
 */
public class ExpCountriesResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("allexpco")
    @Expose
    private List<Allexpco> allexpco = null;


    public String getRespCode() {
        return respCode;
    }

    public List<Allexpco> getAllexpco() {
        return allexpco;
    }

}
