package com.selvavio.sa.nativead;

import com.selvavio.sa.base.BaseEvent;

/**
 * The slot container that this ad type's channel adapters report to.
 */
public interface NativeHolder extends BaseEvent {
}
