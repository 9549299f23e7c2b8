package com.teltalor.sdk.loadAd.model

import com.kwad.sdk.api.KsContentPage

/** The content video that a content-video callback reports on. */
class VideoData(val contentItem: KsContentPage.ContentItem?)
