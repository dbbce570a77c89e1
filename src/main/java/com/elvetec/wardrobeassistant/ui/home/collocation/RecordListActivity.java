/*
 * Pages through the member's saved outfit records under a collapsing header. initDatas requests
 * page start of size limit. showList appends each page and advances start. Tapping an item
 * requests that record's details by its planned date, and showDetails opens AddCollocationActivity
 * with the result. Scrolling the header fades the title in and allows pull-to-refresh only when
 * the header is fully expanded.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.bean.Collocation;
import com.elvetec.wardrobeassistant.bean.QueryCollocationResponse;

import java.util.List;

public class RecordListActivity extends BaseRVActivity<QueryCollocationResponse>
        implements CollocationContract.RecordView {
    @BindView(R.id.record_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.loading)
    ProgressBar mLoading;
    /**
     * True until the first list arrives, when the loading spinner is swapped for the list.
     */
    private boolean isFirst = true;
    /**
     * Time of the last list received, used to throttle refreshes.
     */
    private long refreshTime;
    private CollocationContract.RecordPresenter mPresenter;
    private ImageView mBack;
    private TextView mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initToolBar() {
        mTitle = findViewById(R.id.title);
        mBack = findViewById(R.id.back);
        mBack.setOnClickListener((v) -> finish());
        // Scroll range over which the title fades from transparent to opaque.
        float offSetHeight = getResources().getDimension(R.dimen.dp_220) - getResources().getDimension(R.dimen.dp_50);
        mTitle.setAlpha(0);
        mAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is zero or negative, so alpha grows while collapsing; an offset of
            // -85 over a 170 px range gives 0.5.
            float alphaScale = -verticalOffset / offSetHeight;
            mTitle.setAlpha(alphaScale);
            if (verticalOffset == 0) {
                // Pull-to-refresh only works while the header is fully expanded, at offset 0.
                mRecyclerView.setRefresh(true);
            } else {
                mRecyclerView.setRefresh(false);
            }
        });
    }

    @Override
    public void initDatas() {
        mPresenter = new RecordPresenter(this, this);
        initAdapter(RecordListAdapter.class, true, true);
        mPresenter.getList(WardrobeApplication.getMemberId(), start, limit);
    }

    @Override
    public void configViews() {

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

    @Override
    public void setPresenter(CollocationContract.RecordPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showList(List<QueryCollocationResponse> list, boolean isRefresh) {
        if (isFirst) {
            mLoading.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            isFirst = false;
        }
        // A refresh clears the current rows before adding the new page.
        if (isRefresh) {
            mAdapter.clear();
        }
        mAdapter.addAll(list);
        // start moves forward only when a list arrived, so the next request asks for the following
        // page.
        if (list != null) {
            start++;
        }
        refreshTime = System.currentTimeMillis();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh within 3000 ms of the last list makes no request.
        if ((System.currentTimeMillis() - refreshTime) >= 3000) {
            mPresenter.getList(WardrobeApplication.getMemberId(), start, limit);
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mPresenter.getList(WardrobeApplication.getMemberId(), start, limit);
    }

    @Override
    public void showDetails(Collocation bean) {
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            startAction(AddCollocationActivity.class, bundle);
        } else {
            showToast("获取详情失败");
        }
    }

    @Override
    public void onItemClick(int position) {
        QueryCollocationResponse bean = mAdapter.getItem(position);
        // Details are looked up by the item's planned date, not by an id.
        mPresenter.getDetails(WardrobeApplication.getMemberId(), bean.getPlannedDate());
    }
}
