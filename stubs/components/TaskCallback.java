// Stand-in for Firebase Remote Config's continuation after a store write (the SDK is not served):
// turns the stored container into a finished task with no result.
package components;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigContainer;

public final class TaskCallback implements SuccessContinuation<ConfigContainer, Void> {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(ConfigContainer container) {
        return Tasks.forResult(null);
    }
}
