/*
 * Lets the user pick seasons for an item from five rows: four seasons plus an all-year row at
 * index 4. The chosen list, with its flags, goes back to the caller. initDatas fills mSeasonList
 * from two parallel arrays and configViews hands it to the adapter; after that, every read and
 * change goes through the adapter items. onItemClick keeps all-year exclusive of the single
 * seasons. The text menu action returns the whole list as the Serializable extra "season" with
 * RESULT_OK.
 */
package com.elvetec.wardrobeassistant.ui.season;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.bean.SeasonBean;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 季节选择详情页
 **/
public class SeasonActivity extends BaseRVActivity<SeasonBean> {

    private String[] mSeasons = {"春季","夏季","秋季","冬季","全年"};
    /**
     * Parallel to mSeasons and of the same length; in the starting state only all-year is
     * selected.
     */
    private Boolean[] mSelected = {false,false,false,false,true};

    private List<SeasonBean> mSeasonList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_rv_activity;

    }

    @Override
    public void initToolBar() {

        mTitle.setText("季节");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_text, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_text){
            Intent intent = new Intent();
            // Every row is returned, selected or not, and the caller reads isSelected. The cast
            // needs the adapter's list to be Serializable.
            intent.putExtra("season",(Serializable) mAdapter.getAllData());
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initDatas() {

        for(int i=0;i<mSeasons.length;i++){
            SeasonBean bean = new SeasonBean();
            bean.season = mSeasons[i];
            bean.isSelected = mSelected[i];
            mSeasonList.add(bean);
        }
    }

    @Override
    public void configViews() {

        initAdapter(SeasonAdapter.class,false,false);
        mAdapter.addAll(mSeasonList);
    }

    @Override
    public void onItemClick(int position) {

        // Tapping all-year never turns it off. A season tap flips that season and clears all-year.
        // For example, with spring, summer and autumn on, tapping winter makes four, so the rows
        // collapse to all-year alone. Unticking the last season leaves no row selected.
        if (position == 4){
            selectAll();
        }else {
            mAdapter.getItem(position).isSelected = !mAdapter.getItem(position).isSelected;
            mAdapter.getItem(4).isSelected = false;
            mAdapter.notifyDataSetChanged();
            //若全选,切换成全年并设置选中
            if (isAllSeason()){
                selectAll();
            }
        }
    }


    /**
     * 选中全年，取消四季的选中
     */
    private void selectAll(){

        // Indexes 0 to 3 are the four seasons, so the order built in initDatas must keep all-year
        // at 4.
        for(int i = 0;i<4;i++){
            mAdapter.getItem(i).isSelected = false;
        }
        mAdapter.getItem(4).isSelected = true;
        mAdapter.notifyDataSetChanged();
    }


    private boolean isAllSeason(){

        int count = 0;
        for(int i = 0;i<4;i++){
            Logger.d(mAdapter.getItem(i).isSelected);
            if(mAdapter.getItem(i).isSelected){
                ++count;
            }
        }
        if (count>=4){
            return true;
        }else {
            return false;
        }
    }

}
