package com.selvavio.sa.reward;

import com.selvavio.sa.base.BaseEvent;

/**
 * The slot container that this ad type's channel adapters report to.
 */
public interface RewardContainer extends BaseEvent {
}
