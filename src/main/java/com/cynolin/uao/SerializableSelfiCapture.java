/*
 * Wraps one BelraBexSelfiCaptureActivity reference in a final field of a Serializable object, set
 * once by the constructor.
 */
package com.cynolin.uao;

import java.io.Serializable;

/**
 * Serializable holder for a BelraBexSelfiCaptureActivity reference.
 */
public final class SerializableSelfiCapture implements Serializable {
    public final BelraBexSelfiCaptureActivity activity;

    public SerializableSelfiCapture(BelraBexSelfiCaptureActivity activity) {
        this.activity = activity;
    }
}
