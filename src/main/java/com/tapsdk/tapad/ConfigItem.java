package com.tapsdk.tapad;

/**
 * One configuration item: a pair of values, read as first and second.
 */
public final class ConfigItem {

    /** One value of an item. */
    public static final class Value {
        public final Object value;

        public Value(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }

    public final Value first;
    public final Value second;

    public ConfigItem(Object first, Object second) {
        this.first = new Value(first);
        this.second = new Value(second);
    }

    public Value first() {
        return first;
    }

    public Value second() {
        return second;
    }
}
