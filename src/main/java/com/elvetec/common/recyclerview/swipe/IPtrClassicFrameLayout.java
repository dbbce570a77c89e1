/*
 * Pull-to-refresh frame layout that calls one registered OnRefreshListener each time the base
 * class reports that its scroll has finished, after the base handling has run.
 */
package com.elvetec.common.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IPtrClassicFrameLayout extends PtrClassicFrameLayout {

    private OnRefreshListener mListener;

    public IPtrClassicFrameLayout(Context context) {
        super(context);
    }

    public IPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onPtrScrollFinish() {
        super.onPtrScrollFinish();

        // With no listener set, the scroll finishes without a callback; setting a new listener
        // replaces the previous one.
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setCanRefresh(boolean refresh) {
        // Only forwards the flag to the base layout's setPullToRefresh.
        setPullToRefresh(refresh);
    }

}
