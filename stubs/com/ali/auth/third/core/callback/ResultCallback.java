// Stand-in for the Alibaba auth SDK's ResultCallback, written from the vendored files that use it.
package com.ali.auth.third.core.callback;

public interface ResultCallback<T> {

    void onSuccess(T result);
}
