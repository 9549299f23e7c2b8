package com.tapsdk.tapad.protobuf;

import com.tapsdk.tapad.MessageSchemaRegistry;

/**
 * The base of the SDK's response messages, here plain model classes: a message makes its builder
 * (a(NEW_BUILDER)); a builder (a) starts from the default instance, copies its message before the first write
 * (i()) and hands it over on build (h()).
 */
public abstract class GeneratedMessageLite {

    /** The message's dynamic methods. */
    public enum e {
        NEW_BUILDER
    }

    /** A new message of this type with every field unset. */
    protected abstract GeneratedMessageLite newInstance();

    /** A new builder over this type's default instance. */
    protected abstract a createBuilder();

    public Object a(e method) {
        return createBuilder();
    }

    /** A message's builder: a is the default instance, b the message being built. */
    public static class a {
        public final GeneratedMessageLite a;
        public GeneratedMessageLite b;
        protected boolean copied;

        public a(GeneratedMessageLite defaultInstance) {
            this.a = defaultInstance;
            this.b = defaultInstance;
        }

        public final void i() {
            if (!copied) {
                GeneratedMessageLite copy = b.newInstance();
                MessageSchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, b);
                b = copy;
                copied = true;
            }
        }

        public final GeneratedMessageLite h() {
            copied = false;
            return b;
        }
    }
}
