/*
 * Wardrobe home tab whose buttons open the statistics, all-clothes and check-by-category, color or
 * label screens, or start adding a new item, all only for a signed-in member. Adding runs a chain:
 * request storage and camera permissions, pick camera or album in a dialog, crop the picture, then
 * open NewClothesActivity with the cropped image's uri. The steps meet in onActivityResult, where
 * the request codes REQUEST_CODE_CHOOSE, TAKE_PHOTO and REQ_CROP (1, 2, 3) tell which step
 * returned. The camera step keeps its target uri in a field between the launch and the result.
 */
package com.elvetec.wardrobeassistant.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.elvetec.common.util.PhoneUtil;
import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.base.BaseFragment;
import com.elvetec.wardrobeassistant.dialog.DialogManager;
import com.elvetec.wardrobeassistant.ui.all.AllClothesActivity;
import com.elvetec.wardrobeassistant.ui.check.category.CheckCategoryActivity;
import com.elvetec.wardrobeassistant.ui.check.color.CheckColorActivity;
import com.elvetec.wardrobeassistant.ui.check.label.CheckLabelActivity;
import com.elvetec.wardrobeassistant.ui.check.statistics.WardrobeStatisticsActivity;
import com.elvetec.wardrobeassistant.ui.newitem.NewClothesActivity;
import com.elvetec.wardrobeassistant.ui.userinfo.SignInActivity;
import com.elvetec.wardrobeassistant.util.PhotoUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class WardrobeFragment extends BaseFragment {

    private static final String TAG = "WardrobeFragment";
    /**
     * These request codes must stay distinct from each other and from REQUEST_CODE_CHOOSE (1),
     * since onActivityResult switches on them.
     */
    private static final int TAKE_PHOTO = 2;
    private static final int REQ_CROP = 3;

    private final int REQUEST_CODE_CHOOSE = 1;

    /**
     * Album picks returned by Matisse; only the first uri is cropped.
     */
    private List<Uri> mSelected;

    RxPermissions mRxPermissions;
    /**
     * Uri returned by PhotoUtil.takePhoto, read back when TAKE_PHOTO returns so that same image is
     * cropped.
     */
    Uri uri;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wardorbe;
    }

    @Override
    public void attachView() {
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
    }

    private void requestPermissions() {
        mRxPermissions = new RxPermissions(getActivity());
        // requestEachCombined emits one Permission for all three. granted is true only if every
        // one is granted, and the rationale flag is true if any was denied without "never ask
        // again". Otherwise a permission is blocked and the user is sent to the settings.
        mRxPermissions
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {//允许授权

                        chooseImg();

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtils.showToast("拒绝无法使用该功能");
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtils.showToast("请开启相机跟存储空间权限才能使用该功能");
                        PhoneUtil.gotoPermissionSetting(getContext());

                    }
                });
    }


    private void takePhoto() {
        uri = PhotoUtil.takePhoto(this, TAKE_PHOTO);
    }


    private void chooseImg() {
        String[] contentArray = new String[]{"拍照", "从手机相册选取"};
        DialogManager.build(getActivity())
                .setContent(contentArray)
                .setCancelable(true)
                .setTitle("选取照片")
                .setItemClickListener((dialog, position) -> {
                    // position is the index into contentArray: 0 is the camera and 1 is the album.
                    switch (position) {
                        case 0:
                            //拍照
                            takePhoto();
                            dialog.dismiss();
                            break;
                        case 1:
                            //从相册中选取
                            PhotoUtil.openAlbum(this, REQUEST_CODE_CHOOSE);
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // The album branch checks only for returned data, not resultCode.
                if (data != null) {
                    mSelected = Matisse.obtainResult(data);
                    // The first selected image goes to cropping under REQ_CROP, which brings the
                    // flow back to this method.
                    PhotoUtil.corp(mSelected.get(0), this, REQ_CROP);
                }
                break;
            case TAKE_PHOTO:

                // The camera branch uses the uri saved by takePhoto instead of data, so resultCode
                // decides whether to crop.
                if (resultCode == Activity.RESULT_OK) {
                    PhotoUtil.corp(uri, this, REQ_CROP);
                }
                break;
            case REQ_CROP:
                if (data != null) {
                    // UCrop.getOutput reads the cropped image's uri from the result intent;
                    // toDetail ignores a null one.
                    Uri resultUri = UCrop.getOutput(data);
                    toDetail(resultUri);
                }
                break;
            default:
                break;
        }
    }

    private void toDetail(Uri resultUri) {
        if (resultUri != null) {
            Bundle bundle = new Bundle();
            // The uri travels as a string under NewClothesActivity.IMG_URI.
            bundle.putString(NewClothesActivity.IMG_URI, resultUri.toString());
            startAction(NewClothesActivity.class, bundle);
        }
    }



    @OnClick({R.id.wardrobe_statistics, R.id.all_clothes, R.id.check_classification, R.id.check_color, R.id.check_label, R.id.add_item})
    public void onViewClicked(View view) {
        // Every button, add_item included, needs a member id; without one, any tap only opens
        // sign-in.
        if (!TextUtils.isEmpty(WardrobeApplication.getMemberId())){
            switch (view.getId()) {
                case R.id.wardrobe_statistics:
                    startAction(WardrobeStatisticsActivity.class, null);
                    break;
                case R.id.all_clothes:
                    startAction(AllClothesActivity.class, null);
                    break;
                case R.id.check_classification:
                    startAction(CheckCategoryActivity.class, null);
                    break;
                case R.id.check_color:
                    startAction(CheckColorActivity.class, null);
                    break;
                case R.id.check_label:
                    startAction(CheckLabelActivity.class, null);
                    break;
                case R.id.add_item:
                    requestPermissions();
                    break;
                default:
                    break;
            }
        }else{
            startAction(SignInActivity.class,null);
        }

    }



}
