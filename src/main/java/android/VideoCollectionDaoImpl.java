package android;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.video.db.VideoCollectionDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for VideoCollectionDB rows (the favourites), built by AppDatabase_Impl
 * for collectionDao(). Writes run in a transaction, reads outside one, as in VideoHistoryDaoImpl.
 * The stored name lives in the cover field (see PlayerActionHandler and VideoSyncManager), so both
 * look-ups match that column.
 */
public final class VideoCollectionDaoImpl implements VideoCollectionDao {
    private static final String COLUMNS = "`id`, `position`, `title`, `cover`, `url`, `updatedAt`";

    private final RoomDatabase __db;
    private final EntityInsertAdapter<VideoCollectionDB> __insertAdapter;
    private final EntityDeleteOrUpdateAdapter<VideoCollectionDB> __deleteAdapter;

    public VideoCollectionDaoImpl(RoomDatabase database) {
        __db = database;
        __insertAdapter = new EntityInsertAdapter<VideoCollectionDB>() {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `video_collection` (" + COLUMNS
                        + ") VALUES (nullif(?, 0), ?, ?, ?, ?, ?)";
            }

            @Override
            public void bind(SQLiteStatement statement, VideoCollectionDB db) {
                statement.bindLong(1, db.collectionId);
                statement.bindLong(2, db.position);
                bindText(statement, 3, db.getTitle());
                bindText(statement, 4, db.getCover());
                bindText(statement, 5, db.getUrl());
                statement.bindLong(6, db.getUpdatedAt());
            }
        };
        __deleteAdapter = new EntityDeleteOrUpdateAdapter<VideoCollectionDB>() {
            @Override
            public String createQuery() {
                return "DELETE FROM `video_collection` WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, VideoCollectionDB db) {
                statement.bindLong(1, db.collectionId);
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    private static List<VideoCollectionDB> query(SQLiteConnection connection, String sql, String arg) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            if (arg != null) {
                statement.bindText(1, arg);
            }
            List<VideoCollectionDB> list = new ArrayList<>();
            while (statement.step()) {
                VideoCollectionDB db = new VideoCollectionDB();
                db.collectionId = statement.getLong(0);
                db.position = (int) statement.getLong(1);
                db.setTitle(statement.isNull(2) ? null : statement.getText(2));
                db.setCover(statement.isNull(3) ? null : statement.getText(3));
                db.setUrl(statement.isNull(4) ? null : statement.getText(4));
                db.setUpdatedAt(statement.getLong(5));
                list.add(db);
            }
            return list;
        } finally {
            statement.close();
        }
    }

    @Override
    public void insert(VideoCollectionDB db) {
        DBUtil.performBlocking(__db, false, true, connection -> {
            __insertAdapter.insert(connection, db);
            return null;
        });
    }

    @Override
    public void delete(VideoCollectionDB db) {
        DBUtil.performBlocking(__db, false, true, connection -> {
            __deleteAdapter.handle(connection, db);
            return null;
        });
    }

    @Override
    public List<VideoCollectionDB> getAll() {
        return DBUtil.performBlocking(__db, true, false, connection -> query(connection,
                "SELECT " + COLUMNS + " FROM `video_collection` ORDER BY `updatedAt` DESC", null));
    }

    @Override
    public List<VideoCollectionDB> findByTitle(String title) {
        return findByCover(title);
    }

    @Override
    public List<VideoCollectionDB> findByCover(String cover) {
        return DBUtil.performBlocking(__db, true, false, connection -> query(connection,
                "SELECT " + COLUMNS + " FROM `video_collection` WHERE `cover` = ?", cover));
    }
}
