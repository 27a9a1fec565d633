package android;

import com.video.db.VideoCollectionDB;

import java.util.List;

/**
 * Room DAO of the favourites (VideoCollectionDB rows); VideoCollectionDaoImpl implements it and AppDatabase hands it
 * out through collectionDao().
 */
public interface VideoCollectionDao {

    void insert(VideoCollectionDB db);

    void delete(VideoCollectionDB db);

    List<VideoCollectionDB> getAll();

    List<VideoCollectionDB> findByTitle(String title);

    List<VideoCollectionDB> findByCover(String cover);
}
