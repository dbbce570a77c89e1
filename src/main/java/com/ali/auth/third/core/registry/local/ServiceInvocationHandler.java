/*
 * Backs the proxies that ScopedServiceRegistry hands out: each method call on a proxy, including
 * toString, equals and hashCode, looks the real service up again from the owner's delegate and
 * invokes the method on it. When the lookup still finds nothing, it logs an error with the type
 * name and parameters and returns null.
 */
package com.ali.auth.third.core.registry.local;

import com.ali.auth.third.core.message.Message;
import com.ali.auth.third.core.trace.SDKLogger;
import com.dodola.rocoo.Hack;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

class ServiceInvocationHandler implements InvocationHandler {

    final ScopedServiceRegistry owner;
    final Class                 serviceType;
    final Map       parameters;

    ServiceInvocationHandler(ScopedServiceRegistry owner, Class serviceType, Map parameters){
        this.owner = owner;
        this.serviceType = serviceType;
        this.parameters = parameters;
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
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // Asks the delegate, not the owner, so a miss here never creates another proxy.
        Object service = owner.delegate.getService(serviceType, parameters);
        if (service == null) {
            SDKLogger.e("kernel", Message.create(17, serviceType.getName(), parameters == null ? "" : parameters.toString()).toString());
            // Null only works for object return types; a proxy method with a primitive return
            // type, such as hashCode, then fails with a NullPointerException.
            return null;
        }

        // Exceptions thrown by the target are unwrapped, so callers catch them as their own type.
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }
}
