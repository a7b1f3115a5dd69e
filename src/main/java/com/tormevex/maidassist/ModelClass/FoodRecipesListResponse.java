/*
 * Wraps a food_list reply: the response code, a server message and the AllFoodlist recipes. Only
 * Gson fills these values.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to food_list; "4003" carries the recipes.
 */
public class FoodRecipesListResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Text from the server that comes with the response code.
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null unless the reply carries all_foodlist.
     */
    @SerializedName("all_foodlist")
    @Expose
    private List<AllFoodlist> allFoodlist = null;


    public String getRespCode() {
        return respCode;
    }

    public String getMessage() {
        return message;
    }

    public List<AllFoodlist> getAllFoodlist() {
        return allFoodlist;
    }

}
