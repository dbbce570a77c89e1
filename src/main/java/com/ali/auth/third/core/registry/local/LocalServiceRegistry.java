/*
 * Keeps registered service objects in memory, indexed under every type each was registered for,
 * and answers lookups by type plus optional property filters. register builds a ServiceEntry, adds
 * it to the list of each of its types and returns a Registration handle mapped back to the entry,
 * which unregister uses to remove it again. One read-write lock guards both maps: register and
 * unregister take the write lock, getService and getServices the read lock, so many lookups can
 * run at once. Each entry's property map is shared with its handle, so setProperties changes what
 * later lookups match.
 */
package com.ali.auth.third.core.registry.local;

import com.ali.auth.third.core.registry.ServiceRegistration;
import com.ali.auth.third.core.registry.ServiceRegistry;
import com.dodola.rocoo.Hack;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LocalServiceRegistry implements ServiceRegistry {

    /**
     * Each list keeps entries in registration order, so the first registered instance for a type
     * is the one getService returns when no properties are given.
     */
    private Map<Class<?>, List<ServiceEntry>> servicesByType = new HashMap<Class<?>, List<ServiceEntry>>();
    /**
     * Keys compare by a random id, so each register call gets its own key even when the same
     * instance is registered twice.
     */
    private Map<ServiceRegistration, ServiceEntry> registrations = new HashMap<ServiceRegistration, ServiceEntry>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    public LocalServiceRegistry() {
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
        // An empty type array is rejected as well, since the entry would sit in no type list and
        // no lookup could ever find it.
        if (serviceTypes == null || serviceTypes.length == 0 || instance == null)
            throw new IllegalArgumentException("service types and instance must not be null");

        ServiceEntry entry = new ServiceEntry();
        entry.instance = instance;
        entry.serviceTypes = serviceTypes;
        // A synchronized copy: later changes to the caller's map have no effect, and setProperties
        // can write to it from a handle without taking the registry lock.
        entry.properties = Collections.synchronizedMap(new HashMap<String, String>());

        if (properties != null)
            for (Map.Entry<String, String> property : properties.entrySet()) {
                // Null keys and values are dropped silently, so {a=1, b=null} stores only a=1.
                if (property.getKey() == null || property.getValue() == null)
                    continue;

                entry.properties.put(property.getKey(), property.getValue());
            }

        lock.writeLock().lock();
        try {
            // A type listed twice adds the entry twice to that list; unregister walks the same
            // array, so it removes both copies.
            for (Class<?> type : serviceTypes) {
                List<ServiceEntry> list = servicesByType.get(type);
                if (list == null) {
                    list = new ArrayList<ServiceEntry>(2);
                    servicesByType.put(type, list);
                }

                list.add(entry);
            }

            // The handle gets the entry's own property map, not a copy.
            Registration registration = new Registration(this, entry.properties);
            registrations.put(registration, entry);
            return registration;
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public Object unregister(ServiceRegistration registration) {
        // Null is answered without taking the lock.
        if (registration == null)
            return null;

        lock.writeLock().lock();
        try {
            // An unknown or already removed handle gives null here, so a second unregister returns
            // null and changes nothing.
            ServiceEntry entry = registrations.remove(registration);
            if (entry != null) {
                if (entry.serviceTypes != null)
                    for (Class<?> type : entry.serviceTypes) {
                        List<ServiceEntry> list = servicesByType.get(type);
                        // Entries match by identity, and the loop stops at the first hit, removing
                        // one occurrence per pass over the type array.
                        for (Iterator<ServiceEntry> it = list.iterator(); it.hasNext();) {
                            if (it.next() == entry) {
                                it.remove();
                                break;
                            }
                        }

                        // Dropping the empty list lets lookups take their early-return path for
                        // types with no entries left.
                        if (list.size() == 0)
                            servicesByType.remove(type);
                    }

                return entry.instance;
            }

            return null;
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Handle returned by register; it keeps its registry and the entry's property map so it can
     * unregister and change properties without a lookup, and its identity rests only on a random
     * UUID.
     */
    static class Registration implements ServiceRegistration {
        private final String registrationId;
        private ServiceRegistry registry;
        private Map<String, String> properties;

        public Registration(ServiceRegistry registry, Map<String, String> properties){
            this.registrationId = UUID.randomUUID().toString();
            this.registry = registry;
            this.properties = properties;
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
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Exact class comparison, so a subclass instance never equals a Registration.
            if (getClass() != obj.getClass())
                return false;
            Registration other = (Registration) obj;

            return this.registrationId.equals(other.registrationId);
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // The constructor always sets the id, so this is 31 plus the id's hash; for an id
            // hashing to 5 the result is 36.
            result = prime * result + ((registrationId == null) ? 0 : registrationId.hashCode());
            return result;
        }

        @Override
        public void setProperties(Map<String, String> properties) {
            // Merges rather than replaces: with {a=1} stored, passing {a=2, b=3} leaves {a=2,
            // b=3}; no key is ever removed, and null keys or values are skipped.
            if (properties != null)
                for (Map.Entry<String, String> property : properties.entrySet()) {
                    if (property.getKey() == null || property.getValue() == null)
                        continue;

                    this.properties.put(property.getKey(), property.getValue());
                }
        }

        @Override
        public void unregister() {
            // Calling it again after the first time changes nothing; the registry just returns
            // null.
            registry.unregister(this);
        }

    }

    @Override
    public <T> T getService(Class<T> serviceType, Map<String, String> properties) {
        lock.readLock().lock();
        try {
            List<ServiceEntry> list = servicesByType.get(serviceType);
            if (list == null || list.size() == 0)
                return null;
            // With no filter the first entry registered for the type wins.
            if (properties == null || properties.size() == 0)
                return serviceType.cast(list.get(0).instance);

            // Every requested key must be present with an equal value, and extra properties on the
            // entry are ignored; an entry {env=prod, v=2} matches {env=prod} but not {env=test} or
            // {tier=1}.
            for (ServiceEntry entry : list) {
                boolean matched = true;
                for (Map.Entry<String, String> property : properties.entrySet()) {
                    String value = entry.properties.get(property.getKey());
                    if (value == null || !value.equals(property.getValue())) {
                        matched = false;
                        break;
                    }
                }

                if (matched) {
                    return serviceType.cast(entry.instance);
                }
            }

            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public <T> T[] getServices(Class<T> serviceType, Map<String, String> properties) {
        lock.readLock().lock();
        try {
            List<ServiceEntry> list = servicesByType.get(serviceType);
            if (list == null || list.size() == 0)
                return (T[]) Array.newInstance(serviceType, 0);
            if (properties == null || properties.size() == 0) {
                // All entries for the type, in registration order.
                T[] services = (T[]) Array.newInstance(serviceType, list.size());

                for (int i = 0, n = list.size(); i < n; i++) {
                    services[i] = serviceType.cast(list.get(i).instance);
                }

                return services;
            }

            // Sized for the case where every entry matches.
            List<T> assignableServices = new ArrayList<T>(list.size());

            for (ServiceEntry entry : list) {
                boolean matched = true;
                for (Map.Entry<String, String> property : properties.entrySet()) {
                    String value = entry.properties.get(property.getKey());
                    if (value == null || !value.equals(property.getValue())) {
                        matched = false;
                        break;
                    }
                }

                if (matched) {
                    assignableServices.add(serviceType.cast(entry.instance));
                }
            }

            // The target array is sized exactly, so toArray fills it and returns it with no extra
            // slots.
            return assignableServices.toArray((T[]) Array.newInstance(serviceType, assignableServices.size()));
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * One registration's data; the same object sits in the list of every type it was registered
     * under and in the registrations map, which is why unregister compares by identity.
     */
    static class ServiceEntry {
        public Class<?>[]         serviceTypes;
        public Object      instance;
        public Map<String, String> properties;

        ServiceEntry() {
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
    }
}
