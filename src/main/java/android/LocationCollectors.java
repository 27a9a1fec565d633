/*
 * Keeps process-wide static registries: ActionInfo collectors keyed by string, four column lists
 * keyed by the col_ constants, and two listener lists. Each registry that changes at runtime has
 * its own lock. Listeners are registered through addListener and later called in insertion order
 * with a JSONObject by notifyListeners or notifyAuxListeners.
 */
package android;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.ccg.ActionInfo;
import com.umeng.ccg.ConfigListener;
import com.umeng.ccg.ConfigUpdateListener;
import com.umeng.ccg.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LocationCollectors{

    public static final String COL_LOCATION_APPL = "col_apl";
    public static final String COL_LOCATION_LBS = "col_lbs";
    public static final String COL_LOCATION_WIFI = "col_wifi";
    public static final String COL_LOCATION_BS = "col_bs";
    /**
     * Volatile, so getState sees the latest write from any thread without locking.
     */
    public static volatile int sState;
    public static volatile long sTimestamp;

    public static Object sListenerLock = new Object();
    public static Object sAuxListenerLock = new Object();

    public static ArrayList sEventListeners = new ArrayList();
    public static ArrayList sAuxListeners = new ArrayList();

    public static Object sCollectorLock;
    public static Map sCollectors;
    /**
     * Filled only in the static block and read without a lock by getColumnList.
     */
    public static Map sColumnLists;
    static{
        sCollectorLock = new Object();
        sCollectors = new HashMap();
        sColumnLists = new HashMap();
        // Pre-seeding empty lists gives each of the four keys a non-null list.
        sColumnLists.put(COL_LOCATION_APPL, new ArrayList());
        sColumnLists.put(COL_LOCATION_LBS, new ArrayList());
        sColumnLists.put(COL_LOCATION_WIFI, new ArrayList());
        sColumnLists.put(COL_LOCATION_BS, new ArrayList());

        sState = 0;
        sTimestamp = 0;
    }

    /**
     * Returns null for a null or empty key or an unregistered key. The check and the read share
     * one lock, so they stay consistent.
     */
    public static ActionInfo findCollector(String key){
        ActionInfo collector = null;
        if(!TextUtils.isEmpty(key)){
            synchronized(sCollectorLock){
                if(sCollectors.containsKey(key)){
                    ActionInfo collectorInfo = (ActionInfo)sCollectors.get(key);
                    collector = collectorInfo;
                }
            }
        }
        return collector;
    }

    /**
     * A fresh array on each call, in the same order as the four constants, so callers may change
     * it freely.
     */
    public static String[] getColumnNames(){
        String[] columnNames = {
            "col_apl",
            "col_lbs",
            "col_wifi",
            "col_bs"
        };
        return columnNames;
    }

    public static boolean hasCollectors(){
        boolean flag;
        synchronized(sCollectorLock){
            flag = sCollectors.size() > 0;
        }
        return flag;
    }

    public static void init(Context context){
        d.a().a(context);
    }

    /**
     * Returns the shared list itself, not a copy; an unknown name such as "col_gps" yields null.
     */
    public static ArrayList getColumnList(String s){
        if(sColumnLists.containsKey(s)){
            return (ArrayList)sColumnLists.get(s);
        }
        return null;
    }

    /**
     * Entries must be ConfigUpdateListener, or the cast throws; callbacks run while the lock is
     * held.
     */
    public static void notifyAuxListeners(JSONObject object){
        synchronized(sAuxListenerLock){
            int i = sAuxListeners.size();
            if(i > 0){
                for(int j=0;j<i;j++){
                    ((ConfigUpdateListener)sAuxListeners.get(j)).onConfigUpdate(object);
                }
            }
        }
    }

    public static int getState(){
        return sState;
    }

    /**
     * Every entry must be a ConfigListener; callbacks run under sListenerLock, blocking addListener
     * until they finish.
     */
    public static void notifyListeners(JSONObject object){
        synchronized(sListenerLock){
            // The size is read once, so a listener added from inside a callback on the same thread
            // (the lock is reentrant) is not called until the next notification.
            int i = sEventListeners.size();
            if(i > 0){
                for(int j=0;j<i;j++)
                    ((ConfigListener)sEventListeners.get(j)).onConfigReady(object);
            }
        }
    }

    /**
     * Null is ignored and duplicates are kept, so a listener added twice is called twice.
     */
    public static void addListener(ConfigListener callback){
        if(callback != null){
            synchronized(sListenerLock){
                sEventListeners.add(callback);
            }
        }
    }

}
