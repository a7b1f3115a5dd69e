package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for fav_list_msg: the user's saved messages and tasks of one day, or all when the date is
 * "".
 */
public class PlanSchduleSMSRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Day as yyyy-MM-dd, or "".
     */
    @SerializedName("date")
    @Expose
    private String date;


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
