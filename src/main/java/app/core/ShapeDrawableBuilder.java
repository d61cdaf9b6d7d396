/*
 * Keeps shape settings in public fields and builds a new GradientDrawable from them on each
 * applyDrawable call, optionally setting it as a view background. applyCornerBackground works only
 * from its arguments, and applyCircleBackground reads just the stroke fields.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Builder for creating {@link android.graphics.drawable.GradientDrawable} backgrounds and applying
 * them to views. Supports a configurable shape, fill and stroke colors, per-corner radii for
 * rectangles and a fixed size for ovals.
 */
public final class ShapeDrawableBuilder {

	public Context context;
	/**
	 * Four radii in the order top-left, top-right, bottom-right, bottom-left; fewer than four
	 * entries throws when a rectangle is built.
	 */
	public float[] cornerRadii;
	/**
	 * Colors are ARGB ints, so the default 0 is fully transparent; strokeWidth is in pixels.
	 */
	public int fillColor = 0, strokeColor = 0, strokeWidth = 1;
	public int shape = GradientDrawable.RECTANGLE;
	public int size = 0;

	public ShapeDrawableBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Apply shape drawable.
	 */
	public final GradientDrawable applyDrawable(View view) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(shape);
		gradientDrawable.setColor(fillColor);
		gradientDrawable.setStroke(strokeWidth, strokeColor);

		if (shape == GradientDrawable.RECTANGLE && cornerRadii != null) {
			// Each radius is copied to both the x and y slot, giving circular corners; {8, 8, 0,
			// 0} rounds only the top two. A rectangle with null radii keeps square corners.
			float[] radii = new float[8];
			radii[0] = radii[1] = cornerRadii[0];
			radii[2] = radii[3] = cornerRadii[1];
			radii[4] = radii[5] = cornerRadii[2];
			radii[6] = radii[7] = cornerRadii[3];
			gradientDrawable.setCornerRadii(radii);
		} else if (shape == GradientDrawable.OVAL) {
			// Ovals get equal intrinsic width and height; LINE or RING shapes use neither size nor
			// radii.
			gradientDrawable.setSize(size, size);
		}

		if (view != null) {
			view.setBackground(gradientDrawable);
		}

		return gradientDrawable;
	}

	/**
	 * Apply a transparent line background with a dashed stroke.
	 */
	public final void applyCircleBackground(View view) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.LINE);
		gradientDrawable.setColor(ContextCompat.getColor(context, android.R.color.transparent));
			// Dashes of 8 px separated by 8 px gaps.
			gradientDrawable.setStroke(strokeWidth, strokeColor, 8.0F, 8.0F);

		view.setBackground(gradientDrawable);
	}

	/**
	 * Apply corner background.
	 */
	public final void applyCornerBackground(View view, int fillColor, int strokeColor, float[] cornerRadii) {
		try {
			float[] radii = new float[8];
			radii[0] = radii[1] = cornerRadii[0];
			radii[2] = radii[3] = cornerRadii[1];
			radii[4] = radii[5] = cornerRadii[2];
			radii[6] = radii[7] = cornerRadii[3];

			GradientDrawable gradientDrawable = new GradientDrawable();
			gradientDrawable.setShape(GradientDrawable.RECTANGLE);
			// Here the colors are resource ids, with -1 meaning transparent; a short radii array
			// or unknown id is caught and leaves the background unchanged.
			gradientDrawable.setStroke(1, strokeColor != -1 ? ContextCompat.getColor(context, strokeColor) : Color.TRANSPARENT);
			gradientDrawable.setColor(fillColor != -1 ? ContextCompat.getColor(context, fillColor) : Color.TRANSPARENT);

			gradientDrawable.setCornerRadii(radii);
			view.setBackground(gradientDrawable);
		} catch (Exception e) {
		}
	}

	/**
	 * Set fill color resource.
	 */
	public final void setFillColorRes(int colorRes) {
		this.fillColor = ContextCompat.getColor(context, colorRes);
	}

	/**
	 * Set stroke color resource.
	 */
	public final void setStrokeColorRes(int colorRes) {
		this.strokeColor = ContextCompat.getColor(context, colorRes);
	}

}
