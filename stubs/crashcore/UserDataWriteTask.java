// Stand-in for the crash reporter's user-data write (part of the Analytics stand-in): saves the
// metadata's user id on the controller.
package crashcore;

import crashmeta.UserMetadata;

public final class UserDataWriteTask implements Runnable {
    private final CrashController controller;
    private final UserMetadata metadata;

    public UserDataWriteTask(CrashController controller, UserMetadata metadata) {
        this.controller = controller;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        controller.savedUserId = metadata.userId;
    }
}
