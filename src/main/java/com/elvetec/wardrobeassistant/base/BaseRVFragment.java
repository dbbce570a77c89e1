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
 * Fragment built around one refreshable list (id recyclerview, bound by BaseRVFragment_ViewBinding)
 * and a presenter. start is the 1-based page number and limit the page size.
 */
public abstract class BaseRVFragment<T1 extends BaseContract.BasePresenter, T2> extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    protected RefreshRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T2> mAdapter;
    protected T1 mPresenter;
    protected int start = 1;
    protected int limit = 10;
    private boolean mShowNomore;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView() {
        // Presenters made in initDatas set their view in their constructor.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Whether the "no more" footer shows once load-more runs out; set it before initAdapter.
     */
    protected void setShowNomore(boolean showNomore) {
        mShowNomore = showNomore;
    }

    /**
     * Builds the adapter through its (Context) constructor with the activity, then sets it up like
     * {@link #initAdapter(boolean, boolean)}.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T2>> clazz, boolean refreshable, boolean loadmoreable) {
        try {
            mAdapter = clazz.getConstructor(Context.class).newInstance(getActivity());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        initAdapter(refreshable, loadmoreable);
    }

    /**
     * Puts mAdapter in a vertical list and wires its listeners.
     */
    protected void initAdapter(boolean refreshable, boolean loadmoreable) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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
            if (mShowNomore) {
                mAdapter.setNoMore(R.layout.view_nomore);
            }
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
