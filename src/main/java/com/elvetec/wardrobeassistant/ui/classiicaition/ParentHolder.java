/*
 * View holder for a top-level classification row, showing its icon, its name and an arrow that
 * turns to reflect the expanded flag stored on the bean. The activity's expand listener sets that
 * flag and then calls notifyParentChanged, so bind runs again and animates the arrow.
 */
package com.elvetec.wardrobeassistant.ui.classiicaition;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.elvetec.wardrobeassistant.R;
import com.elvetec.wardrobeassistant.bean.ClothesClassification;

public class ParentHolder extends ParentViewHolder {
    @BindView(R.id.image_res)
    ImageView mImage;
    @BindView(R.id.name)
    TextView mName;
    private Context mContext;
    @BindView(R.id.ic_in)
    ImageView mIcIn;

    public ParentHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public boolean isExpanded() {
        return super.isExpanded();
    }

    @Override
    public void setMainItemClickToExpand() {
        super.setMainItemClickToExpand();
    }

    public void bind(ClothesClassification.ClassificationBean item) {
        mImage.setImageResource(item.getResId());
        mName.setText(item.getName());
        // Every bind replays the animation, so rebinding an expanded row turns the arrow from 0 to
        // 90 degrees again over 500 ms.
        if (item.isExpand()) {
            rotate(mIcIn, 0, 90);
        } else {
            rotate(mIcIn, 90, 0);
        }
    }

    public void rotate(View view, float... toDegrees) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", toDegrees);
        anim.setDuration(500);
        anim.start();
    }
}
