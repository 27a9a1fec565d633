/*
 * Contract for storing and querying video history records: lookups by keyword, title, id or
 * recency, plus insert, update, delete and clear.
 */
package android;

import com.video.app.utils.ConstEncrypt;
import com.video.db.VideoHistoryDB;

import java.util.List;

public interface HistoryRepository {
	List<VideoHistoryDB> searchHistoryLimit(String keyword, int limit);

	List<VideoHistoryDB> getRecent();

	List<VideoHistoryDB> getAll();

	VideoHistoryDB getByTitle(String title);

	VideoHistoryDB getById(int id);

	VideoHistoryDB getLatest();

	void insert(VideoHistoryDB history);

	void update(VideoHistoryDB history);

	void delete(VideoHistoryDB history);

	void clearAll();

	/**
	 * Delegates to searchHistoryLimit with a fixed limit from ConstEncrypt.a, so implementers only
	 * write the limited search.
	 */
	default List<VideoHistoryDB> searchHistory(String keyword) {
		return searchHistoryLimit(keyword, ConstEncrypt.a(-1092895967, 884864515));
	}
}
