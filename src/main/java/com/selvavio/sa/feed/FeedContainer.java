package com.selvavio.sa.feed;

import com.selvavio.sa.base.BaseEvent;

/**
 * The slot container that this ad type's channel adapters report to.
 */
public interface FeedContainer extends BaseEvent {
}
