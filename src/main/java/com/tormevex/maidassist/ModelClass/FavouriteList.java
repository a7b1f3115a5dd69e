/*
 * Wraps a fav_list reply: the response code as text and the Allfavlist categories parsed from the
 * allfavlist key. The list stays null when that key is absent.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to fav_list; "4003" means the category list is filled.
 */
public class FavouriteList {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    @SerializedName("allfavlist")
    @Expose
    private List<Allfavlist> allfavlist = null;


    public String getRespCode() {
        return respCode;
    }

    public List<Allfavlist> getAllfavlist() {
        return allfavlist;
    }

}
