/*
 * Pairs the new-item view and presenter: the presenter uploads the picture with the item's fields,
 * and the view shows messages and receives the upload result in submitClothes.
 */
package com.elvetec.wardrobeassistant.ui.newitem;

import android.net.Uri;

import com.elvetec.wardrobeassistant.base.BaseContract;
import com.elvetec.wardrobeassistant.bean.SubmitClothesData;

public interface NewClothesContract {

    interface View extends BaseContract.BaseView<Presenter> {
        void showToast(String msg);

        void submitClothes(SubmitClothesData submitClothesData);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void uploadImg(Uri uri, String token, int classifyId, String itemName, double price, String color, String material, String seasonsStyle);
    }
}
