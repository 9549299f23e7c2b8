package com.tapsdk.tapad.feed;

/**
 * The host's options for rendering a feed ad.
 */
public final class FeedOption {
}
