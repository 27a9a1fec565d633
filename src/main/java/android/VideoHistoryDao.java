package android;

/** The name the code uses for HistoryRepository, the watch history DAO that AppDatabase hands out. */
public interface VideoHistoryDao extends HistoryRepository {
}
