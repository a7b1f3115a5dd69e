/*
 * Gson model of the recipe content reply, read through getters only. The ingredients and method
 * come as separate HTML strings under Java names that differ from their JSON keys.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to recipe_content; "8003" carries the picture and both HTML parts.
 */
public class RecipeContentResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("thumb")
    @Expose
    private String thumbnail;

    /**
     * Ingredients as HTML.
     */
    @SerializedName("ingredients")
    @Expose
    private String allrecont;

    /**
     * Method as HTML.
     */
    @SerializedName("method")
    @Expose
    private String recMethod;


    public String getRespCode() {
        return respCode;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Returns the ingredients HTML; the getter follows the field's name, not the JSON key.
     */
    public String getAllrecont() {
        return allrecont;
    }

    public String getRecMethod() {
        return recMethod;
    }

}
