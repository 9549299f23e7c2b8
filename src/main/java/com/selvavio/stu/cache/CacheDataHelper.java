/*
 * Keeps SDK state in the local SQLite database that CacheDbHelper opens: download progress rows,
 * repeated ad events, queued tracking payloads and cached ads that compete on price. init must run
 * first because it opens the writable handle held in database. Each instance method that touches
 * the database checks that handle and, when it is missing, does nothing or returns null or an
 * empty list. Failures are caught and logged through Timber, except in the save step of the
 * six-argument getCacheAD. Tracking rows move through the us column: 0 means waiting, and
 * selectAllTrack sets rows to 1 as it hands them out. Cached ads move through the bid column: only
 * rows with bid 1 can be served, serving a row sets it to 0, and updateAdBid or updateAdById set
 * rows back to 1.
 */
package com.selvavio.stu.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Pair;

import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.bean.TrackBean;
import com.selvavio.core.db.impl.DownModel;
import com.selvavio.core.db.impl.EventModel;
import com.selvavio.core.db.impl.IDataHelper;
import com.selvavio.core.logging.Timber;
import com.selvavio.stu.report.TrackReporter;
import com.selvavio.stu.codec.TrackCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存帮助类
 */
public final class CacheDataHelper implements IDataHelper {

    /**
     * Assigned once by init; while it is non-null, init neither reopens the database nor prunes
     * tracks again.
     */
    public CacheDbHelper dbHelper;
    /**
     * Writable handle shared by every method; stays null until init succeeds, and close does not
     * reset it.
     */
    public SQLiteDatabase database;

