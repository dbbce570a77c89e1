/*
 * Lists the subcategories of one clothing category passed in as an extra, under a header row for
 * the whole category. initDatas must load that category first, because the toolbar, the header and
 * the adapter all read it. Tapping a child row or the header opens AllClothesActivity filtered by
 * that id and name, then finishes this screen.
 */
package com.elvetec.wardrobeassistant.ui.check.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;
import com.elvetec.wardrobeassistant.ui.all.AllClothesActivity;

/**
 * 分类的子属性activity
 */

public class CategoryChildrenActivity extends BaseRVActivity<ClothesClassification.ClassificationBean.BelongBean> {

    /**
     * Null until initDatas reads it from the intent, and every other method dereferences it.
     */
    private ClothesClassification.ClassificationBean mClassificationBean;
    @BindView(R.id.image_res)
    ImageView mImageRes;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.count)
    TextView mCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_children;
    }

    @Override
    public void initToolBar() {
        mTitle.setText(mClassificationBean.getName());
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {
        // Expects the extra that CheckCategoryActivity.onItemClick puts under CHILD_DATA;
        // getExtras() returns null when the intent carries no extras.
        mClassificationBean = (ClothesClassification.ClassificationBean) getIntent().getExtras().
                getSerializable(CheckCategoryActivity.CHILD_DATA);
        initAdapter(CategoryChildrenAdapter.class, false, false);
    }

    @Override
    public void configViews() {
        mImageRes.setVisibility(View.GONE);
        // The header row hides the icon, prefixes the parent name with 全部 and shows the parent's
        // total count.
        mName.setText("全部" + mClassificationBean.getName());
        mCount.setText(mClassificationBean.getCount() + "");
        mAdapter.addAll(mClassificationBean.getChildList());
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // position indexes the child list directly, which matches the order in which configViews
        // added it to the adapter.
        bundle.putString("category", String.valueOf(mClassificationBean.getChildList().get(position).getId()));
        bundle.putString("categoryName", mClassificationBean.getChildList().get(position).getName());
        startAction(AllClothesActivity.class, bundle);
        finish();
    }

    /**
     * A header tap filters by the parent category id rather than by a child's id.
     */
    @OnClick(R.id.all)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("category", String.valueOf(mClassificationBean.getId()));
        bundle.putString("categoryName", mClassificationBean.getName());
        startAction(AllClothesActivity.class, bundle);
        finish();
    }
}
