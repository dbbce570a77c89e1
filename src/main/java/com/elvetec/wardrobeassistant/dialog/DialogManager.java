/*
 * Builds a bottom-sheet TDialog through chained setters. build stores the activity statically and
 * returns a fresh manager, the setters record title, items, cancelability and listener, and show
 * creates and displays a new TDialog. The dialog and activity references are static, so they are
 * shared by every manager and the last build call wins.
 */
package com.elvetec.wardrobeassistant.dialog;

import android.app.Activity;

import com.elvetec.dialog.TDialog;

public class DialogManager {


    private static TDialog mTDialog;
    private static Activity mActivity;
    private static DialogManager sDialogManager;
    private String mTitle;
    private String[] contentArray;
    private boolean mCancelable;
    private TDialog.onItemClickListener mListener;

    public static DialogManager build(Activity mActivity) {
        DialogManager.mActivity = mActivity;
        // Passes the current static dialog to the constructor, which writes it straight back, so
        // the shared reference stays the same until show replaces it.
        sDialogManager = new DialogManager(mTDialog);
        return sDialogManager;
    }

    public DialogManager(TDialog tDialog) {
        mTDialog = tDialog;
    }

    public DialogManager setContent(String[] contentArray) {
        this.contentArray = contentArray;
        return this;
    }

    public DialogManager setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public DialogManager setCancelable(boolean isCancelable) {
        this.mCancelable = isCancelable;
        return this;
    }

    public DialogManager setItemClickListener(TDialog.onItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public void show() {
        // A new dialog is created on each call, so setter changes take effect on the next show.
        mTDialog = new TDialog(mActivity, TDialog.Style.DownSheet, contentArray, mTitle, null, mListener);
        mTDialog.setCancelable(mCancelable);
        mTDialog.show();
    }


}
