/*
 * Abstract binding for a header layout that receives three image views, a root layout, a container
 * and a divider, but keeps only the container as a field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageHeaderBinding extends ViewDataBinding {
    public final LinearLayout container;

    public ImageHeaderBinding(Object bindingComponent, View root, AppCompatImageView firstImage,
                              AppCompatImageView secondImage, AppCompatImageView thirdImage, RelativeLayout rootLayout,
                              LinearLayout container, View divider) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
