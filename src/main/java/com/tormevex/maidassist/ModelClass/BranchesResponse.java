/*
 * Wraps a service_branches reply: the response code as text and the AllBranch list parsed from
 * all_branches.
 */
package com.tormevex.maidassist.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to service_branches; "4003" means the list is filled.
 */
public class BranchesResponse {

    @SerializedName("resp_code")
    @Expose
    private String respCode;

    /**
     * Null until Gson sets it. A reply without all_branches leaves it null.
     */
    @SerializedName("all_branches")
    @Expose
    private List<AllBranch> allBranches = null;


    public String getRespCode() {
        return respCode;
    }

    public List<AllBranch> getAllBranches() {
        return allBranches;
    }

}
