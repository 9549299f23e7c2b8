/*
 * Passes results from any thread to a listener on the main thread. Each result is wrapped in a
 * Message sent to a Handler bound to the main looper. The what code picks the callback: 0 means
 * success, 1 means error, and 302 means redirect, which only the StringListener form handles.
 * setAppContext must run before construction. Otherwise, or with a null listener, no Handler is
 * created and every post method quietly drops its message.
 */
package com.fl.saas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler<T> {
    /**
     * Static and shared by every instance, so one setAppContext call serves all later handlers.
     */
    private static Context appContext;
    Handler handler;

    public CallbackHandler(final DataListener listener) {
        if (appContext != null && listener != null) {
            final Looper mainLooper = appContext.getMainLooper();
            handler = new Handler(mainLooper) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        // msg.obj is cast to byte[], so postBytes must be given a byte array when
                        // the listener is a DataListener.
                        listener.onSuccess((byte[]) msg.obj);
                    } else if (msg.what == 1) {
                        listener.onError((Exception) msg.obj);
                    }
                }
            };
        }
    }

    public CallbackHandler(final StringListener listener) {
        if (appContext != null && listener != null) {
            final Looper mainLooper = appContext.getMainLooper();
            handler = new Handler(mainLooper) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        // The StringListener form calls toString on the payload, so a null payload
                        // would fail here on the main thread.
                        listener.onSuccess(msg.obj.toString());
                    } else if (msg.what == 1) {
                        listener.onError((Exception) msg.obj);
                    } else if (msg.what == 302) {
                        listener.onRedirect(msg.obj.toString());
                    }
                }
            };
        }
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public void postError(Exception e) {
        Message m = Message.obtain();
        m.obj = e;
        m.what = 1;
        if (handler != null) {
            handler.sendMessage(m);
        }
    }

    public void postData(T data) {
        Message m = Message.obtain();
        m.obj = data;
        // Code 302 reaches onRedirect in the StringListener form. A DataListener handler ignores
        // it.
        m.what = 302;
        if (handler != null) {
            handler.sendMessage(m);
        }
    }

    public void postBytes(T data) {
        Message m = Message.obtain();
        m.obj = data;
        m.what = 0;
        if (handler != null) {
            handler.sendMessage(m);
        }
    }

}
