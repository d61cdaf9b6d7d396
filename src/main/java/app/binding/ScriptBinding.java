/*
 * Abstract binding holding a container layout and three data fields. Subclasses must implement
 * setters for scriptName and orderType, while scriptInfo has no abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import feed.FeedItem;
import app.resources2.ScripItem;

public abstract class ScriptBinding extends ViewDataBinding {
    public final LinearLayout container;
    public String scriptName;
    public FeedItem scriptInfo;
    public ScripItem orderType;

    public ScriptBinding(Object bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public abstract void setScriptName(String scriptName);

    public abstract void setOrderType(ScripItem orderType);
}
