/*
 * Adds item offsets so a grid with mSpanCount columns gets equal gaps. The spacing is given in dp
 * and converted to px for each call. Each column gets a left and right share of the gaps, which
 * keeps every cell the same width.
 */
package com.elvetec.common.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvetec.common.util.DensityUtil;

/**
 * 网格等间距, 间距单位为 dp
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        int spacing = DensityUtil.dip2px(parent.getContext(), mSpacing);
        if (mIncludeEdge) {
            // With spanCount 3 and 30 px, columns 0, 1 and 2 get left/right offsets of 30/10,
            // 20/20 and 10/30. Each inner gap is 10 + 20 = 30 and each outer edge is 30.
            outRect.left = spacing - column * spacing / mSpanCount;
            outRect.right = (column + 1) * spacing / mSpanCount;
            // Only the first row gets top spacing here. Every row gets bottom spacing, so each gap
            // between rows is one spacing.
            if (position < mSpanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the same example gives 0/20, 10/10 and 20/0. Each inner gap is still
            // 30 and the outer edges are 0.
            outRect.left = column * spacing / mSpanCount;
            outRect.right = spacing - (column + 1) * spacing / mSpanCount;
            // Without edges, every row except the first gets top spacing, so no spacing appears
            // above the first row or below the last.
            if (position >= mSpanCount) {
                outRect.top = spacing;
            }
        }
    }
}
