/*
 * Builds one protobuf Schema per message class, caches it, and shares it through the static
 * instance. getSchema returns the cached schema or builds a new one. To be built, the class must
 * extend GeneratedMessageLite or, when SchemaUtil knows a generated base class, that class. Its
 * message info then selects a MessageSetSchema for message-set wire format, or a MessageSchema
 * assembled from lite or full helpers, with extension support chosen by syntax value. Concurrent
 * builds for the same class may both run, but putIfAbsent makes every caller get the first stored
 * schema.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.protobuf.ExtensionSchema;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;
import com.tapsdk.tapad.protobuf.ListFieldSchema;
import com.tapsdk.tapad.protobuf.MapFieldSchema;
import com.tapsdk.tapad.protobuf.MessageLite;
import com.tapsdk.tapad.protobuf.MessageSchema;
import com.tapsdk.tapad.protobuf.MessageSetSchema;
import com.tapsdk.tapad.protobuf.Schema;
import com.tapsdk.tapad.protobuf.SchemaUtil;
import com.tapsdk.tapad.protobuf.UnknownFieldSchema;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SchemaRegistry 是 TapAD SDK 提供的核心 Protobuf Schema 管理器。
 *
 * 该类是一个单例，负责生成并缓存 Protobuf 消息类型的 Schema（结构描述）。
 */
public final class SchemaRegistry {
    /**
     * Single shared registry whose cache lives as long as the class stays loaded.
     */
    public static final SchemaRegistry instance = new SchemaRegistry();
    /**
     * Keyed by message Class. The map is raw, so the casts in getSchema and createSchema are what
     * carry the Schema type.
     */
    public final ConcurrentHashMap schemaCache
            = new ConcurrentHashMap();
    /**
     * Supplies each class's message info through its messageInfoFactory.
     */
    public final ProtoSchemaFactory schemaFactory = new ProtoSchemaFactory();

    public final <T> Schema<T> getSchema(Class<T> messageType) {
        Charset charset = Internal.a;
        // ConcurrentHashMap would also reject a null key; this check names the argument in the
        // exception.
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        Schema<T> schema = (Schema<T>) schemaCache.get(messageType);
        if (schema != null) {
            return schema;
        }
        // A cache miss builds without locking; createSchema settles any race when it stores the
        // result.
        return createSchema(messageType);
    }

    private <T> Schema<T> createSchema(Class<T> messageType) {
        Schema<T> schema;
        UnknownFieldSchema unknownFieldSchema;
        ExtensionSchema extensionRegistry;
        // 非 Lite 消息必须继承生成的消息基类
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            Class<?> generatedMessageClass = SchemaUtil.GENERATED_MESSAGE_CLASS;
            // Lite classes skip this check. Other classes are rejected only when the base class is
            // known and they do not extend it, so with no known base class any class passes.
            if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            }
        }
        // Message info decides both the wire format and the syntax used below.
        ProtoMessageInfo messageInfo = schemaFactory.messageInfoFactory.getMessageInfo(messageType);
        // Message-set classes get a MessageSetSchema built from the default instance, with lite or
        // full unknown-field and extension schemas matching the class kind.
        if (messageInfo.isMessageSetWireFormat()) {
            if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                unknownFieldSchema = SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                extensionRegistry = ProtoExtensionSchemas.LITE;
                MessageLite fieldInfos = messageInfo.getDefaultInstance();
                schema = new MessageSetSchema<>(unknownFieldSchema, extensionRegistry, fieldInfos);
            } else {
                unknownFieldSchema = SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
                extensionRegistry = ProtoExtensionSchemas.FULL;
                // A missing full extension schema ends the build with IllegalStateException, so no
                // schema without extension handling is created for this class.
                if (extensionRegistry == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                MessageLite fieldInfos = messageInfo.getDefaultInstance();
                schema = new MessageSetSchema<>(unknownFieldSchema, extensionRegistry, fieldInfos);
            }
        } else {
            ProtoNewInstanceSchema newInstanceSchema;
            ListFieldSchema extensionSchema;
            UnknownFieldSchema unknownFieldSchema2;
            ExtensionSchema extensionRegistry2;
            MapFieldSchema messageInfoFactory2;
            int[] intsInitToDefaultEntryList2;
            if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                // Syntax value 1 gets the lite extension schema. Any other value gets none, so
                // such messages are built without extension support.
                if (messageInfo.getSyntax() == 1) {
                    newInstanceSchema = ProtoNewInstanceSchemas.LITE;
                    extensionSchema = ListFieldSchema.LITE_INSTANCE;
                    unknownFieldSchema2 = SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                    extensionRegistry2 = ProtoExtensionSchemas.LITE;
                } else {
                    newInstanceSchema = ProtoNewInstanceSchemas.LITE;
                    extensionSchema = ListFieldSchema.LITE_INSTANCE;
                    unknownFieldSchema2 = SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                    extensionRegistry2 = null;
                }
                // Map-field helpers depend only on lite versus full, not on syntax.
                messageInfoFactory2 = ProtoMapFieldSchemas.LITE;
                intsInitToDefaultEntryList2 = MessageSchema.EMPTY_INT_ARRAY;
                if (!(messageInfo instanceof ProtoRawMessageInfo)) {
                    ProtoStructuralMessageInfo legacyInfo = ((ProtoStructuralMessageInfo) messageInfo);
                    throw null;
                }
            } else if (messageInfo.getSyntax() == 1) {
                // Full classes with syntax value 1 use the proto2 unknown-field schema and the
                // full extension schema, which must be present.
                newInstanceSchema = ProtoNewInstanceSchemas.FULL;
                extensionSchema = ListFieldSchema.FULL_INSTANCE;
                unknownFieldSchema2 = SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
                extensionRegistry2 = ProtoExtensionSchemas.FULL;
                if (extensionRegistry2 == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                messageInfoFactory2 = ProtoMapFieldSchemas.FULL;
                intsInitToDefaultEntryList2 = MessageSchema.EMPTY_INT_ARRAY;
                if (!(messageInfo instanceof ProtoRawMessageInfo)) {
                    ((ProtoStructuralMessageInfo) messageInfo).getClass();
                    throw null;
                }
            } else {
                // Full classes with any other syntax value use the proto3 unknown-field schema and
                // no extension schema.
                newInstanceSchema = ProtoNewInstanceSchemas.FULL;
                extensionSchema = ListFieldSchema.FULL_INSTANCE;
                unknownFieldSchema2 = SchemaUtil.PROTO3_UNKNOWN_FIELD_SET_SCHEMA;
                extensionRegistry2 = null;
                messageInfoFactory2 = ProtoMapFieldSchemas.FULL;
                intsInitToDefaultEntryList2 = MessageSchema.EMPTY_INT_ARRAY;
                if (!(messageInfo instanceof ProtoRawMessageInfo)) {
                    ((ProtoStructuralMessageInfo) messageInfo).getClass();
                    throw null;
                }
            }
            // Every path that reaches this line has checked that messageInfo is a
            // ProtoRawMessageInfo, so the cast holds.
            schema = MessageSchema.newSchemaForRawMessageInfo((ProtoRawMessageInfo) messageInfo, newInstanceSchema, extensionSchema, unknownFieldSchema2, extensionRegistry2, messageInfoFactory2);
        }
        // If another thread stored a schema for this class first, that one is returned and this
        // one is dropped, so all callers share one instance per class.
        Schema<T> previous = (Schema) schemaCache.putIfAbsent(messageType, schema);
        return previous != null ? previous : schema;
    }
}
