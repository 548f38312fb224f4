// Stand-in for blankj RxBus (not served): only the members this app calls.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event bus: a posted event goes to every callback whose type argument (Callback<T>'s T) the
 * event is an instance of, on the Android main thread (always posted, never run inline).
 */
public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Registers callback under subscriber; events of callback's type T reach it until unregister. */
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscriptions.add(new Subscription(subscriber, eventType(callback), callback));
    }

    public void post(final Object event) {
        Handler main = new Handler(Looper.getMainLooper());
        for (final Subscription s : subscriptions) {
            if (s.type.isInstance(event)) {
                main.post(() -> {
                    if (subscriptions.contains(s)) {
                        s.callback.onEvent(event);
                    }
                });
            }
        }
    }

    /** Drops every callback of this subscriber, including events already posted but not delivered. */
    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                subscriptions.remove(s);
            }
        }
    }

    /** The class named by the callback's type argument; Object when it cannot be read. */
    private static Class<?> eventType(Callback<?> callback) {
        Class<?> c = callback.getClass();
        while (c.getSuperclass() != Callback.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return Object.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Class<?> type;
        final Callback<Object> callback;

        @SuppressWarnings("unchecked")
        Subscription(Object subscriber, Class<?> type, Callback<?> callback) {
            this.subscriber = subscriber;
            this.type = type;
            this.callback = (Callback<Object>) callback;
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
