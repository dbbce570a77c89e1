/*
 * Shows the current member's clothing labels in a two-column grid and opens the clothes list for a
 * tapped label. configViews creates the adapter. initDatas sends the RSA-encrypted member request
 * through Retrofit, switching threads with io_main, then appends the returned rows to that
 * adapter, so the adapter must exist before a response arrives.
 */
package com.elvetec.wardrobeassistant.ui.check.label;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.elvetec.common.recyclerview.decoration.SpaceItemDecoration;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.bean.LabelData;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.IMember;
import com.elvetec.wardrobeassistant.ui.all.AllClothesActivity;

/**
 * 按标签查看Activity
 */
public class CheckLabelActivity extends BaseRVActivity<LabelData.DataBean> {
    @Override
    public int getLayoutId() {
        return R.layout.common_rv_activity;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("按标签查看");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {
        String memberId = WardrobeApplication.getMemberId();
        IMember iMember = new IMember(memberId);
        // A failed request calls loaddingError and adds nothing to the grid. A successful one adds
        // every returned DataBean in the order the server sent it.
        RetrofitFactory.getInstance()
                .getClothesByLabel(RSA.getEncryptString(iMember))
                .compose(RxSchedulers.<LabelData>io_main())
                .subscribe(labelData -> mAdapter.addAll(labelData.getData()),
                        throwable -> loaddingError());
    }

    @Override
    public void configViews() {
        mAdapter = new CheckLabelAdapter(this);
        initAdapterView(false, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(2, 2, false));
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The label string is the only extra passed, under the key "label", for AllClothesActivity
        // to read.
        bundle.putString("label", mAdapter.getItem(position).getLabel());
        startAction(AllClothesActivity.class, bundle);
    }
}
