/*
 * Hosts the stroll feed under a collapsing banner and pages through StrollPresenter using the
 * start and limit counters from BaseRVFragment. onRefresh resets start to 1 so that the presenter
 * flags the result as a refresh. showList clears the list on a refresh, appends the rows and
 * advances start, and onLoadMore then requests the current start. The banner fades as the app bar
 * collapses, and pull-to-refresh is enabled only while the bar is fully expanded.
 */
package com.elvetec.wardrobeassistant.ui.home.stroll;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.elvetec.common.recyclerview.swipe.OnRefreshListener;
import com.elvetec.common.util.DensityUtil;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVFragment;
import com.elvetec.wardrobeassistant.bean.CollocationData;
import com.elvetec.wardrobeassistant.ui.web.WebViewActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

public class StrollFragment extends BaseRVFragment<StrollPresenter, CollocationData.DataBean.RowsBean> implements StrollContact.View, OnRefreshListener {

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.loading)
    ProgressBar mLoading;
    /**
     * True until the first list arrives, at which point the loading spinner is swapped for the
     * list.
     */
    private boolean mFirst = true;

    /**
     * 滑动到顶部
     */
    public void scrollTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_stroll;
    }

    @Override
    public void initDatas() {
        mPresenter = new StrollPresenter(this, getActivity());
    }

    @Override
    public void configViews() {
        setShowNomore(true);
        initToolbar();
        initBanner();
        // The adapter must exist before onRefresh, because the first response is added to it.
        this.initAdapter(StrollAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting start to 1 makes StrollPresenter pass isRefresh true, so showList clears the
        // old rows.
        start = 1;
        mPresenter.getList(start, limit);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        Logger.d(start);
        mPresenter.getList(start, limit);
    }

    /**
     * 处理顶部toolbar根据滑动状态变换
     */
    private void initToolbar() {
        mAppbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            mRecyclerView.setRefresh(verticalOffset == 0);
            // Alpha falls linearly as the bar collapses: an offset of -150 in a 300 px scroll
            // range gives 1 - 150/300 = 0.5, and a fully collapsed bar gives 0.
            mBanner.setAlpha(1 - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
        });
    }

    private void initBanner() {
        float aspectRatio = 1.7777797f;
        int measureWidth = DensityUtil.getScreenWidth(getActivity());
        // Height is the width divided by roughly 16/9: a screen 1080 px wide gives 607.5, which
        // the int cast truncates to 607.
        float measureHeight = measureWidth / aspectRatio;
        ViewGroup.LayoutParams params = mCollapsingToolbar.getLayoutParams();
        params.width = measureWidth;
        params.height = (int) measureHeight;

        mCollapsingToolbar.setLayoutParams(params);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The row itself is passed under "url", just as in StrollAdapter.toWebView.
        bundle.putSerializable("url",mAdapter.getItem(position));
        startAction(WebViewActivity.class,bundle);
    }

    @Override
    public void setPresenter(StrollContact.Presenter presenter) {
        this.mPresenter = (StrollPresenter) presenter;
    }


    @Override
    public void showList(List<CollocationData.DataBean.RowsBean> rows, boolean isRefresh) {
        if (mFirst) {
            mLoading.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mFirst = false;
        }
        if (isRefresh) {
            mAdapter.clear();
        }
        mAdapter.addAll(rows);
        if (rows != null){
            // start advances only after a non-null page, so the next onLoadMore asks for the
            // following page; after the first refresh, start becomes 2.
            start++;
        }
    }

    @Override
    public void showError() {
        loaddingError();
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }
}
