package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for food_list; the user id is sent as a number.
 */
public class FoodCategoryListRequest {

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("category_id")
    @Expose
    private String id;


    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

}
