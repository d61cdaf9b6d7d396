package app.alerts.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.alert.AlertOption;
import app.binding.RadioRowBinding;
import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Slide-in filter panel for alerts; the chosen type and status go back to the caller through
 * listener only when Apply is pressed.
 */
public class AlertFilterFragment extends Fragment implements View.OnClickListener {
  public static final int DEFAULT_INDEX = 0;

  public RelativeLayout allContainer;
  public RelativeLayout priceContainer;
  public RelativeLayout generalContainer;
  public RadioButton allRadio;
  public RadioButton priceRadio;
  public RadioButton generalRadio;
  public RadioButton newsRadio;
  public RelativeLayout statusContainer;
  public FilterClosedCallback closedCallback;
  /**
   * Type keys used here are all_alerts, notify_alert, price_alert and notification_alert; any
   * other value leaves no radio checked on open.
   */
  public String alertType = "all_alerts";
  public RecyclerView statusRecycler;
  public StatusAdapter adapter;
  public String alertStatus = "All Alerts";
  public boolean statusExpanded = false;
  public ImageView statusArrow;
  public boolean priceMode;
  /**
   * The adapter shares this list by reference, so clearing and refilling it in selectFilter
   * changes what the adapter shows.
   */
  public ArrayList<AlertOption> statusItems = new ArrayList<>();
  public FilterActionListener listener;

  public AlertFilterFragment() {
  }

  /**
   * Boxed Boolean is unboxed here, so passing null throws before the fragment is created.
   */
  public AlertFilterFragment(Boolean priceMode) {
    this.priceMode = priceMode;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("priceMode", priceMode);
  }

  public interface FilterClosedCallback {
    void onClosed();
  }

