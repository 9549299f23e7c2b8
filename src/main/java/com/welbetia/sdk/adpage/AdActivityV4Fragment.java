package com.welbetia.sdk.adpage;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.sdk.R;
import com.welbetia.sdk.rewardvideo.ExpressAdHolder;
import com.welbetia.sdk.ui.AdActivityV4;

/**
 * Platform-fragment counterpart of AdActivityFragment. Callers set ad directly, since there is no
 * newInstance.
 */
public final class AdActivityV4Fragment extends Fragment {

    public ExpressAdHolder ad;

    /**
     * Required empty constructor for fragment manager.
     */
    public AdActivityV4Fragment() {
        super();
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
        
        // With no ad or no host activity, nothing is attached and close() is never wired to the
        // ad.
        if (ad != null && getActivity() != null) {
            // Get the express ad view from the ad
            View adView = ad.getExpressAdView(getActivity());
            if (adView != null) {
                // Find the ad container within the inflated layout
                ViewGroup container = view.findViewById(R.id.ad_container);
                if (container != null) {
                    container.addView(adView);
                }
            }
            
            // Set close listener
            ad.setOnAdClosed(this::close);
        }
    }

    public final void close() {
        if (ad != null) {
            ad.releaseView();
        }
        // If hosted by AdActivityV4, finish the hosting Activity
        try {
            // An AdActivityV4 host is finished outright and removal is skipped. Any other host, or
            // one already finishing, falls through.
            if (getActivity() instanceof AdActivityV4 && getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
                return;
            }
        } catch (Exception ignore) {}
        // Otherwise, remove self while still attached to the host
        if (!isAdded()) return;
        try {
            // Runs only while added. commitAllowingStateLoss lets removal proceed after the host
            // saved state, and any exception is ignored.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } catch (Exception ignore) {}
    }
}
