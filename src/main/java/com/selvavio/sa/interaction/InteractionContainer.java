package com.selvavio.sa.interaction;

import com.selvavio.sa.base.BaseEvent;

/**
 * The slot container that this ad type's channel adapters report to.
 */
public interface InteractionContainer extends BaseEvent {
}
