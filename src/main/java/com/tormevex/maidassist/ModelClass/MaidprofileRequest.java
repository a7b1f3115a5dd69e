/*
 * Request body that carries one maid id, sent as a string under maid_id.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for maid_profile.
 */
public class MaidprofileRequest {

    @SerializedName("maid_id")
    @Expose
    private String id;


    public void setId(String id) {
        this.id = id;
    }

}
