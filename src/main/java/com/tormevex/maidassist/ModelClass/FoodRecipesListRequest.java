package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for news_list and video_list: the category to list.
 */
public class FoodRecipesListRequest {

    @SerializedName("category_id")
    @Expose
    private String id;


    public void setId(String id) {
        this.id = id;
    }

}
