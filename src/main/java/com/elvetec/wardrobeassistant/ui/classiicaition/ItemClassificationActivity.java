/*
 * Lets the user pick a clothing sub-category from an expandable list and returns it to the calling
 * screen as a result. initDatas parses the bundled classification JSON and gives each parent an
 * icon by position. configViews builds the adapter from that list, so it depends on initDatas
 * having run first. Tapping a child finishes with RESULT_OK and the chosen BelongBean; expanding
 * or collapsing a parent records the state so ParentHolder can turn its arrow.
 */
package com.elvetec.wardrobeassistant.ui.classiicaition;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.google.gson.Gson;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.base.Constant;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;
import com.elvetec.wardrobeassistant.util.StringUtils;

import java.io.Serializable;

public class ItemClassificationActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ClothesClassification mClothesClassification;

    @Override
    public int getLayoutId() {
        return R.layout.activity_item_classification;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("选择单品分类");
        mCommonToolbar.setNavigationIcon(R.drawable.arrow_back);

    }

    @Override
    public void initDatas() {
        //获得ClothesClassification类
        String s = StringUtils.getJson(this, "ClothesClassification.json");
        Gson gson = new Gson();
        mClothesClassification = gson.fromJson(s, ClothesClassification.class);
        for (int i = 0; i < mClothesClassification.getClassification().size(); i++) {
            // Icons are matched by index, so Constant.RES_ID needs at least as many entries as
            // there are classifications; for example, the fourth parent gets RES_ID[3].
            mClothesClassification.getClassification().get(i).setResId(Constant.RES_ID[i]);
        }
    }

    @Override
    public void configViews() {
        //recyclerView线性布局
        final ClassificationAdapter adapter = new ClassificationAdapter(this, mClothesClassification.getClassification());
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        //点击事件
        adapter.setOnItemClickListener((view, parentPosition, childPosition) -> {
            // A child position of -1 means there is no valid position, so such clicks are ignored
            // and the screen stays open.
            if (childPosition != -1) {
                Intent intent = new Intent();
                intent.putExtra("classification", (Serializable) mClothesClassification.getClassification().get(parentPosition).getChildList().get(childPosition));
                setResult(RESULT_OK, intent);
                finish();
            }

        });

        adapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
                // Expanding the last parent scrolls to the final item so its newly shown children
                // come into view; with 8 parents, expanding index 7 triggers it.
                if (parentPosition == adapter.getParentList().size() - 1) {
                    mRecyclerview.scrollToPosition(adapter.getItemCount() - 1);
                }
                adapter.getParentList().get(parentPosition).setExpand(true);
                adapter.notifyParentChanged(parentPosition);
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
                adapter.getParentList().get(parentPosition).setExpand(false);
                adapter.notifyParentChanged(parentPosition);
            }
        });
    }
}
