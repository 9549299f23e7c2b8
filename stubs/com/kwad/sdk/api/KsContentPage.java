// Plain stand-in for the Kuaishou (KS) content-video page: a fragment with one solid "video" that
// reports page enter and video start when it resumes, pause when it pauses, and leave when it goes.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    private final ContentItem item = new ContentItem();
    private final PageFragment fragment = new PageFragment();
    private OnPageLoadListener loadListener;
    private PageListener pageListener;
    private VideoListener videoListener;

    KsContentPage(long posId) {
        fragment.page = this;
        item.id = String.valueOf(posId);
    }

    public static class ContentItem {
        public String id;
        public int position;
    }

    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int pageCount);

        void onLoadFinish(KsContentPage page, int pageCount);

        void onLoadError(KsContentPage page, String msg);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        loadListener = listener;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public static class PageFragment extends Fragment {
        KsContentPage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (page.loadListener != null) {
                page.loadListener.onLoadStart(page, 1);
                page.loadListener.onLoadFinish(page, 1);
            }
            View video = new View(inflater.getContext());
            video.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
            return video;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page.pageListener != null) page.pageListener.onPageEnter(page.item);
            if (page.videoListener != null) page.videoListener.onVideoPlayStart(page.item);
        }

        @Override
        public void onPause() {
            if (page.videoListener != null) page.videoListener.onVideoPlayPaused(page.item);
            if (page.pageListener != null) page.pageListener.onPagePause(page.item);
            super.onPause();
        }

        @Override
        public void onDestroy() {
            if (page.pageListener != null) page.pageListener.onPageLeave(page.item);
            super.onDestroy();
        }
    }
}
