/*
 * Callback interface through which a compression step hands back the resulting bitmap.
 */
package com.cynolin.uao.interfaces;

import android.graphics.Bitmap;

public interface CompressionListener {

    void onCompressionCompleted(Bitmap image);

}
