/*
 * Keeps one final ImageView reference for each social icon in the follow-us row, stored by the
 * constructor and never reassigned. Zero observable fields go to the base class, so no data drives
 * a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the follow-us row: one icon for each social network.
 */
public abstract class FollowIconsBindingBase extends ViewDataBinding {

    public final ImageView ivFollowFB;

    public final ImageView ivFollowInstagram;

    public final ImageView ivFollowLinkedIn;

    public final ImageView ivFollowQuora;

    public final ImageView ivFollowTwitter;

    public final ImageView ivFollowYoutube;

    /**
     * All six parameters share one type, so only their position says which icon each field ends up
     * holding.
     */
    public FollowIconsBindingBase(Object bindingComponent, View root, ImageView ivFollowFB,
            ImageView ivFollowInstagram, ImageView ivFollowLinkedIn, ImageView ivFollowQuora,
            ImageView ivFollowTwitter, ImageView ivFollowYoutube) {
        super(bindingComponent, root, 0);
        this.ivFollowFB = ivFollowFB;
        this.ivFollowInstagram = ivFollowInstagram;
        this.ivFollowLinkedIn = ivFollowLinkedIn;
        this.ivFollowQuora = ivFollowQuora;
        this.ivFollowTwitter = ivFollowTwitter;
        this.ivFollowYoutube = ivFollowYoutube;
    }
}
