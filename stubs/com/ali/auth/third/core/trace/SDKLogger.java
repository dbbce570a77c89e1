// Stand-in for the Alibaba auth SDK's SDKLogger, written from the vendored files that use it.
package com.ali.auth.third.core.trace;

import android.util.Log;

public final class SDKLogger {

    private SDKLogger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
