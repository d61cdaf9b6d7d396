package com.renbevel.genericmodule.globalFiles;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renbevel.espressomobile.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the trading screens. It keeps the stack of open screens, the titles registered for
 * fragments and screens, the name of the screen on show, and the toolbar set-up shared by the
 * screens.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Every created screen in creation order; index 0 is the oldest. A screen leaves the list when
     * it is destroyed.
     */
    public static final ArrayList<Activity> activityStack = new ArrayList<>();

    /**
     * Titles keyed by fragment or screen class name.
     */
    public final HashMap<String, String> fragmentTitles = new HashMap<>();
    /**
     * The last name given to setHeaderTitle, as the caller passed it.
     */
    public String currentScreenName = "";
    public Toolbar toolbar;
    /**
     * Screens that show no options menu clear this before the menu is built.
     */
    public boolean showOptionsMenu = true;
    /**
     * Cleared by screens that exist to create the session, such as login.
     */
    public boolean checkSession = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStack.add(this);
    }

    /**
     * Each return to a screen that checks the session tells it the session is there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (checkSession) {
            onSessionReady();
        }
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    /**
     * For screens that act once the session is known to be there, such as reconnecting the feed.
     */
    public void onSessionReady() {
    }

    /**
     * For screens that handle a back request of their own; nothing here calls it.
     */
    public void onBackRequested() {
    }

    /**
     * For screens that drop session state on logout; nothing here calls it.
     */
    public void onLogout() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return showOptionsMenu && super.onCreateOptionsMenu(menu);
    }

    public void setupToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
    }

    public void setToolbar(Toolbar toolbar) {
        setupToolbar(toolbar);
    }

    /**
     * A top-level screen shows no up arrow; any other screen shows it, and the screen handles the
     * click itself.
     */
    public void configureToolbar(boolean topLevel) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(!topLevel);
            actionBar.setHomeButtonEnabled(!topLevel);
        }
    }

    public void configureActionBar(boolean topLevel) {
        configureToolbar(topLevel);
    }

    public void setBackEnabled(boolean topLevel) {
        configureToolbar(topLevel);
    }

    public void setDisplayHomeAsUp(boolean topLevel) {
        configureToolbar(topLevel);
    }

    public void setHomeAsUpEnabled(boolean topLevel) {
        configureToolbar(topLevel);
    }

    public void setHomeButtonEnabled(boolean topLevel) {
        configureToolbar(topLevel);
    }

    public void setHomeEnabled(boolean topLevel) {
        configureToolbar(topLevel);
    }

    public void showBackButton(boolean topLevel) {
        configureToolbar(topLevel);
    }

    public void showHomeButton(boolean topLevel) {
        configureToolbar(topLevel);
    }

    public void setHeaderTitle(String title) {
        currentScreenName = title;
    }

    /**
     * Shows or hides the tab strip of screens that have one (id actionBarTabs).
     */
    public void showTabs(boolean show) {
        View tabs = findViewById(R.id.actionBarTabs);
        if (tabs != null) {
            tabs.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A fragment laid over a search screen hides its tabs; they come back on the way back.
     */
    public void setSearchVisible(boolean visible) {
        showTabs(visible);
    }

    public void onBackNavigation(boolean searchVisible) {
        setSearchVisible(searchVisible);
    }
}
