/*
 * An in-memory pair of a service label and its key, set through the constructor; it carries no
 * Gson annotations.
 */
package com.tormevex.maidassist.ModelClass;

public class MaidserviceRecyclerModel {
    /**
     * The fields are package-private, so classes in this package can read or write them without
     * the accessors.
     */
    String maidservice;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    String key;

    public MaidserviceRecyclerModel(String maidservice, String key) {
        this.maidservice = maidservice;
        this.key = key;
    }

    public String getMaidservice() {
        return maidservice;
    }

    public void setMaidservice(String maidservice) {
        this.maidservice = maidservice;
    }
}
