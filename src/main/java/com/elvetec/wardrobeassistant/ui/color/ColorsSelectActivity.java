/*
 * Lets the user pick up to four colors from a palette read from a string array resource, then
 * returns the picks to the caller. initDatas parses each color string into a ColorsBean.
 * configViews then gives that list to a five-column grid adapter, so initDatas must run first.
 * Each tap in the grid flips the bean's isSelected flag and mirrors the change into a horizontal
 * strip backed by mColorsSelected. The toolbar action sends that strip's list back as the "color"
 * extra with RESULT_OK.
 */
package com.elvetec.wardrobeassistant.ui.color;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;

import com.elvetec.common.recyclerview.decoration.SpaceItemDecoration;
import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseRVActivity;
import com.elvetec.wardrobeassistant.bean.ColorsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ColorsSelectActivity extends BaseRVActivity<ColorsBean> {
    /**
     * Full palette, filled by initDatas and given to the grid adapter in configViews.
     */
    List<ColorsBean> mColorsBeans = new ArrayList<>();
    /**
     * Backing list of the selected strip; onItemClick inserts each new pick at index 0, so the
     * newest color comes first.
     */
    List<ColorsBean> mColorsSelected = new ArrayList<>();
    SelectAdapter mSelectAdapter;
    @BindView(R.id.select_recyclerview)
    RecyclerView mSelectRecyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_colors_select;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("选择颜色");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);
    }

    @Override
    public void initDatas() {
        Context context = getApplicationContext();
        // Each entry must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws IllegalArgumentException and the screen fails to set up.
        String[] colorsTxt = context.getResources().getStringArray(R.array.colors);
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < colorsTxt.length; i++) {
            int newColor = Color.parseColor(colorsTxt[i]);
            colors.add(newColor);
        }
        // Indexes stay aligned with colorsTxt, so resId holds the parsed ARGB int and colorStr the
        // original text, which FilterActivity later joins into its color filter.
        for (int i = 0; i < colors.size(); i++) {
            ColorsBean colorsBean = new ColorsBean();
            colorsBean.resId = colors.get(i);
            colorsBean.colorStr = colorsTxt[i];
            mColorsBeans.add(colorsBean);
        }


    }

    @Override
    public void configViews() {
        mAdapter = new ColorsSelectAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5, 10, false));
        initAdapterView(false, false);
        mAdapter.addAll(mColorsBeans);

        mSelectAdapter = new SelectAdapter(mColorsSelected);
        mSelectRecyclerview.setAdapter(mSelectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectRecyclerview.setLayoutManager(layoutManager);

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
            // Returns only when at least one color is chosen; with none, a toast asks for a choice
            // and the screen stays open.
            if (mSelectAdapter.getData().size() > 0) {
                Intent intent = new Intent();
                // The cast only succeeds if the adapter's list is Serializable at runtime, and
                // ColorsBean must be serializable for the extra to be written.
                intent.putExtra("color", (Serializable) mSelectAdapter.getData());

                setResult(RESULT_OK, intent);
                finish();
            } else
                ToastUtils.showToast("请选择颜色");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position) {
        // Once four colors are selected, a tap can only deselect; tapping an unselected color
        // shows the limit toast and changes nothing. For example, with four chosen, tapping a
        // fifth leaves the count at 4.
        if (isGt4()) {
            if (mAdapter.getItem(position).isSelected) {
                mAdapter.getItem(position).isSelected = false;
                mAdapter.notifyItemChanged(position);
            } else
                Toast.makeText(mContext, "最多只能选四个", Toast.LENGTH_SHORT).show();
        } else {
            mAdapter.getItem(position).isSelected = !mAdapter.getItem(position).isSelected;
            mAdapter.notifyItemChanged(position);
        }

        // Brings the strip in line with the bean's new state: a newly selected color goes in at
        // the front, and a deselected one is removed by matching its color int.
        if (mAdapter.getItem(position).isSelected) {
            mSelectAdapter.addData(0, mAdapter.getItem(position));
        } else {
            for (int j = 0; j < mSelectAdapter.getData().size(); j++) {
                if (mSelectAdapter.getItem(j).resId == mAdapter.getItem(position).resId) {
                    mSelectAdapter.remove(j);
                }
            }
        }

    }


    /**
     * Recounts the selected beans across the whole grid on every call and returns true at four or
     * more, the cap that onItemClick enforces.
     */
    public boolean isGt4() {
        int count = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (mAdapter.getItem(i).isSelected)
                count++;
        }
        return count >= 4;
    }

}
