/*
 * Lists the member's clothes page by page, with pull-to-refresh and load-more, filtered by
 * category, colour, label and season. The filters come from the start extras or from the filter
 * screen's result. Each page is requested with an RSA-encrypted ClothesList; page 1 clears the
 * adapter, and start moves on after each page that arrives. A tap either returns the item's
 * picture URL in choose mode or fetches the item's detail and opens its picture; a long tap offers
 * deletion and then reloads.
 */
package com.elvetec.wardrobeassistant.ui.all;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.bean.ClothesListData;
import com.elvetec.wardrobeassistant.dialog.DialogManager;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.ClothesId;
import com.elvetec.wardrobeassistant.json.ClothesJson;
import com.elvetec.wardrobeassistant.json.ClothesList;
import com.elvetec.wardrobeassistant.ui.check.ShowImgActivity;
import com.elvetec.wardrobeassistant.ui.filter.FilterActivity;
import com.elvetec.wardrobeassistant.util.StringUtils;

/**
 * 全部衣服：可按分类、颜色、标签、季节筛选；"all" 为 100 时点击即选中单品并返回
 */
public class AllClothesActivity extends BaseRVActivity<ClothesListData.DataBean.RowsBean> {

    /**
     * Request code for the filter screen; only a result with this code and RESULT_OK changes the
     * filters.
     */
    private static final int FILTER = 1;
    public static final int CHOOSE = 100;
    /**
     * Sub-category id as text, or null when no category is chosen.
     */
    private String mCategory;
    private String mCategoryName;
    private String mColor;
    private String mLabel;
    /**
     * Set only from a filter result; the start extras are not read for a season.
     */
    private String mSeason;
    private boolean isChoose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_clothes;
    }

    @Override
    public void initToolBar() {
        mTitle.setText(TextUtils.isEmpty(mCategoryName) ? "全部衣服" : mCategoryName);
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
        mRightTv.setText("筛选");
        mRightTv.setVisibility(View.VISIBLE);
        // The incoming extras are passed on, so the filter screen shows them as preset.
        mRightTv.setOnClickListener(v -> startActionForResult(FilterActivity.class, getIntent().getExtras(), FILTER));
    }

    @Override
    public void initDatas() {
        // Started without extras from the wardrobe page and after a new item is saved.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCategory = bundle.getString("category", null);
            mCategoryName = bundle.getString("categoryName", null);
            mColor = bundle.getString("color", null);
            mLabel = bundle.getString("label", null);
            // getInt gives 0 when "all" is absent, so only an explicit 100 turns on choose mode.
            isChoose = bundle.getInt("all") == CHOOSE;
        }
    }

    @Override
    public void configViews() {
        AllClothesAdapter adapter = new AllClothesAdapter(this);
        // The long-press listener goes on the concrete adapter before it is stored in mAdapter,
        // which initAdapter then wires for clicks, refresh and load-more.
        adapter.setOnItemLongClickListener(this::showDelete);
        mAdapter = adapter;
        initAdapter(true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Back to page 1, so the next reply clears the old rows; load-more keeps start where the
        // last success left it.
        start = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        getList();
    }

    private void getList() {
        // Every filter goes with every page, so the refresh after a filter change pulls the
        // filtered first page.
        ClothesList bean = new ClothesList(WardrobeApplication.getMemberId(), start, limit, mCategory, mColor, mLabel, mSeason);
        RetrofitFactory.getInstance().getClothesList(RSA.getEncryptString(bean))
                .compose(RxSchedulers.io_main())
                .subscribe(clothesListData -> {
                    // The refresh header closes on every reply, whether it succeeded or not.
                    mRecyclerView.setRefreshing(false);
                    if (!clothesListData.isSuccess()) {
                        ToastUtils.showToast(StringUtils.getStatus(clothesListData.getStatus()));
                        loaddingError();
                        return;
                    }
                    // Page 1 replaces the list; an empty page ends load-more.
                    if (start == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(clothesListData.getData().getRows());
                    // start only advances after a page arrives, so a failed page is asked for
                    // again by the next load-more; a failure on page 3 leaves start at 3.
                    start++;
                }, throwable -> {
                    StringUtils.showError(throwable);
                    loaddingError();
                });
    }

    @Override
    public void onItemClick(int position) {
        ClothesListData.DataBean.RowsBean item = mAdapter.getItem(position);
        if (isChoose) {
            // The raw URL goes back; AddCollocationActivity adds the thumbnail suffix itself.
            setResult(RESULT_OK, new Intent().putExtra("imgUrl", item.getImgs()));
            finish();
            return;
        }
        // Browse mode fetches the full item by id rather than using the row already listed, and
        // opens only its picture.
        RetrofitFactory.getInstance().getClothesDetail(RSA.getEncryptString(new ClothesId(item.getClothesId())))
                .compose(RxSchedulers.io_main())
                .subscribe(detailData -> {
                    if (detailData.isSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("img", detailData.getData().getImgs());
                        startAction(ShowImgActivity.class, bundle);
                    } else {
                        ToastUtils.showToast(StringUtils.getStatus(detailData.getStatus()));
                    }
                }, StringUtils::showError);
    }

    private void showDelete(int position) {
        // The id is read before the dialog opens, so the delete targets the row that was
        // long-pressed.
        String clothesId = mAdapter.getItem(position).getClothesId();
        DialogManager.build(this).setContent(new String[]{"删除"}).setCancelable(true).setTitle("选择操作")
                .setItemClickListener((dialog, which) -> {
                    dialog.dismiss();
                    RetrofitFactory.getInstance().delClothes(RSA.getEncryptString(new ClothesId(clothesId)))
                            .compose(RxSchedulers.io_main())
                            .subscribe(responseData -> {
                                if (responseData.isSuccess()) {
                                    // A successful delete reloads from page 1, which drops the row
                                    // and resets paging.
                                    onRefresh();
                                } else {
                                    ToastUtils.showToast(StringUtils.getStatus(responseData.getStatus()));
                                }
                            }, StringUtils::showError);
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER && resultCode == RESULT_OK) {
            ClothesJson filter = (ClothesJson) data.getSerializableExtra("filterData");
            // A category of 0 was never chosen.
            mCategory = filter.category == 0 ? null : String.valueOf(filter.category);
            mColor = filter.color;
            // Colour, label and season replace the old values as they come, null included, so the
            // result is the whole new filter set, not a change to the old one.
            mLabel = filter.label;
            mSeason = filter.season;
            onRefresh();
        }
    }
}
