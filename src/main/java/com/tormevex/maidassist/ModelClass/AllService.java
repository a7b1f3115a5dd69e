/*
 * Read-only holder that Gson fills for one maid service. It pairs the numeric service_id with its
 * title and has no setters.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One maid service of the maid_services reply.
 */
public class AllService {

    @SerializedName("service_id")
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
