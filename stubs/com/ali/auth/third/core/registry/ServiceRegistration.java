// Stand-in for the Alibaba auth SDK's ServiceRegistration, written from the vendored files that use it.
package com.ali.auth.third.core.registry;

import java.util.Map;

/**
 * Handle of one registration.
 */
public interface ServiceRegistration {

    void setProperties(Map<String, String> properties);

    void unregister();
}
