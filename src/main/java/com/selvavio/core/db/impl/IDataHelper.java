package com.selvavio.core.db.impl;

import com.selvavio.core.bean.TrackBean;

import java.util.List;

/**
 * The SDK's local store: downloads, unsent events, tracks and cached ads (stu.cache.CacheDataHelper).
 */
public interface IDataHelper {
    void init();

    void close();

    void delete(String path);

    void write(DownModel bean);

    DownModel selectUrl(String url);

    List<DownModel> selectAll();

    void cacheEvent(String d, String e, String u, String kid, String s, String sid);

    List<EventModel> selectAllEvent();

    void delectEvent(String d);

    void cacheTrack(String kid, String json, int useState);

    void deleteAdCacheTimeOut();

    void updateAdBid();

    void updateAdErrorCountById(String adId);

    void updateTrack(String kid, int useState);

    List<TrackBean> selectAllTrack();

    void deleteTrack(String kid);

    void deleteAdById(String adId);

    String getCacheAD(int adType, String adId, int price, boolean shouldSave, long cacheTimeout, String ad);

    String getCacheAD(int adType);

    void updateAdById(String adId);

    void updateAdById(String adId, int bidding);

    void deleteTrack(List<String> kidList);

    void updateTrack(List<String> kidList, int useState);
}
