/*
 * Sets up the attachment preview screen: once the base activity is created and the app theme
 * applied, it binds the layout, readies its list and shows a toolbar with back navigation and an
 * empty title.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynolin.uao.databinding.ActivityAttachmentPreviewBinding;

/**
 * Preview of an attached document; the document comes in the KEY_DOCUMENT_DATA extra.
 */
public class AttachmentPreviewActivity extends CommonActivity {

    public static final String KEY_DOCUMENT_DATA = "key_document_data";

    public ActivityAttachmentPreviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attachment_preview);
        // The list cannot lay out rows until it has a layout manager, and this one stacks them
        // vertically.
        binding.recyclerCommon.setLayoutManager(new LinearLayoutManager(this));
        setupToolbar();
        showBack();
        showTitle("");
    }
}
