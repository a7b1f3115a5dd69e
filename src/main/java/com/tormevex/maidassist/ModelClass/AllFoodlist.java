/*
 * Read-only holder that Gson fills for one recipe, keyed by recipe_id, with its title and
 * thumbnail. A reply without recipe_id leaves getId() returning 0.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recipe of the food_list reply.
 */
public class AllFoodlist {

    @SerializedName("recipe_id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("thumb")
    @Expose
    private String thumbnail;


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

}
