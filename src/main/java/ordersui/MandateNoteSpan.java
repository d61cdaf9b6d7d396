package ordersui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;

/**
 * The "click here" part of the physical mandate note: shows what physical settlement means.
 */
public final class MandateNoteSpan extends ClickableSpan {
    public final OrderConfirmationFragment fragment;

    public MandateNoteSpan(OrderConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        new MandateInfoClickListener(fragment).onClick(widget);
    }
}
