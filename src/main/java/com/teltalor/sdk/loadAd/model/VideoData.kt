package com.teltalor.sdk.loadAd.model

/** The content video that a content-video callback reports on. */
class VideoData
