package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of the country_list reply; the four values fill the TinyDB lists name, code, lang
 * and flag.
 */
public class CountryList {

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * Language tag used for translation, for example "en".
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * Picture URL of the flag.
     */
    @SerializedName("flag")
    @Expose
    private String flag;


    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getFlag() {
        return flag;
    }

}
