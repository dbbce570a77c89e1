/*
 * Adapts the classification list to an expandable RecyclerView. Each ClassificationBean is a
 * parent row inflated from item_select and bound by ParentHolder, and each BelongBean child is a
 * row from item_detail bound by ChildrenHolder. The library decides which parents are expanded and
 * asks for holders and bindings; this class only inflates and delegates. Click listeners stored
 * here are handed to each child holder when it is created.
 */
package com.elvetec.wardrobeassistant.ui.classiicaition;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;

import java.util.List;

public class ClassificationAdapter extends ExpandableRecyclerAdapter<ClothesClassification.ClassificationBean, ClothesClassification.ClassificationBean.BelongBean, ParentHolder, ChildrenHolder> {

    protected OnItemClickListener mListener;
    private OnButtonClickListener mButtonClickListener;
    private LayoutInflater mInflater;
    private Context mContext;

    public ClassificationAdapter(Context context, @NonNull List<ClothesClassification.ClassificationBean> parentList) {
        super(parentList);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before child holders are created, since each holder copies the listener in
     * its constructor and later changes do not reach existing holders.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnButtonListener(OnButtonClickListener listener) {
        mButtonClickListener = listener;
    }


    @Override
    @NonNull
    public ParentHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View recipeView = mInflater.inflate(R.layout.item_select, parentViewGroup, false);
        return new ParentHolder(recipeView, mContext);
    }

    @Override
    @NonNull
    public ChildrenHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View ingredientView = mInflater.inflate(R.layout.item_detail, childViewGroup, false);
        return new ChildrenHolder(ingredientView, mListener, mButtonClickListener);
    }

    @Override
    public void onBindParentViewHolder(@NonNull ParentHolder parentViewHolder, int parentPosition, @NonNull ClothesClassification.ClassificationBean parent) {
        parentViewHolder.bind(parent);
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildrenHolder childViewHolder, int parentPosition, int childPosition, @NonNull ClothesClassification.ClassificationBean.BelongBean child) {
        childViewHolder.bind(child);
    }

    /**
     * Positions are the parent index and the index within that parent's children, as reported by
     * ChildrenHolder.
     */
    public interface OnItemClickListener {
        void OnClick(View view, int parentPosition, int childPosition);
    }

    public interface OnButtonClickListener {
        void OnClick(View view, int cantainerPosition, int ingredientPosition);
    }

}
