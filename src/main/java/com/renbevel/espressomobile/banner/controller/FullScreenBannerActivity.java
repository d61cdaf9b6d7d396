/*
 * Runs a full-screen banner carousel. onCreate fills items with one placeholder and binds the
 * pager adapter to them. When a network is available it posts a banner request with type 2 and a
 * BannerListResponseHandler; without one it shows the no-network alert. autoScrollTask advances
 * the pager every 3.5 seconds, wrapping to the first page, and posts itself again on handler.
 * onDestroy removes that task when handler is not null.
 */
package com.renbevel.espressomobile.banner.controller;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.binding.TabPagerBinding;

import app.banner.BannerPagerAdapter;
import app.banner.BannerPageChangeListener;
import app.banner.BannerTouchListener;
import app.banner.BannerListResponseHandler;
import app.banner.FullScreenBannerCloseListener;

import app.dialog.DialogManager;

import app.banner.model.BannerItem;

import network.NetworkUtils;

import theme.AppTheme;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FullScreenBannerActivity extends AppCompatActivity {


    public ArrayList<BannerItem> items;
    public BannerPagerAdapter pagerAdapter;
    public TabPagerBinding binding;
    /**
     * One dot view per banner, built by createDots from bannerCount.
     */
    public CustomTextView[] dots;
    public int bannerCount;
    public Handler handler;
    public boolean started = false;
    public int currentPage = 0;
    /**
     * When false, the task keeps rescheduling itself but leaves the page unchanged.
     */
    public boolean autoScroll = true;
    public boolean showTwoFAIntro = false;

    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {

            if (autoScroll) {
                // Wraps at the last page: with 3 pages, currentPage 2 goes to 0, and 0 goes to 1.
                if (currentPage >= pagerAdapter.getCount() - 1) {
                    currentPage = 0;
                } else {
                    currentPage = currentPage + 1;
                }
                binding.pager.setCurrentItem(currentPage, true);
            }

            // The task is posted again whether or not autoScroll is set, so the loop runs until
            // onDestroy removes it.
            handler.postDelayed(this, 3500);

        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(FullScreenBannerActivity.this, new Configuration(newConfig));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
        AppTheme.applyTheme(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen_banner);
        if(getIntent().hasExtra("TwoFAIntro")){
            showTwoFAIntro = getIntent().getBooleanExtra("TwoFAIntro",false);
        }
        binding.titleText.setOnClickListener(new FullScreenBannerCloseListener(this));

        // The placeholder must exist before the adapter is built, so the pager has one page before
        // any network response arrives.
        addPlaceholderBanner();

        pagerAdapter = new BannerPagerAdapter(this, items);

        binding.pager.setAdapter(pagerAdapter);

        if (NetworkUtils.isConnected(this)) {
            LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();
            // The type is stored as a short value of 2; LinkedHashMap keeps the parameters in
            // insertion order.
            mMap.put("type", (short) 2);
            SkRequestSender skRequestSender = new SkRequestSender(FullScreenBannerActivity.this, mMap, 3011, "https://mobile.app.example/skleap/service/banner/getLeapBannerData", new BannerListResponseHandler(FullScreenBannerActivity.this));
            skRequestSender.sendPostRequest(1);

        } else {
            DialogManager.getInstance(this).showNoNetworkAlert();
        }

        binding.pager.addOnPageChangeListener(new BannerPageChangeListener(this));

        binding.pager.setOnTouchListener(new BannerTouchListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler can be null if auto-scroll never started; removing the callbacks ends the
        // self-posting loop after destruction.
        if (handler != null) {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    /**
     * Sizes dots to bannerCount and appends one grey bold "." view per banner to contentLayout; a
     * bannerCount of 0 gives an empty array and adds no views.
     */
    public static void createDots(FullScreenBannerActivity fullScreenBannerActivity) {
        fullScreenBannerActivity.dots = new CustomTextView[fullScreenBannerActivity.bannerCount];

        for (int i = 0; i < fullScreenBannerActivity.bannerCount; i++) {
            fullScreenBannerActivity.dots[i] = new CustomTextView(fullScreenBannerActivity);
            fullScreenBannerActivity.dots[i].setText(".");
            fullScreenBannerActivity.dots[i].setTextSize(45);
            fullScreenBannerActivity.dots[i].setTypeface(null, Typeface.BOLD);
            fullScreenBannerActivity.dots[i].setTextColor(Color.GRAY);
            fullScreenBannerActivity.dots[i].setBackgroundColor(Color.TRANSPARENT);
            fullScreenBannerActivity.binding.contentLayout.addView(fullScreenBannerActivity.dots[i]);
        }

    }


    /**
     * Replaces items with a new list that holds a single empty item, with every flag set to 'N'
     * and both URLs empty.
     */
    public void addPlaceholderBanner() {
        BannerItem item = new BannerItem();
        item.disabled = 'N';
        item.imageUrl = "";
        item.openInWebView = 'N';
        item.visible = 'N';
        item.linkUrl = "";
        items = new ArrayList<>();
        items.add(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(FullScreenBannerActivity.this, new Configuration(getResources().getConfiguration()));
    }

}
