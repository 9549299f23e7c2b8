package com.tapsdk.tapad.model.entities;

/**
 * The ad server's response messages, as plain model classes (members that the SDK's files read).
 */
public final class TapAdResp {

    /** One image of the response: its address. */
    public static final class ImageObject {
        public String url = "";

        public String getUrl() {
            return url;
        }
    }

    /** The default images of a response, landscape and portrait; either may be absent. */
    public static final class DefaultImageObject {
        public ImageObject horizontalImage;
        public ImageObject verticalImage;

        public boolean hasHorizontalImage() {
            return horizontalImage != null;
        }

        public ImageObject getHorizontalImage() {
            return horizontalImage != null ? horizontalImage : new ImageObject();
        }

        public boolean hasVerticalImage() {
            return verticalImage != null;
        }

        public ImageObject getVerticalImage() {
            return verticalImage != null ? verticalImage : new ImageObject();
        }
    }
}
