/*
 * Marker interface that gives banner loaders BaseEvent's supplier callbacks unchanged.
 */
package com.selvavio.sa.banner;

import com.selvavio.sa.base.BaseEvent;

public interface BannerEvent extends BaseEvent {
}
