/*
 * Collects category, label, color and season criteria into a ClothesJson and returns it as the
 * "filterData" extra. initDatas prefills category, label and color from intent extras; a prefilled
 * value hides its arrow and keeps its picker from opening. Each row otherwise launches a picker
 * through startActionForResult. onActivityResult routes the answer by request code to a setter,
 * which updates the row's text and the matching ClothesJson field. The toolbar action copies the
 * held values in once more before finishing with RESULT_OK.
 */
package com.elvetec.wardrobeassistant.ui.filter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;
import com.elvetec.wardrobeassistant.bean.ColorsBean;
import com.elvetec.wardrobeassistant.bean.SeasonBean;
import com.elvetec.wardrobeassistant.json.ClothesJson;
import com.elvetec.wardrobeassistant.ui.classiicaition.ItemClassificationActivity;
import com.elvetec.wardrobeassistant.ui.color.ColorsSelectActivity;
import com.elvetec.wardrobeassistant.ui.color.SelectAdapter;
import com.elvetec.wardrobeassistant.ui.label.LabelActivity;
import com.elvetec.wardrobeassistant.ui.newitem.NewClothesActivity;
import com.elvetec.wardrobeassistant.ui.season.SeasonActivity;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity {
    @BindView(R.id.classification_text)
    TextView mClassificationText;
    @BindView(R.id.classification_in)
    ImageView mClassificationIn;
    @BindView(R.id.label_text)
    TextView mLabelText;
    @BindView(R.id.label_in)
    ImageView mLabelIn;
    @BindView(R.id.season_text)
    TextView mSeasonText;
    @BindView(R.id.color_recycler)
    RecyclerView mColorRecycler;
    @BindView(R.id.color_text)
    TextView mColorText;
    @BindView(R.id.color_in)
    ImageView mColorIn;
    private String mLabel;
    private String mSeason;
    /**
     * Last classification picked; only its name and id are read.
     */
    private ClothesClassification.ClassificationBean.BelongBean mBelongBean;
    /**
     * Either a comma-joined list of color strings from the picker, or a single color from the
     * "color" extra.
     */
    private String mColor;
    private ClothesJson mClothesJson;
    /**
     * Category id as text; it must hold a decimal integer, because the toolbar action parses it
     * with Integer.parseInt.
     */
    private String mCategory;
    private String mCategoryName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("筛选");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // Each key defaults to null, so a missing key leaves that filter unset and its arrow
            // visible.
            mCategory = bundle.getString("category", null);
            mCategoryName = bundle.getString("categoryName", null);
            mLabel = bundle.getString("label", null);
            mColor = bundle.getString("color", null);
            if (!TextUtils.isEmpty(mCategoryName)){
                mClassificationIn.setVisibility(View.GONE);
                mClassificationText.setText(mCategoryName);
            }else {
                mClassificationIn.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mLabel)){
                mLabelIn.setVisibility(View.GONE);
                mLabelText.setText(mLabel);
            }else {
                mLabelIn.setVisibility(View.VISIBLE);
            }
           // A prefilled color is shown as a one-item strip. The extra must be a single color
           // string such as "#FF0000", because a comma-joined value would make Color.parseColor
           // throw.
           if (!TextUtils.isEmpty(mColor)){
               mColorIn.setVisibility(View.GONE);
               mColorText.setVisibility(View.GONE);
               mColorRecycler.setVisibility(View.VISIBLE);
               List<ColorsBean> colorsBeans = new ArrayList<>();
               // This bean has no colorStr; SelectAdapter draws only its color int.
               ColorsBean colorsBean = new ColorsBean();
               colorsBean.resId = Color.parseColor(mColor);
               colorsBeans.add(colorsBean);
               mColorRecycler.setAdapter(new SelectAdapter(colorsBeans));
               LinearLayoutManager manager = new LinearLayoutManager(this);
               manager.setOrientation(LinearLayoutManager.HORIZONTAL);
               mColorRecycler.setLayoutManager(manager);

           }else {
               mColorIn.setVisibility(View.VISIBLE);
           }

        }
        // Created after the bundle is read, so the prefilled values reach it only when the toolbar
        // action copies them in.
        mClothesJson = new ClothesJson();


    }

    @Override
    public void configViews() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_text, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_text) {
            Intent intent = new Intent();
            // Picker setters have already written their own values. This step is what adds
            // prefilled extras to the filter, and it rewrites label and color with their current
            // field values.
            if (!TextUtils.isEmpty(mCategory))
                mClothesJson.category = Integer.parseInt(mCategory);
            if (!TextUtils.isEmpty(mLabel))
                mClothesJson.label = mLabel;
            if (!TextUtils.isEmpty(mColor))
                mClothesJson.color = mColor;
            // Relies on ClothesJson being Serializable or Parcelable so that a putExtra overload
            // accepts it.
            intent.putExtra("filterData",mClothesJson);
            setResult(RESULT_OK,intent);
            finish();



        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The category, label and color pickers open only while their value is empty. A label or color
     * chosen here therefore locks its row, as does any prefilled value. setClassification never
     * sets mCategory, so a category picked here leaves that row open. Season can always be
     * reopened.
     */
    @OnClick({R.id.item_classification, R.id.label, R.id.color, R.id.season})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_classification:
                if (TextUtils.isEmpty(mCategory))
                    startActionForResult(ItemClassificationActivity.class, null, NewClothesActivity.CLASSIFICATION);
                break;
            case R.id.label:
                if (TextUtils.isEmpty(mLabel))
                    startActionForResult(LabelActivity.class, null, NewClothesActivity.LABEL);
                break;
            case R.id.color:
                if (TextUtils.isEmpty(mColor))
                    startActionForResult(ColorsSelectActivity.class, null, NewClothesActivity.COLOR);
                break;
            case R.id.season:
                startActionForResult(SeasonActivity.class, null, NewClothesActivity.SEASON);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NewClothesActivity.CLASSIFICATION:
                    setClassification(data);
                    break;
                case NewClothesActivity.COLOR:
                    setColor(data);
                    break;
                case NewClothesActivity.LABEL:
                    setLabel(data);
                    break;
                case NewClothesActivity.SEASON:
                    setSeason(data);
                    break;

            }

        }

    }

    /**
     * Builds a comma-joined label string, drops the trailing comma, then shows it and stores it in
     * the filter. Once mLabel is non-empty, the label row no longer opens its picker.
     */
    private void setLabel(Intent data) {

        StringBuilder stringBuilder = new StringBuilder();
        List<String> stringList = data.getExtras().getStringArrayList("label");
        for (int i = 1; i < stringList.size(); i++) {
            stringBuilder.append(stringList.get(i) + ",");
        }
        mLabel = stringBuilder.delete(stringBuilder.length() - 1,
                stringBuilder.length()).toString();

        mLabelText.setText(mLabel);
        mClothesJson.label = mLabel;

    }

    private void setClassification(Intent data) {

        // The picker returns a serialized BelongBean, whose id string must parse as an integer to
        // become the category.
        mBelongBean = (ClothesClassification.ClassificationBean.BelongBean)
                data.getExtras().getSerializable("classification");
        mClassificationText.setText(mBelongBean.getName());
        // mCategory is not updated here, so the classification row can still reopen its picker.
        mClothesJson.category = Integer.valueOf(mBelongBean.getId());
    }

    /**
     * Replaces the hint and arrow with a strip of the returned colors, then joins their colorStr
     * values. For example, "#FF0000" and "#00FF00" give "#FF0000,#00FF00,", and deleting the last
     * character leaves "#FF0000,#00FF00". ColorsSelectActivity only returns a non-empty list, so
     * there is always a trailing comma to drop.
     */
    private void setColor(Intent data) {
        mColorIn.setVisibility(View.GONE);
        mColorText.setVisibility(View.GONE);
        mColorRecycler.setVisibility(View.VISIBLE);
        List<ColorsBean> colorsBeans = (List<ColorsBean>)
                data.getExtras().getSerializable("color");
        mColorRecycler.setAdapter(new SelectAdapter(colorsBeans));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mColorRecycler.setLayoutManager(manager);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < colorsBeans.size(); i++) {
            stringBuilder.append(colorsBeans.get(i).colorStr + ",");
        }
        mColor = stringBuilder.delete(stringBuilder.length() - 1,
                stringBuilder.length()).toString();

        mClothesJson.color = mColor;

    }

    /**
     * Joins the returned seasons the same way setColor joins colors, then shows the result and
     * stores it in mSeason and the filter.
     */
    private void setSeason(Intent data) {

        List<SeasonBean> seasonBeans = (List<SeasonBean>)
                data.getExtras().getSerializable("season");
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < seasonBeans.size(); i++) {
            // Only selected seasons are joined; with none selected the season filter is empty.
            if (seasonBeans.get(i).isSelected)
                stringBuilder.append(seasonBeans.get(i).season + ",");
        }
        // The length check keeps delete from running on an empty builder. With two selected
        // seasons A and B, the builder holds "A,B," and the result is "A,B".
        mSeason = stringBuilder.length() == 0 ? "" : stringBuilder.delete(stringBuilder.length() - 1,
                stringBuilder.length()).toString();

        mSeasonText.setText(mSeason);
        mClothesJson.season = mSeason;
    }

}
