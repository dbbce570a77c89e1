/*
 * Lists per-category clothing statistics handed over by WardrobeStatisticsActivity in the intent
 * extras. The DataBean read under the STATISTICS key carries both the rows and the type the caller
 * chose. The type picks the title and is passed to CategoryStatisticsAdapter, which uses it to
 * show either counts or totals.
 */
package com.elvetec.wardrobeassistant.ui.check.statistics;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.bean.StatusData;
import com.orhanobut.logger.Logger;

public class CategoryStatisticsActivity extends BaseRVActivity<StatusData.DataBean.RowsBean> {
    private StatusData.DataBean mDataBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_category_statistics;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);

    }

    @Override
    public void initDatas() {
        // Requires extras holding a StatusData.DataBean under STATISTICS, as toDetail supplies.
        mDataBean = (StatusData.DataBean) getIntent().getExtras().getSerializable(WardrobeStatisticsActivity.STATISTICS);
        Logger.d(mDataBean.getType());
        // Any type other than COUNT_TYPE is treated as the price view.
        if (mDataBean.getType() == WardrobeStatisticsActivity.COUNT_TYPE) {
            mTitle.setText("单品分类统计");
        } else {
            mTitle.setText("单品分类消费统计");
        }
        mAdapter = new CategoryStatisticsAdapter(this, mDataBean.getType());
        initAdapter(false, false);
        mAdapter.addAll(mDataBean.getRows());
    }

    @Override
    public void configViews() {

    }

    @Override
    public void onItemClick(int position) {

    }
}
