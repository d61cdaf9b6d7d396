/*
 * A listener with two callbacks: one receives a selected IScrip, the other asks for a refresh.
 */
package app.chart.menu;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

public interface ScripSelectionListener {

    public void onScripSelected(IScrip scrip1);

    public void refresh();

}
