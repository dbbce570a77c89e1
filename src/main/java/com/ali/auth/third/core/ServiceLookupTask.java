/*
 * Looks up a service by its class through MemberSDK.getService and passes the result to the
 * callback's onSuccess when run; the thread it runs on is whatever thread executes this Runnable.
 */
package com.ali.auth.third.core;

import com.ali.auth.third.core.callback.ResultCallback;
import com.dodola.rocoo.Hack;

final class ServiceLookupTask implements Runnable {

    final Class           serviceClass;
    final ResultCallback callback;

    /**
     * Neither argument is checked; a null callback only fails, with a NullPointerException, once
     * run reaches onSuccess.
     */
    ServiceLookupTask(Class c, ResultCallback callback){
        this.serviceClass = c;
        this.callback = callback;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void run() {

        Object service = MemberSDK.getService(serviceClass);

        // The result goes to onSuccess unchecked, even when it is null; if getService throws, the
        // callback is never called.
        this.callback.onSuccess(service);
    }
}
