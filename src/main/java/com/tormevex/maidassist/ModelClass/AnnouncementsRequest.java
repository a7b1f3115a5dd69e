/*
 * Request body for paged announcement fetches. A caller fills user id, page size and page number,
 * and Gson writes each under the snake_case key shown.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementsRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Page size and page number are Strings, so they go out as JSON strings, for example "10" and
     * "2", rather than as numbers.
     */
    @SerializedName("announce_per_page")
    @Expose
    private String announcePerPage;

    @SerializedName("page_num")
    @Expose
    private String pageNum;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAnnouncePerPage() {
        return announcePerPage;
    }

    public void setAnnouncePerPage(String announcePerPage) {
        this.announcePerPage = announcePerPage;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

}
