/*
 * Read-only holder that Gson fills for one saved message. It pairs the message's task_id and
 * language with the id and name of the category the message belongs to.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved message of the fav_list_saved reply, with its category.
 */
public class AllFavsm {

    @SerializedName("task_id")
    @Expose
    private int id;

    /**
     * The message text.
     */
    @SerializedName("description")
    @Expose
    private String name;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * catId and termName come from the same row, so they describe one category. A reply without
     * category_id leaves catId at 0.
     */
    @SerializedName("category_id")
    @Expose
    private int catId;

    @SerializedName("category_name")
    @Expose
    private String termName;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public int getCatId() {
        return catId;
    }

    public String getTermName() {
        return termName;
    }

}
