package com.welbetia.sdk.proto;

/**
 * A request body that is sent as protobuf bytes.
 */
public interface RequestBody2 {
    byte[] getBytes();
}
