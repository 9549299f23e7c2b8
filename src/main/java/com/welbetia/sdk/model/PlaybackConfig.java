package com.welbetia.sdk.model;

/**
 * The video play report's settings of the current play: its stage, type, behaviour and flag.
 */
public final class PlaybackConfig {
    private static final PlaybackConfig INSTANCE = new PlaybackConfig();

    public int playStage;
    public int playType;
    public int behavior;
    public int flag;

    public static PlaybackConfig getInstance() {
        return INSTANCE;
    }

    public enum PlayStage {
        FIRST_PLAY(1),
        RESUME_PLAY(2),
        RESTART_PLAY(3);

        private final int value;

        PlayStage(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ScreenMode {
        FULLSCREEN_PORTRAIT_VIDEO_ONLY(1);

        private final int value;

        ScreenMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PlayMode {
        PLAY_NORMAL(1);

        private final int value;

        PlayMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
