/*
 * Wraps a country_list reply: the response code as text and the CountryList entries read from the
 * country_list key.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to country_list; "2010" means the list is filled.
 */
public class CountryResonce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Only Gson assigns this list, so it stays null when the key is absent.
     */
    @SerializedName("country_list")
    @Expose
    private List<CountryList> countryList = null;


    public String getRespCode() {
        return respCode;
    }

    public List<CountryList> getCountryList() {
        return countryList;
    }

}
