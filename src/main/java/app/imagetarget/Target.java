package app.imagetarget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a loaded resource and the load callbacks, and provides the active {@link Request} for this target.
 */
public interface Target<R> extends LifecycleListener, com.bumptech.glide.request.target.Target<R> {
  public void onLoadStarted(Drawable placeholder);

  public void onLoadFailed(Drawable errorDrawable);

  public void onResourceReady(R resource);

  /** Glide hands the resource over with a transition; these targets take the resource alone. */
  @Override
  default void onResourceReady(R resource, Transition<? super R> transition) {
    onResourceReady(resource);
  }


  public void onLoadCleared(Drawable placeholder);


  public void getSize(SizeReadyCallback cb);


  public void setRequest(Request request);

  public void removeCallback(SizeReadyCallback cb);


  public Request getRequest();
}
