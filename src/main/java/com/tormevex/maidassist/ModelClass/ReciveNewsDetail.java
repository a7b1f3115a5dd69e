/*
 * Gson model wrapping the news_detail reply: a response code and one nested NewsDetail, which is
 * null when the reply omits that object.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to news_detail; "16002" carries the article.
 */
public class ReciveNewsDetail {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("news_detail")
    @Expose
    private NewsDetail newsDetail;


    public String getRespCode() {
        return respCode;
    }

    public NewsDetail getNewsDetail() {
        return newsDetail;
    }

}
