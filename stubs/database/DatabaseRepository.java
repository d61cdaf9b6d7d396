/*
 * Stand-in for the com.mobiliteam dbrepo library, which is not served: the local database as the
 * account-opening module sees it (DIY.getDatabaseRepository()), writing one record of a table.
 */
package database;

public interface DatabaseRepository {

    /** Adds the record to the table of its class. */
    <T> void insert(Class<T> entityClass, T entity);

    /** Writes the record over the stored one with the same id. */
    <T> void update(Class<T> entityClass, T entity);
}
