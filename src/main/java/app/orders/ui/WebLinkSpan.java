/*
 * A clickable text span that opens its url in a WebViewDialogFragment, passed under the "webUrl"
 * argument key and shown through the fragment's FragmentManager. The link is drawn underlined, in
 * italics and in the mountain_meadow color.
 */
package app.orders.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.webdialog.WebViewDialogFragment;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;

public final class WebLinkSpan extends ClickableSpan {

    public final String url;
    public final OrderEntryFragment controller;

    public WebLinkSpan(final OrderEntryFragment fragment,  final String url) {
        this.controller = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        FragmentManager fragmentManager = this.controller.getFragmentManager();
        String url = this.url;
        int requestCode = OrderEntryFragment.requestCode;
        WebViewDialogFragment dialog = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        dialog.setArguments(bundle);
        // The dialog is shown with an empty tag.
        dialog.show(fragmentManager, "");
    }


    @Override
    public final void updateDrawState(TextPaint ds)// override updateDrawState
    {
        super.updateDrawState(ds);
        ds.setUnderlineText(true); // set to false to remove underline
        ds.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        // The color comes from the fragment's activity. The span must therefore only be drawn
        // while the fragment is attached, because getActivity() returns null otherwise.
        ds.setColor(controller.getActivity().getResources().getColor(R.color.mountain_meadow));
    }
}
