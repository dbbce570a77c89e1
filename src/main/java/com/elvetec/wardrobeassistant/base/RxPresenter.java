package com.elvetec.wardrobeassistant.base;

/**
 * Base presenter holding its view; subclasses set mView in their constructors.
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
