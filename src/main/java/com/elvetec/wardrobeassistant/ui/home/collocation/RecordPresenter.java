/*
 * Loads the member's outfit records page by page and fetches one record's details. Each request
 * object is turned into an encrypted string by RSA.getEncryptString before it is passed to the
 * Retrofit API. Results go to the RecordView: a successful page goes to showList and then
 * complete, while a failed page gives a toast and showError. Details go to showDetails, or the
 * response status is shown as a toast.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.content.Context;
import android.text.TextUtils;

import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.BaseObserver;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.RxPresenter;
import com.elvetec.wardrobeassistant.bean.Collocation;
import com.elvetec.wardrobeassistant.bean.CollocationListBean;
import com.elvetec.wardrobeassistant.bean.NetworkResponse;
import com.elvetec.wardrobeassistant.bean.QueryCollocationResponse;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.CollocationDetails;
import com.elvetec.wardrobeassistant.json.CollocationList;

import dmax.dialog.SpotsDialog;

public class RecordPresenter extends RxPresenter<CollocationContract.RecordView> implements CollocationContract.RecordPresenter {
    private Context mContext;
    private CollocationContract.RecordView mView;

    public RecordPresenter(Context mContext, CollocationContract.RecordView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getList(String memberId, final int page, int size) {

        // The request runs only when WardrobeApplication reports a non-empty member id, while the
        // request body is built from the memberId argument. With no stored id, nothing reaches the
        // view, not even complete.
        if (!TextUtils.isEmpty(WardrobeApplication.getMemberId())) {
            CollocationList bean = new CollocationList(memberId, page, size);
            String result = RSA.getEncryptString(bean);
            RetrofitFactory.getInstance()
                    .getCollocationList(result)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseObserver<NetworkResponse<CollocationListBean<QueryCollocationResponse>>>(mContext, null) {
                        @Override
                        protected void onHandleSuccess(NetworkResponse<CollocationListBean<QueryCollocationResponse>> collocationListBeanNetworkResponse) {
                            if (collocationListBeanNetworkResponse.isSuccess()) {
                                // page == 1 marks a refresh so the view can replace its rows
                                // rather than append; for example, page 1 yields true and page 3
                                // yields false.
                                RecordPresenter.this.mView.showList(collocationListBeanNetworkResponse.getData().getRows(), page == 1);
                                // complete follows showList only on success; the failure branch
                                // calls showError instead.
                                RecordPresenter.this.mView.complete();
                            } else {
                                RecordPresenter.this.mView.showToast("获取数据失败");
                                RecordPresenter.this.mView.showError();
                            }
                        }
                    });
        }
    }

    @Override
    public void getDetails(String userId, String confirmDate) {
        // A null or empty userId skips the request, and the view gets no callback at all.
        if (!TextUtils.isEmpty(userId)) {
            CollocationDetails details = new CollocationDetails(userId, confirmDate);
            String encrypt = RSA.getEncryptString(details);
            RetrofitFactory.getInstance().getCollocationDetails(encrypt)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseObserver<NetworkResponse<Collocation>>(mContext, new SpotsDialog(mContext)) {
                        @Override
                        protected void onHandleSuccess(NetworkResponse<Collocation> collocationNetworkResponse) {
                            if(collocationNetworkResponse.isSuccess()){
                                RecordPresenter.this.mView.showDetails(collocationNetworkResponse.getData());
                            }else{
                                // The toast text is the response's status value itself.
                                RecordPresenter.this.mView.showToast(collocationNetworkResponse.getStatus());
                            }
                        }
                    });
        }
    }
}
