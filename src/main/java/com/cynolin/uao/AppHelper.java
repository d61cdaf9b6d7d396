/*
 * Static helpers shared by screens. They cover spinner adapters whose rows use the app typeface
 * and conversion of a JSONArray into a typed list through the app's Gson. They also look up local
 * and server row IDs in SyncDatabase, yielding 0 when the lookup throws, and format dates with
 * Android's DateUtils in the device locale.
 */
package com.cynolin.uao;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.util.AppGsonTypeAdapter;

import offline.SyncDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppHelper
{
    /**
     * Builds an adapter over items that draws both the closed spinner and its drop-down rows in
     * DIY's app typeface; the TextView casts hold because both row layouts are platform TextView
     * layouts.
     */
    public static <T> ArrayAdapter<T> getAdapter(Context context,Class<T> type,List<T> items){
        ArrayAdapter<T> adapter=new ArrayAdapter<T>(context,android.R.layout.simple_spinner_item,android.R.id.text1,items) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view= super.getDropDownView(position, convertView, parent);
                TextView tv=(TextView)view;
                tv.setTypeface(DIY.getInstance().getAppTypeface());
                return view;
            }
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view= super.getView(position, convertView, parent);
                TextView tv=(TextView)view;
                tv.setTypeface(DIY.getInstance().getAppTypeface());
                return view;
            }
        };
        // Without this, the drop-down list would reuse simple_spinner_item instead of the
        // drop-down row layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return adapter;
    }



    /**
     * Converts each element through AppGsonTypeAdapter's Gson, in order; for a three-element array
     * whose second element fails, the result holds the first and third. The returned list is never
     * null.
     */
    public static <T> List<T> getItems(Class<T> cast,JSONArray response){
        List<T> userList=new ArrayList<T>();
        try {
            for (int i=0;i<response.length();i++) {
                try {
                    JSONObject jsonObject=response.getJSONObject(i);
                    T user = AppGsonTypeAdapter.getGson().fromJson(cast,jsonObject.toString());
                    userList.add(user);
                }
                catch (Exception e) {
                    // An element that cannot be converted is skipped; the rest are still read
                }
            }
        }
        catch (Exception e) {
            // A null array leaves the list empty
        }
        return userList;
    }

    /**
     * Maps a server ID to the local ID; the table key is tableEnum.name(), the constant's exact
     * spelling. Any exception, including one from SyncDatabase.getInstance(), yields 0.
     */
    public static int getLocalID(TableEnum tableEnum, int ServerID) {
        try {
            DIY.getInstance().getContext();
            SyncDatabase database = SyncDatabase.getInstance();
            return database.getLocalID(ServerID, tableEnum.name());
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Reverse of getLocalID, with the same table key and the same 0 result when the lookup throws.
     */
    public static int getServerID(TableEnum tableEnum, int LocalID) {
        try {
            DIY.getInstance().getContext();
            SyncDatabase database = SyncDatabase.getInstance();
            return database.getServerID(LocalID, tableEnum.name());
        } catch (Exception ex) {
            return 0;
        }
    }


    /**
     * The Calendar only converts the date to epoch milliseconds; DateUtils then formats date and
     * time in the device locale using the app context.
     */
    public static String toHumanReadable(Date date)
    {
        Calendar c=Calendar.getInstance();
        c.setTime(date);
        long when=c.getTimeInMillis();
        String whenDate= DateUtils.formatDateTime(DIY.getInstance().getContext(),when,DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);

        return whenDate;
    }

    /**
     * Same as toHumanReadable, but only the date is shown.
     */
    public static String toHumanReadableDateOnly(Date date){
        Calendar c=Calendar.getInstance();
        c.setTime(date);
        long when=c.getTimeInMillis();
        String whenDate= DateUtils.formatDateTime(DIY.getInstance().getContext(),when,DateUtils.FORMAT_SHOW_DATE);

        return whenDate;
    }


    /**
     * Enum version of the typed adapter above; each row shows the constant's toString(), which is
     * its name unless the enum overrides it.
     */
    public static <T extends Enum> ArrayAdapter<T> getAdapter(Context context, T[] items) {
        ArrayAdapter<T> adapter=new ArrayAdapter<T>(context,android.R.layout.simple_spinner_item,android.R.id.text1,items) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view= super.getDropDownView(position, convertView, parent);
                TextView tv=(TextView)view;
                tv.setTypeface(DIY.getInstance().getAppTypeface());
                return view;
            }
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view= super.getView(position, convertView, parent);
                TextView tv=(TextView)view;
                tv.setTypeface(DIY.getInstance().getAppTypeface());
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return adapter;
    }




}