  /**
   * Inflates the layout for the alert filter screen.
   *
   * @param inflater           LayoutInflater object to inflate views.
   * @param viewGroup          The parent view group into which this fragment's UI will be attached.
   * @param savedInstanceState Bundle containing saved fragment state (if any).
   * @return The inflated view to be displayed.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.alertfilter_layout, viewGroup, false);
    View filterLayout = view.findViewById(R.id.filterLayout);

    allContainer = view.findViewById(R.id.allAlertContainer);
    priceContainer = view.findViewById(R.id.priceAlertContainer);
    generalContainer = view.findViewById(R.id.generalAlertContainer);

    allRadio = view.findViewById(R.id.radioAll);
    priceRadio = view.findViewById(R.id.radioPriceAlert);
    generalRadio = view.findViewById(R.id.radioGeneralAlert);
    newsRadio = view.findViewById(R.id.radioNews);
    CustomTextView applyBtn = view.findViewById(R.id.applyBtn);
    CustomTextView txtDefault = view.findViewById(R.id.txtDefaulFilter);

    statusRecycler = view.findViewById(R.id.rvStatus);
    statusContainer = view.findViewById(R.id.alertStatusContainer);
    statusArrow = view.findViewById(R.id.imgStatusSelector);


    // Arguments override the field defaults; a key present with a null value sets the field to
    // null.
    Bundle savedArgs = getArguments();
    if (savedArgs != null) {
      if (savedArgs.containsKey("alertType")) {
        this.alertType = savedArgs.getString("alertType");
      }
      if (savedArgs.containsKey("alertStatus")) {
        this.alertStatus = savedArgs.getString("alertStatus");
      }
    }

    if (savedInstanceState != null) {
      priceMode = savedInstanceState.getBoolean("priceMode", priceMode);
    }

    // Show only relevant filter based on mode
    if (priceMode) {
      allContainer.setVisibility(View.GONE);
      generalContainer.setVisibility(View.GONE);
      priceContainer.setVisibility(View.VISIBLE);
    } else {
      allContainer.setVisibility(View.GONE);
      generalContainer.setVisibility(View.VISIBLE);
      priceContainer.setVisibility(View.GONE);
    }

    // Set click listeners
    filterLayout.setOnClickListener(this);
    allContainer.setOnClickListener(this);
    priceContainer.setOnClickListener(this);
    generalContainer.setOnClickListener(this);

    allRadio.setOnClickListener(this);
    newsRadio.setOnClickListener(this);
    generalRadio.setOnClickListener(this);
    priceRadio.setOnClickListener(this);


    txtDefault.setOnClickListener(this);
    applyBtn.setOnClickListener(this);

    adapter = new StatusAdapter(statusItems);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    statusRecycler.setLayoutManager(layoutManager);
    statusRecycler.setAdapter(adapter);

    // Runs after the adapter is attached, because selectFilter refills statusItems and notifies
    // the adapter.
    switch (alertType) {
      case "all_alerts":
        selectFilter(allRadio);
        break;

      case "notify_alert":
        selectFilter(generalRadio);
        break;

      case "price_alert":
        selectFilter(priceRadio);
        break;

      case "notification_alert":
        selectFilter(newsRadio);
        break;

      default:
        break;
    }


    return view;
  }

  /**
   * Handles click events for filter buttons and options.
   *
   * @param view The view that was clicked.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Tapping the outer layout asks the owner to close the panel without applying anything.
      case R.id.filterLayout:
        if (listener != null) {
          listener.onReset();
        }
        break;

      case R.id.allAlertContainer:
      case R.id.radioAll:
        selectFilter(allRadio);
        break;

      case R.id.priceAlertContainer:
      case R.id.radioPriceAlert:
        selectFilter(priceRadio);
        break;

      case R.id.generalAlertContainer:
      case R.id.radioGeneralAlert:
        selectFilter(generalRadio);
        break;

      case R.id.newsContainer:
      case R.id.radioNews:
        selectFilter(newsRadio);
        break;

      // Default resets the status to All Alerts and picks the type that matches the mode, then
      // rebuilds the status list.
      case R.id.txtDefaulFilter:
        alertStatus = "All Alerts";
        if (priceMode) {
          selectFilter(priceRadio);
        } else {
          selectFilter(generalRadio);
        }
        break;

      case R.id.applyBtn:
        if (listener != null) {
          listener.onApply(alertType, alertStatus);
        }
        break;

      // This id has no click listener set in onCreateView, so this branch runs only if something
      // else routes clicks here.
      case R.id.alertStatusLabelContainer:
        if (statusExpanded) {
          statusRecycler.setVisibility(View.GONE);
          statusArrow.setRotation(0);
          statusExpanded = false;
        } else {
          statusArrow.setRotation(90);
          statusExpanded = true;
          statusRecycler.setVisibility(View.VISIBLE);
        }

        adapter.setItems(statusItems);
        adapter.notifyDataSetChanged();
        break;
    }
  }

  /**
   * Updates the selected filter type based on the radio button clicked.
   *
   * @param selected The RadioButton that was selected.
   */
  public final void selectFilter(RadioButton selected) {
    if (selected == allRadio) {
      alertType = "all_alerts";
      allRadio.setChecked(true);
      priceRadio.setChecked(false);
      generalRadio.setChecked(false);
      newsRadio.setChecked(false);
    } else if (selected == priceRadio) {
      alertType = "price_alert";
      allRadio.setChecked(false);
      priceRadio.setChecked(true);
      generalRadio.setChecked(false);
      newsRadio.setChecked(false);
    } else if (selected == generalRadio) {
      alertType = "notify_alert";
      allRadio.setChecked(false);
      priceRadio.setChecked(false);
      generalRadio.setChecked(true);
      newsRadio.setChecked(false);
    } else {
      alertType = "notification_alert";
      allRadio.setChecked(false);
      priceRadio.setChecked(false);
      generalRadio.setChecked(false);
      newsRadio.setChecked(true);
    }

    ArrayList<String> items = new ArrayList<>();
    statusItems.clear();
    statusContainer.setVisibility(View.VISIBLE);

    // For all_alerts the list is the types array followed by status entries not already in it, so
    // duplicates appear once.
    switch (alertType) {
      case "all_alerts":
        items = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.alert_types_array)));
        String[] statusArray = getResources().getStringArray(R.array.alert_status_array);
        for (String item : statusArray) {
          if (!items.contains(item)) {
            items.add(item);
          }
        }
        break;
      case "notify_alert":
        items = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.alert_status_array)));
        break;
      case "price_alert":
        items = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.alert_types_array)));
        break;
      case "notification_alert":
        // News has no status options, so items stays empty and the section is hidden.
        statusContainer.setVisibility(View.GONE);
        break;
    }

    for (String label : items) {
      AlertOption opt = new AlertOption();
      opt.label = label;

      // Match is case-insensitive; if alertStatus matches no label, the first option is selected
      // below and alertStatus takes its label.
      if (alertStatus.equalsIgnoreCase("All Alerts")) {
        if (opt.label.equalsIgnoreCase("All Alerts")) {
          opt.enabled = true;
        }
      } else if (opt.label.equalsIgnoreCase(alertStatus)) {
        opt.enabled = true;
      }

      statusItems.add(opt);
    }

    adapter.setItems(statusItems);
    selectStatusItem(this, adapter.selectedIndex);
    adapter.notifyDataSetChanged();
  }

  /**
   * Marks exactly one option enabled and copies its label into alertStatus; a position out of
   * range enables none and leaves alertStatus unchanged.
   */
  public static void selectStatusItem(AlertFilterFragment alertFilterFragment, int position) {
    for (int i = 0; i < alertFilterFragment.statusItems.size(); i++) {
      if (position == i) {
        alertFilterFragment.statusItems.get(i).enabled = true;
        alertFilterFragment.alertStatus = alertFilterFragment.statusItems.get(i).label;
      } else {
        alertFilterFragment.statusItems.get(i).enabled = false;
      }
    }
  }

  /**
   * Controls the animation when entering or exiting the filter fragment.
   *
   * @param transit The type of transition animation.
   * @param enter   True if the fragment is entering, false if exiting.
   * @param nextAnim The animation resource to be used.
   * @return The Animation object.
   */
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    super.onCreateAnimation(transit, enter, nextAnim);
    Animation animation;
    if (enter) {
      animation = AnimationUtils.loadAnimation(getActivity(), R.anim.from_right);
    } else {
      animation = AnimationUtils.loadAnimation(getActivity(), R.anim.to_right);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // closedCallback is not set in the code shown, so it must be assigned before an exit
          // animation ends.
          closedCallback.onClosed();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
    }
    return animation;
  }

  public final class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    public ArrayList<AlertOption> items;
    public int selectedIndex;

    public StatusAdapter(ArrayList<AlertOption> items) {
      this.items = items;

      selectedIndex = DEFAULT_INDEX;
      // Picks the last enabled item; with none enabled the index stays at DEFAULT_INDEX.
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).enabled) {
          selectedIndex = i;
        }
      }
    }

    /**
     * Sets a new list of items for the adapter and selects the last enabled one.
     *
     * @param items The list of AlertOption items to set.
     */
    public void setItems(ArrayList<AlertOption> items) {
      this.items = items;
      int selected = 0;
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).enabled) {
          selected = i;
        }
      }
      selectedIndex = selected;
    }

    /**
     * Called when RecyclerView needs a new ViewHolder to represent an item.
     *
     * @param parent   The parent view group.
     * @param viewType The type of the view.
     * @return A new instance of StatusViewHolder.
     */
    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RadioRowBinding binding = (RadioRowBinding) StringHelper.inflate(parent, R.layout.row_alert_status_filter, parent, false, null);
      return new StatusViewHolder(binding);
    }

    /**
     * Binds the data at a given position to the ViewHolder.
     *
     * @param holder   The ViewHolder to bind data to.
     * @param position The position of the item in the list.
     */
    @Override
    public void onBindViewHolder(StatusViewHolder holder, final int position) {
      AlertOption item = items.get(position);
      holder.binding.labelView.setText(item.label);
      holder.binding.radioButton.setChecked(position == selectedIndex);

      // Row and radio share one handler so either tap selects; every row is rebound so the old
      // check clears.
      holder.binding.container.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectedIndex = position;
          selectStatusItem(AlertFilterFragment.this, selectedIndex);
          notifyItemRangeChanged(0, items.size());
        }
      });

      holder.binding.radioButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectedIndex = position;
          selectStatusItem(AlertFilterFragment.this, selectedIndex);
          notifyItemRangeChanged(0, items.size());
        }
      });
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    /**
     * ViewHolder pattern used to cache views for each row in the RecyclerView.
     */
    public final class StatusViewHolder extends RecyclerView.ViewHolder {
      public RadioRowBinding binding;

      /**
       * Constructor to initialize the ViewHolder with its view binding.
       *
       * @param binding The binding object representing a row in the alert status filter.
       */
      public StatusViewHolder(RadioRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }
  }
}
