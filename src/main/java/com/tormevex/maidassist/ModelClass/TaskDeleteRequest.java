package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for delete_task: removes one saved message or task.
 */
public class TaskDeleteRequest {

    @SerializedName("task_id")
    @Expose
    private String id;


    public void setId(String id) {
        this.id = id;
    }

}
