/*
 * Shows the top-level clothing categories with how many of the member's clothes fall in each. The
 * category tree comes from the bundled ClothesClassification.json asset, and the counts come from
 * a server request sent with the RSA-encrypted member. initData merges the two and fills the
 * adapter that configViews creates. Tapping a category passes the whole category, including its
 * child list and counts, to CategoryChildrenActivity.
 */
package com.elvetec.wardrobeassistant.ui.check.category;

import android.os.Bundle;

import com.google.gson.Gson;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.base.Constant;
import com.elvetec.wardrobeassistant.bean.CategoryData;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.IMember;
import com.elvetec.wardrobeassistant.util.StringUtils;

/**
 * 查看单品分类
 */

public class CheckCategoryActivity extends BaseRVActivity<ClothesClassification.ClassificationBean> {
    /**
     * Extra key shared with CategoryChildrenActivity for the serialized category.
     */
    public final static String CHILD_DATA = "childData";
    private ClothesClassification mClothesClassification;
    private IMember member;

    @Override
    public int getLayoutId() {
        return R.layout.common_rv_activity;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("选择单品分类");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {
        String memberId = WardrobeApplication.getMemberId();
        String json = StringUtils.getJson(this, "ClothesClassification.json");
        mClothesClassification = new Gson().fromJson(json, ClothesClassification.class);
        member = new IMember(memberId);
        // Counts arrive asynchronously; on failure loaddingError runs and the list stays empty.
        RetrofitFactory.getInstance().getClothesByCategory(RSA.getEncryptString(member))
                .compose(RxSchedulers.io_main())
                .subscribe(this::initData,
                        throwable -> loaddingError());

    }

    /**
     * A category's count is the sum of the totals whose parentCategory equals its id, and a
     * child's count is the total of the row whose category equals the child's id. For rows (parent
     * 1, category 11, total 3) and (parent 1, category 12, total 2), category 1 gets 5, child 11
     * gets 3 and child 12 gets 2.
     */
    private void initData(CategoryData categoryData) {
        for (int i = 0; i < mClothesClassification.getClassification().size(); i++) {
            // Icons are assigned by position, so Constant.RES_ID needs at least as many entries as
            // there are categories.
            mClothesClassification.getClassification().get(i).setResId(Constant.RES_ID[i]);
            int count = 0;
            for (int j = 0; j < categoryData.getData().size(); j++) {
                if (mClothesClassification.getClassification().get(i).getId() ==
                        categoryData.getData().get(j).getParentCategory()) {
                    count = count + categoryData.getData().get(j).getTotal();
                    // setCount runs only on a match, so a category with no server rows keeps
                    // whatever count the JSON gave it.
                    mClothesClassification.getClassification().get(i).setCount(count);
                }
                for (int k = 0; k < mClothesClassification.getClassification().get(i).getChildList().size(); k++) {
                    if (mClothesClassification.getClassification().get(i).getChildList().get(k).getId()
                            == categoryData.getData().get(j).getCategory()) {
                        // Each matching row replaces a child's count rather than adding to it.
                        mClothesClassification.getClassification().get(i).getChildList().get(k)
                                .setCount(categoryData.getData().get(j).getTotal());
                    }
                }

            }

        }
        // mAdapter is created in configViews, so that call must have run before this callback.
        mAdapter.addAll(mClothesClassification.getClassification());
    }

    @Override
    public void configViews() {
        initAdapter(CheckCategoryAdapter.class, false, false);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CHILD_DATA, mClothesClassification.getClassification().get(position));
        startAction(CategoryChildrenActivity.class, bundle);
    }

}
