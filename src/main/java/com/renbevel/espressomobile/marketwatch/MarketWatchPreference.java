/*
 * Keeps watchlist state in a private SharedPreferences file. It stores the watchlist frames,
 * market-watch columns, edited watchlist names, the last visited and pinned watchlist,
 * ezy-watchlist settings and an indices-visible flag. Lists are kept as JSON strings through
 * JsonParser with Gson TypeTokens, and writes use apply, so they finish in the background.
 * saveMarketWatchList also counts the permanent watchlists into AppUtils fontSize and derives
 * WatchlistManager.defaultMode from that count, which getWatchlistCount later reads.
 */
package com.renbevel.espressomobile.marketwatch;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppUtils;
import app.data.Frame;
import app.data.Header;
import app.watchlist.WatchlistManager;

import com.google.gson.reflect.TypeToken;

import json.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class MarketWatchPreference {

	/**
	 * Created lazily; the first Context passed in decides which preferences object every later
	 * call uses.
	 */
	public static MarketWatchPreference instance;
	public SharedPreferences preferences;
	public MarketWatchPreference(Context context) {
		preferences = context.getSharedPreferences("marketWatchList", Context.MODE_PRIVATE);
	}
	public static MarketWatchPreference getInstance(Context context) {
		if (instance == null) {
			instance = new MarketWatchPreference(context);
		}
		return instance;
	}
	
	/**
	 * True only when the name is in the stored editWatchlist JSON list; an empty stored string or
	 * a null parse counts as absent.
	 */
	public final boolean isInEditWatchlist(String strWatchList) {
		String listEditWatchList  = preferences.getString("editWatchlist", "");
		if(listEditWatchList.isEmpty()){
			return false;
		}else{
			Type type = new TypeToken<ArrayList<String>>() {}.getType();
			ArrayList<String> lists = new JsonParser().fromJson(type, listEditWatchList);
			if(null == lists){
				lists=new ArrayList<String>();
			}
			if(lists.contains(strWatchList))
				return true;
			return false;
		}
	}
	
	/**
	 * With nothing stored, uses WatchlistManager's default JSON without saving it; any failure
	 * yields an empty JSONObject instead of an exception.
	 */
	public final JSONObject getEzyWatchlist(Context context) {
		try {
			String ezyWatchlist = preferences.getString("ezyWatchlistSetting", "");

			//If no setting exists, set default
			if (ezyWatchlist.isEmpty()) {
				ezyWatchlist = WatchlistManager.getInstance().buildWatchlistJson(context, null);
			}

			return new JSONObject(ezyWatchlist);
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	public final String getLastVisitedWatchlist() {
		return preferences.getString("LAST_VISITED_WATCHLIST", "");
	}

	public final String getPinnedWatchlist() {
		return preferences.getString("pinnedWatchlist", "");
	}

	/**
	 * nType 0 gives fontSize, 1 gives list size minus fontSize minus 1, 2 gives the list size, and
	 * any other value gives 0. E.g. 7 frames with fontSize 2 give 2, 4 and 7.
	 */
	public final int getWatchlistCount(int nType) {
		if (nType == 0) {
			return AppUtils.getInstance().fontSize;
		} else if (nType == 1) {
			return (getMarketWatchList().size() - AppUtils.getInstance().fontSize - 1);
		} else if (nType == 2) {
			return (getMarketWatchList().size());
		}
		return 0;
	}

	public final ArrayList<Header> getMarketwatchColumns() {
		JsonParser parser = new JsonParser();
		String strWatchlist = preferences.getString("MarketwatchColumns", "");
		Type type = new TypeToken<ArrayList<Header>>() {}.getType();
		ArrayList<Header> list = parser.fromJson(type, strWatchlist);
		if(null == list){
			list=new ArrayList<>();
		}
		return list;
	}

	/**
	 * Parse errors are swallowed. A null result is replaced by two default frames that are saved
	 * back, so the first read of an empty store also writes to it.
	 */
	public final ArrayList<Frame> getMarketWatchList() {
		ArrayList<Frame> watchlist = null;
		try {
			JsonParser parser = new JsonParser();
			String strWatchlist = preferences.getString("marketWatchList", "");
			Type type = new TypeToken<ArrayList<Frame>>() {}.getType();
			watchlist = parser.fromJson(type, strWatchlist);
		} catch (Exception ignored) {
		}
		if(null == watchlist){
			watchlist = new ArrayList<>();
			Frame defNifty = new Frame();
			defNifty.flags = 0;
			defNifty.setLabel("NIFTY");
			defNifty.token = "1120000@0@0";
			defNifty.timestamp = 0L;
			watchlist.add(defNifty);
			Frame defSenex = new Frame();
			defSenex.flags = 0;
			defSenex.setLabel("SENSEX");
			defSenex.token = "21999901@0@0";
			defSenex.timestamp = 0L;
			watchlist.add(defSenex);
			saveMarketWatchList(watchlist);
		}
		return watchlist;
	}

	/**
	 * Keeps only frames whose timestamp is 0 or 1, then saves, which also refreshes the counters
	 * in saveMarketWatchList.
	 */
	public final void removeTemporaryWatchlists() {
		ArrayList<Frame> watchlist = getMarketWatchList();
		for (Iterator<Frame> iterator = watchlist.iterator(); iterator.hasNext();) {
			Frame frame = iterator.next();
			if (frame.timestamp != 0 && frame.timestamp != 1){
				iterator.remove();
			}
		}

		saveMarketWatchList(watchlist);
	}

	/**
	 * Writes back only when a list was already stored. Renaming removes oldName and appends
	 * newName at the end, and newName becomes the last visited watchlist even when oldName was
	 * absent.
	 */
	public final void updateEditWatchlist(String oldName, String newName, boolean isRemove) {
		String editWatchlist = preferences.getString("editWatchlist", "");
		SharedPreferences.Editor prefeditor = preferences.edit();

		//Old name should be removed
		if(!editWatchlist.isEmpty()) {
			final Type type = new TypeToken<ArrayList<String>>() {}.getType();
			final JsonParser parser = new JsonParser();
			ArrayList<String> watchlist = (ArrayList<String>)parser.fromJson(type, editWatchlist);

			if(watchlist.contains(oldName)) {	//Remove oldName
				if(isRemove)
					watchlist.remove(oldName);
				else {
					watchlist.remove(oldName);
					watchlist.add(newName);
				}
			}

			prefeditor.putString("editWatchlist", parser.toJson(watchlist));
			prefeditor.apply();
		}
		if(!isRemove) {
			setLastVisitedWatchlist(newName);
		}
	}

	public final void setEzyWatchlist(String settings) {
		preferences.edit().putString("ezyWatchlistSetting", settings).apply();
	}

	public final void setLastVisitedWatchlist(String selectedWL) {
		SharedPreferences.Editor prefeditor = preferences.edit();
		prefeditor.putString("LAST_VISITED_WATCHLIST", selectedWL);
		prefeditor.apply();
	}
	/**
	 * Synchronized on this instance, so two saves cannot interleave their counter updates. Frames
	 * with timestamp 0 or 1, other than MOST VIEWED, are counted into a byte, and defaultMode
	 * becomes fontSize + defaultStep + 1. E.g. 2 such frames and defaultStep 5 give 8.
	 */
	public final synchronized void saveMarketWatchList(ArrayList<Frame> watchlist) {
		byte autowlcount = 0;
		for (int i = 0; i < watchlist.size(); i++) {
			Frame item = watchlist.get(i);
			if (item.timestamp == 0 || item.timestamp == 1) {
				if (!item.getLabel().equalsIgnoreCase("MOST VIEWED")) {
					autowlcount++;
				}
			}
		}
		// With no such frames, the previous fontSize is kept rather than set to zero.
		if (autowlcount > 0)
			AppUtils.getInstance().fontSize = autowlcount;
		WatchlistManager.defaultMode = (byte) (AppUtils.getInstance().fontSize + WatchlistManager.defaultStep + 1);
		SharedPreferences.Editor prefeditor = preferences.edit();
		prefeditor.putString("marketWatchList", new JsonParser().toJson(watchlist));
		prefeditor.apply();
	}

	/**
	 * Adds scripName only when it is absent, creating the list when nothing is stored, so the
	 * stored names stay unique.
	 */
	public final void addToEditWatchlist(String scripName) {
		String listEditWatchList  = preferences.getString("editWatchlist", "");
		SharedPreferences.Editor prefeditor = preferences.edit();
		ArrayList<String> lists;
		if(listEditWatchList.isEmpty()){
			lists=new ArrayList<String>();
			lists.add(scripName);
		}else{
			Type type = new TypeToken<ArrayList<String>>() {}.getType();
			lists = new JsonParser().fromJson(type, listEditWatchList);
			if(!lists.contains(scripName)){
				lists.add(scripName);
			}
		}
		prefeditor.putString("editWatchlist", new JsonParser().toJson(lists));
		prefeditor.apply();

	}
	
	public final void setPinnedWatchlist(String scripName) {
		SharedPreferences.Editor prefeditor = preferences.edit();
		prefeditor.putString("pinnedWatchlist", scripName);
		prefeditor.apply();
	}

	public final void setIndicesVisible(boolean indicesVisible) {
		SharedPreferences.Editor prefeditor = preferences.edit();
		prefeditor.putBoolean("isIndicesVisible", indicesVisible);
		prefeditor.apply();
	}

}
