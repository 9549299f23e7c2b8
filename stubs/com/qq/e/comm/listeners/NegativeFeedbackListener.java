// Stand-in for the GDT (Tencent) negative-feedback (complaint) listener.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
