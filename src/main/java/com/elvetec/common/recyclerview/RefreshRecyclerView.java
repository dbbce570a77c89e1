/*
 * A pull-to-refresh list: a RecyclerView with a default vertical LinearLayoutManager is placed
 * inside an IPtrClassicFrameLayout that fills this frame. A pull, or setRefreshing(true), reaches
 * onRefreshBegin, which calls the OnRefreshListener. setRefreshing(false) ends the refresh state.
 * The remaining methods forward to the inner RecyclerView.
 */
package com.elvetec.common.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.elvetec.common.recyclerview.swipe.IPtrClassicFrameLayout;
import com.elvetec.common.recyclerview.swipe.OnRefreshListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新的列表: IPtrClassicFrameLayout 包着 RecyclerView
 */
public class RefreshRecyclerView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private IPtrClassicFrameLayout mPtrLayout;
    private OnRefreshListener mListener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mPtrLayout = new PtrLayout(context, mRecyclerView);
        // 刷新只从 onRefreshBegin 发出: 每次下拉一次
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only while the layout is enabled, which setRefresh controls, and
                // while the content can still be pulled down.
                return frame.isEnabled() && checkContentCanBePulledDown(frame, content, header);
            }
        });
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 是否允许下拉
     */
    public void setRefresh(boolean refresh) {
        mPtrLayout.setEnabled(refresh);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // autoRefresh also runs onRefreshBegin, so the listener is called just as for a manual
            // pull.
            mPtrLayout.autoRefresh();
        } else {
            mPtrLayout.refreshComplete();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Replaces the default LinearLayoutManager set in the constructor.
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 在代码中创建时没有 onFinishInflate, 在此补上, 让它认出头部和内容
     */
    private static class PtrLayout extends IPtrClassicFrameLayout {

        PtrLayout(Context context, View content) {
            super(context);
            // The content must already be a child before onFinishInflate runs.
            addView(content);
            onFinishInflate();
        }
    }
}
