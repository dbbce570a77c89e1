// Stand-in for the Alibaba auth SDK's ServiceRegistry, written from the vendored files that use it.
package com.ali.auth.third.core.registry;

import java.util.Map;

public interface ServiceRegistry {

    ServiceRegistration register(Class<?>[] serviceTypes, Object instance, Map<String, String> properties);

    /**
     * Returns the instance that was registered, or null.
     */
    Object unregister(ServiceRegistration registration);

    <T> T getService(Class<T> serviceType, Map<String, String> properties);

    <T> T[] getServices(Class<T> serviceType, Map<String, String> properties);
}
