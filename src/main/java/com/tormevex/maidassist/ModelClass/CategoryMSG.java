package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for fav_list_saved: the user's messages saved in one category.
 */
public class CategoryMSG {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("category_id")
    @Expose
    private String catId;


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

}
