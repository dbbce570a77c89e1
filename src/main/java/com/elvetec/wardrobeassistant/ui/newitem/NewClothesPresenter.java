/*
 * Adds a clothing item for a member in one reactive chain. A token is fetched, the chosen picture
 * is uploaded to Qiniu storage under its local file path, and the resulting address plus the item
 * fields are encrypted and submitted. uploadImg builds the chain, and upload does the blocking
 * storage step inside it, so upload must stay on a background scheduler. The view is bound in the
 * constructor and receives only the final submit result through submitClothes. An exception thrown
 * by the upload or by the submit request ends the chain with an error before that point.
 */
package com.elvetec.wardrobeassistant.ui.newitem;

import android.content.Context;
import android.net.Uri;

import com.elvetec.wardrobeassistant.api.BaseObserver;
import com.elvetec.wardrobeassistant.api.RetrofitFactory;
import com.elvetec.wardrobeassistant.api.RxSchedulers;
import com.elvetec.wardrobeassistant.base.RxPresenter;
import com.elvetec.wardrobeassistant.bean.AuthData;
import com.elvetec.wardrobeassistant.bean.SubmitClothesData;
import com.elvetec.wardrobeassistant.encrypt.RSA;
import com.elvetec.wardrobeassistant.json.ClothesJson;
import com.elvetec.wardrobeassistant.util.PhotoUtil;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import dmax.dialog.SpotsDialog;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * Description 新建衣服Presenter
 **/
public class NewClothesPresenter extends RxPresenter<NewClothesContract.View> implements NewClothesContract.Presenter<NewClothesContract.View>{

    /**
     * Used to turn the picture URI into a file path, and to build the BaseObserver and its
     * SpotsDialog.
     */
    private Context mContext;

    /**
     * Assigns the inherited mView first and then hands this presenter to the view, so each side
     * holds the other before any request starts.
     */
    public NewClothesPresenter(Context context,NewClothesContract.View view){

        this.mView = view;
        this.mContext = context;
        mView.setPresenter(this);
    }

    @Override
    public void uploadImg(Uri uri, String memberId, int category, String name, double money, String color, String label, String season) {

        // Flow: fetch an upload token, upload the image and wait for it, then submit the item
        // record with the image address, encrypted. The first step runs on io and returns to main;
        // later steps switch back to io for the upload and the submit.
        RetrofitFactory.getInstance().getAuth()
                .compose(RxSchedulers.<AuthData>io_main())
                .doOnNext(new Consumer<AuthData>() {
            @Override
            public void accept(AuthData authData) throws Exception {

                // A refused token is reported to the view but does not stop the stream; the map
                // step below still runs with this AuthData.
                if(!authData.isSuccess()){
                    mView.showError();
                }
            }
        })
                .observeOn(Schedulers.io())
                .map(new Function<AuthData, String>() {
                    // This runs on io after the observeOn above, and upload blocks this thread
                    // until Qiniu answers. An IOException thrown there becomes onError, so flatMap
                    // and the submit request are skipped.
                    @Override
                    public String apply(AuthData authData) throws Exception {
                        //图片上传至云服务器后返回的url
                        return upload(uri,authData.getData().getToken());
                    }
                })
                .flatMap(new Function<String, ObservableSource<SubmitClothesData>>() {
                    @Override
                    public ObservableSource<SubmitClothesData> apply(String imgs) throws Exception {
                        // imgs is the single address string returned by upload. It is packed with
                        // the form fields into ClothesJson and encrypted whole with
                        // RSA.getEncryptString before submitClothes.
                        ClothesJson clothesJson = new ClothesJson(memberId,imgs,category,name,money,color,label,season);
                        return RetrofitFactory.getInstance().submitClothes(RSA.getEncryptString(clothesJson));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SubmitClothesData>(mContext,new SpotsDialog(mContext)) {
                    // Only the success path is overridden here; errors and the dialog are left to
                    // BaseObserver, and the result reaches the view on the main thread.
                    @Override
                    protected void onHandleSuccess(SubmitClothesData submitClothesData) {

                        mView.submitClothes(submitClothesData);
                    }
                });
    }


    /**
     * 上传图片到七牛云服务器，返回图片地址
     */
    private String upload(Uri uri,String token) throws IOException, InterruptedException {

        // A new configuration and UploadManager are built on every call, pinned to
        // FixedZone.zone0.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时
                .responseTimeout(60)          // 服务器响应超时
                .zone(FixedZone.zone0)        // 设置上传区域
                .urlConverter(url -> System.getProperty("wardrobe.images.url", url))
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The local file path is both the file to read and the storage key, so the returned
        // address is the base address with this path appended.
        String key = PhotoUtil.getRealPathFromUri(mContext,uri);
        Logger.d("key:"+key);
        // This runs on the io thread, so it waits for the completion handler; a failed upload
        // fails the submit.
        ResponseInfo[] result = new ResponseInfo[1];
        // Holds a single count, so await below returns only after complete has stored the
        // ResponseInfo and counted down. result is a one-slot array because the anonymous handler
        // can write only through a final reference.
        CountDownLatch uploaded = new CountDownLatch(1);
        uploadManager.put(key,key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if(info.isOK()) {
                            Logger.d("上传图片成功");
                        }
                        result[0] = info;
                        uploaded.countDown();
                    }
                }, null);
        uploaded.await();
        // A non-OK response becomes an IOException carrying the SDK error text, which the map step
        // passes on as onError.
        if (!result[0].isOK()) {
            throw new IOException(result[0].error);
        }
        // Built from the same key given to put(), once the picture is stored.
        return System.getProperty("wardrobe.images.url", "http://images.example/") + key;
    }

}
