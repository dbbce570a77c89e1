package com.elvetec.wardrobeassistant.base;

public interface BaseContract {

    interface BaseView<T> {

        void setPresenter(T presenter);

        /**
         * Called once the data has finished loading.
         */
        void complete();//加载完毕

        /**
         * Shown when the network request failed and there is no data to display.
         */
        void showError();//无数据的网络错误
    }

    interface BasePresenter<T> {

        /**
         * 将布局{@link BaseView}与现实层的实现{@link BasePresenter}绑定
         *
         * @param view view
         */
        void attachView(T view);

        /**
         * 释放资源
         */
        void detachView();
    }
}
