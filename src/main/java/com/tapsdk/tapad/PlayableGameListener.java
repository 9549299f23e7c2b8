package com.tapsdk.tapad;

/**
 * Receives the playable game's calls that MraidJsBridge passes on from the page.
 */
public interface PlayableGameListener {
    void onGameEnd();

    void onGameReady();

    void onInstallClick();

    void onRenderFail();
}
