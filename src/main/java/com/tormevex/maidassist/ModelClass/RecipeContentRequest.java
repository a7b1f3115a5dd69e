package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for recipe_content: the recipe and the language code to show it in.
 */
public class RecipeContentRequest {

    @SerializedName("recipe_id")
    @Expose
    private String id;

    @SerializedName("language")
    @Expose
    private String language;


    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
