/*
 * Status codes as a protobuf-lite enum in which each constant carries a fixed integer and
 * forNumber maps integers back to constants. The value map and the verifier both delegate to
 * forNumber, so the protobuf runtime resolves and range-checks numbers with the same rule. Numbers
 * that match no constant give null rather than UNRECOGNIZED.
 */
package com.bririvan.sdk.common.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class Status {

    /**
     * No extensions are defined, so registration adds nothing to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public enum StatusCode
            implements Internal.EnumLite {
        /**
         * <code>OK = 0;</code>
         */
        OK(0),
        /**
         * <code>HTTP_RECEIVE_FAILED = 1;</code>
         */
        HTTP_RECEIVE_FAILED(1),
        /**
         * <code>CONTENT_PARSE_FAILED = 2;</code>
         */
        CONTENT_PARSE_FAILED(2),
        /**
         * <code>REQUIRED_FILED_MISS_ERROR = 3;</code>
         */
        REQUIRED_FILED_MISS_ERROR(3),
        /**
         * <code>INTERNAL_ERROR = 4;</code>
         */
        INTERNAL_ERROR(4),
        /**
         * Holds -1, which is not a wire number; getNumber refuses it and forNumber never returns
         * it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OK = 0;</code>
         */
        public static final int OK_VALUE = 0;
        /**
         * <code>HTTP_RECEIVE_FAILED = 1;</code>
         */
        public static final int HTTP_RECEIVE_FAILED_VALUE = 1;
        /**
         * <code>CONTENT_PARSE_FAILED = 2;</code>
         */
        public static final int CONTENT_PARSE_FAILED_VALUE = 2;
        /**
         * <code>REQUIRED_FILED_MISS_ERROR = 3;</code>
         */
        public static final int REQUIRED_FILED_MISS_ERROR_VALUE = 3;
        /**
         * <code>INTERNAL_ERROR = 4;</code>
         */
        public static final int INTERNAL_ERROR_VALUE = 4;


        /**
         * Throws for UNRECOGNIZED so that the -1 sentinel is never written out as if it were a
         * real code.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static StatusCode valueOf(int value) {
            // Gives the same result as forNumber, including null for unknown numbers.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static StatusCode forNumber(int value) {
            // Only 0 through 4 resolve. For example, 7 or -1 return null, so callers must handle
            // null.
            switch (value) {
                case 0:
                    return OK;
                case 1:
                    return HTTP_RECEIVE_FAILED;
                case 2:
                    return CONTENT_PARSE_FAILED;
                case 3:
                    return REQUIRED_FILED_MISS_ERROR;
                case 4:
                    return INTERNAL_ERROR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<StatusCode>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * The runtime uses this table to turn parsed numbers into constants, and it gives the same
         * answers as forNumber.
         */
        public static final Internal.EnumLiteMap<
                StatusCode> internalValueMap =
                new Internal.EnumLiteMap<StatusCode>() {
                    @Override
                    public StatusCode findValueByNumber(int number) {
                        return StatusCode.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return StatusCodeVerifier.INSTANCE;
        }

        public static final class StatusCodeVerifier implements
                Internal.EnumVerifier {
            /**
             * One shared instance; the verifier holds no state.
             */
            public static final Internal.EnumVerifier INSTANCE = new StatusCodeVerifier();

            @Override
            public boolean isInRange(int number) {
                // A number is in range exactly when forNumber knows it, so 0–4 pass and 5 or -1
                // fail.
                return StatusCode.forNumber(number) != null;
            }
        }

        public final int value;

        private StatusCode(int value) {
            this.value = value;
        }

    }


}
