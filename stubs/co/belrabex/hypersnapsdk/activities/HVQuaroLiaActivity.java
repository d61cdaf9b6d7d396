/*
 * Stand-in for the identity-capture SDK's document (PDF) viewer screen, which is not served from
 * Maven: only the members the app's page buttons use (PagerAndDialogClickListener and
 * ReportAndDialogClickListener): the page image, the page label and the previous/next buttons.
 */
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

public class HVQuaroLiaActivity extends Activity {
    /** Request code the viewer is started with. */
    public static int D;
    /** The shown page. */
    public ImageView h;
    /** "Page n of m". */
    public TextView w;
    /** Previous page. */
    public View i;
    /** Next page. */
    public View k;
}
