/*
 * Screen for creating a collocation, or for viewing and deleting an existing one; which mode
 * applies depends on whether the "bean" extra carries an id. Two horizontal RecyclerViews hold
 * camera photos (mBitmaps) and clothing items picked from AllClothesActivity (mList). Strings in
 * them are paths or URLs, and in add mode each list ends with an Integer drawable placeholder that
 * opens the camera or the picker when tapped. A photo goes through a permission request, the
 * camera and a crop before its path is appended, while a chosen item appends its returned URL. The
 * toolbar's right text either hands both lists, the date and the remark to the presenter, or
 * offers deletion; complete() then closes the screen with RESULT_OK.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetec.common.util.PhoneUtil;
import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.base.Constant;
import com.elvetec.wardrobeassistant.bean.Collocation;
import com.elvetec.wardrobeassistant.dialog.DialogManager;
import com.elvetec.wardrobeassistant.ui.all.AllClothesActivity;
import com.elvetec.wardrobeassistant.ui.check.ShowImgActivity;
import com.elvetec.wardrobeassistant.util.PhotoUtil;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddCollocationActivity extends BaseActivity implements CollocationContract.View{
    @BindView(R.id.photo_recycler)
    RecyclerView mPhotoRecycler;
    @BindView(R.id.item_recycler)
    RecyclerView mItemRecycler;
    /**
     * Request codes told apart in onActivityResult; TAKE_PHOTO and REQ_CROP chain the camera
     * result into the crop screen.
     */
    private static final int CHOOSE_ITEM = 1;
    private static final int TAKE_PHOTO = 2;
    private static final int REQ_CROP = 3;
    private PhotoAdapter mPhotoAdapter;
    private AlbumAdapter mAlbumAdapter;
    private CollocationContract.Presenter mPresenter;
    /**
     * Set in initToolBar before initPhoto and initItem run; true adds the placeholder tiles and
     * shows delete buttons on real tiles.
     */
    private boolean isAdd;
    private Collocation bean;
    @BindView(R.id.details_date)
    TextView mDate;
    @BindView(R.id.details_create_date)
    TextView mCreateDate;
    @BindView(R.id.details_remake)
    EditText mRemake;
    /**
     * Camera output Uri from PhotoUtil.takePhoto, kept until the TAKE_PHOTO result so the same
     * file can be handed to the crop step.
     */
    private Uri mUri;
    @BindView(R.id.details_create_date_ll)
    LinearLayout mCreateDateLl;
    /**
     * Item tiles; BaseQuickAdapter keeps this list as its data, so mList and
     * mAlbumAdapter.getData() are the same list, holding URL strings and, in add mode, the Integer
     * add_item drawable.
     */
    List<Object> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_collocation;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
        // getExtras() must not be null here, since both branches read from it; a bean with a null
        // id is treated like no bean and opens add mode.
        bean = (Collocation) getIntent().getExtras().getSerializable("bean");
        mRightTv.setVisibility(View.VISIBLE);
        if (bean != null&&bean.getId()!=null){
            isAdd = false;
            mTitle.setText("搭配");
            mRightTv.setText("操作");
            if (!TextUtils.isEmpty(bean.getImgs())){
                mPhotoRecycler.setVisibility(View.GONE);
                // In view mode the stored comma-separated image list is merged into mList ahead of
                // the single-item list, so these images show in the item row while the photo row
                // stays hidden.
                String[] split = bean.getImgs().split(",");
                Collections.addAll(mList, split);
            }else {
                mPhotoRecycler.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getSingleImgs())){
                String[] split1 = bean.getSingleImgs().split(",");
                Collections.addAll(mList, split1);
            }
            if (mList.size()>0){
                mItemRecycler.setVisibility(View.VISIBLE);
            }else {
                mItemRecycler.setVisibility(View.GONE);
            }
            mDate.setText(bean.getPlannedDate());
            mCreateDate.setText(bean.getCreateTime());
            mRemake.setText(bean.getRemark());
            // The remark is read-only in view mode.
            mRemake.setFocusable(false);
            mCreateDateLl.setVisibility(View.VISIBLE);
            mCreateDate.setText(bean.getCreateTime());
        }else {
            isAdd = true;
            mTitle.setText("添加搭配");
            mRightTv.setText("确定");
            String date = getIntent().getExtras().getString("date");
            if (!TextUtils.isEmpty(date)){
                mDate.setText(date);
            }
        }
        // Must follow the branch above: both init methods read isAdd, and initItem wraps mList as
        // filled here.
        initPhoto();
        initItem();
    }

    @Override
    public void initDatas() {
        mPresenter = new CollocationPresenter(this, this);
    }
    /**
     * Photo tiles: cropped image paths plus, in add mode, the Integer cam_photo drawable; the same
     * list as mPhotoAdapter.getData().
     */
    List<Object> mBitmaps = new ArrayList<>();

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission for all three; granted holds only if every one
        // was granted, and the rationale flag is set if any denied one may still be asked again.
        rxPermissions.requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
                )
                .subscribe((Permission permission) -> {
                    if (permission.granted) {
                        mUri = PhotoUtil.takePhoto(this, TAKE_PHOTO);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        ToastUtils.showToast("拒绝无法使用该功能");
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.showToast("请开启相机跟存储空间权限才能使用该功能");
                        PhoneUtil.gotoPermissionSetting(this);
                    }
                });
    }
    private void showImage(Object o) {
        Bundle bundle = new Bundle();
        // The cast holds because only non-Integer tiles reach here, and those are strings.
        bundle.putString("img",(String) o);
        startAction(ShowImgActivity.class,bundle);
    }
    private void initPhoto() {
        if (isAdd){
            mBitmaps.add(R.drawable.cam_photo);
        }
        mPhotoAdapter = new PhotoAdapter(mBitmaps,isAdd,PhotoUtil.getDisplayWidth(this));
        mPhotoRecycler.setAdapter(mPhotoAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotoRecycler.setLayoutManager(manager);
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An Integer entry is the placeholder tile, so tapping it starts the camera flow; any
            // other tile opens full screen.
            if (mBitmaps.get(position) instanceof Integer){
                requestPermissions();
            }else {
                showImage(mBitmaps.get(position));
            }

        });
        mPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks come only from delete_img, which convert shows only on real photos in
            // add mode. After removal a full row gets its placeholder back, e.g. 4 photos becomes
            // 3 photos plus the cam_photo tile.
            mPhotoAdapter.remove(position);
            if (!(mPhotoAdapter.getData().get(mPhotoAdapter.getData().size()-1) instanceof Integer)){
                mPhotoAdapter.addData(R.drawable.cam_photo);
            }
        });
    }
    private void initItem() {
        if (isAdd){
            mList.add(R.drawable.add_item);
        }
        mAlbumAdapter = new AlbumAdapter(mList,isAdd,PhotoUtil.getDisplayWidth(this));
        mItemRecycler.setAdapter(mAlbumAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mItemRecycler.setLayoutManager(manager);
        mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mList.get(position) instanceof Integer){
                Bundle bundle = new Bundle();
                bundle.putInt("all", AllClothesActivity.CHOOSE);
                // AllClothesActivity in CHOOSE mode answers with the picked image URL as "imgUrl",
                // read in onActivityResult.
                startActionForResult(AllClothesActivity.class, bundle,CHOOSE_ITEM);

            }else {
                showImage(mList.get(position));
            }
        });
        mAlbumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAlbumAdapter.remove(position);
            // Same rule as the photo row: restore the add_item tile when the last entry is no
            // longer a placeholder.
            if (!(mAlbumAdapter.getData().get(mAlbumAdapter.getData().size()-1) instanceof Integer)){
                mAlbumAdapter.addData(R.drawable.add_item);
            }
        });
    }

    @Override
    public void configViews() {
        mRightTv.setOnClickListener(view -> {
            if (isAdd){
                // Both lists are passed as they stand, so in add mode they still end with the
                // Integer placeholder unless the row is full.
                mPresenter.AddCollocation(mBitmaps,mList,mDate.getText().toString(),mRemake.getText().toString());
            }else {
                // The dialog has a single entry, so position 0 is delete.
                String[] contentArray = {"删除搭配"};
                DialogManager.build(this).setContent(contentArray).setCancelable(true).setTitle("选择操作").setItemClickListener((dialog, position) -> {
                    switch (position) {
                        case 0:
                            if (bean!=null){
                                // Deletion uses getCollocationId(), while the mode check in
                                // initToolBar uses getId().
                                mPresenter.deleteCollocation(bean.getCollocationId());
                                dialog.dismiss();
                            }
                            break;
                        case 1:
                            dialog.dismiss();
                            break;
                    }

                }).show();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_ITEM:
                // Only a non-null Intent is checked here, not resultCode.
                if (data!=null){
                    String imgUrl = data.getExtras().getString("imgUrl");
                    // contains compares URL strings, so the same item can't be added twice.
                    if (mAlbumAdapter.getData().contains(imgUrl)){
                        showToast("无法添加相同的单品");
                        return;
                    }
                    //先删除末尾的"+"号
                    mAlbumAdapter.getData().remove(mAlbumAdapter.getData().size()-1);
                    // Caps the row at four items: with 3 items plus "+", removing "+" leaves 3, so
                    // the URL is added without a placeholder (4 items); with 1 item it becomes 2
                    // items plus "+".
                    if (mAlbumAdapter.getData().size()>=3){
                        mAlbumAdapter.addData(imgUrl);
                    }else {
                        mAlbumAdapter.addData(imgUrl);
                        mAlbumAdapter.addData(R.drawable.add_item);
                    }
                    // Needed because the placeholder was removed from the list directly, which the
                    // adapter is not told about.
                    mAlbumAdapter.notifyDataSetChanged();
                }
                break;
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    //拍照后裁剪
                    PhotoUtil.corp(mUri, this, REQ_CROP);
                }
                break;
            case REQ_CROP:
                // A failed crop can still send an intent (with its error), so the result code is
                // checked as well.
                if (resultCode == RESULT_OK && data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    //拿到真实的图片地址
                    String path = PhotoUtil.getRealPathFromUri(this, resultUri);
                    // Same four-tile cap as for items, applied to the cropped file path and the
                    // cam_photo placeholder.
                    mPhotoAdapter.getData().remove(mPhotoAdapter.getData().size()-1);
                    if (mPhotoAdapter.getData().size()>=3){
                        mPhotoAdapter.addData(path);
                    }else
                        {
                            mPhotoAdapter.addData(path);
                            mPhotoAdapter.addData(R.drawable.cam_photo);
                        }
                    mPhotoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showList(Collocation bean) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        // Returns RESULT_OK to the activity that started this one and closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(CollocationContract.Presenter presenter) {
        mPresenter = presenter;
    }
    /**
     * Photo tile adapter; local paths are loaded exactly as given.
     */
    static class PhotoAdapter extends BaseQuickAdapter<Object,BaseViewHolder>{
        private boolean isVisible;
        private int width;

        public PhotoAdapter(@Nullable List<Object> data,boolean isVisible,int width) {
            super(R.layout.item_collocation_img, data);
            this.isVisible = isVisible;
            this.width = width;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            RelativeLayout root = helper.getView(R.id.root);
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            // Each tile is a quarter of the display width minus 40 px, e.g. 1080 gives 230 px, so
            // about four fit across the row.
            layoutParams.width = width/4-40;
            root.setLayoutParams(layoutParams);
            // Placeholder tiles never show a delete button; real tiles show one only when
            // isVisible (add mode) and register it for the child-click listener.
            if (item instanceof Integer){
                helper.setVisible(R.id.delete_img,false);
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img));
            }else {
                ImageView view = helper.getView(R.id.img);
                Glide.with(mContext).load(item).into(view);
                if(isVisible){
                    helper.setVisible(R.id.delete_img, true).addOnClickListener(R.id.delete_img);
                }else{
                    helper.setVisible(R.id.delete_img, false);
                }
            }
        }
    }
    /**
     * Item tile adapter; same layout and sizing as PhotoAdapter.
     */
    static class AlbumAdapter extends BaseQuickAdapter<Object,BaseViewHolder>{
        private boolean isVisible;
        private int width;

        public AlbumAdapter(@Nullable List<Object> data, boolean isVisible, int width) {
            super(R.layout.item_collocation_img, data);
            this.isVisible = isVisible;
            this.width = width;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            RelativeLayout root = helper.getView(R.id.root);
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.width = width/4-40;
            root.setLayoutParams(layoutParams);
            if (item instanceof Integer){
                helper.setVisible(R.id.delete_img,false);
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img));
            }else {
                ImageView view = helper.getView(R.id.img);
                // Constant.thumbnail_url is appended to each item URL before loading; photos in
                // the other adapter get no suffix.
                String imgs = item + Constant.thumbnail_url;
                Logger.d(imgs);
                Glide.with(mContext).load(imgs).into(view);
                if(isVisible){
                    helper.setVisible(R.id.delete_img, true).addOnClickListener(R.id.delete_img);
                }else{
                    helper.setVisible(R.id.delete_img, false);
                }
            }
        }
    }
}
