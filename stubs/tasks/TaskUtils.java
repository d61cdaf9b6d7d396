// Stand-in for Firebase's task helpers (Firebase Remote Config is not served): hands on to the
// Play services task library, which is served.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static <T> Task<T> completed(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }
}
