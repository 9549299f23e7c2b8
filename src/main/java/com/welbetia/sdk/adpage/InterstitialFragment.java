/*
 * Shows an InterstitialAd2's express view full screen inside an AndroidX fragment and forwards the
 * fragment's lifecycle to the ad as deeplink events. newInstance stores the ad. onViewCreated adds
 * the ad's view to the layout's ad_container, enables pause-only-success deeplink handling and
 * wires the ad's close callback to close. onResume, onPause, onStop and onDestroyView each enqueue
 * the matching DeeplinkLifecycleEvent, and onDestroyView also turns the deeplink setting off.
 */
package com.welbetia.sdk.adpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welbetia.sdk.R;
import com.welbetia.sdk.common.compat.FragmentManagerCompat;
import com.welbetia.sdk.deeplink.DeeplinkLifecycleEvent;
import com.welbetia.sdk.interstitial.InterstitialAd2;

public class InterstitialFragment extends Fragment {

    /**
     * Set only by newInstance and never written to saved state. When it is null, as after a
     * recreation through the empty constructor, every callback skips its ad work and the layout
     * stays empty.
     */
    public InterstitialAd2 ad;

    /**
     * Create a new instance of the fragment with the required parameters.
     *
     * @param ad The interstitial advertisement
     * @return A new instance of the fragment
     */
    public static InterstitialFragment newInstance(InterstitialAd2 ad) {
        InterstitialFragment fragment = new InterstitialFragment();
        fragment.ad = ad;
        return fragment;
    }

    /**
     * Required empty constructor for fragment manager.
     */
    public InterstitialFragment() {
        // Required empty constructor
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.hx_fragment_interstitial_ad, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Both the ad and a host activity are needed, because getExpressAdView takes the activity.
        // A missing view or container leaves the layout empty, but the close listener is still
        // set.
        if (ad != null && getActivity() != null) {
            // Get the express ad view from the interstitial ad
            View adView = ad.getExpressAdView(getActivity());
            if (adView != null) {
                // Find the ad container within the inflated layout
                ViewGroup container = view.findViewById(R.id.ad_container);
                if (container != null) {
                    container.addView(adView);
                }
            }

            ad.setDeeplinkPauseOnlySuccessEnabled(true, "fullscreen-interstitial-fragment");
            
            // Set close listener
            ad.setOnAdClosed(this::close);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ad != null) {
            ad.enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent.ON_RESUME);
        }
    }

    @Override
    public final void onPause() {
        // Pause, stop and destroy events are queued before the superclass call, while resume is
        // queued after it.
        if (ad != null) {
            ad.enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent.ON_PAUSE);
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        if (ad != null) {
            ad.enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent.ON_STOP);
        }
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        if (ad != null) {
            ad.enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent.ON_DESTROY);
            ad.setDeeplinkPauseOnlySuccessEnabled(false, "fullscreen-interstitial-fragment-destroy");
        }
        super.onDestroyView();
    }

    /**
     * The view is released, then this fragment is removed, then the host activity is finished
     * unless it is already finishing. Exceptions from finishing are swallowed so close can run
     * from the ad's callback in any state.
     */
    public final void close() {
        if (ad != null) {
            ad.releaseView();
        }

        FragmentManagerCompat.removeSelfSafely(this);

        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        } catch (Exception e) {
            // Ignore potential state exceptions
        }
    }
}
