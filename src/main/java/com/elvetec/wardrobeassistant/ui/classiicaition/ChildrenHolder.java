/*
 * View holder for a sub-category row in the expandable classification list. It binds the row's
 * name, hides its image, and forwards a tap on the whole row to the item listener with the parent
 * and child positions. ItemClassificationActivity uses those positions to return the chosen
 * sub-category.
 */
package com.elvetec.wardrobeassistant.ui.classiicaition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;

public class ChildrenHolder extends ChildViewHolder implements View.OnClickListener{
    @BindView(R.id.image_res)
    ImageView mImage;
    @BindView(R.id.name)
    TextView mName;
    private ClassificationAdapter.OnItemClickListener mListener;
    private ClassificationAdapter.OnButtonClickListener mButtonClickListener;
    public ChildrenHolder(View itemView, ClassificationAdapter.OnItemClickListener listener, ClassificationAdapter.OnButtonClickListener buttonListener) {
        super(itemView);
        mListener = listener;
        mButtonClickListener = buttonListener;
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ClothesClassification.ClassificationBean.BelongBean item) {
        mName.setText(item.getName());
        // INVISIBLE hides the image but keeps its space in the layout.
        mImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The listener is null if none was set before this holder was created; in that case taps
        // do nothing.
        if (mListener != null) {
            mListener.OnClick(v, getParentAdapterPosition(), getChildAdapterPosition());
        }
    }
}
