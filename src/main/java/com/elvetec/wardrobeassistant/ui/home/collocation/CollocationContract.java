/*
 * Pairs view and presenter interfaces for two screens. View and Presenter cover adding, detailing,
 * listing and deleting a single collocation. RecordView and RecordPresenter cover a paged list,
 * whose showList takes an isRefresh flag, plus a details callback.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import com.elvetec.wardrobeassistant.base.BaseContract;
import com.elvetec.wardrobeassistant.bean.Collocation;
import com.elvetec.wardrobeassistant.bean.QueryCollocationResponse;

import java.util.List;

public interface CollocationContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void showList(Collocation bean);
        void showToast(String msg);

    }

    interface Presenter extends BaseContract.BasePresenter<CollocationContract.View> {
        /**
         * AddCollocationActivity passes its adapters' data lists here, mixing path or URL strings
         * with an Integer placeholder drawable at the end in add mode.
         */
        void AddCollocation(List<Object> imgs, List<Object> items, String date, String remark);
        /**
         * 获取新增搭配的详情
         * @param id
         * @param img
         */
        void getDetails(String id,String img);

        void getList(String date,int pageSize,int csrPage);

        void deleteCollocation(String id);
    }

    interface RecordView extends BaseContract.BaseView<RecordPresenter>{
        void showList(List<QueryCollocationResponse> beans,boolean isRefresh);
        void showToast(String msg);
        void showDetails(Collocation bean);
    }

    interface RecordPresenter extends BaseContract.BasePresenter<RecordView>{
        void getList(String date,int pageSize,int csrPage);
        void getDetails(String id,String img);
    }
}
