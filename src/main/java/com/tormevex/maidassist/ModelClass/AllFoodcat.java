/*
 * Read-only holder that Gson fills for one recipe category from the category_id, category_name and
 * thumb keys. The id is a number and the other two values are strings.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recipe category of the food_cat_list reply.
 */
public class AllFoodcat {

    @SerializedName("category_id")
    @Expose
    private int id;

    @SerializedName("category_name")
    @Expose
    private String name;

    @SerializedName("thumb")
    @Expose
    private String thumbnail;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

}
