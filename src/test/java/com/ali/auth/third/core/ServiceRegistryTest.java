/*
 * Under Robolectric, checks three things. A LocalServiceRegistry finds services by interface and
 * by property values and forgets them on unregister. A ScopedServiceRegistry hands out, for scoped
 * interface lookups, a proxy that forwards to a service registered later. ServiceLookupTask passes
 * its callback whatever MemberSDK's static registry holds.
 */
package com.ali.auth.third.core;

import com.ali.auth.third.core.registry.ServiceRegistration;
import com.ali.auth.third.core.registry.ServiceRegistry;
import com.ali.auth.third.core.registry.local.LocalServiceRegistry;
import com.ali.auth.third.core.registry.local.ScopedServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/** The vendored auth SDK's service registry and lookup. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {

    public interface Greeter {
        String greet(String name);
    }

    /**
     * Marks a lookup or registration as scoped. Tests copy it into other maps rather than changing
     * it.
     */
    private static final Map<String, String> SCOPE = props("$isv_scope$", "true");

    @Test
    public void registersFiltersByPropertiesAndUnregisters() {
        LocalServiceRegistry registry = new LocalServiceRegistry();
        Greeter a = n -> "a", b = n -> "b";
        Map<String, String> aProps = props("name", "a");
        // A property with a null value does not match a filter for the empty string on that key,
        // as the lookup further down shows.
        aProps.put("skipped", null);
        // a is registered under both Greeter and Object, so it can be found as either until ra is
        // unregistered.
        ServiceRegistration ra = registry.register(new Class<?>[]{Greeter.class, Object.class}, a, aProps);
        ServiceRegistration rb = registry.register(new Class<?>[]{Greeter.class}, b, props("name", "b"));

        // With no filter, the first registered match comes back; with a filter, the service whose
        // property has that value comes back.
        assertSame(a, registry.getService(Greeter.class, null));
        assertSame(b, registry.getService(Greeter.class, props("name", "b")));
        assertNull(registry.getService(Greeter.class, props("name", "c")));
        assertNull(registry.getService(Greeter.class, props("skipped", "")));
        assertArrayEquals(new Greeter[]{a, b}, registry.getServices(Greeter.class, null));
        assertArrayEquals(new Greeter[]{b}, registry.getServices(Greeter.class, props("name", "b")));
        // setProperties replaces b's properties, so b now answers name=c.
        rb.setProperties(props("name", "c"));
        assertSame(b, registry.getService(Greeter.class, props("name", "c")));

        // unregister returns the removed service, and null once the registration is already gone.
        assertSame(a, registry.unregister(ra));
        assertNull(registry.unregister(ra));
        assertSame(b, registry.getService(Greeter.class, null));
        assertNull(registry.getService(Object.class, null));
        rb.unregister();
        assertNull(registry.getService(Greeter.class, null));
        assertEquals(0, registry.getServices(Greeter.class, null).length);
    }

    @Test
    public void scopedProxyReachesAServiceRegisteredLater() {
        ServiceRegistry registry = new ScopedServiceRegistry(new LocalServiceRegistry());
        assertNull(registry.getService(Greeter.class, null));
        assertNull(registry.getService(Object.class, SCOPE)); // not an interface: no proxy
        // Even with nothing registered, a scoped interface lookup returns a proxy rather than
        // null.
        Greeter proxy = registry.getService(Greeter.class, SCOPE);
        assertNull(proxy.greet("x")); // nothing registered yet: logged, null

        Greeter real = n -> "hi " + n;
        registry.register(new Class<?>[]{Greeter.class}, real, SCOPE);
        // The proxy made earlier now reaches real, so the target is looked up on each call, not
        // when the proxy was built.
        assertEquals("hi x", proxy.greet("x"));
        // Once a matching service exists, a scoped lookup returns it directly.
        assertSame(real, registry.getService(Greeter.class, SCOPE));

        // What the real service throws reaches the caller as its own type.
        Map<String, String> failing = props("name", "failing");
        failing.putAll(SCOPE);
        Greeter failingProxy = registry.getService(Greeter.class, failing);
        Greeter thrower = n -> {
            throw new IllegalStateException(n);
        };
        registry.register(new Class<?>[]{Greeter.class}, thrower, failing);
        assertEquals("y", assertThrows(IllegalStateException.class, () -> failingProxy.greet("y")).getMessage());
    }

    @Test
    public void lookupTaskHandsOnWhatMemberSdkFinds() throws Exception {
        Object[] found = {"unset"};
        // run() is called on this thread, so found is set before the assertion reads it.
        new ServiceLookupTask(Greeter.class, result -> found[0] = result).run();
        assertNull(found[0]);

        // MemberSDK (a stand-in) has no register of its own: reach its registry to add a service.
        Field field = MemberSDK.class.getDeclaredField("sServiceRegistry");
        field.setAccessible(true);
        ServiceRegistry registry = (ServiceRegistry) field.get(null);
        Greeter real = n -> n;
        ServiceRegistration registration = registry.register(new Class<?>[]{Greeter.class}, real, null);
        new ServiceLookupTask(Greeter.class, result -> found[0] = result).run();
        // Unregistering before the assertion keeps real out of the static registry that other
        // tests share.
        registration.unregister();
        assertSame(real, found[0]);
    }

    /**
     * Returns a new mutable HashMap each time, so callers may add entries, as aProps and failing
     * do.
     */
    private static Map<String, String> props(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
