package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;
import com.tapsdk.tapad.log.TapADLogger;

/**
 * Plain stand-in for the network's tracking upload: each queued tracking event is only written to the log.
 */
public final class TrackerHandler extends Handler {
    public TrackerHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && msg.obj instanceof TrackADMessage) {
            TrackADMessage m = (TrackADMessage) msg.obj;
            TapADLogger.e("track " + m.eventName + " " + m.customProperties);
        }
    }
}
