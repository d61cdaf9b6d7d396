/*
 * Stand-in for the com.mobiliteam dbrepo library's offline sync, which is not served: where a
 * change made offline (a SyncMapping row) stands in being sent to the server.
 */
package offline;

public enum SyncStatus {
    NeedSync,
    Synced,
    SyncFailed
}
