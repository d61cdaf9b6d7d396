/*
 * Glide target base that stores the request Glide assigns and gives empty bodies for the load and
 * lifecycle callbacks, so subclasses override only the ones they need.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    public Request request;

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void onLoadStarted(Drawable drawable) {}

    @Override
    public void onLoadFailed(Drawable drawable) {}

    @Override
    public void onLoadCleared(Drawable drawable) {}

    /**
     * Declared final, so no subclass can react to destroy.
     */
    @Override
    public final void onDestroy() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
