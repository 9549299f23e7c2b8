/*
 * Reads and clears deferred report data kept in a private SharedPreferences file. loadTimePoints
 * reads a JSON list of integers under dpnrt_time_points, loadLogData reads a JSON
 * UnifiedBusinessData stored under log_report_data_ followed by a given point, and clearAllData
 * wipes the file. The points from the list can therefore serve as the keys for loadLogData. Both
 * loads return null on a missing Context, a missing or empty value, or a parse error.
 */
package com.seldenix.ssp.ad.background;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldenix.ssp.ad.utils.AdLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackgroundTimeManager {
    private static final String PREF_NAME = "yt_ad_sdk_b_time_manager";// SP文件名称
    private static final String KEY_DPNRT_TIME_POINTS = "dpnrt_time_points";
    private static final String KEY_LOG_REPORT_DATA_PREFIX = "log_report_data_";

    /**
     * Holds the application Context, or null when the constructor got null; each method checks it
     * first.
     */
    public Context context;
    public static final Gson gson = new Gson();

    public BackgroundTimeManager(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }


    public List<Integer> loadTimePoints() {
        if (context == null) {
            AdLog.error("BackgroundTimeManager", "Context is null, cannot load dpnrt");
            return null;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String jsonStr = prefs.getString(KEY_DPNRT_TIME_POINTS, null);

            if (jsonStr == null || jsonStr.isEmpty()) {
                return null;
            }
            // The TypeToken keeps the List<Integer> element type, which Gson could not see from
            // List.class alone.
            Type type = new TypeToken<List<Integer>>() {}.getType();
            // A stored JSON null gives a null list, and the log line then reports size 0.
            List<Integer> list = gson.fromJson(jsonStr, type);
            AdLog.debug("BackgroundTimeManager", "读取 dpnrt 成功: " + list + ", 数据大小: " + (list != null ? list.size() : 0) + " 个时间点");
            return list;

        }catch (Exception e){
            // Malformed JSON is logged and ends in null, the same as a missing value.
            AdLog.error("BackgroundTimeManager", "读取 dpnrt 异常: " + e.getMessage());
        }

        return null;
    }


    public UnifiedBusinessData loadLogData(int timePoint) {
        if (context == null) {
            AdLog.error("BackgroundTimeManager", "loadLogData Context 为空");
            return null;
        }

        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // For example, time point 1700 reads the key log_report_data_1700.
            String key = KEY_LOG_REPORT_DATA_PREFIX + timePoint;
            String jsonStr = prefs.getString(key, null);

            if (jsonStr == null || jsonStr.isEmpty()) {
                return null;
            }

            // Gson fills fields by reflection without calling the constructor, so the map copying
            // and null-to-empty defaults do not apply here, and logData or logExtData can come
            // back null.
            return gson.fromJson(jsonStr, UnifiedBusinessData.class);

        }catch (Exception e){
            AdLog.error("BackgroundTimeManager", "读取Log数据异常: " + e.getMessage());
        }

        return null;
    }

    public void clearAllData() {
        try {
            if (context == null) {
                return;
            }

            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            // 检查是否有数据需要上报
            if (prefs.getAll().isEmpty()) {
                AdLog.debug("BackgroundTimeManager","无需要上报的数据");
                return;
            }

            // 清除所有数据
            prefs.edit().clear().apply();
        }catch (Exception e){
            AdLog.error("BackgroundTimeManager","删除所有需要上报的数据 异常: " + e.getMessage());
        }
    }


    /**
     * 需要延迟上报的业务数据
     */
   public  static class UnifiedBusinessData {
        public String uuid;
        public long time;
        public Map<String, String> logData;
        public Map<String, String> logExtData;

         public UnifiedBusinessData(long time, String uuid, Map<String, String> logData, Map<String, String> logExtData) {
             this.time = time;
             this.uuid = uuid;
             // The maps are copied, so later changes to the caller's maps do not reach the record;
             // a null map becomes an empty one.
             this.logData = (logData != null) ? new HashMap<>(logData) : new HashMap<>();
             this.logExtData = (logExtData != null) ? new HashMap<>(logExtData) : new HashMap<>();
         }

        @Override
        public String toString() {
            // Prints map sizes rather than map contents and leaves out time.
            return "UnifiedBusinessData{" +
                    "uuid='" + uuid + '\'' +
                    ", logDataSize=" + (logData != null ? logData.size() : 0) +
                    ", logExtDataSize=" + (logExtData != null ? logExtData.size() : 0) +
                    '}';
        }
    }
}
