package app.imagetarget;

import android.graphics.drawable.Drawable;

import r4.LifecycleListener;
import app.request.Request;
import app.request.RequestImpl;

/**
 * Receives a loaded resource and the load callbacks, and provides the active {@link Request} for this target.
 */
public interface Target<R> extends LifecycleListener {
  public void onLoadStarted(Drawable placeholder);

  public void onLoadFailed(Drawable errorDrawable);

  public void onResourceReady(R resource);


  public void onLoadCleared(Drawable placeholder);


  public void getSize(SizeReadyCallback cb);


  public void setRequest(RequestImpl request);

  public void removeCallback(SizeReadyCallback cb);


  public Request getRequest();
}
