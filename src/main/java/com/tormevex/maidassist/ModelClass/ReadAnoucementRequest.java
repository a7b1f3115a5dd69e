/*
 * Gson request body with write-only setters. Both ids go as strings, and an id left unset is left
 * out, because Gson skips null fields by default.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for read_announcement: marks one announcement read for the user.
 */
public class ReadAnoucementRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("announce_id")
    @Expose
    private String announceId;


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAnnounceId(String announceId) {
        this.announceId = announceId;
    }

}
