/*
 * Contract pairing the stroll feed view, which receives rows with a refresh flag, with a presenter
 * that fetches pages by start and limit.
 */
package com.elvetec.wardrobeassistant.ui.home.stroll;

import com.elvetec.wardrobeassistant.base.BaseContract;
import com.elvetec.wardrobeassistant.bean.CollocationData;

import java.util.List;

public interface StrollContact {

    interface View extends BaseContract.BaseView<Presenter>{

        void showList(List<CollocationData.DataBean.RowsBean> rows, boolean isRefresh);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void getList(int start, int limit);

    }
}
