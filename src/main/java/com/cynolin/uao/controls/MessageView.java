/*
 * A LinearLayout that inflates its message layout into itself on construction and shows one line
 * of text with a status icon. Every constructor calls inflateView after super, so binding is set
 * before setValue or getBinding can run.
 */
package com.cynolin.uao.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.ViewMessageBinding;

public class MessageView extends LinearLayout {

    /**
     * This field is public and is also returned by getBinding. It is assigned only during
     * construction.
     */
    public ViewMessageBinding binding;

    public MessageView(Context context) {
        super(context);
        inflateView(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    /**
     * The layout is inflated into this view and attached as a child; callers reach its
     * views through the binding.
     */
    private void inflateView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewMessageBinding.inflate(inflater, this, true);
    }

    public ViewMessageBinding getBinding() {
        return binding;
    }

    /**
     * When success is true the done drawable is shown, and when it is false the red info drawable
     * is shown. The message replaces the current text exactly as given, so the caller formats it.
     */
    public void setValue(String message, boolean success) {
        binding.textMessage.setText(message);
        binding.iconType.setImageResource(success ? R.drawable.pic_done : R.drawable.ic_info_red);
    }
}
