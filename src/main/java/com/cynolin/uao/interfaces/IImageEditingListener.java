/*
 * Callback for image editing that receives either the edited bitmap or a cancellation.
 */
package com.cynolin.uao.interfaces;

import android.graphics.Bitmap;

public interface IImageEditingListener {

    void onEditingDone(Bitmap edittedImage);

    void onEditingCancelled();
}
