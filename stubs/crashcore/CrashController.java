// Stand-in for the crash reporter's controller (part of the Analytics stand-in): holds the user
// metadata and the single background worker that saves it.
package crashcore;

import crashmeta.UserMetadata;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashController {
    public final UserMetadata userMetadata = new UserMetadata();
    public final ExecutorService backgroundWorker = Executors.newSingleThreadExecutor();
    /** The user id as last saved by a UserDataWriteTask. */
    public volatile String savedUserId;
}
