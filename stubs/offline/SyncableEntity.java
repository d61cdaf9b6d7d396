/*
 * Stand-in for the com.mobiliteam dbrepo library's offline sync, which is not served: a record
 * that is kept on the device and sent to the server later, under its own URLs.
 */
package offline;

public interface SyncableEntity {

    /** The record's id, the server's once the server has answered. */
    int getKeyID();

    /** Where a new record is posted. */
    String getUrl();

    /** Where the stored record is changed or deleted. */
    String getUpdateUrl();

    /** Hands the record the server's answer to it, sent for the local record localId. */
    <T> void localIntercept(int localId, T serverCopy);
}
