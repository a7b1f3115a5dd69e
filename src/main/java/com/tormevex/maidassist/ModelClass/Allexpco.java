package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One experience country of the exp_countries reply.
 */
public class Allexpco {

    @SerializedName("title")
    @Expose
    private String title;


    public String getTitle() {
        return title;
    }

}
