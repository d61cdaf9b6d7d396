/*
 * Shows the dashboard layout when created; everything else is inherited from CommonActivity.
 */
package com.cynolin.uao;

import android.os.Bundle;

public class DashboardActivity extends CommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }
}
