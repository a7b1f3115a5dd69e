/*
 * Wraps an announcement_list reply: a response code kept as text, and the announcements Gson
 * builds from announcements_array.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to announcement_list; "13011" means the list is filled.
 */
public class AnnouncementsResponce {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Starts null and stays null when the key is absent, so a caller must check it before
     * iterating.
     */
    @SerializedName("announcements_array")
    @Expose
    private List<AnnouncementsArray> announcementsArray = null;


    public String getRespCode() {
        return respCode;
    }

    public List<AnnouncementsArray> getAnnouncementsArray() {
        return announcementsArray;
    }

}
