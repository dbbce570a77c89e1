/*
 * Fetches one page of the recommended feed through RetrofitFactory and hands its rows to the view,
 * marking a start of 1 as a refresh so the view replaces its list.
 */
package com.elvetec.wardrobeassistant.ui.home.stroll;

import android.content.Context;

import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.RxPresenter;

public class StrollPresenter extends RxPresenter<StrollContact.View> implements StrollContact.Presenter<StrollContact.View> {

    private Context mContext;

    public StrollPresenter(StrollContact.View view, Context mContext) {
        // mView is the field inherited from RxPresenter, which the subscribe callbacks below use.
        this.mView = view;
        this.mContext = mContext;
    }

    @Override
    public void getList(int start, int limit) {

        RetrofitFactory.getInstance().getRecList(start, limit)
                .compose(RxSchedulers.io_main())
                .subscribe(collocationData -> {
                    // A null response and a stream error both end in showError; complete is called
                    // only after a page has been shown.
                    if (collocationData != null) {
                        boolean isRefresh = start == 1;
                        mView.showList(collocationData.getData().getRows(), isRefresh);
                        mView.complete();
                    }
                    else{
                        mView.showError();
                    }

                }, throwable -> mView.showError());

    }
}
