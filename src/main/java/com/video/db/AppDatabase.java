/*
 * Builds the app's Room database on demand and keeps it in a static field, adding the migration
 * list from DatabaseMigrations. It also offers a shared one-thread executor for database work.
 * getInstance first runs a JniBridge check and goes on only when that check returns zero. The
 * build step runs inside a lock on the class.
 */
package com.video.db;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.VideoCollectionDao;
import android.VideoHistoryDao;
import android.yq7;
import android.zq7;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用数据库
 */
public abstract class AppDatabase extends RoomDatabase {
    
    /**
     * Volatile so a database assigned by one thread inside the lock is seen by threads that read
     * this field without taking the lock.
     */
    private static volatile AppDatabase instance;
    
    // 数据库版本
    public static final int VERSION = 7;
    
    /**
     * 获取数据库实例
     */
    public static AppDatabase getInstance(Context context) {
        // Only a zero result goes on to the lookup. Results 1 to 3 and any other value each call a
        // different qx method and return null, so callers can receive null here.
        switch (JniBridge.x1(-2002823111)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        if (JniBridge.jo(instance, 1064676517, 1702839120, -1349296856) == null) {
            synchronized (AppDatabase.class) {
                // The check is repeated inside the lock because another thread may have assigned
                // instance while this one was waiting for it.
                if (JniBridge.jo(instance, 414405354, 793985095, -1032216464) == null) {
                    // Uses the application context so the database keeps no reference to a
                    // shorter-lived context the caller passed in, such as an activity.
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(), 
                            AppDatabase.class, 
                            StringEncrypt.r(new int[] { 60313, 21222, 39384, 52940, 4022, 24495, 41255, 59892, 9171, 17558, 33377, 51314, 32356, 15557  }, -962217560)
                    )
                    // 添加迁移规则
                    .addMigrations(DatabaseMigrations.getMigrations())
                    .build();
                }
            }
        }
        return instance;
    }
    
    /**
     * 获取视频历史记录DAO
     */
    public abstract VideoHistoryDao historyDao();
    
    /**
     * 获取视频收藏DAO
     */
    public abstract VideoCollectionDao collectionDao();
    
    // 通用线程池，用于数据库操作
    public static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor(
        runnable -> new Thread(runnable, StringEncrypt.r(new int[] { 60302, 21228, 39316, 52938, 4021, 24450, 41268, 59900, 9171  }, -962217560))
    );
}
