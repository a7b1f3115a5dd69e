/*
 * Holds one branch that Gson fills from the branch_id and title keys. The class has no setters, so
 * its values come only from the reply.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch of the service_branches reply.
 */
public class AllBranch {

    @SerializedName("branch_id")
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
