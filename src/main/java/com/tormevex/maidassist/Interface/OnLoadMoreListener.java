/*
 * A single no-argument callback, so each implementer decides what loading more means.
 */
package com.tormevex.maidassist.Interface;

public interface OnLoadMoreListener {
    void onLoadMore();
}
