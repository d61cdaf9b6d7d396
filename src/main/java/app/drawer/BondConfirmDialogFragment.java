/*
 * Builds a bottom sheet with one row per entry of follow_us_names, each row opening the entry at
 * the same index of follow_us_links through an ACTION_VIEW intent. A tap closes the sheet before
 * the link is launched.
 */
package app.drawer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renbevel.espressomobile.R;

/**
 * The drawer's "Follow us on" sheet: one row per social page of the broker, each opening that page
 * outside the app.
 */
public class BondConfirmDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_follow_us, container, false);
        LinearLayout list = view.findViewById(R.id.followUsList);
        String[] names = getResources().getStringArray(R.array.follow_us_names);
        // Links are read by the index of names, so both arrays must keep the same order and links
        // needs at least as many entries as names.
        final String[] links = getResources().getStringArray(R.array.follow_us_links);
        for (int i = 0; i < names.length; i++) {
            TextView row = (TextView) inflater.inflate(R.layout.row_drawer_child, list, false);
            row.setText(names[i]);
            // Copied into a final local so each row's listener keeps its own link rather than
            // sharing the loop variable.
            final String link = links[i];
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Any failure to start the activity is swallowed, so a tap with nothing able
                    // to open the link just closes the sheet.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception ignored) {
                        // no browser to open the page
                    }
                }
            });
            list.addView(row);
        }
        return view;
    }
}
