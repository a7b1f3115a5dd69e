/*
 * Request body that holds one news id, sent as a string under news_id.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for news_detail.
 */
public class GetNewsDetail {

    @SerializedName("news_id")
    @Expose
    private String newsId;


    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

}
