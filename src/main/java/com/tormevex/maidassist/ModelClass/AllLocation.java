/*
 * Read-only holder that Gson fills for one meeting location, an id and a title. The class has no
 * setters, so values come only from the reply.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One meeting location of the meet_location list.
 */
public class AllLocation {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
