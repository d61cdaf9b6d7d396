package com.cynolin.uao.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolin.uao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A generated binding finds its layout's views and shows its variable after a rebind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutDocUploadConfirmationItemBindingTest {
    @Test
    public void bindsTheTaggedViewsAndShowsTheItem() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_doc_upload_confirmation_item, null);
        TextView text = (TextView) ((ViewGroup) root).getChildAt(0);
        // Created as com.cynolin.uao.DataBinderMapperImpl creates it for this layout's root tag.
        LayoutDocUploadConfirmationItemBindingImpl binding = new LayoutDocUploadConfirmationItemBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertNull(root.getTag());
        assertNull(text.getTag());
        assertSame(binding, LayoutDocUploadConfirmationItemBinding.bind(root));

        binding.setItem("PAN card");
        binding.executePendingBindings();
        assertEquals("PAN card", text.getText().toString());
        assertFalse(binding.hasPendingBindings());
    }
}
