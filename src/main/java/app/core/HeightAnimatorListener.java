package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Value animator listener that accepts an animated integer and applies it directly as the view's
 * height in the layout params, then requests a layout pass. Used with a ValueAnimator to animate
 * view height changes.
 */
public final class HeightAnimatorListener
implements ValueAnimator.AnimatorUpdateListener {

	public final View view;

	public HeightAnimatorListener(ViewGroup viewGroup) {
		this.view = viewGroup;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		view.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
		view.requestLayout();
	}
}
