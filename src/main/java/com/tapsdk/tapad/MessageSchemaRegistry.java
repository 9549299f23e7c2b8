package com.tapsdk.tapad;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The schema of each response message class (plain model classes): merging copies every set (non-null)
 * instance field of one message into another.
 */
public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();

    private final ConcurrentHashMap<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    public static final class Schema {
        final Class<?> messageClass;

        Schema(Class<?> messageClass) {
            this.messageClass = messageClass;
        }

        public void mergeFrom(Object target, Object source) {
            try {
                for (Field field : messageClass.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value != null) {
                        field.set(target, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public Schema schemaFor(Class<?> messageClass) {
        return schemas.computeIfAbsent(messageClass, Schema::new);
    }
}
