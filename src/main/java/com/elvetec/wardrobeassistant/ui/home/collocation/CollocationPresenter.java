/*
 * Handles the network side of the outfit screens. getDetails encrypts the member and day with
 * RSA.getEncryptString, requests one record and passes it to the view. AddCollocation first
 * fetches an upload token, uploads each local photo, joins photo URLs and item values into comma
 * lists, then posts the encrypted record. deleteCollocation posts an encrypted id. Each reply goes
 * back through showList, showToast or complete.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.content.Context;
import android.text.TextUtils;

import com.elvetec.wardrobeassistant.WardrobeApplication;
import com.elvetec.wardrobeassistant.api.BaseObserver;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.RxPresenter;
import com.elvetec.wardrobeassistant.bean.AuthData;
import com.elvetec.wardrobeassistant.bean.Collocation;
import com.elvetec.wardrobeassistant.bean.NetworkResponse;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.AddCollocation;
import com.elvetec.wardrobeassistant.json.CollocationDetails;
import com.elvetec.wardrobeassistant.json.DeleteCollocation;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import dmax.dialog.SpotsDialog;

import java.util.List;

public class CollocationPresenter extends RxPresenter<CollocationContract.View>
        implements CollocationContract.Presenter {
    private Context context;
    /**
     * Kept as a direct reference for the callbacks, which call it without null checks.
     */
    private CollocationContract.View mView;

    public CollocationPresenter(Context context, CollocationContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getList(String menberId, int page, int size) {

    }

    @Override
    public void getDetails(String userId, String date) {
        // With no member id, no request is made and the view gets null, so it shows its tip.
        if (TextUtils.isEmpty(userId)) {
            mView.showList(null);
        } else {
            CollocationDetails bean = new CollocationDetails(userId, date);
            String json = RSA.getEncryptString(bean);
            RetrofitFactory.getInstance()
                    .getCollocationDetails(json)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseObserver<NetworkResponse<Collocation>>(context, null) {
                        @Override
                        protected void onHandleSuccess(NetworkResponse<Collocation> collocationNetworkResponse) {
                            // A failed response puts its status text in a toast, and the view
                            // keeps its previous content.
                            if (collocationNetworkResponse.isSuccess()) {
                                mView.showList(collocationNetworkResponse.getData());
                            } else {
                                mView.showToast(collocationNetworkResponse.getStatus());
                            }
                        }
                    });
        }
    }

    @Override
    public void AddCollocation(List<Object> photoList, List<Object> mList, String date, String remake) {
        // When no one is signed in, nothing happens and there is no feedback.
        if (!TextUtils.isEmpty(WardrobeApplication.getMemberId())) {
            RetrofitFactory.getInstance()
                    .getAuth()
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseObserver<AuthData>(context, null) {
                        @Override
                        protected void onHandleSuccess(AuthData authData) {
                            if (authData.isSuccess()) {
                                // Continues in the private overload of the same name, now holding
                                // the upload token.
                                AddCollocation(authData.getData().getToken(), photoList, mList, date, remake);
                            } else {
                                mView.showToast(authData.getStatus());
                            }
                        }
                    });
        }
    }

    @Override
    public void deleteCollocation(String collocationId) {
        // Both a member id and a record id are required; otherwise the call does nothing.
        if (!TextUtils.isEmpty(WardrobeApplication.getMemberId()) && !TextUtils.isEmpty(collocationId)) {
            DeleteCollocation bean = new DeleteCollocation(collocationId);
            String json = RSA.getEncryptString(bean);
            RetrofitFactory.getInstance()
                    .deleteCollocation(json)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseObserver<NetworkResponse<Object>>(context, null) {
                        @Override
                        protected void onHandleSuccess(NetworkResponse<Object> stringNetworkResponse) {
                            if (stringNetworkResponse.isSuccess()) {
                                mView.showToast("删除成功");
                                mView.complete();
                            } else {
                                mView.showToast(stringNetworkResponse.getStatus());
                            }
                        }
                    });
        }

    }

    /**
     * Uploads one local file under the key "/dapei" plus its path, with 10 s connect and 60 s
     * response timeouts. The URL is returned at once, while the callback only logs success. For
     * example, "/sdcard/a.jpg" gives the base URL plus "/dapei/sdcard/a.jpg". The base comes from
     * the wardrobe.images.url system property, with a fixed default.
     */
    private String upload(String picPath, String mToken) {
        Configuration config = new Configuration.Builder()
                //设置ConnectTimeout
                .connectTimeout(10)
                //设置ResponseTimeout
                .responseTimeout(60)
                .zone(FixedZone.zone0)
                .urlConverter(url -> System.getProperty("wardrobe.images.url", url))
                .build();
        UploadManager uploadManager = new UploadManager(config);
        Logger.d("key:" + picPath);

        uploadManager.put(picPath, "/dapei" + picPath, mToken, (key, info, res) -> {
            if (info.isOK()) {
                Logger.d("上传图片成功");
            }
        }, null);
        return System.getProperty("wardrobe.images.url", "http://images.example/") + "/dapei" + picPath;
    }

    private void AddCollocation(String token, List<Object> photoList, List<Object> mList, String date, String remake) {
        // Rejected only when both lists have at most one entry; a list of two or more lets the
        // request through.
        if (photoList.size() <= 1 && mList.size() <= 1) {
            mView.showToast("请添加照片或者单品");
        } else {
            StringBuffer photoSb = new StringBuffer();
            for (Object s : photoList) {
                // Integer entries are skipped; every other entry is cast to String as a file path.
                if (!(s instanceof Integer)) {
                    String path = upload((String) s, token);
                    // Each URL is followed by a comma, so two photos give "u1,u2,".
                    photoSb.append(path + ",");
                }
            }
            StringBuffer imgSb = new StringBuffer();
            for (Object s : mList) {
                if (!(s instanceof Integer)) {
                    // Item entries are written through their string form, without uploading.
                    imgSb.append(s + ",");
                }
            }
            AddCollocation bean = new AddCollocation(
                    WardrobeApplication.getMemberId(),
                    date,
                    imgSb.toString(),
                    photoSb.toString(),
                    remake
            );
            String json = RSA.getEncryptString(bean);
            RetrofitFactory.getInstance()
                    .addCollocation(json)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseObserver<NetworkResponse<Collocation>>(context, new SpotsDialog(context)) {
                        @Override
                        protected void onHandleSuccess(NetworkResponse<Collocation> collocationNetworkResponse) {
                            if (collocationNetworkResponse.isSuccess()) {
                                mView.showToast("添加成功");
                                mView.complete();
                            } else {
                                mView.showToast(collocationNetworkResponse.getStatus());
                            }

                        }
                    });
        }
    }
}
