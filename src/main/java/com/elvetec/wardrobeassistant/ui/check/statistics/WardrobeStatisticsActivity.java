/*
 * Shows the member's total item count and total spending, then opens CategoryStatisticsActivity
 * for whichever detail the user taps. initDatas requests the statistics with an RSA-encrypted
 * member id. On success initView stores the response in mStatusData and fills both text views; on
 * failure StringUtils.showError handles the error. Clicks check mStatusData first, so taps before
 * a successful response only show a toast.
 */
package com.elvetec.wardrobeassistant.ui.check.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.bean.StatusData;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.IMember;
import com.elvetec.wardrobeassistant.util.StringUtils;

import java.io.Serializable;

public class WardrobeStatisticsActivity extends BaseActivity {

    /**
     * Type codes stored on the DataBean to tell the detail screen and its adapter whether to show
     * counts or totals.
     */
    public static final int COUNT_TYPE = 1;
    public static final int PRICE_TYPE = 2;

    /**
     * Bundle key shared with CategoryStatisticsActivity for the serialized DataBean.
     */
    public static final String STATISTICS = "statistics";

    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.all_price)
    TextView mAllPrice;

    private StatusData mStatusData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wardrobe_statistics;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("衣橱统计");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);

    }

    @Override
    public void initDatas() {
        IMember iMember = new IMember(WardrobeApplication.getMemberId());
        RetrofitFactory.getInstance()
                .clothesStatus(RSA.getEncryptString(iMember))
                .compose(RxSchedulers.<StatusData>io_main())
                .subscribe(this::initView, StringUtils::showError);
    }

    private void initView(StatusData statusData) {
        // Kept so the click handler can reuse the same response without another request.
        mStatusData = statusData;
        mCount.setText(String.valueOf(statusData.getData().getAll().getCount()));
        mAllPrice.setText(String.valueOf(statusData.getData().getAll().getTotal()));
    }

    @Override
    public void configViews() {

    }

    @OnClick({R.id.count_layout, R.id.price_layout})
    public void onViewClicked(View view) {
        if (mStatusData != null) {
            switch (view.getId()) {
                case R.id.count_layout:
                    toDetail(COUNT_TYPE, mStatusData.getData());
                    break;
                case R.id.price_layout:
                    toDetail(PRICE_TYPE, mStatusData.getData());
                    break;
            }
        } else {
            ToastUtils.showToast("请求数据出错");
        }
    }

    /**
     * Writes the type onto the response's DataBean before bundling it. Both callers pass that same
     * object as data, so the detail screen reads the chosen type from it.
     */
    private void toDetail(int priceType, Serializable data) {
        Bundle bundle = new Bundle();
        mStatusData.getData().setType(priceType);
        bundle.putSerializable(STATISTICS, data);
        startAction(CategoryStatisticsActivity.class, bundle);
    }

}
