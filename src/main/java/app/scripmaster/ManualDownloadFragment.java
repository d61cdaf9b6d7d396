/*
 * Lists scrip-master entries with their local and server versions and lets the user tick some of
 * them. On download it empties the ticked masters' database tables, zeroes their LOCAL_VERSION
 * rows and starts ScripQueries.loadMasters with a DownloadCallback. Ticks live in each item's
 * enabled flag, and the download button's enabled state is the lock that every selection handler
 * checks. Progress comes back through progressByExchange and totalCount, which the callback writes
 * and DownloadAdapter.getView reads on each redraw; getView is also where completion is detected,
 * by comparing completedCount with totalCount.
 */
package app.scripmaster;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.MaterialProgressBar;
import com.renbevel.genericmodule.scripmaster.Masters;

import app.core.AppUtils;
import app.core.StatusInfo;
import app.dialog.DialogManager;
import org.greenrobot.eventbus.EventBus;
import app.instrument.TradeLimits;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ManualDownloadFragment extends Fragment {

    /**
     * Set in onAttach by casting the host context, so the host must be an AppCompatActivity or
     * attaching throws ClassCastException; the adapter's inflater and its runOnUiThread call use
     * it.
     */
    public AppCompatActivity activity;
    public DownloadAdapter adapter = null;
    public CustomTextView downloadButton, cancelButton;
    public CheckBox allCheckBox;
    /**
     * Each TradeLimits entry serves as a master row: quantity holds the master code, maxQuantity
     * and lotSize are shown as local and server versions, enabled is the tick, and freezeQuantity
     * is the row's progress percent.
     */
    public ArrayList<TradeLimits> items = new ArrayList<>();
    /**
     * Maps a master code, as a decimal string, to a progress percent; DownloadCallback writes 100
     * per reported master and getView copies it into freezeQuantity, so the key must equal
     * String.valueOf of the row's quantity for that row to update.
     */
    public final HashMap<String, Integer> progressByExchange = new HashMap<>();
    public boolean completed = false;
    /**
     * When a download starts, completedCount is set to the number of ticked masters, and
     * totalCount grows by one for each master the callback reports; showCompletedDialog2 acts once
     * the two are equal.
     */
    public int completedCount = 0, totalCount = 0;
    /**
     * Holds the last state applied to allCheckBox, so a click during a download can be undone and
     * updateSelectAll can skip redundant setChecked calls.
     */
    public boolean allChecked = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View xml = inflater.inflate(LayoutRes2.activity_manual_download, container, false);
        ListView lv = xml.findViewById(IdRes.downloadSMList);

        downloadButton = xml.findViewById(IdRes.download);
        cancelButton = xml.findViewById(IdRes.cancelDownload);
        allCheckBox = xml.findViewById(IdRes.allCheck);

        EventBus.getDefault().post(new StatusInfo("Scrip Master", ManualDownloadFragment.class.getName()));
        if (items != null) {
            items.clear();
        }
        // The list is replaced outright, so ticks and progress from an earlier view are dropped.
        items = ScripQueries.getInstance().getVersions(getContext());

        // After this loop the list holds no codes 5, 33, 42, 61, 91 or 3016; the adapter, the tick
        // handlers and the download all read this filtered list, so those masters can't be ticked
        // or reset from this screen.
        for (Iterator<TradeLimits> iterator = items.iterator(); iterator.hasNext(); ) {
            TradeLimits tradeLimits = iterator.next();
            if (tradeLimits.quantity == 5 || tradeLimits.quantity == 42
                    || tradeLimits.quantity == 3016
                    || tradeLimits.quantity == 61
                    || tradeLimits.quantity == 91) {
                iterator.remove();
            } else {
                // BSE and MCX stay in the list, MSEI currency is always removed
                if (tradeLimits.quantity == 21) {
                    AppUtils.getInstance();
                }
                if (tradeLimits.quantity == 32) {
                    AppUtils.getInstance();
                }
                if (tradeLimits.quantity == 33) {
                    AppUtils.getInstance();
                    iterator.remove();
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // A new adapter is built on each view creation; it reads items and downloadButton from
        // this fragment, so both are set above before it is used.
        adapter = new DownloadAdapter(activity);
        lv.setAdapter(adapter);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    // Resets the run state: completedCount ends as the number of ticked rows to
                    // wait for, and every freezeQuantity and the progress map are cleared so rows
                    // from an earlier run don't show 100% at once. Example: with NSE and BSE
                    // ticked, completedCount is 2 and totalCount 0, and the run counts as done
                    // once the callback has reported two masters.
                    completedCount = 0;
                    totalCount = 0;
                    completed = false;
                    progressByExchange.clear();
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).freezeQuantity = 0;
                        if (items.get(i).enabled) {
                            completedCount++;
                        }
                    }
                    if (completedCount > 0) {
                        // Disabling the download button locks the screen: row clicks, row
                        // checkboxes and the select-all box all check downloadButton.isEnabled(),
                        // and getView shows progress bars for ticked rows while it is off.
                        // DownloadCallback.onComplete turns both buttons back on.
                        downloadButton.setEnabled(false);
                        cancelButton.setEnabled(false);
                        AppUtils.getInstance().showProgress(getActivity(), false, null);
                        // Runs synchronously before loadMasters starts, so the emptied tables and
                        // zeroed LOCAL_VERSION rows are in place when loading begins; it is only
                        // reached with completedCount above 0, so its list of codes is never empty
                        // here.
                        resetLocalVersions(getContext(), items);
                        ScripQueries.getInstance().loadMasters(getActivity(), null, null, false,
                                new DownloadCallback(ManualDownloadFragment.this));
                        // Redraws at once, so ticked rows switch to progress bars while the button
                        // is disabled.
                        adapter.notifyDataSetChanged();
                    } else {
                        AppUtils.getInstance().showToast(getContext(), Toast.LENGTH_SHORT, "No selection Found !");
                    }
                } else {
                    DialogManager.getInstance(getContext()).showNoNetworkAlert();
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long id) {
                // Toggles the tick only while no download runs; updateSelectAll then syncs the
                // select-all box and redraws the list.
                if (downloadButton.isEnabled()) {
                    items.get(position).enabled = !items.get(position).enabled;
                    updateSelectAll();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelButton.isEnabled()) {
                    if (getActivity() != null) {
                        // Leaves through the activity's back handling; the button stays disabled
                        // during a download, so the user can't leave this way until
                        // DownloadCallback.onComplete re-enables it.
                        getActivity().onBackPressed();
                    }
                }
            }
        });
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!downloadButton.isEnabled()) {
                    // The click has already toggled the box, so during a download it is set back
                    // to the stored allChecked and nothing else changes.
                    allCheckBox.setChecked(allChecked);
                    return;
                }
                allChecked = allCheckBox.isChecked();
                // Ticking select-all ticks every row; unticking it clears every row through
                // clearSelection, which also redraws.
                if (allChecked) {
                    for (int i = 0; i < items.size(); i++) {
                        if (!items.get(i).enabled) {
                            items.get(i).enabled = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    clearSelection();
                }
            }
        });
        StringHelper.postMessage("mkt/wl", true, EventBus.getDefault());
        return xml;
    }


    /**
     * Unticks every row and redraws; called when select-all is unticked and by
     * DownloadCallback.onComplete after a download, and it leaves allChecked and the select-all
     * box unchanged.
     */
    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).enabled) {
                items.get(i).enabled = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts ticked and unticked rows and moves the select-all box only when its stored state must
     * change. For three rows with two ticked, checked is 2 and unChecked 1, so a checked box is
     * cleared; an empty list gives checked equal to size at 0 and checks the box. setChecked fires
     * no OnClickListener, so this does not loop back into the select-all handler.
     */
    public void updateSelectAll() {
        int checked = 0;
        int unChecked = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).enabled) {
                checked++;
            } else {
                unChecked++;
            }
        }
        if (checked == items.size()) {
            if (!allChecked) {
                allChecked = true;
                allCheckBox.setChecked(true);
            }
        } else {
            if (unChecked > 0) {
                if (allChecked) {
                    allChecked = false;
                    allCheckBox.setChecked(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from getView each time a ticked row shows 100% during a download, and acts only once
     * totalCount has reached the ticked count stored in completedCount. It then dismisses the
     * progress and posts CompletionRunnable 100 ms later; getView runs on the main thread, so this
     * Handler is bound to the main looper.
     */
    public void showCompletedDialog2() {
        try {
            if (completedCount == totalCount) {
                AppUtils.getInstance().dismissProgress();
                new Handler().postDelayed(new CompletionRunnable(this), 100);
            }
        } catch (Exception e) {
            AppUtils.getInstance().dismissProgress();
            new ErrorLogger(getContext()).log("showCompletedDialog()", "Error", e, "ManualDownload");
        }
    }

    // Empties the tables of every selected master and sets its local version to 0
    private static void resetLocalVersions(Context context, ArrayList<TradeLimits> items) {
        // With no context there is no database to open, so nothing is reset.
        if (context == null) {
            return;
        }
        SQLiteDatabase database = null;
        try {
            database = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            StringBuilder builder = new StringBuilder();
            // All deletes and the version update share one transaction and commit only if
            // setTransactionSuccessful is reached, so a failed version update rolls the deletes
            // back too; a failed DELETE is caught per master and does not stop the commit.
            database.beginTransaction();
            // not reset per item, only set for masters that have a detail table
            String sequenceTable = "";
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).enabled) {
                    continue;
                }
                // The raw code joins the IN list before the switch, so a ticked master whose
                // normalized code falls to the default branch still gets its LOCAL_VERSION reset
                // although no table is emptied. Example: ticking codes 11 and 21 builds "11,21,".
                builder.append(items.get(i).quantity);
                builder.append(",");
                String masterTable;
                String detailTable;
                String indicesTable;
                // Picks up to three tables per normalized code; an empty table name skips that
                // DELETE.
                switch (Masters.normalizeCode(items.get(i).quantity)) {
                    case 11:
                        masterTable = "NCDravaBex";
                        detailTable = "";
                        indicesTable = "IndicesMasterNC";
                        break;
                    case 12:
                        masterTable = "NFDravaBex";
                        sequenceTable = "NFScripDetail";
                        detailTable = sequenceTable;
                        indicesTable = "IndicesMasterNF";
                        break;
                    case 13:
                        masterTable = "NCCurrDravaBex";
                        sequenceTable = "NCCurrScripDetail";
                        detailTable = sequenceTable;
                        indicesTable = "IndicesMasterRN";
                        break;
                    case 21:
                        masterTable = "BCDravaBex";
                        detailTable = "";
                        indicesTable = "IndicesMasterBC";
                        break;
                    case 22:
                        masterTable = "BFDravaBex";
                        sequenceTable = "BFScripDetail";
                        detailTable = sequenceTable;
                        indicesTable = "IndicesMasterBF";
                        break;
                    case 32:
                        masterTable = "MCXCOMMDravaBex";
                        sequenceTable = "MCXCOMMScripDetail";
                        detailTable = sequenceTable;
                        indicesTable = "IndicesMasterMX";
                        break;
                    case 33:
                        masterTable = "MXCurrDravaBex";
                        detailTable = "MXCurrScripDetail";
                        indicesTable = "";
                        break;
                    case 42:
                        masterTable = "NCDEXCOMMDravaBex";
                        detailTable = "NCDEXCOMMScripDetail";
                        indicesTable = "IndicesMasterNX";
                        break;
                    case 91:
                        masterTable = "";
                        detailTable = "";
                        indicesTable = "IndicesMasterWI";
                        break;
                    case 100:
                        masterTable = "CompanyMaster";
                        detailTable = "";
                        indicesTable = "";
                        break;
                    case 105:
                        masterTable = "HolidayMaster";
                        detailTable = "";
                        indicesTable = "";
                        break;
                    case 3016:
                        masterTable = "NewsMaster";
                        detailTable = "";
                        indicesTable = "";
                        break;
                    default:
                        continue;
                }
                // One master's deletes share this try, so a failing DELETE logs the error and
                // skips that master's remaining deletes without ending the loop.
                try {
                    if (!masterTable.equals("")) {
                        database.execSQL("DELETE FROM " + masterTable);
                    }
                    if (!detailTable.equals("")) {
                        database.execSQL("DELETE FROM " + detailTable);
                    }
                    if (!indicesTable.equals("")) {
                        database.execSQL("DELETE FROM " + indicesTable);
                    }
                    try {
                        // Removing the sqlite_sequence row restarts AUTOINCREMENT ids for that
                        // table; it is caught on its own because sqlite_sequence exists only once
                        // some table uses AUTOINCREMENT, and a failure here is ignored.
                        if (!sequenceTable.equals("")) {
                            database.execSQL("DELETE FROM sqlite_sequence where name=\"" + sequenceTable + "\"");
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    new ErrorLogger(context).log("deleteMasterTables()", "Error", e, "DravaBex");
                }
            }
            // substring drops the trailing comma, turning "11,21," into "11,21"; with an empty
            // builder substring throws, the outer catch logs it and nothing is committed.
            SQLiteStatement statement = database.compileStatement(
                    "update VersionMaster set LOCAL_VERSION =0 where EXCHANGE IN("
                            + builder.substring(0, builder.length() - 1) + ")");
            try {
                statement.execute();
                statement.clearBindings();
            } finally {
                statement.close();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            new ErrorLogger(context).log("resetLocalVersions()", "Error", e, "DravaBex");
        } finally {
            // An opened database always gets endTransaction, so the transaction is closed, and
            // without setTransactionSuccessful it is rolled back.
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Binds items to list rows; each notifyDataSetChanged re-runs getView for the visible rows,
     * which is where progress from progressByExchange reaches the screen and where completion is
     * checked.
     */
    public final class DownloadAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        @Override
        public boolean hasStableIds() {
            return true;
        }

        DownloadAdapter(AppCompatActivity context) {
            inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final TradeLimits tradeLimits = items.get(position);
            final ViewHolder holder;
            if (convertView == null) {

                convertView = inflater.inflate(LayoutRes2.dravabex_manual_download_single_item,
                        parent, false);
                holder = new ViewHolder();

                holder.nameView = (TextView) convertView.findViewById(IdRes.exchanges);
                holder.checkBox = (CheckBox) convertView.findViewById(IdRes.checkEx);
                holder.localVersionView = (TextView) convertView.findViewById(IdRes.lclVersion);
                holder.serverVersionView = (TextView) convertView.findViewById(IdRes.svrVersion);
                holder.progressBar = (MaterialProgressBar) convertView.findViewById(IdRes.progressBarMaterial);
                holder.percentageView = (TextView) convertView.findViewById(IdRes.percentage);
                // The tag is refreshed on every bind, so the checkbox listener, which reads its
                // item through the tag, always updates the item a recycled row currently shows.
                holder.checkBox.setTag(tradeLimits);

                // hold the view objects in an object,
                // that way it dont need to be "re-acquired" per list item
                convertView.setTag(holder);
            } else {
                // get holder back...much faster than inflate
                holder = (ViewHolder) convertView.getTag();
                holder.checkBox.setTag(tradeLimits);
            }

            String name;
            // Names come from the raw code, not the normalized one; a code with no case shows an
            // empty name.
            switch (tradeLimits.quantity) {
                case 5:
                    name = "MUTUAL FUND";
                    break;
                case 11:
                    name = "NSE";
                    break;
                case 12:
                    name = "FNO";
                    break;
                case 13:
                    name = "NSE CURR";
                    break;
                case 21:
                    name = "BSE";
                    break;
                case 22:
                    name = "BSE FNO";
                    break;
                case 32:
                    name = "MCX";
                    break;
                case 33:
                    name = "MSEI CURR";
                    break;
                case 42:
                    name = "NCDEX";
                    break;
                case 51:
                    name = "AMC";
                    break;
                case 52:
                    name = "SCHEME";
                    break;
                case 53:
                    name = "RESEARCH";
                    break;
                case 56:
                    name = "KEYWORDS";
                    break;
                case 91:
                    name = "WORLD INDICES";
                    break;
                case 100:
                    name = "COMPANY MASTER";
                    break;
                case 105:
                    name = "HOLIDAY MASTER";
                    break;
                case 122:
                    name = "SPLITORDERNF";
                    break;
                case 132:
                    name = "SPLITORDERRN";
                    break;
                case 322:
                    name = "SPLITORDERMX";
                    break;
                case 3016:
                    name = "NEWS MASTER";
                    break;
                default:
                    name = "";
                    break;
            }
            holder.nameView.setText(name);
            holder.localVersionView.setText(String.valueOf(tradeLimits.maxQuantity));
            holder.serverVersionView.setText(String.valueOf(tradeLimits.lotSize));
            holder.checkBox.setChecked(tradeLimits.enabled);
            // Only unticked rows are set here: with the percentage showing and versions differing
            // the row reads 0%, otherwise 100%, which also restores the percentage in place of a
            // progress bar left from a download. Example: local 3 and server 5 gives 0%, local 5
            // and server 5 gives 100%; ticked rows keep their text.
            if (holder.percentageView.getVisibility() == View.VISIBLE && tradeLimits.maxQuantity != tradeLimits.lotSize) {
                if (!holder.checkBox.isChecked()) {
                    holder.percentageView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.percentageView.setText("0%");
                }
            } else {
                if (!holder.checkBox.isChecked()) {
                    holder.percentageView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.percentageView.setText("100%");
                }
            }
            // Row checkboxes are disabled while a download runs.
            holder.checkBox.setEnabled(downloadButton.isEnabled());
            // load listener
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(final CompoundButton buttonView,
                                             final boolean isChecked) {
                    if (downloadButton.isEnabled()) {
                        final TradeLimits limits = (TradeLimits) holder.checkBox.getTag();
                        limits.enabled = buttonView.isChecked();
                        // Ticking shows 0% and unticking 100%; the redraw that updateSelectAll
                        // triggers then recomputes unticked rows from their versions.
                        if (limits.enabled) {
                            holder.percentageView.setText("0%");
                        } else {
                            holder.percentageView.setText("100%");
                        }
                        updateSelectAll();
                    }
                }
            });
            // getView runs on the main thread, where runOnUiThread runs the block at once.
            // freezeQuantity is taken from progressByExchange only when the map has an entry for
            // this code, so after a reset the row stays at 0 until DownloadCallback reports it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (progressByExchange.size() > 0) {
                            if (progressByExchange.get(String.valueOf(tradeLimits.quantity)) != null) {
                                tradeLimits.freezeQuantity = progressByExchange.get(String.valueOf(tradeLimits.quantity));
                            }
                        }
                        // While downloading, a ticked row below 100 shows the progress bar; at 100
                        // it shows 100% and calls showCompletedDialog2, so completion is noticed
                        // only when a finished row is drawn.
                        if (!downloadButton.isEnabled() && tradeLimits.enabled && tradeLimits.freezeQuantity != 100) {
                            holder.percentageView.setVisibility(View.GONE);
                            holder.progressBar.setVisibility(View.VISIBLE);
                        }
                        if (!downloadButton.isEnabled() && tradeLimits.enabled && tradeLimits.freezeQuantity == 100) {
                            holder.percentageView.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.GONE);
                            holder.percentageView.setText("100%");
                            showCompletedDialog2();
                        }
                    } catch (Exception e) {
                        // Any failure while applying progress dismisses the progress.
                        AppUtils.getInstance().dismissProgress();
                    }
                }
            });
            return convertView;
        }

    }

    /**
     * Caches one row's views in the row's tag, so getView finds them without repeated findViewById
     * calls.
     */
    public static final class ViewHolder {
        public TextView nameView;
        public CheckBox checkBox;
        public TextView localVersionView;
        public TextView serverVersionView;
        public TextView percentageView;
        public MaterialProgressBar progressBar;
    }
}
