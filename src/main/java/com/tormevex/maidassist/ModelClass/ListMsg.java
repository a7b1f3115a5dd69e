package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved message or task of the fav_list_msg reply.
 */
public class ListMsg {

    @SerializedName("task_id")
    @Expose
    private int id;

    /**
     * Name of the task's category.
     */
    @SerializedName("category_name")
    @Expose
    private String title;

    /**
     * The message text.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Day as yyyy-MM-dd.
     */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Time as HH:mm:ss (24-hour).
     */
    @SerializedName("time")
    @Expose
    private String time;

    /**
     * 0 to 3; the rows show it as stars.
     */
    @SerializedName("priority")
    @Expose
    private int priority;

    @SerializedName("repeat")
    @Expose
    private String repeat;

    @SerializedName("language")
    @Expose
    private String language;


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getPriority() {
        return priority;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getLanguage() {
        return language;
    }

}
