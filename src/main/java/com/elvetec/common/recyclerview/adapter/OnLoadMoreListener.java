/*
 * Callback passed to EventDelegate.setMore together with the load-more view.
 */
package com.elvetec.common.recyclerview.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
