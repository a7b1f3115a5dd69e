/*
 * Gson model of the news category list reply, with a response code and the category list. Both are
 * read through getters and filled only by deserialization.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to news_cat_list; "4003" means the list is filled.
 */
public class NewsArticleListResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Stays null when the reply has no allnewscat key, so check it before looping.
     */
    @SerializedName("allnewscat")
    @Expose
    private List<Allnewscat> allnewscat = null;


    public String getRespCode() {
        return respCode;
    }

    public List<Allnewscat> getAllnewscat() {
        return allnewscat;
    }

}
