package android;

import com.video.db.VideoHistoryDB;

import java.util.List;

/**
 * Room DAO of the watch history (VideoHistoryDB rows); VideoHistoryDaoImpl implements it and
 * AppDatabase hands it out through historyDao().
 */
public interface VideoHistoryDao {

    void insert(VideoHistoryDB db);

    void update(VideoHistoryDB db);

    void delete(VideoHistoryDB db);

    void clearAll();

    VideoHistoryDB getLatest();

    VideoHistoryDB getById(int historyId);

    VideoHistoryDB getByTitle(String title);

    List<VideoHistoryDB> getAll();

    List<VideoHistoryDB> getRecent();

    List<VideoHistoryDB> searchHistoryLimit(String query, int limit);

    /**
     * Every row that matches the query, with no limit.
     */
    default List<VideoHistoryDB> searchHistory(String query) {
        return searchHistoryLimit(query, Integer.MAX_VALUE);
    }
}
