/*
 * Shows a non-cancellable notice dialog with a link view that opens an external page, and reports
 * taps on the acknowledge button to a listener given at construction. RddLoginCallback creates it
 * and finishes login when the listener fires. The no-argument constructor allows the framework to
 * recreate the fragment, but such an instance has a null listener, so an acknowledge tap then does
 * nothing.
 */
package app.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public class LoginRddDialogFragment extends DialogFragment {
    public CustomTextView acknowledgeButton;
    public OnAcknowledgeListener listener;

    public LoginRddDialogFragment(OnAcknowledgeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        // Portrait uses DialogTheme; landscape and any other orientation fall back to the default
        // dialog theme.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
            return R.style.DialogTheme;
        return super.getTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_login_rdd, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps do not dismiss the dialog, and the acknowledge tap does
        // not dismiss it itself either; what happens next is left to the listener.
        setCancelable(false);
        acknowledgeButton = view.findViewById(R.id.btnIAcknowledge);
        view.<CustomTextView>findViewById(R.id.hyperlinkSource).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to start the viewer, such as no app handling ACTION_VIEW, is swallowed
                // and the tap does nothing.
                try {
                    String url = "https://www.sebi.gov.in/reports-and-statistics/research/jan-2023/study-analysis-of-profit-and-loss-of-individual-traders-dealing-in-equity-fando-segment_67525.html";
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (Exception ignored) {
                }
            }
        });
        acknowledgeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAcknowledge();
                }
            }
        });
    }

    public LoginRddDialogFragment() {
    }

    public interface OnAcknowledgeListener {
        void onAcknowledge();
    }
}
