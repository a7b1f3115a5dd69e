package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for plan_edit_task: the task's new category, text, alert, repeat and priority.
 */
public class UpdateSMSRequest {

    @SerializedName("task_id")
    @Expose
    private String id;

    @SerializedName("category_id")
    @Expose
    private String catId;

    /**
     * The task's message text.
     */
    @SerializedName("description")
    @Expose
    private String title;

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


    public void setId(String id) {
        this.id = id;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setTitle(String title) {
        this.title = title;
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
