/*
 * Read-only holder that Gson fills for one maid in a search result: the maid_id, name, picture,
 * nationality, age and total experience.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One maid of the maid_list reply.
 */
public class AllSearchedMaid {

    /**
     * The id is the only numeric value here. A reply without maid_id leaves it at 0.
     */
    @SerializedName("maid_id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    @SerializedName("nationality")
    @Expose
    private String nationality;

    /**
     * Age is kept as text, so any arithmetic or sorting on it must parse it first.
     */
    @SerializedName("age")
    @Expose
    private String age;

    /**
     * Years of experience as text.
     */
    @SerializedName("total_exp")
    @Expose
    private String totalExp;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAge() {
        return age;
    }

    public String getTotalExp() {
        return totalExp;
    }

}
