package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for the forgotten-password call: it goes to the login path with the email only.
 */
public class FrogetRequest {

    @SerializedName("email")
    @Expose
    private String email;


    public void setEmail(String email) {
        this.email = email;
    }

}
