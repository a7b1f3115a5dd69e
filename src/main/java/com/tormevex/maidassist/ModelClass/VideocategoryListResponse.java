/*
 * Gson model of the video category reply, holding the response code and the Allvideocat list, read
 * through getters only.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to video_cat_list; "4003" means the list is filled.
 */
public class VideocategoryListResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Left null when the key is absent.
     */
    @SerializedName("allvideocat")
    @Expose
    private List<Allvideocat> allvideocat = null;


    public String getRespCode() {
        return respCode;
    }

    public List<Allvideocat> getAllvideocat() {
        return allvideocat;
    }

}
