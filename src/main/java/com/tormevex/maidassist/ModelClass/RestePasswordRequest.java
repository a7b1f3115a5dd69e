/*
 * Gson request body holding the user id and both passwords as plain strings. They are set through
 * setters and serialized under the snake_case keys, and unset fields are left out because Gson
 * skips nulls by default.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for reset_password.
 */
public class RestePasswordRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("old_password")
    @Expose
    private String oldPassword;

    @SerializedName("new_password")
    @Expose
    private String newPassword;


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

}
