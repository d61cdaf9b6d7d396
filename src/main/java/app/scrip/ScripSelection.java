/*
 * Pairs a scrip with whether it is selected.
 */
package app.scrip;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class ScripSelection {
    public IScrip scrip;
    public boolean selected;
}
