/*
 * Recycles resources immediately on the calling thread, except when a recycle is already running
 * on that thread; then the resource is posted to the main thread's Handler.
 */
package data.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class ResourceRecycler {
    public boolean isMessagePending;
    public final Handler handler = new Handler(Looper.getMainLooper(), new ReleaseCallback());

    public final synchronized void recycleOnMainThread(Resource<?> resource) {
        // True only inside the recycle call below; because the method is synchronized, only a
        // reentrant call from that recycle on the same thread sees it and is deferred.
        if (this.isMessagePending) {
            this.handler.obtainMessage(1, resource).sendToTarget();
        } else {
            this.isMessagePending = true;
            resource.recycle();
            this.isMessagePending = false;
        }
    }

    public static final class ReleaseCallback implements Handler.Callback {
        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message message) {
            if (message.what == 1) {
                ((Resource) message.obj).recycle();
                return true;
            }
            return false;
        }
    }
}
