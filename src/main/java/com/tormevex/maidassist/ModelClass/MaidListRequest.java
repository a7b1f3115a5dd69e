package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for maid_list; the filters are empty for "any", and the paging values are text.
 */
public class MaidListRequest {

    /**
     * Nationality filter, a name from the country list.
     */
    @SerializedName("nationality")
    @Expose
    private String country;

    /**
     * Experience-country filter, a title from exp_countries.
     */
    @SerializedName("exp_country")
    @Expose
    private String experience;

    /**
     * Zero-based page number.
     */
    @SerializedName("page_index")
    @Expose
    private String pageIndex;

    @SerializedName("page_size")
    @Expose
    private String pageSize;


    public void setCountry(String country) {
        this.country = country;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

}
