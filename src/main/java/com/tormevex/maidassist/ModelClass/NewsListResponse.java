/*
 * Gson model of the news list reply, with a response code, a server message and the AllNewslist
 * items, all read through getters only.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to news_list; "4003" carries the articles.
 */
public class NewsListResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null if the reply omits all_newslist, so check it before use.
     */
    @SerializedName("all_newslist")
    @Expose
    private List<AllNewslist> allNewslist = null;


    public String getRespCode() {
        return respCode;
    }

    public String getMessage() {
        return message;
    }

    public List<AllNewslist> getAllNewslist() {
        return allNewslist;
    }

}
