/*
 * Defers loadData until the fragment's view exists and the fragment is visible, then calls it once
 * per view lifetime. onCreateView and setUserVisibleHint both check the two flags, so whichever
 * event happens last triggers the load. onDestroyView clears both flags so a recreated view loads
 * again.
 */
package com.elvetec.wardrobeassistant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyLoadFragment extends BaseFragment {

    protected boolean mIsViewCreated;
    protected boolean mIsDataLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutResId(), container, false);
        mIsViewCreated = true;
        if (getUserVisibleHint() && !mIsDataLoaded) {
            // Runs before the inflated view is returned, so getView() is still null inside
            // loadData on this path.
            loadData();
            mIsDataLoaded = true;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewCreated = false;
        mIsDataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mIsViewCreated && !mIsDataLoaded) {
            loadData();
            mIsDataLoaded = true;
        }
    }

    protected abstract void loadData();

    @Override
    public void configViews() {

    }
}
