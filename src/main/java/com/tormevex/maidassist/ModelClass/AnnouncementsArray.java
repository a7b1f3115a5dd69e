/*
 * Holds one announcement parsed from JSON. Each field is bound by @SerializedName to the server's
 * key, and the getters and setters pass values through unchanged.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementsArray {

    /**
     * The read flag is kept as an int. If the key is missing, Gson leaves it at 0, so an absent
     * flag and 0 look the same.
     */
    @SerializedName("IsRead")
    @Expose
    private int isRead;
    /**
     * The sent-on value stays as the raw string from the server; no date parsing happens here.
     */
    @SerializedName("asent_on")
    @Expose
    private String asentOn;
    @Expose
    @SerializedName("title")
    private String title;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    /**
     * The id is stored as text. Gson's string adapter also reads a JSON number under this key into
     * the String.
     */
    @SerializedName("announce_id")
    @Expose
    private String announceId;

    @SerializedName("announce_image")
    @Expose
    private String announceImage;

    @SerializedName("announce_description")
    @Expose
    private String announceDescription;



    public String getAnnounceId() {
        return announceId;
    }

    public void setAnnounceId(String announceId) {
        this.announceId = announceId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getAsentOn() {
        return asentOn;
    }

    public void setAsentOn(String asentOn) {
        this.asentOn = asentOn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAnnounceImage() {
        return announceImage;
    }

    public void setAnnounceImage(String announceImage) {
        this.announceImage = announceImage;
    }

    public String getAnnounceDescription() {
        return announceDescription;
    }

    public void setAnnounceDescription(String announceDescription) {
        this.announceDescription = announceDescription;
    }

}
