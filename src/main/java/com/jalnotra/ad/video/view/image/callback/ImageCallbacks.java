package com.jalnotra.ad.video.view.image.callback;

/** Callbacks of the SDK's image loaders. */
public class ImageCallbacks {
    public interface ImageLoadListener {
        /** The image is fetched and decoded (or failed to be). */
        void onImageDownloadEnd();
    }
}
