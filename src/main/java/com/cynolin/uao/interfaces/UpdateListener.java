/*
 * Callback for refreshing the UI, a tab's completion state, or the UI for an application stage.
 */
package com.cynolin.uao.interfaces;

import com.cynolin.uao.model.ApplicationStage;

public interface UpdateListener {

    void updateUI();

    void updateTab(boolean isComplete);

    void updateUI(ApplicationStage stage);
}
