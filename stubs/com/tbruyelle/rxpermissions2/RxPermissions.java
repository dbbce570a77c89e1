// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this app's callers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks the framework for runtime permissions. Subscribing (on the main thread) starts the request;
 * the Observable emits one combined result on the main thread, then completes, and never errs.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Emits true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /**
     * Emits one Permission: granted when all are, with a rationale when any denied one has one.
     * Already granted permissions are not asked for; when all are granted it emits at once.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emit(emitter, permissions, missing);
            } else {
                getFragment().request(missing.toArray(new String[0]), grantResults -> {
                    // An interrupted request comes back with no results: nothing was granted.
                    List<String> denied = new ArrayList<>();
                    for (int i = 0; i < missing.size(); i++) {
                        if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            denied.add(missing.get(i));
                        }
                    }
                    emit(emitter, permissions, denied);
                });
            }
        });
    }

    private PermissionsFragment getFragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow: callers may ask during onCreate.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions, List<String> denied) {
        boolean rationale = false;
        for (String permission : denied) {
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
        }
        emitter.onNext(new Permission(TextUtils.join(",", permissions), denied.isEmpty(), rationale));
        emitter.onComplete();
    }

    /**
     * Headless fragment that receives onRequestPermissionsResult.
     */
    public static class PermissionsFragment extends Fragment {

        interface OnResult {
            void onResult(int[] grantResults);
        }

        private final SparseArray<OnResult> mPending = new SparseArray<>();
        private int mLastCode;

        void request(String[] permissions, OnResult onResult) {
            mLastCode = mLastCode % 0xffff + 1;
            mPending.put(mLastCode, onResult);
            requestPermissions(permissions, mLastCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            OnResult onResult = mPending.get(requestCode);
            if (onResult == null) {
                return;
            }
            mPending.remove(requestCode);
            onResult.onResult(grantResults);
        }
    }
}
