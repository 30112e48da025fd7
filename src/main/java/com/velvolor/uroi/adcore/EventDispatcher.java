/*
 * Wraps one static greenrobot EventBus whose subscriber index is built at run time by scanning
 * classes for four annotations. register, unregister and post go straight to that bus, guarded so
 * that EventBus does not throw on a subscriber with no methods or on one registered twice.
 * Subclasses such as AppEventBus share the same static bus, so an event posted through any of them
 * reaches every subscriber.
 */
package com.velvolor.uroi.adcore;

import com.velvolor.sdk.adcore.EventSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's event bus (AppEventBus, EventPoster, EventBusHelper and EventBusUtil are this bus under
 * other names). It hands delivery to greenrobot EventBus and tells it, through a subscriber index,
 * about the methods marked with the app's own {@link EventSubscribe}, {@link Subscribe} and
 * {@link EventSubscriber} as well as EventBus's own @Subscribe: a posted event reaches every
 * registered method whose one parameter takes it, on the annotation's thread mode.
 */
public class EventDispatcher {

    /**
     * Keyed by the declaring class, not by the whole hierarchy. The map is concurrent because
     * register can run on any thread; two threads scanning the same class just store equal arrays.
     */
    private static final Map<Class<?>, SubscriberMethod[]> METHODS = new ConcurrentHashMap<>();

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    /**
     * EventBus asks this index for each class it walks while registering. A null answer for a
     * class with no marked methods makes it fall back to its own reflection, which finds none
     * there either.
     */
    private static final EventBus BUS = EventBus.builder().addIndex(new SubscriberInfoIndex() {
        @Override
        public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
            SubscriberMethod[] methods = methodsOf(subscriberClass);
            return methods.length == 0 ? null : new ClassInfo(subscriberClass, methods);
        }
    }).build();

    protected EventDispatcher() {
    }

    public static EventDispatcher getDefault() {
        return INSTANCE;
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    /** Registers the subscriber's marked methods; one without any is left alone. */
    public void register(Object subscriber) {
        // EventBus throws when a class and its superclasses have no subscriber methods, and again
        // when an object is registered twice; both cases are skipped here.
        if (hasSubscriberMethods(subscriber.getClass()) && !BUS.isRegistered(subscriber)) {
            BUS.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // Unregistering an object that was never registered does nothing.
        if (BUS.isRegistered(subscriber)) {
            BUS.unregister(subscriber);
        }
    }

    public void post(Object event) {
        BUS.post(event);
    }

    private static boolean hasSubscriberMethods(Class<?> type) {
        // Walks up to the first platform class, so a subclass with no marked methods still
        // registers if a parent class declares one.
        for (Class<?> c = type; c != null && !isPlatform(c); c = c.getSuperclass()) {
            if (methodsOf(c).length > 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPlatform(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    /** The marked one-parameter instance methods declared by this class itself. */
    private static SubscriberMethod[] methodsOf(Class<?> type) {
        SubscriberMethod[] cached = METHODS.get(type);
        if (cached != null) {
            return cached;
        }
        List<SubscriberMethod> found = new ArrayList<>();
        for (Method method : type.getDeclaredMethods()) {
            ThreadMode mode = threadModeOf(method);
            // Skips static methods and methods without exactly one parameter; bridge and synthetic
            // copies are skipped so that a generic override is not listed twice.
            if (mode == null || method.getParameterTypes().length != 1
                    || Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            // getDeclaredMethods includes private methods, which EventBus could not invoke without
            // this call.
            method.setAccessible(true);
            // Every method gets priority 0 and is not sticky; the single parameter type is the
            // event type it receives.
            found.add(new SubscriberMethod(method, method.getParameterTypes()[0], mode, 0, false));
        }
        SubscriberMethod[] methods = found.toArray(new SubscriberMethod[0]);
        METHODS.put(type, methods);
        return methods;
    }

    private static ThreadMode threadModeOf(Method method) {
        // If a method carries more than one of these annotations, the first in this order sets its
        // thread mode; null means the method is unmarked.
        EventSubscribe eventSubscribe = method.getAnnotation(EventSubscribe.class);
        if (eventSubscribe != null) {
            return eventSubscribe.threadMode();
        }
        Subscribe subscribe = method.getAnnotation(Subscribe.class);
        if (subscribe != null) {
            return subscribe.threadMode();
        }
        EventSubscriber eventSubscriber = method.getAnnotation(EventSubscriber.class);
        if (eventSubscriber != null) {
            return eventSubscriber.threadMode();
        }
        org.greenrobot.eventbus.Subscribe own = method.getAnnotation(org.greenrobot.eventbus.Subscribe.class);
        return own != null ? own.threadMode() : null;
    }

    /**
     * Returning no super info while asking to check superclasses makes EventBus move up the
     * hierarchy and query the index for each parent class.
     */
    private static final class ClassInfo implements SubscriberInfo {
        private final Class<?> type;
        private final SubscriberMethod[] methods;

        ClassInfo(Class<?> type, SubscriberMethod[] methods) {
            this.type = type;
            this.methods = methods;
        }

        @Override
        public Class<?> getSubscriberClass() {
            return type;
        }

        @Override
        public SubscriberMethod[] getSubscriberMethods() {
            return methods;
        }

        @Override
        public SubscriberInfo getSuperSubscriberInfo() {
            return null;
        }

        @Override
        public boolean shouldCheckSuperclass() {
            return true;
        }
    }
}
