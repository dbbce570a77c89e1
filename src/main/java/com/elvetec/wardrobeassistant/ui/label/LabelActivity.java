/*
 * Lets the user pick up to four clothing labels, either from two preset chip lists loaded from
 * string arrays (style and material) or typed into an edit box, and returns them to the caller.
 * Selected labels live in mSelectList, which LabelAdapter shows; its index 0 is an empty
 * placeholder that is never shown as a chip but is still returned with the result. Clicking a
 * preset chip flips its LabelItem flag and adds or removes the matching text in the selected list.
 * Clicking a selected chip removes it and clears the flag on any preset with the same text. The
 * confirm menu item returns the list as the "label" string-array extra.
 */
package com.elvetec.wardrobeassistant.ui.label;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvetec.common.util.ToastUtils;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.base.BaseActivity;
import com.elvetec.wardrobeassistant.bean.LabelItem;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity {


    @BindView(R.id.select_flowlayout)
    RecyclerView mSelectFlowlayout;
    @BindView(R.id.style_flowlayout)
    RecyclerView mStyleFlowlayout;
    @BindView(R.id.material_flowlayout)
    RecyclerView mMaterialFlowlayout;
    /**
     * Limit on real labels. The checks compare it with the adapter count, which includes the
     * placeholder, so the count reaches at most 5: the placeholder plus 4 labels.
     */
    private static final int MAX_COUNT=4;

    private List<LabelItem> mStyleList=new ArrayList<>();
    private List<LabelItem> mMaterialList=new ArrayList<>();
    /**
     * Backing list of the selected-labels adapter. The placeholder added in initDatas keeps a row
     * at index 0, so the edit box has a row to appear on even when no label is chosen.
     */
    private List<String> mSelectList=new ArrayList<>();
    private ILabelAdapter mStyleAdapter;
    private ILabelAdapter mMaterialAdapter;
    private LabelAdapter mLabelAdapter;






    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public void initToolBar() {
        mTitle.setText("添加标签");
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
            Intent intent = new Intent();
            // More than one entry means at least one real label besides the placeholder. The
            // placeholder stays at index 0 of the returned list, and NewClothesActivity.setLabel
            // starts at index 1 to skip it.
            if (mLabelAdapter.getData().size()>1) {
                intent.putStringArrayListExtra("label", (ArrayList<String>) mLabelAdapter.getData());
                setResult(RESULT_OK, intent);
                finish();
            }else {
                ToastUtils.showToast("请选择标签");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initDatas() {

        // Placeholder at index 0; LabelAdapter.onBindViewHolder hides its chip and uses it to host
        // the edit box when it is the only row.
        mSelectList.add("");
       String[]styles= getResources().getStringArray(R.array.label_style);
        for (String style : styles) {
            LabelItem labelItem=new LabelItem();
            labelItem.isSelected=false;
            labelItem.label=style;
            mStyleList.add(labelItem);
        }
       String[] materials=getResources().getStringArray(R.array.label_material);
        for (String material : materials) {
            LabelItem labelItem=new LabelItem();
            labelItem.isSelected=false;
            labelItem.label=material;
            mMaterialList.add(labelItem);
        }
        initAdapter();

    }

    /**
     * Builds the two preset chip lists. Their click handlers read mLabelAdapter, which is created
     * in configViews, not here.
     */
    private void initAdapter() {
        mStyleAdapter = new ILabelAdapter(mStyleList);
        mMaterialAdapter = new ILabelAdapter(mMaterialList);
        mStyleFlowlayout.setAdapter(mStyleAdapter);
        mMaterialFlowlayout.setAdapter(mMaterialAdapter);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .build();
        ChipsLayoutManager chipsLayoutManager2 = ChipsLayoutManager.newBuilder(this)
                .build();
        mStyleFlowlayout.setLayoutManager(chipsLayoutManager);
        mMaterialFlowlayout.setLayoutManager(chipsLayoutManager2);

        // Under the limit, a click toggles the chip. At the limit, only a selected chip can be
        // toggled, and only off. Example: the placeholder plus 4 labels gives a count of 5, which
        // is more than 4, so clicking an unselected chip shows the limit toast, while clicking a
        // selected one deselects it and removes its text.
        mStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mLabelAdapter.getItemCount()<=MAX_COUNT) {
                mStyleList.get(position).isSelected=!mStyleList.get(position).isSelected;
                mStyleAdapter.notifyItemChanged(position);
                if (mStyleList.get(position).isSelected) {
                    mLabelAdapter.addData(mStyleList.get(position).label);
                    mLabelAdapter.notifyDataSetChanged();
                }else {
                   removeData(position,mStyleList);
                }
            }else if (mStyleList.get(position).isSelected){
                mStyleList.get(position).isSelected=mStyleList.get(position).isSelected?false:true;
                mStyleAdapter.notifyItemChanged(position);
                removeData(position,mStyleList);
            }else {
                ToastUtils.showToast("最多只能添加4个标签");
            }
        });
        // Same rules as the style handler, applied to the material list.
        mMaterialAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mLabelAdapter.getItemCount()<=MAX_COUNT) {
                mMaterialList.get(position).isSelected=! mMaterialList.get(position).isSelected;
                mMaterialAdapter.notifyItemChanged(position);
                if ( mMaterialList.get(position).isSelected) {
                    mLabelAdapter.addData(mMaterialList.get(position).label);
                    mLabelAdapter.notifyDataSetChanged();
                }else {
                    removeData(position, mMaterialList);
                }
            }else if (mMaterialList.get(position).isSelected){
                mMaterialList.get(position).isSelected=mMaterialList.get(position).isSelected?false:true;
                mMaterialAdapter.notifyItemChanged(position);
                removeData(position,mMaterialList);
            }else {
                ToastUtils.showToast("最多只能添加4个标签");
            }
        });

    }

    /**
     * Removes every selected chip whose text equals the label at list[position], so a typed label
     * with the same text is removed as well.
     */
    private void removeData(int position,List<LabelItem> list) {
        if (mLabelAdapter.getItemCount()!=0) {
            // After a removal i steps back, so the entry that shifts into index i is checked too;
            // getItemCount is read again on each pass.
            for (int i = 0; i < mLabelAdapter.getItemCount(); i++) {
                if (mLabelAdapter.getItem(i).equals(list.get(position).label)) {
                    mLabelAdapter.remove(i--);
                    mLabelAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void configViews() {
        // Wraps mSelectList, so the placeholder is item 0 of this adapter.
        mLabelAdapter = new LabelAdapter(mSelectList);
        // The edit box is cleared first so the same text is not sent twice; an empty box adds no
        // chip. The count check mirrors the chip click handlers, placeholder included.
        mLabelAdapter.setEditActionListener((editText, msg) -> {
            editText.setText("");
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (mLabelAdapter.getItemCount()<=MAX_COUNT) {
                mLabelAdapter.addData(msg);
                mLabelAdapter.notifyDataSetChanged();
            }else {
                ToastUtils.showToast("最多只能添加4个标签");
            }
        });
        mSelectFlowlayout.setAdapter(mLabelAdapter);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .build();
        mSelectFlowlayout.setLayoutManager(chipsLayoutManager);

        // Child clicks come from the tv_label view that each row registers. Position 0 is the
        // placeholder and is ignored. The loops clear the flag on every preset chip in either list
        // whose text matches, so a later click on that preset selects it again instead of
        // deselecting it.
        mLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position!=0) {
                for (int i = 0; i < mStyleList.size(); i++) {
                    if (mStyleList.get(i).label.equals(mLabelAdapter.getItem(position))) {
                        mStyleAdapter.getItem(i).isSelected = false;
                        mStyleAdapter.notifyItemChanged(i);
                    }
                }
                for (int i = 0; i < mMaterialList.size(); i++) {
                    if (mMaterialList.get(i).label.equals(mLabelAdapter.getItem(position))) {
                        mMaterialAdapter.getItem(i).isSelected = false;
                        mMaterialAdapter.notifyItemChanged(i);
                    }
                }
                if (!TextUtils.isEmpty(mLabelAdapter.getItem(position))) {
                    mLabelAdapter.remove(position);
                    // Rebinding the whole range after the removal moves the edit box to the new
                    // last row and refreshes the first-row and last-row checks that each binding
                    // makes from its position.
                    mLabelAdapter.notifyItemRangeChanged(0, mLabelAdapter.getItemCount());
                }
            }
        });

    }

    /**
     * Renders a preset label chip: its text, a hidden edit box, and a checked or normal background
     * and text colour taken from isSelected. The click handlers call notifyItemChanged after
     * flipping the flag so that this runs again.
     */
    class ILabelAdapter extends BaseQuickAdapter<LabelItem,BaseViewHolder>{

        public ILabelAdapter(@Nullable List<LabelItem> data) {
            super(R.layout.item_tv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LabelItem item) {
            helper.setText(R.id.tv_label,item.label).setGone(R.id.tv_edit,false);
            TextView viewById = helper.getView(R.id.tv_label);
            if (item.isSelected){
                viewById.setBackgroundResource(R.drawable.checked_bg);
                viewById.setTextColor(getResources().getColor(R.color.white));
            }else {
                viewById.setBackgroundResource(R.drawable.normal_bg);
                viewById.setTextColor(getResources().getColor(R.color.title_label_color));
            }
        }
    }



    /**
     * Renders the selected labels. convert is empty; all binding happens in onBindViewHolder after
     * super, because it needs the position to treat the first and last rows differently.
     */
    static class LabelAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public interface OnEditActionListener{
            void actionSend(EditText editText, String msg);
        }

        private OnEditActionListener mOnEditActionListener;
        public void setEditActionListener(OnEditActionListener onEditActionListener){
            this.mOnEditActionListener=onEditActionListener;
        }

        public LabelAdapter(@Nullable List<String> data) {
            super(R.layout.item_tv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            String data = getItem(position);
            // Row 0 hides its chip because it is the placeholder, and the other rows show theirs.
            // Each row registers tv_label for the child-click listener set in configViews.
            if (position==0){
                holder.setGone(R.id.tv_label,false);
            }else {
                holder.setGone(R.id.tv_label,true);
            }
            holder.setText(R.id.tv_label,data)
                    .setBackgroundRes(R.id.tv_label,R.drawable.normal_bg)
                    .addOnClickListener(R.id.tv_label);
            // Only the last row shows the edit box, so it always follows the final chip. With only
            // the placeholder present, row 0 is both the hidden chip and the edit box.
            if (position==getItemCount()-1){
                holder.setVisible(R.id.tv_edit,true);
                EditText viewById = holder.getView(R.id.tv_edit);
                // Send, Done or an Enter key-down passes the current text to the listener, which
                // setEditActionListener must already have set. Returning false leaves the editor's
                // own handling of the action in place.
                viewById.setOnEditorActionListener((v, actionId, event) -> {
                        if (actionId==EditorInfo.IME_ACTION_SEND|| actionId==EditorInfo.IME_ACTION_DONE|| (event != null && KeyEvent.KEYCODE_ENTER==event.getKeyCode() && event.getAction()== KeyEvent.ACTION_DOWN)){
                            // 处理事件
                            mOnEditActionListener.actionSend(viewById,viewById.getText().toString());
                        }
                    return false;
                });
            }else {
                holder.setGone(R.id.tv_edit,false);
            }

        }
    }
}
