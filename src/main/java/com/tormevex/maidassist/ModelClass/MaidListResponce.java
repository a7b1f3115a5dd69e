package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to maid_list; "3003" carries a page of maids, "3002" means no more.
 */
public class MaidListResponce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Number of maids matching the filters, over all pages.
     */
    @SerializedName("total_maids")
    @Expose
    private int totalMaids;

    @SerializedName("all_searched_maids")
    @Expose
    private List<AllSearchedMaid> allSearchedMaids = null;


    public String getRespCode() {
        return respCode;
    }

    public int getTotalMaids() {
        return totalMaids;
    }

    public List<AllSearchedMaid> getAllSearchedMaids() {
        return allSearchedMaids;
    }

}
