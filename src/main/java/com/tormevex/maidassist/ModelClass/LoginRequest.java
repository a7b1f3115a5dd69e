/*
 * Request body filled through setters and written out by Gson under four string keys: email,
 * password, device_token and device_type.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for login: the typed credentials and the device's push token and type ("A").
 */
public class LoginRequest {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("device_token")
    @Expose
    private String devicetoken;

    @SerializedName("device_type")
    @Expose
    private String devicetype;


    /**
     * None of the four setters checks its value, so empty or null input is passed on as given.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDevicetoken(String devicetoken) {
        this.devicetoken = devicetoken;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

}
