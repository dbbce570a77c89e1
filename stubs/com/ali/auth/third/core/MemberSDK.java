// Stand-in for the Alibaba auth SDK's MemberSDK, written from the vendored files that use it.
package com.ali.auth.third.core;

import com.ali.auth.third.core.registry.ServiceRegistry;
import com.ali.auth.third.core.registry.local.LocalServiceRegistry;
import com.ali.auth.third.core.registry.local.ScopedServiceRegistry;

/**
 * Looks services up in the process-wide registry.
 */
public final class MemberSDK {

    private static final ServiceRegistry sServiceRegistry = new ScopedServiceRegistry(new LocalServiceRegistry());

    private MemberSDK() {
    }

    /**
     * The first service registered for the type, or null.
     */
    public static <T> T getService(Class<T> type) {
        return sServiceRegistry.getService(type, null);
    }
}
