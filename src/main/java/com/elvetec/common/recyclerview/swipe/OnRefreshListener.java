/*
 * Callback that IPtrClassicFrameLayout fires when its refresh scroll finishes.
 */
package com.elvetec.common.recyclerview.swipe;

public interface OnRefreshListener {
    void onRefresh();
}
