package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for skip_login (guest sign-in): only the device's push token and type.
 */
public class SkipLogin {

    @SerializedName("device_token")
    @Expose
    private String devicetoken;

    @SerializedName("device_type")
    @Expose
    private String devicetype;


    public void setDevicetoken(String devicetoken) {
        this.devicetoken = devicetoken;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

}
