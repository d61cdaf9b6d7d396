/*
 * Shows a searchable list of chart studies, sorted alphabetically, and passes the tapped study to
 * a registered listener that opens its settings dialog. onCreate loads the study catalogue through
 * StudyParameters, drops Renko and Heikin-Ashi studies, sorts the rest by display name and binds
 * them to StudyListAdapter. Each change in the search box goes to the adapter's Filter. The Filter
 * swaps the displayed list, and both getView and the click handler index that list by position.
 * The listener lives in a static field, so setDialogOkClicked must be called before a row is
 * tapped for anything to happen.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import app.chart.ChartToolType;
import app.chart.ChartType2;
import app.core.AppUtils;
import app.shake.ShakeHandler;

import cloning.ParamsCopier;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renbevel.espressomobile.R;

import studies.StudyDescriptor;

import theme.AppTheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StudyListActivity extends AppCompatActivity {

    private EditText mSearchEditText;
    private ListView mStudiesListView;
    public RelativeLayout rootLayout;

    private StudyListAdapter mStudyListAdapter;
    /**
     * Master list of studies. Once the adapter is built, this field and mDisplayedValues point to
     * the same list until a non-empty search gives mDisplayedValues a new filtered list.
     */
    private ArrayList<StudyDescriptor> mStudiesModelArrayList = new ArrayList<StudyDescriptor>();

    /**
     * List currently on screen. Row positions from getView and from taps refer to this list, not
     * to the master list.
     */
    private ArrayList<StudyDescriptor> mDisplayedValues;

    public  interface OnStudiesDataChanged  {
        void applyNewStudyParams(Parameters param, String identifier);
        void applyModifiedStudyParams(Parameters param, String identifier);
        void deleteStudyParams(Parameters param, String identifier);
        void cancelStudyDialog(ChartToolType chartToolType);
        void showStudiesDialog(Context context, Activity activity, StudyDescriptor studyModel, Parameters paramsValues, boolean bNewTrack);
    }

    /**
     * Static, so it outlives this activity and is shared by every instance. While it is null,
     * tapping a row does nothing.
     */
    private static OnStudiesDataChanged onStudiesDataChanged;

    public static void setDialogOkClicked(OnStudiesDataChanged dialogOkClicked) {
        StudyListActivity.onStudiesDataChanged = dialogOkClicked;
    }

    /**
     * Time of the last accepted row tap, in elapsedRealtime milliseconds. Taps that come less than
     * a second later are ignored.
     */
    private long mlastClickTime = 0;

    private void initializeViews() {
        mSearchEditText = findViewById(R.id.serachEditText);
        // Caps the search text at 25 characters.
        mSearchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        mSearchEditText.clearFocus();
        mStudiesListView = findViewById(R.id.studiesListView);

        rootLayout = findViewById(R.id.rootLayoutStudyList);

        // Keeps the soft keyboard hidden when the window gains focus, so the list stays visible
        // until the user taps the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
        AppTheme.applyTheme(this);

        setContentView(R.layout.activity_study_list);

        initializeViews();

        // getInstance reloads the catalogue into the static StudyParameters.studiesModel on every
        // call, so it must run before that field is read.
        StudyParameters mStudyProperty = StudyParameters.getInstance(this);
        mStudiesModelArrayList = StudyParameters.studiesModel;

        // Replaces the reference with a newly built list, so the sort below does not reorder the
        // shared static catalogue.
        mStudiesModelArrayList = getStudiesModelWithoutAdvancedCharts();

        // The list is sorted by displayName, but the search matches on studyName, so the order and
        // the search key can differ.
        Collections.sort(mStudiesModelArrayList, new Comparator<StudyDescriptor>() {
            @Override
            public int  compare(StudyDescriptor o1, StudyDescriptor o2) {
                return o1.displayName.compareTo(o2.displayName);
            }
        });

        // showData must run before the search listener is added, because the listener calls
        // mStudyListAdapter, which showData creates.
        showData();
        addSearchFunctionalityToListView();
    }

    /**
     * Drops studies whose priceType is RENKO or HEIKIN_ASHI. ChartType2.valueOf throws if priceType
     * does not name a ChartType2 constant.
     */
    private ArrayList<StudyDescriptor> getStudiesModelWithoutAdvancedCharts() {
        ArrayList<StudyDescriptor> studiesModel = new ArrayList<StudyDescriptor>();
        for (StudyDescriptor sdm : mStudiesModelArrayList) {
            if((ChartType2.valueOf(sdm.priceType) == ChartType2.RENKO) || (ChartType2.valueOf(sdm.priceType) == ChartType2.HEIKIN_ASHI))
                continue;

            studiesModel.add(sdm);
        }
        return studiesModel;
    }

    private void addSearchFunctionalityToListView() {
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before filtering, so "  rsi " searches for "rsi", and text
                // made only of spaces shows the whole list.
                mStudyListAdapter.getFilter().filter(s.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    private void showData() {
        // The adapter constructor points both mStudiesModelArrayList and mDisplayedValues at this
        // list.
        mStudyListAdapter = new StudyListAdapter(this, mStudiesModelArrayList);
        mStudiesListView.setAdapter(mStudyListAdapter);

        mStudiesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Ignores a tap that comes less than 1000 ms after the last accepted tap. For
                // example, taps at 5000 ms and 5600 ms open one dialog, and a third tap at 6100 ms
                // is accepted.
                if (SystemClock.elapsedRealtime() - mlastClickTime < 1000){
                    return;
                }

                mlastClickTime = SystemClock.elapsedRealtime();


                StudyDescriptor paramsValues = null;

                try {
                    // Copies the row from the filtered list, so the dialog edits a copy rather
                    // than the catalogue entry. If copying throws, paramsValues stays null and is
                    // still passed to the listener.
                    paramsValues = (StudyDescriptor) ParamsCopier.copy(mDisplayedValues.get(position));
                } catch (Exception e) {
                }

                if(onStudiesDataChanged!=null){
                    // Passes a fresh empty Parameters and false for bNewTrack.
                    onStudiesDataChanged.showStudiesDialog(StudyListActivity.this, StudyListActivity.this, paramsValues, new Parameters(), false);
                }
            }
        });
    }

    /**
     * Adapter over mDisplayedValues that also owns the search Filter. It reads and replaces the
     * outer activity's list fields instead of keeping its own.
     */
    public class StudyListAdapter extends BaseAdapter implements Filterable {

        private final Context context;
        private Filter mFilter;

        public StudyListAdapter(Context context, ArrayList<StudyDescriptor> studyModelArrayList) {
            this.context = context;
            mStudiesModelArrayList = studyModelArrayList;
            mDisplayedValues = studyModelArrayList;
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public StudyDescriptor getItem(int i) {
            return mDisplayedValues.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is just the position in the current list, so ids change whenever the filter
            // result changes.
            return i;
        }

        @Override
        public Filter getFilter() {
            // One Filter is made on the first call and reused, so a later keystroke replaces any
            // pending request and results arrive in order. The Filter reads and writes the outer
            // fields.
            if (mFilter == null) mFilter = new Filter() {

                //Invoked in a worker thread to filter the data according to the constraint.
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<StudyDescriptor> FilteredArrayItem = new ArrayList<>();

                    // The constructor has already set mStudiesModelArrayList, so this copy is made
                    // only when that list is null.
                    if (mStudiesModelArrayList == null) { //keep a copy of the original values
                        mStudiesModelArrayList = new ArrayList<>(mDisplayedValues);
                    }

                    if (constraint == null || constraint.length() == 0) {
                        // set the results
                        results.count = mStudiesModelArrayList.size();
                        // An empty constraint returns the master list itself, which restores the
                        // full list on screen.
                        results.values = mStudiesModelArrayList;
                    } else {
                        // Matching is a case-insensitive substring test on studyName. For example,
                        // "ma" matches both "SMA" and "EMA".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mStudiesModelArrayList.size(); i++) {
                            if (mStudiesModelArrayList.get(i).studyName.toLowerCase().contains(constraint.toString())) {
                                FilteredArrayItem.add(mStudiesModelArrayList.get(i));
                            }
                        }

                        // set the results
                        results.count = FilteredArrayItem.size();

                        results.values = FilteredArrayItem;

                    }
                    return results;
                }


                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread. getCount and getView only see the new results because
                    // the list reference is replaced before notifyDataSetChanged is called.
                    mDisplayedValues = (ArrayList<StudyDescriptor>) results.values;
                    // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }
            };
            return mFilter;
        }


        @Override
        public View getView(int i, View view, ViewGroup parent) {
            ViewHolder mViewHolder = null;
            // Reads from the displayed list, so index i is the same position the click handler
            // uses.
            StudyDescriptor itemData = mDisplayedValues.get(i);

            // Inflates a row and builds its holder only for a new view. A recycled view reuses the
            // holder stored in its tag, which skips the findViewById calls.
            if (view == null) {
                final LayoutInflater layoutInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.study_list_item, parent, false);
                mViewHolder = new ViewHolder();

                mViewHolder.rootView = (RelativeLayout)view.findViewById(R.id.singleItem);
                mViewHolder.name = (TextView)view.findViewById(R.id.nameTextView);

                view.setTag(mViewHolder);

            } else {
                mViewHolder = (ViewHolder) view.getTag();
            }

            mViewHolder.name.setText(itemData.studyName);

            return view;
        }

        public class ViewHolder {
            public RelativeLayout rootView;
            public TextView name;
        }
    }

    private void toggleHideBar() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive full screen: the status and navigation bars are hidden, and a swipe
        // shows them only briefly over the layout.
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
        // Hides the bars again each time the window regains focus, for example after a dialog
        // closes.
        if(hasFocus) toggleHideBar();

        final View decorView = getWindow().getDecorView();
        // Installs a new listener on every focus change, replacing the previous one.
        decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {

                        // View.VISIBLE is 0, so this runs when no hiding flags remain. The bars
                        // are then hidden again after 3000 ms.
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

        try {
            toggleHideBar();
            // Shake handling is registered on each resume and unregistered in onPause. Errors in
            // either step are ignored so the screen still opens.
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        }catch (Exception e){
        }
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
    }


    @Override
    public void onPause(){
        super.onPause();
        try {
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        }catch (Exception e){
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the font-scale reset to the new configuration, as onCreate and onResume do.
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));
    }
}
