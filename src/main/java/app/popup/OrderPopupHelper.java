/*
 * Builder.build() turns the builder's fields into a vertical LinearLayout holding a TextView and
 * an ArrowView, with the arrow first when it points up. It wraps that layout in a non-focusable
 * PopupWindow with a transparent background and returns a helper that owns the window. show()
 * defers placement to the anchor's message queue. dismiss(), the inside-touch listener and the
 * window's dismiss listener all share the dismissed flag, so a tooltip closed before the posted
 * run is never shown and dismiss() closes the window only once.
 */
package app.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * Tooltip: a text bubble with an arrow, shown in a popup window above or below its anchor view.
 * The Builder's fields are set one by one, then build() makes the tooltip and show() shows it.
 */
public final class OrderPopupHelper {
    public final PopupWindow popupWindow;
    public final Builder builder;
    /**
     * Set once the tooltip has been dismissed, so it is dismissed only once.
     */
    public boolean dismissed;

    public OrderPopupHelper(Builder builder, PopupWindow popupWindow) {
        this.builder = builder;
        this.popupWindow = popupWindow;
    }

    /**
     * Shows the tooltip centred under the anchor for Gravity.BOTTOM, over it otherwise, once the
     * anchor is laid out.
     */
    public void show() {
        final View anchor = builder.anchorView;
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // A null window token means the anchor is no longer attached, and showing against
                // it would fail. A tooltip dismissed before this run stays hidden.
                if (anchor.getWindowToken() == null || dismissed) {
                    return;
                }
                View content = popupWindow.getContentView();
                // The popup has not been laid out yet, so its content is measured with no
                // constraint to get its natural size.
                content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // This centres the bubble on the anchor: a 300 px anchor and a 200 px bubble give
                // x = 50. A bubble wider than the anchor gives a negative x.
                int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
                int margin = (int) builder.margin;
                // showAsDropDown puts the popup's top at the anchor's bottom, so placing it below
                // needs only the margin. Placing it above moves it up by both heights plus the
                // margin. For example, anchor 40, bubble 120 and margin 8 give y = -168, which
                // leaves 8 px between the bubble's bottom and the anchor's top.
                int y = builder.gravity == Gravity.BOTTOM ? margin
                        : -(anchor.getHeight() + content.getMeasuredHeight() + margin);
                popupWindow.showAsDropDown(anchor, x, y);
            }
        });
    }

    public void dismiss() {
        if (!dismissed) {
            // The flag is set before the window closes, so the dismiss listener setting it again
            // changes nothing.
            dismissed = true;
            popupWindow.dismiss();
        }
    }

    public static final class Builder {
        public final Context context;
        public View anchorView;
        public CharSequence text = "";
        public float textSize = 14.0F;
        public int textGravity = Gravity.START;
        public int gravity = Gravity.BOTTOM;
        /**
         * margin, padding and animationPadding are in pixels, and build() and show() cut margin
         * and padding to whole numbers.
         */
        public float margin;
        public float padding;
        public float animationPadding;
        public boolean animated;
        public boolean transparentOverlay = true;
        /**
         * The widest the bubble may be, in pixels; null or 0 leaves the width to the text.
         */
        public Float maxWidth;
        public int arrowHeight;
        public int arrowWidth;
        /**
         * 1 points the arrow up (tooltip below the anchor), any other value points it down.
         */
        public int arrowDirection;
        public boolean dismissOnOutsideTouch = true;
        public boolean dismissOnInsideTouch = true;
        /**
         * This is a colour resource id, resolved in build(). A value of 0 keeps the text view's
         * default background.
         */
        public int backgroundColorRes;
        /**
         * A text appearance style for the text; 0 keeps the default.
         */
        public int textStyle;
        /**
         * A colour value handed straight to the arrow's Paint, not a resource id.
         */
        public int arrowColor;

        public Builder(Context context) {
            this.context = context;
        }

        public OrderPopupHelper build() {
            TextView textView = new TextView(context);
            if (textStyle != 0) {
                TextViewCompat.setTextAppearance(textView, textStyle);
            }
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setGravity(textGravity);
            textView.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
            if (backgroundColorRes != 0) {
                // Only the text view gets this colour, so the arrow's area shows the window's
                // transparent background.
                textView.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes));
            }
            if (maxWidth != null && maxWidth > 0) {
                textView.setMaxWidth(maxWidth.intValue());
            }
            LinearLayout bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setGravity(Gravity.CENTER_HORIZONTAL);
            ArrowView arrow = new ArrowView(context, arrowColor, arrowDirection == 1);
            LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
            if (arrowDirection == 1) {
                bubble.addView(arrow, arrowParams);
                bubble.addView(textView);
            } else {
                bubble.addView(textView);
                bubble.addView(arrow, arrowParams);
            }
            final PopupWindow window = new PopupWindow(bubble, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, false);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(dismissOnOutsideTouch);
            final OrderPopupHelper helper = new OrderPopupHelper(this, window);
            // Returning true consumes every touch on the bubble, so the first touch closes it.
            if (dismissOnInsideTouch) {
                bubble.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        helper.dismiss();
                        return true;
                    }
                });
            }
            // This catches closes made outside dismiss(), such as an outside touch, so show() and
            // dismiss() then treat the tooltip as gone.
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    helper.dismissed = true;
                }
            });
            return helper;
        }
    }

    /**
     * The bubble's triangle, pointing up or down.
     */
    public static final class ArrowView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final boolean pointsUp;

        public ArrowView(Context context, int color, boolean pointsUp) {
            super(context);
            this.pointsUp = pointsUp;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            float w = getWidth();
            float h = getHeight();
            if (pointsUp) {
                // Pointing up, the apex is at the top centre and the base runs along the bottom
                // edge, next to the text below it. Pointing down, the base is the top edge and the
                // apex is the bottom centre.
                path.moveTo(w / 2, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
