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
import com.welbetia.sdk.rewardvideo.ExpressAdHolder;
import com.welbetia.sdk.ui.AdActivity;

/**
 * Hosts an ExpressAdHolder's view in the interstitial layout. Unlike InterstitialFragment, it
 * forwards no deeplink lifecycle events.
 */
public class AdActivityFragment extends Fragment {
    public ExpressAdHolder ad;

    /**
     * Create a new instance of the fragment with the required parameters.
     *
     * @param ad The express advertisement
     * @return A new instance of the fragment
     */
    public static AdActivityFragment newInstance(ExpressAdHolder ad) {
        AdActivityFragment fragment = new AdActivityFragment();
        // Set only in the field. A framework-recreated instance has a null ad and shows an empty
        // layout.
        fragment.ad = ad;
        return fragment;
    }

    /**
     * Required empty constructor for fragment manager.
     */
    public AdActivityFragment() {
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
        // Inflate the layout for this fragment - use the interstitial ad layout
        return inflater.inflate(R.layout.hx_fragment_interstitial_ad, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // With no ad or no host activity, nothing is attached and no close listener is registered.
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
            // The view is released before the host is finished or the fragment removed.
            ad.releaseView();
        }
        // If hosted by AdActivity, finish the hosting Activity
        try {
            // Finishing an AdActivity host takes the fragment with it, so the method returns
            // without a separate removal. A host that is already finishing falls through to
            // removal.
            if (getActivity() instanceof AdActivity && getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
                return;
            }
        } catch (Exception ignore) {}
        // Otherwise, remove self via helper
        FragmentManagerCompat.removeSelfSafely(this);
    }
}
