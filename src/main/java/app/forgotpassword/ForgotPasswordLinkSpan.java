package app.forgotpassword;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.R;

/** Clickable span that opens {@link ForgotPasswordFragment} in the frame container. */
public final class ForgotPasswordLinkSpan extends ClickableSpan {
    /**
     * The fragment whose activity provides the fragment manager and the link colour.
     */
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordLinkSpan(ForgotPasswordFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View textView) {
        // Skips opening ForgotPasswordFragment if it is already shown, so repeated taps do not stack copies.
        if (!(fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ForgotPasswordFragment)) {
            ForgotPasswordFragment f = new ForgotPasswordFragment();
            FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frame_container, f, ForgotPasswordFragment.class.getName());
            // Added to the back stack so Back returns to the previous screen.
            ft.addToBackStack(ForgotPasswordFragment.class.getName());
            ft.commit();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Colour is read from the com.cynolin.uao R class, not the app's own R.
        ds.setColor(fragment.getActivity().getResources().getColor(com.cynolin.uao.R.color.black));
    }
}
