/*
 * Runs a named background HandlerThread for tracking. Once its looper is ready, it creates a
 * TrackerHandler. sendTrack packs an event name and its properties, with the shared app key and
 * channel, into a message for that handler.
 */
package com.tapsdk.tapad;

import android.os.HandlerThread;
import android.os.Message;

import com.tapsdk.tapad.internal.tracker.entities.TrackADMessage;

import java.util.HashMap;

public final class TrackerThread extends HandlerThread {

    public TrackerHandler handler;

    public TrackerThread() {
        super("TapADTracker_Thread", 5);
    }

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        handler = new TrackerHandler(getLooper());
    }

    public final void sendTrack(String eventName, HashMap customProperties) {
        // Events sent before onLooperPrepared has created the handler are dropped silently.
        if (handler == null) {
            return;
        }
        Message msg = Message.obtain(handler, 1);
        msg.obj = new TrackADMessage(eventName, customProperties, 
                TrackADMessage.tapTrackAppKey, 
                TrackADMessage.tapTrackChannel);
        handler.sendMessage(msg);
    }
}
