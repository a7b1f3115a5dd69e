/*
 * Request body that holds just the user id, sent as a string under user_id.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for food_cat_list.
 */
public class GetFoodRecipiesCat {

    @SerializedName("user_id")
    @Expose
    private String userId;


    public void setUserId(String userId) {
        this.userId = userId;
    }

}
