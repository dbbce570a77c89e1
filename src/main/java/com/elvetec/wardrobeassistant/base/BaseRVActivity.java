package com.elvetec.wardrobeassistant.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.elvetec.common.recyclerview.RefreshRecyclerView;
import com.elvetec.common.recyclerview.adapter.OnLoadMoreListener;
import com.elvetec.common.recyclerview.adapter.RecyclerArrayAdapter;
import com.elvetec.common.recyclerview.swipe.OnRefreshListener;
import com.elvetec.wardrobeassistant.R;

/**
 * Screen built around one refreshable list (id recyclerview, bound by BaseRVActivity_ViewBinding).
 * start is the 1-based page number and limit the page size.
 */
public abstract class BaseRVActivity<T> extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    protected RefreshRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T> mAdapter;
    protected int start = 1;
    protected int limit = 10;

    /**
     * Builds the adapter through its (Context) constructor, then sets it up like
     * {@link #initAdapter(boolean, boolean)}.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable, boolean loadmoreable) {
        try {
            mAdapter = clazz.getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        initAdapter(refreshable, loadmoreable);
    }

    /**
     * Puts mAdapter in a vertical list and wires its listeners.
     */
    protected void initAdapter(boolean refreshable, boolean loadmoreable) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        initAdapterView(refreshable, loadmoreable);
    }

    /**
     * Wires only the listeners; the layout manager and the adapter stay as the caller set them.
     */
    protected void initAdapterView(boolean refreshable, boolean loadmoreable) {
        mAdapter.setOnItemClickListener(this);
        if (loadmoreable) {
            mAdapter.setMore(R.layout.view_more, this);
            mAdapter.setNoMore(R.layout.view_nomore);
            mAdapter.setError(R.layout.view_error);
        }
        // A list that is not refreshable cannot be pulled at all.
        mRecyclerView.setRefresh(refreshable);
        if (refreshable) {
            mRecyclerView.setOnRefreshListener(this);
        }
    }

    /**
     * The load failed: load-more pauses on the error footer and the refresh header closes.
     */
    protected void loaddingError() {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Subclasses send the request.
    }

    @Override
    public void onLoadMore() {
        // Subclasses send the request.
    }

    @Override
    public abstract void onItemClick(int position);
}
