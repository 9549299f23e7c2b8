package com.tapsdk.tapad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.stub.activity.Stub_Standard_Portrait_Activity;

/**
 * The ad that an ad screen shows, as its ActivityLifecycleDelegate sees it: the listener hears its click and close,
 * its data names the screen's activity, click reporter, interaction and overlay container. The screen says what
 * show (the ad's valid show, on exposure), display (a dialog covers the ad: it pauses) and close (the cover is
 * gone: it plays on) do.
 */
public abstract class AdWrapper {

    public interface Listener {
        void onAdClick();

        void onAdClose();
    }

    public static final class AdData {
        public static final class Extra {
            /** Where the screen's overlay goes. */
            public FrameLayout overlayContainer;
        }

        /** The ad's interaction through its download presenter, run by a click on the overlay. */
        public static final class Interaction {
            public final Activity activity;
            public final AdInfo adInfo;
            public final DownloadPresenter presenter;

            public Interaction(Activity activity, AdInfo adInfo, DownloadPresenter presenter) {
                this.activity = activity;
                this.adInfo = adInfo;
                this.presenter = presenter;
            }

            public void click() {
                InteractionHandler.handleInteraction(activity, true, adInfo, presenter);
            }
        }

        public Activity activity;
        public AdInfo adInfo;
        public Stub_Standard_Portrait_Activity.EventReporter clickHandler;
        public Interaction interaction;
        /** The wrapper whose listener hears a click on the overlay (the delegate reads it as an AdWrapper). */
        public Object clickListener;
        public final Extra extra = new Extra();
    }

    public Listener listener;
    public AdInfo adInfo;
    public AdData adData;

    public abstract void show();

    public abstract void display();

    public abstract void close();
}
