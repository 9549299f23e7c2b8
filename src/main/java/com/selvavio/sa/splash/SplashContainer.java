package com.selvavio.sa.splash;

import com.selvavio.sa.base.BaseEvent;

/**
 * The slot container that this ad type's channel adapters report to.
 */
public interface SplashContainer extends BaseEvent {
}
