/*
 * Maps a dialog style and a direction (in or out) to the matching enter or exit animation
 * resource.
 */
package com.elvetec.dialog;

import android.support.annotation.AnimRes;

public class AnimUtil {

    @AnimRes
    public static int getAnimRes(TDialog.Style style, boolean isIn) {
        // A style without a case here keeps -1, which is not a usable resource id.
        int res = -1;
        switch (style) {
            case Center:
                res = isIn ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
            case DownSheet:
                res = isIn ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        return res;
    }
}
