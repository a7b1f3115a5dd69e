/*
 * Wraps a food_cat_list reply: the response code as text and the AllFoodcat entries from
 * all_foodcat.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to food_cat_list; "4003" means the list is filled.
 */
public class FoodCategoryListResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Left null when all_foodcat is missing from the reply.
     */
    @SerializedName("all_foodcat")
    @Expose
    private List<AllFoodcat> allFoodcat = null;


    public String getRespCode() {
        return respCode;
    }

    public List<AllFoodcat> getAllFoodcat() {
        return allFoodcat;
    }

}
