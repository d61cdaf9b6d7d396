package database;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the rows a sync downloaded into their table, as one batch of the table's DAO.
 */
public class BatchSyncTask<T> implements Callable<Void> {

    private final DatabaseRepositoryImpl databaseRepository;
    private final List<T> content;
    private final Class<T> entityClass;

    public BatchSyncTask(DatabaseRepositoryImpl databaseRepository, List<T> content, Class<T> entityClass) {
        this.databaseRepository = databaseRepository;
        this.content = content;
        this.entityClass = entityClass;
    }

    @Override
    public Void call() {
        for (T row : content) {
            databaseRepository.save(entityClass, row);
        }
        return null;
    }
}
