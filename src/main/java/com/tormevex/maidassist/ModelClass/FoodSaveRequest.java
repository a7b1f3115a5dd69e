/*
 * Request body filled through setters and written out by Gson. It names a recipe and its category
 * for one user.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for save_fav_rec; the user id is sent as a number.
 */
public class FoodSaveRequest {

    /**
     * This is an int, so it goes out as a JSON number, while the category and recipe ids go out as
     * strings.
     */
    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("category_id")
    @Expose
    private String catId;

    @SerializedName("recipe_id")
    @Expose
    private String recId;


    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

}
