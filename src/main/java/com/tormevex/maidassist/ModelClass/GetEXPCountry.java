package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to exp_countries as SearchMaids reads it; "4003" means the list is filled.
 */
public class GetEXPCountry {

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
