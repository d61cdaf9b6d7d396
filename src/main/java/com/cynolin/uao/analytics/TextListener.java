package com.cynolin.uao.analytics;

import android.text.TextWatcher;

/**
 * A field's text watcher that also says when the field's text is complete and valid.
 */
public interface TextListener extends TextWatcher {

    boolean isValidText(CharSequence s);
}
