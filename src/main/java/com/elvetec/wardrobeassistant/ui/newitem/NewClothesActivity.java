/*
 * Collects a new clothing item: a picture passed in as a Uri string under IMG_URI, optionally
 * replaced by a camera shot or an album pick that is then cropped; a classification, labels,
 * colours and season chosen in other activities; and a typed name and price. Each picker is
 * launched with its own request code. When its result comes back with RESULT_OK, a set method
 * turns it into a field, the labels, colours and seasons as comma-joined strings. The save menu
 * item checks that every field is filled and passes them to the presenter's uploadImg. The
 * presenter reports back through submitClothes, which opens the all-clothes screen and closes this
 * one on success.
 */
package com.elvetec.wardrobeassistant.ui.newitem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;
import com.elvetec.wardrobeassistant.bean.ColorsBean;
import com.elvetec.wardrobeassistant.bean.SeasonBean;
import com.elvetec.wardrobeassistant.bean.SubmitClothesData;
import com.elvetec.wardrobeassistant.dialog.DialogManager;
import com.elvetec.wardrobeassistant.ui.all.AllClothesActivity;
import com.elvetec.wardrobeassistant.ui.classiicaition.ItemClassificationActivity;
import com.elvetec.wardrobeassistant.ui.color.ColorsSelectActivity;
import com.elvetec.wardrobeassistant.ui.color.SelectAdapter;
import com.elvetec.wardrobeassistant.ui.label.LabelActivity;
import com.elvetec.wardrobeassistant.ui.season.SeasonActivity;
import com.elvetec.wardrobeassistant.util.PhotoUtil;
import com.elvetec.wardrobeassistant.util.SharedPreferenceHelper;
import com.elvetec.wardrobeassistant.util.StringUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class NewClothesActivity extends BaseActivity implements NewClothesContract.View {

    /**
     * Extra key under which the caller passes the picture Uri as a string; initDatas parses it.
     */
    public static String IMG_URI="imgUri";
    public static final String CLASSIFICATION_DATA ="classification";
    public static final String LABEL_DATA ="label";
    public static final String COLOR_DATA ="color";
    public static final String SEASON_DATA ="season";
    @BindView(R.id.clothes_img)
    ImageView mClothesImg;
    @BindView(R.id.classification_text)
    TextView mClassificationText;
    @BindView(R.id.label_text)
    TextView mLabelText;
    @BindView(R.id.color_text)
    TextView mColorText;
    @BindView(R.id.color_recycler)
    RecyclerView mColorRecycler;
    @BindView(R.id.season_text)
    TextView mSeasonText;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.price)
    EditText mPrice;
    private Uri mUri;
    /**
     * Request codes. These, together with TAKE_PHOTO, REQUEST_CODE_CHOOSE and REQ_CROP, are all
     * distinct (1 to 7), so onActivityResult can tell each result apart.
     */
    public static final int LABEL=6;
    public static final int COLOR=5;
    public static final int SEASON=7;
    private static final int TAKE_PHOTO = 2;
    private ClothesClassification.ClassificationBean.BelongBean mBelongBean;
    public static final int CLASSIFICATION = 4;
    private final int REQUEST_CODE_CHOOSE=1;
    private NewClothesContract.Presenter mPresenter;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private String mColor;
    private String mLabel;
    /**
     * Starts non-empty, so the season need not be picked. setSeason can set it to empty, which
     * then blocks saving.
     */
    private String mSeason="全年";
    private static final int REQ_CROP=3;


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_clothes;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("录入单品");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         getMenuInflater().inflate(R.menu.menu_text,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.action_text) {
            // The stored member id, or an empty string if none is stored, is passed as the
            // upload's token argument.
            String memberId = mSharedPreferenceHelper.getString("memberId", "");
            // Every field must be set: a classification chosen, a name and price typed, and
            // non-empty colour, label and season strings.
            if (mBelongBean == null || TextUtils.isEmpty(mName.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString()) || TextUtils.isEmpty(mColor) || TextUtils.isEmpty(mLabel) || TextUtils.isEmpty(mSeason)) {
                ToastUtils.showToast("请完善信息");
            } else {

                // Price is parsed with Double.valueOf; input the price field allows but Double
                // rejects (a lone ".") counts as missing information.
                try {
                    mPresenter.uploadImg(mUri, memberId, mBelongBean.getId(), mName.getText().toString(), Double.valueOf(mPrice.getText().toString()), mColor, mLabel, mSeason);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请完善信息");
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initDatas() {
        Bundle bundle = getIntent().getExtras();
        // Expects the extras to hold IMG_URI. This Uri is the one uploaded unless a new picture is
        // picked and cropped.
        mUri = Uri.parse(bundle.getString(IMG_URI));
        mSharedPreferenceHelper = new SharedPreferenceHelper(this);
        mPresenter = new NewClothesPresenter(this,this);
    }

    @Override
    public void configViews() {
        mClothesImg.setImageURI(mUri);
    }

    @OnClick({R.id.item_classification, R.id.label, R.id.color, R.id.season,R.id.choose_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_classification:
                startActionForResult(ItemClassificationActivity.class, null, CLASSIFICATION);
                break;
            case R.id.label:
                startActionForResult(LabelActivity.class, null, LABEL);
                break;
            case R.id.color:
                startActionForResult(ColorsSelectActivity.class, null, COLOR);
                break;
            case R.id.season:
                startActionForResult(SeasonActivity.class, null, SEASON);
                break;
            case R.id.choose_img:
                chooseImg();
                break;
        }
    }
    /**
     * PhotoUtil returns the Uri the camera will write to. It is kept in mUri now because the
     * TAKE_PHOTO result is handled without reading its Intent.
     */
    private void takePhoto() {
        mUri= PhotoUtil.takePhoto(this,TAKE_PHOTO);
    }
    private void chooseImg() {
        // Dialog item 0 takes a photo and item 1 opens the album; both dismiss the dialog.
        String[] contentArray = {"拍照", "从手机相册选取"};
        DialogManager.build(this)
                .setContent(contentArray)
                .setCancelable(true)
                .setTitle("选取照片")
                .setItemClickListener((dialog, position) -> {
                    switch (position){
                        case 0:
                            takePhoto();
                            dialog.dismiss();
                            break;
                        case 1:
                            PhotoUtil.openAlbum(NewClothesActivity.this,REQUEST_CODE_CHOOSE);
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
        // Cancelled results are ignored, so the previous values stay.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_CHOOSE:
                    if (data!=null) {
                        // Only the first picked item is used. A picture from either source then
                        // goes through cropping, whose result arrives as REQ_CROP.
                        mUri = Matisse.obtainResult(data).get(0);
                        PhotoUtil.corp(mUri, this, REQ_CROP);
                    }
                    break;
                case TAKE_PHOTO:
                    PhotoUtil.corp(mUri, this, REQ_CROP);
                    break;
                case REQ_CROP:
                    if (data!=null) {
                        // The cropped Uri is shown and kept in mUri, so the upload sends the cropped
                        // picture.
                        mUri = UCrop.getOutput(data);
                        mClothesImg.setImageURI(mUri);
                    }
                    break;
                case CLASSIFICATION:
                    setClassification(data);
                    break;
                case COLOR:
                    setColor(data);
                    break;
                case LABEL:
                    setLabel(data);
                    break;
                case SEASON:
                    setSeason(data);
                    break;
            }
        }
    }

    /**
     * Skips index 0, the placeholder that LabelActivity keeps first, joins the rest with commas
     * and drops the trailing comma. Example: ["", "A", "B"] builds "A,B," and becomes "A,B".
     * LabelActivity returns a result only when there is at least one label, so the builder is not
     * empty here.
     */
    private void setLabel(Intent data) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> stringList = data.getExtras().getStringArrayList(LABEL_DATA);
        for (int i = 1; i <stringList.size() ; i++) {
            stringBuilder.append(stringList.get(i)+",");
        }
        mLabel = stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString();
        mLabelText.setText(mLabel);
    }

    private void setClassification(Intent data) {
        // The chosen classification's id is sent with the upload; its name is only shown.
        mBelongBean = (ClothesClassification.ClassificationBean.BelongBean) data.getExtras().getSerializable(CLASSIFICATION_DATA);
        mClassificationText.setText(mBelongBean.getName());
    }

    /**
     * Swaps the colour placeholder text for a horizontal list of the chosen colours, and stores
     * their colorStr values comma-joined with the trailing comma removed.
     */
    private void setColor(Intent data) {
        mColorText.setVisibility(View.GONE);
        mColorRecycler.setVisibility(View.VISIBLE);
        List<ColorsBean> colorsBeans = (List<ColorsBean>) data.getExtras().getSerializable(COLOR_DATA);
        mColorRecycler.setAdapter(new SelectAdapter(colorsBeans));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mColorRecycler.setLayoutManager(manager);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < colorsBeans.size(); i++) {
                stringBuilder.append(colorsBeans.get(i).colorStr+",");
        }
        mColor = stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString();
    }

    private void setSeason(Intent data) {
        List<SeasonBean> seasonBeans = (List<SeasonBean>)data.getExtras().getSerializable(SEASON_DATA);
        StringBuilder stringBuilder = new StringBuilder();
        // Only selected seasons are joined; with none selected the season is empty and saving
        // asks to complete the form.
        for (int i = 0; i < seasonBeans.size(); i++) {
            if (seasonBeans.get(i).isSelected){
                stringBuilder.append(seasonBeans.get(i).season+",");
            }
        }
        // Example: two selected seasons X and Y build "X,Y," and become "X,Y". With none selected
        // the builder stays empty, so the empty string is stored instead of trimming.
        mSeason = stringBuilder.length() == 0 ? "" : stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length()).toString();
        mSeasonText.setText(mSeason);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void setPresenter(NewClothesContract.Presenter presenter) {
        // Replaces whatever presenter initDatas created.
        this.mPresenter=presenter;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void submitClothes(SubmitClothesData submitClothesData) {
        // On success, opens the all-clothes list and closes this screen. Otherwise it shows the
        // message StringUtils maps from the status.
        if (submitClothesData.isSuccess()){
            showToast("上传衣服成功");
            startAction(AllClothesActivity.class,null);
        finish();
        }else {
            showToast(StringUtils.getStatus(submitClothesData.getStatus()));
        }
    }
}