    @Override
    public void init() {
        try {
            if (dbHelper == null) {
                // Needs StarsCoreSdk to already hold a context; any exception here is logged and
                // leaves database null.
                dbHelper = new CacheDbHelper(StarsCoreSdk.getInstance().getContext());
                database = dbHelper.getWritableDatabase();
                // Track pruning runs only on this first successful open, not on every init call.
                lazyInit();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Drops tracking rows whose ct insert time, set by cacheTrack, is older than now minus
     * 604,800,000 ms (7 × 86,400,000); a failure is only logged, so init still completes.
     */
    private void lazyInit() {
        try {
            //清除超过7天的track记录
            database.execSQL("DELETE FROM ad_track WHERE ct < ?", new Object[]{System.currentTimeMillis() - 604800000L});
        } catch (Throwable e) {
            Timber.w(e);
        }
    }

    @Override
    public void close() {
        // Closes the handle but leaves both fields set, so a later init call sees dbHelper
        // non-null and does not open a new one.
        if (database != null)
            database.close();
    }

    @Override
    public void delete(String path) {
        try {
            if (database != null) {
                // Removes every download row with exactly this path.
                database.delete("download", "path = ?", new String[]{path});
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void write(DownModel bean) {
        try {
            if (database != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", bean.getId());
                contentValues.put("path", bean.getPath());
                contentValues.put("url", bean.getUrl());
                // The size columns are text, so sizes are stored as decimal strings and parsed
                // back with Long.parseLong when read.
                contentValues.put("downSize", String.valueOf(bean.getDownSize()));
                contentValues.put("totalSize", String.valueOf(bean.getTotalSize()));
                contentValues.put("state", bean.getState());
                contentValues.put("percent", bean.getPercent());
                // replace inserts, or overwrites the row with the same primary-key id, so writing
                // a bean again updates its progress in place; SQLite table names ignore case, so
                // this is the download table.
                database.replace("DownLoad", null, contentValues);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public DownModel selectUrl(String url) {
        if (database != null) {
            try (
                    Cursor cursor = database.query("download", null, "url = ?", new String[]{url}, null, null, null)
            ) {
                // Only the first row with this url is used; a missing row, an unparsable number or
                // an absent column gives null.
                if (cursor.moveToNext()) {
                    DownModel model = new DownModel();
                    // id is read as text and parsed, so the model gets the integer value.
                    model.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("id"))));
                    model.setUrl(url);
                    model.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                    model.setDownSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("downSize"))));
                    model.setTotalSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("totalSize"))));
                    model.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
                    model.setPercent(cursor.getInt(cursor.getColumnIndexOrThrow("percent")));
                    return model;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return null;
    }

    @Override
    public List<DownModel> selectAll() {
        if (database != null) {
            // Rows without a path are skipped and the highest ids come first; an empty table gives
            // an empty list, while a failure or missing database gives null.
            try (
                    Cursor cursor = database.query("download", null, "path is not null", null, null, null, "id desc")
            ) {
                List<DownModel> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    DownModel model = new DownModel();
                    model.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("id"))));
                    model.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                    model.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                    model.setDownSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("downSize"))));
                    model.setTotalSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("totalSize"))));
                    model.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
                    model.setPercent(cursor.getInt(cursor.getColumnIndexOrThrow("percent")));
                    list.add(model);
                }
                return list;
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return null;
    }

    @Override
    public void cacheEvent(String d, String e, String u, String kid, String s, String sid) {
        if (database != null) {
            try {
                // Counts repeats per kid: any existing row is bumped first, and a new row with c 0
                // is inserted only when no row matched.
                SQLiteStatement statment = database.compileStatement("UPDATE ad_event SET c = c + 1 WHERE kid=? ");
                statment.bindString(1, kid);
                if (statment.executeUpdateDelete() > 0) {
                    try (Cursor cursor = database.query("ad_event", new String[]{"c"}, "kid=? ", new String[]{kid}, null, null, null)) {
                        // If several rows share the kid, all were bumped but only the first row's
                        // count is checked.
                        if (cursor.moveToFirst()) {
                            int c = cursor.getInt(cursor.getColumnIndexOrThrow("c"));
                            // Worked: the first call inserts c 0, calls two to eleven raise it to
                            // 10, and the twelfth makes it 11, which deletes the row; the next
                            // call then starts over with a fresh insert.
                            if (c > 10) {
                                database.delete("ad_event", "kid=? ", new String[]{kid});
                            }
                        }
                    }
                } else {
                    //第一次插入事件
                    ContentValues values = new ContentValues();
                    values.put("d", d);
                    values.put("e", e);
                    values.put("u", u);
                    values.put("c", 0);
                    values.put("kid", kid);
                    values.put("s", s);
                    values.put("sid", sid);
                    database.insert("ad_event", null, values);
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    @Override
    public List<EventModel> selectAllEvent() {
        if (database != null) {
            // Events with a null u are skipped; lowest count first, so the rows repeated least are
            // listed first.
            try (
                    Cursor cursor = database.query("ad_event", null, "u is not null", null, null, null, "c asc")
            ) {
                List<EventModel> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    EventModel model = new EventModel();
                    model.setD(cursor.getString(cursor.getColumnIndexOrThrow("d")));
                    model.setE(cursor.getString(cursor.getColumnIndexOrThrow("e")));
                    model.setU(cursor.getString(cursor.getColumnIndexOrThrow("u")));
                    model.setC(cursor.getInt(cursor.getColumnIndexOrThrow("c")));
                    model.setKid(cursor.getString(cursor.getColumnIndexOrThrow("kid")));
                    model.setS(cursor.getString(cursor.getColumnIndexOrThrow("s")));
                    model.setSid(cursor.getString(cursor.getColumnIndexOrThrow("sid")));
                    list.add(model);
                }
                return list;
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return null;
    }

    @Override
    public void delectEvent(String d) {
        try {
            if (database != null) {
                if (!TextUtils.isEmpty(d)) {
                    // The argument is matched against the kid column; null or empty values are
                    // ignored.
                    database.delete("ad_event", "kid = ?", new String[]{d});
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }

    }

    @Override
    public void cacheTrack(String kid, String json, int useState) {
        // Empty or null json is neither stored nor reported.
        if (!TextUtils.isEmpty(json)) {
            try {
                if (database != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ContentValues values = new ContentValues();
                    values.put("kid", kid);
                    // The payload is stored encoded by TrackCodec; selectAllTrack decodes it when
                    // reading.
                    values.put("j", TrackCodec.encode(json));
                    values.put("ct", currentTimeMillis);
                    // us 0 marks the row as waiting for selectAllTrack; other values keep it out
                    // of that query.
                    values.put("us", useState);
                    database.insert("ad_track", null, values);
                } else {
                    // Without a database, a waiting payload (useState 0) goes straight to
                    // TrackReporter instead of being queued; payloads with other states are
                    // dropped.
                    if (useState == 0) {
                        TrackReporter.instance.report("", json);
                    }
                }
            } catch (Throwable e) {
                // An exception during the insert takes the same direct-report path for waiting
                // payloads.
                if (useState == 0) {
                    TrackReporter.instance.report("", json);
                }
                Timber.e(e);
            }
        }
    }

    @Override
    public void deleteAdCacheTimeOut() {
        if (database != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                // Each row expires by its own cache_timeout: with create_at 1,000, cache_timeout
                // 500 and now 1,600, the row is removed because 1,000 < 1,100.
                database.delete("ad_cache",
                        "create_at  < (? - cache_timeout)",
                        new String[]{String.valueOf(currentTimeMillis)});
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    @Override
    public void updateAdBid() {
        if (database != null) {
            try {
                ContentValues values = new ContentValues();
                values.put("bid", 1);

                // Sets every row whose bid is 0 back to 1, including ads just saved or just
                // served, since readBiddedAd only returns rows with bid 1.
                database.update("ad_cache", values, "bid = ?", new String[]{"0"});
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    @Override
    public void updateAdErrorCountById(String adId) {
        if (database != null) {
            try {
                // Raises error_count, then removes the row once it passes 2, so the third failure
                // for an id (0 to 1 to 2 to 3) deletes it; getCacheAD carries the count over when
                // the same id is saved again.
                database.execSQL("UPDATE ad_cache SET error_count = error_count + 1 WHERE id = ?", new Object[]{adId});

                //清除长期曝光失败的
                database.delete("ad_cache", "id = ? AND error_count > 2", new String[]{adId});
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    @Override
    public void updateTrack(String kid, int useState) {
        if (!TextUtils.isEmpty(kid)) {
            try {
                if (database != null) {
                    ContentValues values = new ContentValues();
                    values.put("us", useState);
                    // Applies to every track row with this kid.
                    database.update("ad_track", values, "kid = ?", new String[]{String.valueOf(kid)});
                }
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public List<TrackBean> selectAllTrack() {
        // The list is created before the database check, so this never returns null, and rows read
        // before a failure are still returned.
        List<TrackBean> list = new ArrayList<>();
        if (database != null) {
            try {
                // Takes at most 10 waiting rows, in no defined order; updateTrack(list, 0) can put
                // rows back into this query.
                Cursor cursor = database.rawQuery(
                        "SELECT kid,  j FROM ad_track WHERE us = 0 LIMIT 10",
                        null);
                if (cursor.moveToFirst()) {
                    do {
                        String kid = cursor.getString(0);
                        String j = cursor.getString(1);
                        // Each row is set to us 1 as it is handed out, so a later call does not
                        // return it again.
                        updateTrack(kid, 1);
                        TrackBean trackBean = new TrackBean();
                        trackBean.setKid(kid);
                        trackBean.setJson(TrackCodec.decode(j));
                        list.add(trackBean);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return list;
    }

    @Override
    public void deleteTrack(String kid) {
        if (!TextUtils.isEmpty(kid)) {
            try {
                if (database != null) {
                    // Removes every track row with this kid.
                    database.delete("ad_track", "kid = ?", new String[]{kid});
                }
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void deleteAdById(String adId) {
        if (!TextUtils.isEmpty(adId) && database != null) {
            try {
                // Removes the cached ad with this id, whatever its bid state.
                database.delete("ad_cache", "id = ?", new String[]{adId});
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    @Override
    public String getCacheAD(int adType, String adId, int price, boolean shouldSave, long cacheTimeout, String ad) {
        // With no fresh ad, falls back to the best unexpired cached ad of this type, with no price
        // floor.
        if (TextUtils.isEmpty(ad)) {
            //服务端没有返回广告，取保底缓存
            return getCacheAD(adType);
        }
        //服务端有返回广告
        if (shouldSave && database != null) {//存储服务端返回的广告
            // Saving runs in a transaction; an exception here is not caught, so endTransaction
            // rolls back the save and the exception reaches the caller.
            database.beginTransaction();
            try {

                // Defaults used when the id is new: created now, with no failures.
                long currentTimeMillis = System.currentTimeMillis();
                int errorCount = 0;
                try (
                        Cursor cursor = database.query("ad_cache", new String[]{"error_count", "create_at"},
                                "id = ?",
                                new String[]{adId}, null, null, null)) {
                    // An existing row keeps its create_at and error_count, so saving the same id
                    // again neither extends its lifetime nor clears its failures.
                    if (cursor.moveToFirst()) {

                        errorCount = cursor.getInt(0);
                        currentTimeMillis = cursor.getLong(1);
                    }
                }
                ContentValues values = new ContentValues();
                values.put("id", adId);
                values.put("price", price);
                values.put("create_at", currentTimeMillis);
                values.put("cache_timeout", cacheTimeout);
                // A newly saved ad starts with bid 0, so readBiddedAd cannot serve it until its
                // bid is set to 1.
                values.put("bid", 0);
                values.put("error_count", errorCount);
                values.put("type", adType);
                values.put("original", ad);

                // CONFLICT_REPLACE overwrites the row with the same primary-key id.
                database.insertWithOnConflict("ad_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);

                // Keeps only the 5 rows of this type with the latest create_at; older rows of the
                // type are removed.
                String deleteSql = "DELETE FROM ad_cache WHERE id NOT IN (   SELECT id FROM ad_cache   WHERE type = ?"
                        + "   ORDER BY create_at DESC   LIMIT 5 ) AND type = ?";

                database.execSQL(deleteSql, new Object[]{adType, adType});
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        // 尝试查询缓存广告
        Pair<String, String> cachedAdPair = null;
        if (database != null) {
            // Candidates are of this type, priced strictly above price and not expired, highest
            // price first; the ad just saved has exactly price, so it never wins here.
            String selection = "type = ? AND price > ? AND create_at > ( ? - cache_timeout ) ";
            try (Cursor cursor = database.query("ad_cache", null, selection + "order by price desc",
                    new String[]{String.valueOf(adType), String.valueOf(price), String.valueOf(System.currentTimeMillis())}, null, null, null)) {
                cachedAdPair = readBiddedAd(cursor);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        if (cachedAdPair != null) {
            Timber.hiddenInPrint().d("\u83b7\u53d6\u6700\u4f18\u4ef7\u683c\u6210\u529f\uff1a" + cachedAdPair.first);
        }

        if (cachedAdPair != null && !TextUtils.isEmpty(cachedAdPair.second)) {
            // Example: saving A at 50 while B at 80 and C at 60 both have bid 1 returns B's
            // original, sets A to 1 and B to 0, so the next such call at 50 returns C.
            if (!TextUtils.equals(adId, cachedAdPair.first)) {
                //当前渠道
                updateAdById(adId);
                //竞价成功
                updateAdById(cachedAdPair.first, 0);
            }

            // When the winner has this same id, no bid is changed.
            return cachedAdPair.second;
        }

        // Null when nothing cached beats the given price; the fresh ad itself is not returned.
        return null;
    }

    @Override
    public String getCacheAD(int adType) {
        if (database != null) {
            Pair<String, String> cachedAdPair = queryAdByType(adType);

            if (cachedAdPair != null && !TextUtils.isEmpty(cachedAdPair.second)) {
                // The served row gets bid 0, so repeated fallback calls move down to the
                // next-priced ad until updateAdBid or updateAdById set bids back to 1.
                updateAdById(cachedAdPair.first, 0);
                return cachedAdPair.second;
            }
        }

        return null;
    }

    public final Pair<String, String> queryAdByType(int adType) {
        Pair<String, String> cachedAdPair = null;
        if (database != null) {
            // Same as the bidding query but with no price floor: any unexpired row of the type,
            // highest price first.
            String selection = "type = ? AND create_at  > ( ? - cache_timeout ) ";
            try (Cursor cursor = database.query("ad_cache", null, selection + "order by price desc",
                    new String[]{String.valueOf(adType), String.valueOf(System.currentTimeMillis())}, null, null, null)) {
                cachedAdPair = readBiddedAd(cursor);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        if (cachedAdPair != null) {
            Timber.hiddenInPrint().d("\u83b7\u53d6\u4fdd\u5e95\u7f13\u5b58\u6210\u529f\uff1a" + cachedAdPair.first);
        }
        // Null when no unexpired row of the type has bid 1, or when the query fails.
        return cachedAdPair;
    }


    /**
     * Scans forward from the cursor's position and returns (id, original) of the first row with
     * bid 1; with the callers' price-descending queries that is the highest-priced servable ad.
     * The cursor stays open for the caller to close, and null means no such row or an error.
     */
    public static Pair<String, String> readBiddedAd(Cursor cursor) {
        try {
            while (cursor.moveToNext()) {
                int biddingState = cursor.getInt(
                        cursor.getColumnIndexOrThrow("bid"));
                if (biddingState == 1) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String original = cursor.getString(cursor.getColumnIndexOrThrow("original"));
                    return new Pair<>(id, original);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return null;
    }

    @Override
    public void updateAdById(String adId) {
        if (database != null) {
            try {
                ContentValues values = new ContentValues();
                values.put("bid", 1);

                // Makes the ad servable again; does nothing when no row has this id.
                database.update("ad_cache", values, "id = ?", new String[]{adId});
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    @Override
    public void updateAdById(String adId, int bidding) {
        if (database != null) {
            try {
                ContentValues values = new ContentValues();
                values.put("bid", bidding);

                // bidding is stored as given; getCacheAD passes 0 to mark a served ad.
                database.update("ad_cache", values, "id = ?", new String[]{adId});
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    @Override
    public void deleteTrack(List<String> kidList) {
        try {
            // An empty list returns early; a null list throws inside the try and the exception is
            // only logged.
            if (!kidList.isEmpty()) {
                if (database != null) {
                    String[] kidArray = new String[kidList.size()];
                    String[] placeholders = new String[kidList.size()];
                    for (int i = 0; i < kidList.size(); i++) {
                        // One placeholder per element, so a list of a and b builds DELETE FROM
                        // ad_track WHERE kid IN (?, ?), bound to a and b.
                        placeholders[i] = "?";
                        // Null or empty kids are not copied, so that slot of kidArray stays null.
                        if (!TextUtils.isEmpty(kidList.get(i))) {
                            kidArray[i] = kidList.get(i);
                        }
                    }
                    String inClause = TextUtils.join(", ", placeholders);
                    String sql = "DELETE FROM ad_track WHERE kid IN (" + inClause + ")";
                    database.execSQL(sql, kidArray);
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public void updateTrack(List<String> kidList, int useState) {
        try {
            if (!kidList.isEmpty()) {
                if (database != null) {
                    String[] kidArray = new String[kidList.size()];
                    String[] placeholders = new String[kidList.size()];
                    for (int i = 0; i < kidList.size(); i++) {
                        placeholders[i] = "?";
                        if (!TextUtils.isEmpty(kidList.get(i))) {
                            kidArray[i] = kidList.get(i);
                        }
                    }
                    String inClause = TextUtils.join(", ", placeholders);
                    // useState is written into the SQL as an integer literal while the kids stay
                    // bound; for example, 0 with one kid gives UPDATE  ad_track SET us = 0 WHERE
                    // kid IN (?), which makes that row eligible for selectAllTrack again.
                    String sql = "UPDATE  ad_track SET us = " + useState + " WHERE kid IN (" + inClause + ")";
                    database.execSQL(sql, kidArray);
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }
}
