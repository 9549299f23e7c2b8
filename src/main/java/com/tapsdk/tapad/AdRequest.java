package com.tapsdk.tapad;

/**
 * One ad request: the space (slot) id, the user, the media's extra data and the accepted view size.
 */
public final class AdRequest {
    public final long spaceId;
    public final String userId;
    public final String extra1;
    public final int expressViewAcceptedWidth;
    public final int expressViewAcceptedHeight;

    AdRequest(Builder builder) {
        this.spaceId = builder.spaceId;
        this.userId = builder.userId;
        this.extra1 = builder.extra1;
        this.expressViewAcceptedWidth = builder.expressViewAcceptedWidth;
        this.expressViewAcceptedHeight = builder.expressViewAcceptedHeight;
    }

    public static final class Builder {
        long spaceId;
        String userId;
        String extra1;
        int expressViewAcceptedWidth;
        int expressViewAcceptedHeight;

        public Builder withSpaceId(long spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder withExtra1(String extra1) {
            this.extra1 = extra1;
            return this;
        }

        public Builder withExpressViewAcceptedSize(int width, int height) {
            this.expressViewAcceptedWidth = width;
            this.expressViewAcceptedHeight = height;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
