/*
 * Read-only holder that Gson fills for one news article: its news_id, title, thumbnail, video link
 * and video length. The class has no setters, so each value comes only from the reply.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One article of the news_list reply.
 */
public class AllNewslist {

    @SerializedName("news_id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    /**
     * Length of the article's video as text.
     */
    @SerializedName("video_length")
    @Expose
    private String time;

    /**
     * Kept as a raw string. An article with no video key leaves getVideo() returning null.
     */
    @SerializedName("video")
    @Expose
    private String video;


    public int getId() {
        return id;
    }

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
