/*
 * Read-only holder that Gson fills for one video: its title, thumbnail, length and link, all as
 * strings.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of the video_list reply.
 */
public class Allvideolist {

    /**
     * Unlike the article holder, this class reads no id key, so videos are told apart only by
     * these strings.
     */
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    @SerializedName("video_length")
    @Expose
    private String time;

    /**
     * URL of the video.
     */
    @SerializedName("video")
    @Expose
    private String video;


    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTime() {
        return time;
    }

    public String getVideo() {
        return video;
    }

}
