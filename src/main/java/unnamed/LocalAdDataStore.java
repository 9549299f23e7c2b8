/*
 * Process-wide wrapper around one SharedPreferences file. Getters read from it directly with fixed
 * defaults, while the put methods only stage changes on one shared Editor and return this for
 * chaining. Nothing staged is saved until apply() is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application data（SharedPreferences）
 */

public final class LocalAdDataStore {

    private static volatile LocalAdDataStore dataSource;
    private final SharedPreferences localData;
    /**
     * Created once and reused, so changes staged by any caller are saved together at the next
     * apply().
     */
    private final SharedPreferences.Editor localDataEdit;

    private LocalAdDataStore(Context context) {
        localData=context.getSharedPreferences("TosinAd_DATA", Context.MODE_PRIVATE);
        localDataEdit =localData.edit();
    }

    /**
     * Double-checked lazy creation: only the first caller's Context builds the instance, and later
     * Contexts are ignored.
     */
    public static LocalAdDataStore getInstance(Context context){
        if (dataSource==null) {
            synchronized (LocalAdDataStore.class){
                if (dataSource==null) {
                    dataSource = new LocalAdDataStore(context);
                }
            }
        }
        return dataSource;
    }


    public long getLong(String key){
        // An absent key reads as 0 here, and as null in getString.
        return localData.getLong(key, 0);
    }

    public String getString(String key) {
        return  localData.getString(key, null);
    }

    public void apply(){
        localDataEdit.apply();
    }

    public boolean isPersonalAd() {
        // Personal ads count as enabled until a value is stored.
        return  localData.getBoolean("is_PersonalAd", true);
    }

    public int getCacheExpire() {
        // Defaults to 15 until a value is stored under the same key by putCacheExpire.
        return  localData.getInt("cace_expire", 15);
    }


    public LocalAdDataStore putString(String key, String value) {
        localDataEdit.putString(key,value);
        return this;
    }

    public LocalAdDataStore putCacheExpire( int expire) {
        localDataEdit.putInt("cace_expire",expire);
        return this;
    }

    public LocalAdDataStore putLong( String key, long value) {
        localDataEdit.putLong(key,value);
        return this;
    }

    public LocalAdDataStore putPersonalAd( boolean PersonalAd) {
        localDataEdit.putBoolean("is_PersonalAd", PersonalAd);
        return this;
    }
}
