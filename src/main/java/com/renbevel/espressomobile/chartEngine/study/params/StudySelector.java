/*
 * A full-screen activity with a toolbar and a floating action button, kept in immersive mode like
 * the study list. onCreate sets the full-screen flag, inflates the layout, installs the toolbar as
 * the action bar and wires up the button, which shows a long Snackbar when tapped. Whenever the
 * window regains focus the system bars are hidden again, and bars that reappear are hidden once
 * more after three seconds.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renbevel.espressomobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class StudySelector extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Errors while setting the full-screen flag are ignored, so the layout is still shown.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_study_selector);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // Makes the button 80% opaque so the content behind it stays partly visible.
        fab.setAlpha(0.8f);
    }


    private void toggleHideBar() {
        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars in sticky immersive mode, so a swipe shows them
        // only briefly.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) toggleHideBar();

        // A new visibility listener is set on every focus change, replacing the last one.
        final View decorView = getWindow().getDecorView();
        decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {

                        // A visibility of 0 means no hiding flags remain, so the bars are hidden
                        // again after 3000 ms.
                        if (visibility == View.VISIBLE) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toggleHideBar();
                                }
                            }, 3000);
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
