/*
 * Forwards register, unregister and getServices unchanged to another registry, and changes
 * getService only on a miss: a scoped interface lookup then gets a dynamic proxy instead of null,
 * and that proxy repeats the lookup on each method call, so a service registered later is used
 * once it appears.
 */
package com.ali.auth.third.core.registry.local;

import com.ali.auth.third.core.registry.ServiceRegistration;
import com.ali.auth.third.core.registry.ServiceRegistry;
import com.dodola.rocoo.Hack;

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Call getService dynamically for service with scope, the corresponding service
 * should be a interface type
 */
public class ScopedServiceRegistry implements ServiceRegistry {

    /**
     * Package-visible so ServiceInvocationHandler can query it directly.
     */
    ServiceRegistry delegate;

    public ScopedServiceRegistry(ServiceRegistry delegate){
        this.delegate = delegate;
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
    public ServiceRegistration register(Class<?>[] serviceTypes, Object instance, Map<String, String> properties) {

        return delegate.register(serviceTypes, instance, properties);
    }

    @Override
    public Object unregister(ServiceRegistration registration) {
        return delegate.unregister(registration);
    }

    @Override
    public <T> T getService(Class<T> serviceType, Map<String, String> parameters) {

        T service = delegate.getService(serviceType, parameters);
        // All three must hold: nothing found, the value for key $isv_scope$ is exactly the string
        // true, and the type is an interface, since Proxy can only implement interfaces. The scope
        // key is passed to the delegate as well, so with LocalServiceRegistry only entries
        // carrying that property match directly.
        if (service == null && parameters != null && "true".equals(parameters.get("$isv_scope$")) && serviceType.isInterface()) {
                // The handler keeps the caller's parameters map itself, so later changes to that
                // map change what the proxy looks up.
                return serviceType.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { serviceType }, new ServiceInvocationHandler(this, serviceType, parameters)));
        }

        return service;

    }

    @Override
    public <T> T[] getServices(Class<T> serviceType, Map<String, String> properties) {
        return delegate.getServices(serviceType, properties);
    }
}
