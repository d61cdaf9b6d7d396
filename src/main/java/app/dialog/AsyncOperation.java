package app.dialog;

import android.os.Handler;
import android.os.Looper;

/**
 * A piece of work run off the main thread, in the manner of AsyncTask: onPreExecute on the
 * caller's thread, doInBackground on a thread of its own named after the operation, then
 * onPostExecute with its result on the main thread.
 */
public abstract class AsyncOperation<Params, Progress, Result> {
    public final String name;

    public AsyncOperation(String name) {
        this.name = name;
    }

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final AsyncOperation<Params, Progress, Result> execute(final Params... params) {
        onPreExecute();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        }, name).start();
        return this;
    }
}
