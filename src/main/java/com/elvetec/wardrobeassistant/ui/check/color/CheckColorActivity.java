/*
 * Shows the member's clothes grouped by color as a five-column grid of swatches with counts,
 * fetched from the server with the RSA-encrypted member. Tapping a swatch opens AllClothesActivity
 * filtered by that color.
 */
package com.elvetec.wardrobeassistant.ui.check.color;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.elvetec.common.recyclerview.decoration.SpaceItemDecoration;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.bean.ColorData;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.IMember;
import com.elvetec.wardrobeassistant.ui.all.AllClothesActivity;
import com.orhanobut.logger.Logger;

/**
 * 按颜色查看
 */

public class CheckColorActivity extends BaseRVActivity<ColorData.DataBean> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_check_color;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("按颜色查看");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    /**
     * Nothing is loaded up front; configViews starts the request once the adapter exists.
     */
    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        mAdapter = new CheckColorAdapter(this);
        initAdapterView(false, false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5, 2, false));
        // The request starts only after mAdapter is set, so the success callback always has an
        // adapter to fill.
        IMember member = new IMember(WardrobeApplication.getMemberId());
        RetrofitFactory.getInstance().getClothesByColor(RSA.getEncryptString(member))
                .compose(RxSchedulers.io_main())
                .subscribe(colorData -> {
                            Logger.d(colorData.getData().size());
                            mAdapter.addAll(colorData.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        , throwable -> loaddingError());
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Reads the tapped item from the adapter; unlike CategoryChildrenActivity, this screen
        // stays open behind the clothes list.
        bundle.putString("color", mAdapter.getItem(position).getColor());
        startAction(AllClothesActivity.class, bundle);
    }

}
