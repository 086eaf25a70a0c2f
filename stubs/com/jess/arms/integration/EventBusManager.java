// Stand-in for MVPArms (com.jess.arms) EventBusManager; own code written from the callers.
package com.jess.arms.integration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * EventBus throws when a subscriber has no @Subscribe method, so registration goes through here:
 * only classes with such methods are registered, and never twice.
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (hasSubscribeMethod(subscriber.getClass()) && !bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            try {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscribe.class)) {
                        return true;
                    }
                }
            } catch (Throwable ignored) {
                // a method signature names a class that is not loadable; EventBus would fail too
            }
        }
        return false;
    }
}
