/*
 * Wraps a JSON object whose "DataModel" key holds an array. The list stays null when that key is
 * absent, so getDataModel can return null.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataModel {

    @SerializedName("DataModel")
    @Expose
    private List<DataModel_> dataModel = null;

    public List<DataModel_> getDataModel() {
        return dataModel;
    }

    public void setDataModel(List<DataModel_> dataModel) {
        this.dataModel = dataModel;
    }

}
