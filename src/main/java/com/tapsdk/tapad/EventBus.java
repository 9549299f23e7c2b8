package com.tapsdk.tapad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's event bus: one list of subscriber entries per event class; posting an event hands it to each
 * entry of its class.
 */
public final class EventBus {
    public static final EventBus instance = new EventBus();

    public final Map<Class<?>, CopyOnWriteArrayList<SubscriberEntry<?>>> subscribers = new ConcurrentHashMap<>();

    public interface EventSubscriber<T> {
        void onEvent(T event);
    }

    public static final class SubscriberEntry<T> {
        public final EventSubscriber<T> subscriber;

        public SubscriberEntry(EventSubscriber<T> subscriber) {
            this.subscriber = subscriber;
        }
    }

    public interface SubscriptionBase {
        boolean isUnsubscribed();

        void unsubscribe();
    }

    /** One entry's subscription to one event class; unsubscribing removes the entry from its list. */
    public final class Subscription implements SubscriptionBase {
        public final Class<?> eventClass;
        public final SubscriberEntry<?> entry;
        public volatile boolean unsubscribed;

        public Subscription(Class<?> eventClass, SubscriberEntry<?> entry) {
            this.eventClass = eventClass;
            this.entry = entry;
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            CopyOnWriteArrayList<SubscriberEntry<?>> list = subscribers.get(eventClass);
            if (list != null) {
                list.remove(entry);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        CopyOnWriteArrayList<SubscriberEntry<?>> list = subscribers.get(event.getClass());
        if (list == null) {
            return;
        }
        for (SubscriberEntry<?> entry : list) {
            ((EventSubscriber<Object>) entry.subscriber).onEvent(event);
        }
    }
}
