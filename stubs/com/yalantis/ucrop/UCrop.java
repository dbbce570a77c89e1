// Stand-in for uCrop's UCrop (com.yalantis.ucrop), written from this app's callers.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Builds the request for UCropActivity, which crops the source picture to the aspect ratio and
 * writes a JPEG to the destination.
 */
public class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.extra.OUTPUT_URI";
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.extra.INPUT_URI";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.extra.ASPECT_X";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.extra.ASPECT_Y";

    private final Intent mIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        mIntent.putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mIntent.putExtra(EXTRA_ASPECT_X, x).putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    private Intent getIntent(Context context) {
        return new Intent(mIntent).setClass(context, UCropActivity.class);
    }

    /**
     * The cropped picture's Uri, or null when the result has none.
     */
    @Nullable
    public static Uri getOutput(@NonNull Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
