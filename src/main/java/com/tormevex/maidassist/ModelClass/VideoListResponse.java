/*
 * Gson model of the video list reply: a response code, a message and the Allvideolist items, all
 * filled only by deserialization.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to video_list; "4003" carries the videos.
 */
public class VideoListResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null when the reply carries no allvideolist key.
     */
    @SerializedName("allvideolist")
    @Expose
    private List<Allvideolist> allvideolist = null;


    public String getRespCode() {
        return respCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Allvideolist> getAllvideolist() {
        return allvideolist;
    }

}
