/*
 * Static helpers for a search screen: they draw rounded tab and pill backgrounds on text views,
 * build a speech-recognition intent, color a value and its arrow against a previous close, swap a
 * mic or clear icon, and keep recent searches per menu. Recent searches live in one
 * shared-preferences string holding JSON that maps each menu id to a list, newest first and capped
 * at ten. Each save reads, edits and rewrites that whole map.
 */
package com.renbevel.espressomobile.calreTro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.gson.reflect.TypeToken;

import compat.ColorResolver;
import json.JsonParser;
import app.scrip.ScripSummary;
import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class SearchViewUtils {

    public static String defaultText = "";

    /**
     * Rounds all four corners when isRight is set, since isRight is checked before isLeft;
     * otherwise isLeft rounds the first and last radius entries, and neither rounds the middle
     * two. A selected view gets brand fill and stroke, while an unselected one gets only an
     * aluminium stroke. Any exception is swallowed, so the view then keeps its previous
     * background.
     */
    public static void applyRoundedBackground(Context context, CustomTextView tv, boolean isSelected, boolean isLeft, boolean isRight) {
        if (context == null) {
            return;
        }
        try {
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(context);
            if (isRight) {
                builder.cornerRadii = new float[]{30, 30, 30, 30};
            } else if (isLeft) {
                builder.cornerRadii = new float[]{30, 0, 0, 30};
            } else {
                builder.cornerRadii = new float[]{0, 30, 30, 0};
            }
            if (isSelected) {
                builder.setFillColorRes(R.color.appBrandColor);
                builder.setStrokeColorRes(R.color.appBrandColor);
            } else {
                builder.setStrokeColorRes(R.color.aluminium);
            }
            builder.applyDrawable(tv);
        } catch (Exception ignored) {
        }
    }

    /**
     * Treats the three tabs as one segmented pill: the active tab gets brand fill and stroke with
     * dark text, the others a transparent fill and aluminium stroke. isAll wins over isGainers,
     * and if both are false Losers is active. The radius is 30dp converted to pixels, so it scales
     * with screen density. All rounds the first and last entries, Losers the middle two, and
     * Gainers stays square.
     */
    public static void styleTabs(Context context,
                                 CustomTextView tvAll, CustomTextView tvGainers, CustomTextView tvLosers,
                                 boolean isAll, boolean isGainers) {
        if (context == null) {
            return;
        }
        int radius = AppUtils.getInstance().dpToPx(context.getResources(), 30);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(context);

        if (isAll) {
            tvAll.setTextColor(ColorResolver.getColor(context, R.color.black));
            tvGainers.setTextColor(ColorResolver.getColor(context, R.color.aluminium));
            tvLosers.setTextColor(ColorResolver.getColor(context, R.color.aluminium));
            builder.applyCornerBackground(tvAll, R.color.appBrandColor, R.color.appBrandColor, new float[]{radius, 0, 0, radius});
            builder.applyCornerBackground(tvGainers, android.R.color.transparent, R.color.aluminium, new float[]{0, 0, 0, 0});
            builder.applyCornerBackground(tvLosers, android.R.color.transparent, R.color.aluminium, new float[]{0, radius, radius, 0});
        } else if (isGainers) {
            tvAll.setTextColor(ColorResolver.getColor(context, R.color.aluminium));
            tvGainers.setTextColor(ColorResolver.getColor(context, R.color.blackRussian));
            tvLosers.setTextColor(ColorResolver.getColor(context, R.color.aluminium));
            builder.applyCornerBackground(tvAll, android.R.color.transparent, R.color.aluminium, new float[]{radius, 0, 0, radius});
            builder.applyCornerBackground(tvGainers, R.color.appBrandColor, R.color.appBrandColor, new float[]{0, 0, 0, 0});
            builder.applyCornerBackground(tvLosers, android.R.color.transparent, R.color.aluminium, new float[]{0, radius, radius, 0});
        } else {
            tvAll.setTextColor(ColorResolver.getColor(context, R.color.aluminium));
            tvGainers.setTextColor(ColorResolver.getColor(context, R.color.aluminium));
            tvLosers.setTextColor(ColorResolver.getColor(context, R.color.black));

            builder.applyCornerBackground(tvAll, android.R.color.transparent, R.color.aluminium, new float[]{radius, 0, 0, radius});
            builder.applyCornerBackground(tvGainers, android.R.color.transparent, R.color.aluminium, new float[]{0, 0, 0, 0});
            builder.applyCornerBackground(tvLosers, R.color.appBrandColor, R.color.appBrandColor, new float[]{0, radius, radius, 0});
        }
    }

    /**
     * Asks for free-form recognition in US English with a fixed prompt; the caller launches the
     * intent and reads the results.
     */
    public static Intent createSpeechIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toString());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening ....");
        return intent;
    }

    public static void saveRecentSearch(Activity activity, int menuId, ScripSummary data) {
        // A scrip id (held in quantity) of 0 is never stored, so the stored lists contain only entries with a
        // non-zero id.
        if (data.quantity == 0) {
            return;
        }

        // A null activity falls back to the application instance, so the same preferences file is
        // used either way.
        Context c = null;
        if (activity == null) {
            c = Myapplication.instance;
        } else {
            c = activity;
        }
        SharedPreferences prefs =
                c.getSharedPreferences("recentSearchData", Context.MODE_PRIVATE);

        // The key matches the file name; a missing or empty value starts a fresh map.
        String jsonStr = prefs.getString("recentSearchData", "");

        HashMap<Integer, ArrayList<ScripSummary>> allData;

        if (TextUtils.isEmpty(jsonStr)) {
            allData = new HashMap<>(0);
        } else {
            Type type = new TypeToken<HashMap<Integer, ArrayList<ScripSummary>>>() {
            }.getType();
            allData = new JsonParser().fromJson(type, jsonStr);
        }

        // Each menu id keeps its own list, created on first save for that menu.
        ArrayList<ScripSummary> menuList = allData.get(menuId);
        if (menuList == null) {
            menuList = new ArrayList<>();
        }

        // Linear scan for the first entry whose id (quantity) equals the new one; size is taken
        // before any removal and also drives the cap check.
        int existsIndex = -1;
        int i = 0;
        int size = menuList.size();
        while (i < size) {
            if (menuList.get(i).quantity == data.quantity) {
                existsIndex = i;
                break;
            }
            i++;
        }
        // Move an existing entry to the front; otherwise drop the oldest once 10 are stored
        if (existsIndex != -1) {
            menuList.remove(existsIndex);
        } else {
            if (size == 10) {
                menuList.remove(9);
            }
        }

        // The new entry always goes to index 0. Example: with ten stored and a new id, index 9 is
        // dropped and the list stays at ten; with three stored and the id at index 2, that entry
        // moves to index 0 and the count stays three.
        menuList.add(0, data);
        allData.put(menuId, menuList);

        SharedPreferences.Editor editor = prefs.edit();
        // The whole map is serialized back under the same key; apply writes asynchronously.
        editor.putString("recentSearchData", new JsonParser().toJson(allData));
        editor.apply();
    }

    /**
     * Zero is checked first, so a value of 0 shows gray even when prevClose is 100. A value equal
     * to prevClose is also gray, and the arrow is made INVISIBLE so it keeps its layout space.
     * Example: 105 against 100 gives red text and the down-red arrow, while 95 gives the
     * feedGreenStyle color and the up-green arrow. If no branch matches, as with NaN, nothing
     * changes. A null arrow is allowed.
     */
    public static void applyChangeIndicator(Context context, CustomTextView tvValue, ImageView arrow, float actualValue, float prevClose) {
        if (context == null) {
            return;
        }
        int grayColor = ColorResolver.getColor(context, R.color.aluminium);

        if (actualValue == 0) {
            tvValue.setTextColor(grayColor);

            if (arrow != null) {
                arrow.setVisibility(View.INVISIBLE);
            }
        } else if (actualValue == prevClose) {
            tvValue.setTextColor(grayColor);
            if (arrow != null) {
                arrow.setVisibility(View.INVISIBLE);
            }
        } else if (actualValue > prevClose) {
            tvValue.setTextColor(ColorResolver.getColor(context, R.color.red));
            if (arrow != null) {
                arrow.setImageResource(R.drawable.ic_arrow_down_red);
                arrow.setVisibility(View.VISIBLE);
            }
        } else if (actualValue < prevClose) {
            tvValue.setTextColor(AppUtils.getInstance().getAttrColor(context, R.attr.feedGreenStyle));
            if (arrow != null) {
                arrow.setImageResource(R.drawable.ic_arrow_up_green);
                arrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the mic while the query is empty and the clear icon once text exists; ivMic must be
     * non-null.
     */
    public static void setMicOrClearIcon(boolean isEmpty, ImageView ivMic) {
        if (isEmpty) {
            ivMic.setImageResource(R.drawable.mic_icon);
        } else {
            ivMic.setImageResource(R.drawable.ic_clear);
        }
    }

    /**
     * Single-method listener that is handed a status as a byte.
     */
    public interface SearchCallback {
        void onStatusChanged(byte status);
    }
}
