/*
 * Shows a popup tooltip with a headline, a message and a pointer arrow, placed from an anchor
 * view's on-screen bounds. The constructor inflates the content once into a binding with no
 * parent, and that binding is reused across shows. So setTitle, setMessage and setGravity change
 * what the next showToolTip displays. showToolTip configures and opens the PopupWindow and wires
 * both dismiss buttons, while dismissTooltip and isTooltipShown act on that same window.
 */
package com.cynolin.uao.controls;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.BottomTooltipLayoutBinding;

public class TooltipWindow {

    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    private static final int MSG_DISMISS_TOOLTIP = 100;

    private PopupWindow tipWindow;
    private BottomTooltipLayoutBinding binding;


    public TooltipWindow(Context context) {
        tipWindow = new PopupWindow(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_tooltip_layout, null, false, null);
    }

    public void dismissTooltip() {
        if (tipWindow != null && tipWindow.isShowing()) {
            tipWindow.dismiss();
        }
    }

    public boolean isTooltipShown() {
        return tipWindow != null && tipWindow.isShowing();
    }

    /**
     * TOP shows the upward arrow and hides the downward one, and BOTTOM does the reverse. Any
     * other value leaves both arrows unchanged.
     */
    public void setGravity(int gravity) {
        switch (gravity) {

            case TOP:
                binding.tooltipNavUp.setVisibility(View.VISIBLE);
                binding.tooltipNavDown.setVisibility(View.GONE);
                break;

            case BOTTOM:
                binding.tooltipNavDown.setVisibility(View.VISIBLE);
                binding.tooltipNavUp.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both this setter and setTitle take string resource ids, not text.
     */
    public void setMessage(int message) {
        binding.messageText.setText(message);
    }

    public void setTitle(int message) {
        binding.headline.setText(message);
    }


    public void showToolTip(View anchor) {
        tipWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        tipWindow.setContentView(binding.getRoot());


        int[] location = new int[2];
        anchor.getLocationOnScreen(location);


        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + anchor.getWidth(), location[1] + anchor.getHeight());
        // Call view measure to calculate how big your view should be.
        binding.getRoot().measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int rootWidth = binding.getRoot().getMeasuredWidth();


        // This centers the popup horizontally on the anchor and puts its top at the anchor's
        // vertical middle. An anchor at (100, 200) sized 80x40 gives the rect (100, 200, 180,
        // 240). With rootWidth 200, xOffset = 140 - 100 = 40 and yOffset = 240 - 40 / 2 = 220.
        int xOffset = anchorRect.centerX() - rootWidth / 2;
        int yOffset = anchorRect.bottom - anchorRect.height() / 2;

        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);

        // The listeners are attached again on each show, and both buttons close the window
        // directly.
        binding.gotitBut.setOnClickListener(view -> tipWindow.dismiss());


        binding.cancelIcon.setOnClickListener(view -> tipWindow.dismiss());

    }
}
