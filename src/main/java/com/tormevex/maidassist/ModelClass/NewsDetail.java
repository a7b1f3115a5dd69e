/*
 * Gson model of one news article, filled only by deserialization and read through getters. Whether
 * the content or the pdf value applies depends on is_pdf.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The article object of the news_detail reply: an HTML body, or a PDF link when isPdf is true.
 */
public class NewsDetail {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("thumb")
    @Expose
    private String thumbImage;

    /**
     * Gson reads is_pdf as a JSON boolean. A missing key leaves it false, so the article counts as
     * HTML.
     */
    @SerializedName("is_pdf")
    @Expose
    private boolean isPdf;

    @SerializedName("pdf")
    @Expose
    private String pdf;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("video")
    @Expose
    private String video;

    /**
     * The length stays as the server's text; nothing here parses it into a number.
     */
    @SerializedName("video_length")
    @Expose
    private String videoLength;


    public String getTitle() {
        return title;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    /**
     * The getter is named isIsPdf because the field itself is called isPdf.
     */
    public boolean isIsPdf() {
        return isPdf;
    }

    public String getPdf() {
        return pdf;
    }

    public String getContent() {
        return content;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoLength() {
        return videoLength;
    }

}
