/*
 * Declares what an adapter's load-more footer must support: separate views for loading, no-more
 * and error states, pausing and resuming scroll-triggered loading, and reporting added or cleared
 * data.
 */
package com.elvetec.common.recyclerview.adapter;

import android.view.View;

public interface EventDelegate {

    /**
     * 设置加载更多视图及监听
     */
    void setMore(View view, OnLoadMoreListener onClickListener);

    /**
     * 是否显示没有更多
     */
    void setNoMore(View view);

    /**
     * 设置加载错误视图
     */
    void setErrorMore(View view);

    /**
     * 停止加载更多数据
     */
    void stopLoadMore();

    /**
     * 停止用户滚动加载更多数据
     */
    void pauseLoadMore();

    /**
     * 恢复用户滚动加载更多数据
     */
    void resumeLoadMore();

    /**
     * 加载更多
     */
    void addData(int size);

    /**
     * 清空数据
     */
    void clear();
}
