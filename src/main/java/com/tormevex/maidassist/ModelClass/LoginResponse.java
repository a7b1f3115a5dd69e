package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to login; "1001" means signed in, "1005" and "2001" carry a message to show.
 */
public class LoginResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("name")
    @Expose
    private String username;

    @SerializedName("email")
    @Expose
    private String userEmail;

    /**
     * The user id as text; it is stored as LOGIN_INFO/USERID.
     */
    @SerializedName("user_id")
    @Expose
    private String id;


    public String getRespCode() {
        return respCode;
    }

    public String getMessage() {
        return message;
    }

    public String getUsername() {
        return username;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getId() {
        return id;
    }

}
