/*
 * Toggles a chip between selected and unselected on each click, using whether selectedIcon is GONE
 * as the only record of its state. Selecting tints the label background with the brand color,
 * turns the text black, shows selectedIcon and tints icon light gray. Unselecting hides
 * selectedIcon and clears icon's tint, and restores the gray background and white text only while
 * alternateIcon is GONE.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import app.resources2.ColorRes;

import com.renbevel.genericmodule.customViews.CustomTextView;

import compat.ContextColors;

public final class ChipToggleListener implements View.OnClickListener {
    public final Activity activity;
    public final ImageView alternateIcon;
    public final ImageView icon;
    public final CustomTextView label;
    public final ImageView selectedIcon;

    public ChipToggleListener(CustomTextView customTextView, ImageView imageView, Activity activity, ImageView imageView2, ImageView imageView3) {
        this.label = customTextView;
        this.selectedIcon = imageView;
        this.activity = activity;
        this.icon = imageView2;
        this.alternateIcon = imageView3;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The cast throws ClassCastException unless the label's background is a GradientDrawable.
        Drawable gradientDrawable = (GradientDrawable) this.label.getBackground();
        if (this.selectedIcon.getVisibility() == View.GONE) {
            // SRC_IN replaces the drawable's colors with the tint while keeping its shape's alpha.
            gradientDrawable.setColorFilter(ContextColors.getColor(this.activity, ColorRes.appBrandColor), PorterDuff.Mode.SRC_IN);
            this.label.setBackground(gradientDrawable);
            this.label.setTextColor(ContextColors.getColor(this.activity, ColorRes.black));
            this.selectedIcon.setVisibility(View.VISIBLE);
            this.icon.setColorFilter(ContextColors.getColor(this.activity, ColorRes.lightGray), PorterDuff.Mode.SRC_IN);
        } else {
            // When alternateIcon is visible the label keeps its current colors; only selectedIcon
            // and icon's tint change.
            if (this.alternateIcon.getVisibility() == View.GONE) {
                gradientDrawable.setColorFilter(ContextColors.getColor(this.activity, ColorRes.gray), PorterDuff.Mode.SRC_IN);
                this.label.setBackground(gradientDrawable);
                this.label.setTextColor(ContextColors.getColor(this.activity, ColorRes.whiteColor));
            }
            this.selectedIcon.setVisibility(View.GONE);
            this.icon.clearColorFilter();
        }
    }
}
