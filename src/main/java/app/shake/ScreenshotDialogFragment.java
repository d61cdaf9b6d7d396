/*
 * Shows a screenshot passed in the arguments under "image" as one ImageView that fills the dialog,
 * and closes the dialog when the image is tapped.
 */
package app.shake;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

/**
 * Shows the feedback form's screenshot (the PNG bytes under "image") at full size.
 */
public final class ScreenshotDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        // With no arguments or no "image" entry, bytes stays null, so nothing is decoded and the
        // image stays empty.
        byte[] bytes = getArguments() != null ? getArguments().getByteArray("image") : null;
        if (bytes != null) {
            image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        // Lets the view resize its bounds to keep the bitmap's aspect ratio.
        image.setAdjustViewBounds(true);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return image;
    }
}
