package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for fav_save_msg: a message saved under a category; tasks also send their date, time,
 * alert, repeat and priority.
 */
public class SaveSMSRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    /**
     * The message text.
     */
    @SerializedName("description")
    @Expose
    private String listMsg;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * Task day as yyyy-MM-dd.
     */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Task time as HH:mm:ss.
     */
    @SerializedName("time")
    @Expose
    private String time;

    /**
     * The alert's display text, for example "5 mins before".
     */
    @SerializedName("alert_type")
    @Expose
    private String alertType;

    /**
     * "", "Daily", "Weekly" or "Monthly".
     */
    @SerializedName("repeat")
    @Expose
    private String repeat;

    /**
     * "0" to "3".
     */
    @SerializedName("priority")
    @Expose
    private String priority;


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setListMsg(String listMsg) {
        this.listMsg = listMsg;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

}
