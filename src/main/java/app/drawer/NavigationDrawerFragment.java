/*
 * Builds the side drawer's menu as an expandable list and turns taps on its groups and children
 * into navigation through the hosting MainActivity. onCreateView fills menuItems with fixed
 * groups, some shown only for certain session or saved settings, then appends groups and children
 * read from ScripQueries, and hands the list to DrawerAdapter; the positions passed to the click
 * callbacks index straight into that same list. The ActionBarDrawerToggle collapses every group
 * when the drawer closes, notifies the host, and runs a deferred step if a child click set
 * refreshPending. openMenuItem opens groups or children that carry a URL, either in an external
 * viewer or in a WebViewFragment. The activity field is set in onAttach and cleared in onDetach.
 */
package app.drawer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ipo.ui.StringHelper;

import account.CustomerSession;

import com.renbevel.espressomobile.CustomWebviewActivity;
import com.renbevel.espressomobile.Edis.CdslGenratePinActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.notification.NotificationActivity;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ScripState;
import app.core.ShapeDrawableBuilder;
import app.core.WebViewFragment;

import api.ApiClient;

import app.shake.FeelItSayItFragment;
import app.shake.ShakeHandler;

import app.binding.DetailCardBinding;

import network.NetworkUtils;

import app.market.MarketFragment;

import app.order.OrderHelper;

import app.dialog.DialogManager;

import app.scripmaster.ScripQueries;

import app.instrument.ScripNode;

import theme.AppTheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Registered as both the group and the child click listener of the list. Both callbacks return
 * false, so the list's own expand and collapse handling still runs after them.
 */
public class NavigationDrawerFragment extends Fragment implements
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

	/**
	 * Holds the inflated layout; every view except expandableList and profileInitials is reached
	 * through it.
	 */
	public DetailCardBinding binding;
	public DrawerAdapter adapter;
	public ExpandableListView expandableList;
	/**
	 * Assigned only inside onDrawerClosed, from the activity, just before it is used.
	 */
	public DrawerHost host;
	public ActionBarDrawerToggle drawerToggle;
	public DrawerLayout drawerLayout;
	public static final int NO_POSITION = 0;
	public TextView profileInitials;
	/**
	 * Order defines every click position: the fixed groups come first and the sorted scrip groups
	 * are appended after them.
	 */
	public final LinkedList<DrawerGroup> menuItems =
			new LinkedList<DrawerGroup>();

	/**
	 * Set by the first OTHERS child and consumed in onDrawerClosed, so the ShakeHandler step runs
	 * only once the drawer has finished closing, and only once per tap.
	 */
	public boolean refreshPending = false;
	public Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle bundle) {
		// attachToRoot is false because the fragment manager attaches the returned root itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer,
				container, false, null);
		binding.iconRight.setImageResource(R.drawable.hamburger_logo);

		binding.iconRight.setColorFilter(AppUtils.getInstance().getAttrColor(getActivity(), R.attr.hamburgerItemStyle));
		binding.iconAction.setImageResource(R.drawable.ic_theme);
		// The version text is a constant held by the application class
		Myapplication.getInstance();
		binding.titleText.append("1.0.49");
		View view = binding.getRoot();
		expandableList = view.findViewById(R.id.drawerMenuELV);
		view.findViewById(R.id.rlProfileContainer).setOnClickListener(new ProfileClickListener(this));

		profileInitials = view.findViewById(R.id.profileIV);
		// Each initial defaults to empty, so a missing name just shortens the label; a first name
		// "Jo" with an empty last name gives "J".
		String firstNameInitial = "", lastNameInitial = "";
		if (CustomerSession.getInstance().firstName.length() > 0) {
			firstNameInitial = CustomerSession.getInstance().firstName.substring(0, 1);
		}

		if (CustomerSession.getInstance().lastName.length() > 0) {
			lastNameInitial = CustomerSession.getInstance().lastName.substring(0, 1);
		}

		profileInitials.setText(firstNameInitial + lastNameInitial);

		// The 30 dp circle is converted to pixels for the current screen density before being
		// handed to the shape builder.
		int size = AppUtils.getInstance().dpToPx(getResources(), 30);
		ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder(getActivity());
		// themeMode 0 picks the registerLinkBg fill; any other mode picks tuna.
		int faintColorRes = AppTheme.themeMode == 0 ? R.color.registerLinkBg : R.color.tuna;
		shapeBuilder.setStrokeColorRes(R.color.gray1);
		shapeBuilder.setFillColorRes(faintColorRes);
		shapeBuilder.size = size;
		shapeBuilder.shape = 1;
		shapeBuilder.applyDrawable(profileInitials);

		// onGroupClick matches these titles as exact, case-sensitive strings, so renaming a group
		// here also requires renaming its case label.
		menuItems.add(new DrawerGroup("WATCHLIST", R.drawable.ic_watchlist, null));
		menuItems.add(new DrawerGroup("FUND TRANSFER", R.drawable.ftr_funds, null));
		menuItems.add(new DrawerGroup("DP-PLEDGE", R.drawable.ic_dp_to_pledge_ham, null));
		// onChildClick dispatches REPORTS children by index, so this order must match its cases 0
		// to 5.
		ArrayList<DrawerChild> children = new ArrayList<>();
		children.add(new DrawerChild("ORDER"));
		children.add(new DrawerChild("POSITION"));
		children.add(new DrawerChild("HOLDING"));
		children.add(new DrawerChild("LIMIT"));
		children.add(new DrawerChild("EOD REPORTS\n(Portfolio, Ledger, PNL Etc)"));
		children.add(new DrawerChild("TRADE"));
		menuItems.add(new DrawerGroup("REPORTS", R.drawable.ic_hm_order, children));
		menuItems.add(new DrawerGroup("PORTFOLIO", R.drawable.ic_hm_portfolio, null));
		menuItems.add(new DrawerGroup("E-Apply (IPO/OFS/Bond)", R.drawable.ic_hm_ipo, null));
		// Order must match the TOOLS cases 0 to 2 in onChildClick.
		ArrayList<DrawerChild> tools = new ArrayList<>();
		tools.add(new DrawerChild("PRICE ALERT"));
		tools.add(new DrawerChild("OPTION CHAIN"));
		tools.add(new DrawerChild("SMART BASKET"));
		menuItems.add(new DrawerGroup("TOOLS", R.drawable.ic_hm_tools, tools));
		// Order must match the OTHERS cases in onChildClick, which go by index rather than by
		// title.
		ArrayList<DrawerChild> others = new ArrayList<>();
		others.add(new DrawerChild("FEEL IT SAY IT"));
		others.add(new DrawerChild("RATE US"));
		others.add(new DrawerChild("SHARE"));
		others.add(new DrawerChild("FOLLOW US"));
		others.add(new DrawerChild("MANUAL DOWNLOAD"));

		// Only when the second value of the saved version pair equals "SKIP", ignoring case, is a
		// sixth entry added; otherwise case 5 in onChildClick is never reached.
		String actionCode = CommonSharedPrefs.getInstance(getActivity()).getAppVersion().second;
		if (actionCode.equalsIgnoreCase("SKIP")){
			others.add(new DrawerChild("UPDATE NOW"));
		}
		menuItems.add(new DrawerGroup("OTHERS", R.drawable.ic_others, others));
		menuItems.add(new DrawerGroup("SUPPORT", R.drawable.ic_support_ham, null));
		menuItems.add(new DrawerGroup("NOTIFICATION", R.drawable.ic_hm_notification, null));
		// Added only when edisPoa is true, and placed before the scrip groups, so their positions
		// shift by one.
		if (CustomerSession.getInstance().edisPoa){
			menuItems.add(new DrawerGroup("CDSL T-PIN", R.drawable.ic_tpin, null));
		}
		ArrayList<DrawerGroup> scripGroupList = new ArrayList<>();

		// Parent id 0 returns the top-level scrip nodes; each one becomes a group of its own.
		ArrayList<ScripNode> allScripNodeGroupList = ScripQueries.getInstance()
				.getHamburgerChildren(getActivity(), 0);
		for (ScripNode node : allScripNodeGroupList) {
			DrawerGroup dgroup =
					new DrawerGroup(node.symbol, node.series, node.id, node.name,
							node.exchangeId, node.segmentId);
			scripGroupList.add(dgroup);
		}

		// Sorting relies on DrawerGroup's natural ordering and must happen before the loop below,
		// which reads groupId by index.
		Collections.sort(scripGroupList);

		// For each group, the children are fetched by its groupId, and only nodes whose groupId
		// matches are kept.
		for (int index = 0; index < scripGroupList.size(); index++) {
			ArrayList<ScripNode> childNodes = ScripQueries.getInstance().getHamburgerChildren(
					getActivity(), scripGroupList.get(index).groupId);
			ArrayList<DrawerChild> childList = new ArrayList<>();
			int groupId = scripGroupList.get(index).groupId;
			for (ScripNode node : childNodes) {
				if (node.groupId == groupId) {
					DrawerChild child =
							new DrawerChild(node.symbol, node.exchangeId, node.name, node.segmentId);
					childList.add(child);
				}
			}
			// Children are assigned only when at least one node matched; otherwise the group keeps
			// whatever children its constructor set.
			if (childList.size() > 0) {
				Collections.sort(childList);
				scripGroupList.get(index).children = childList;
			}
		}

		menuItems.addAll(scripGroupList);
		adapter = new DrawerAdapter(getActivity(), menuItems);
		expandableList.setAdapter(adapter);
		expandableList.setOnGroupClickListener(this);
		expandableList.setOnChildClickListener(this);
		// The expand listener gets this fragment so it can reach the list and the adapter.
		expandableList.setOnGroupExpandListener(new DrawerGroupExpandListener(this));

		binding.setModel(CustomerSession.getInstance());

		// Take the drawer from the hosting activity if none is set
		if (drawerLayout == null && getActivity() != null) {
			drawerLayout = ((MainActivity) getActivity()).drawerLayout;
		}

		// The open and close string resources describe the toggle's two states for accessibility.
		drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.pOpen, R.string.pClose) {
			@Override
			public void onDrawerOpened(View view) {
				super.onDrawerOpened(view);
				// Each time the drawer opens, the adapter redraws its rows so they reflect current
				// data.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				// Collapsing every group on close makes the next opening start with all groups
				// folded.
				int scripCount = adapter.getGroupCount();
				for (int i = 0; i < scripCount; i++) {
					expandableList.collapseGroup(i);
				}
				if (getActivity() instanceof MainActivity) {
					host = (DrawerHost) getActivity();
					if (host != null) {
						// The host is told only when the closed drawer view has a real layout
						// gravity, not NO_GRAVITY.
						if (((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
							host.onDrawerClosed();
						}
					}
					// The flag is reset right after use, so a single FEEL IT SAY IT tap triggers
					// exactly one call.
					if (refreshPending) {
						ShakeHandler.instance.addFragment();
						refreshPending = false;
					}
				}
			}
		};

		// The listener is attached only if a drawer layout was found, either set earlier or taken
		// from MainActivity.
		if (drawerLayout != null) {
			drawerLayout.addDrawerListener(drawerToggle);
		}

		// The logout prompt checks the network twice: once before showing the dialog and again on
		// Yes, since the connection can drop while the dialog is open.
		binding.iconLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((MainActivity) getActivity()).closeDrawer();
				if (NetworkUtils.isConnected(getActivity())) {
					DialogManager.getInstance(activity).showTwoButtonAlert("", "Are you sure, you want to logout?", "Yes", "No", -1, false, new DialogManager.ConfirmDialogCallback() {
						@Override
						public void onPositiveButtonClicked() {
							if (NetworkUtils.isConnected(getActivity())) {
								((MainActivity) ScripState.instance).handleAction((short) 106, new ScripState());
							} else {
								DialogManager.getInstance(getActivity()).showNoNetworkAlert();
							}
						}

						@Override
						public void onNegativeButtonClicked() {

						}
					});
				} else {
					DialogManager.getInstance(getActivity()).showNoNetworkAlert();
				}

			}
		});

		binding.settingsIcon.setImageResource(R.drawable.ic_settings_without_box);
		// Any FEEL IT SAY IT fragment on top is popped before the activity action runs, so that
		// action does not stack above it.
		binding.containerRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((MainActivity) getActivity()).closeDrawer();
				popSpecialFragment();
				((MainActivity) ScripState.instance).handleAction((short) 104, new ScripState());
			}
		});

		// The icon reflects the saved theme: value 0 shows ic_theme and any other value shows the
		// white variant.
		if (CommonSharedPrefs.getInstance(getContext()).getSelectedTheme() == 0) {
			binding.iconAction.setImageResource(R.drawable.ic_theme);
		} else {
			binding.iconAction.setImageResource(R.drawable.ic_theme_to_white);
		}
		binding.iconAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Save the opposite of the current theme (selected)
				if (CommonSharedPrefs.getInstance(getContext()).getSelectedTheme() == 0) {
					CommonSharedPrefs.getInstance(getContext()).saveSelectedTheme((byte) 1);
				} else {
					CommonSharedPrefs.getInstance(getContext()).saveSelectedTheme((byte) 0);
				}
				if (getActivity() == null) {
					return;
				}
				Intent i = new Intent(getActivity(), MainActivity.class);

				// The clear-task and new-task flags make the restarted MainActivity the only
				// activity in the task, so the whole UI is rebuilt with the new theme.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// finish, then startActivity with no animation, then overridePendingTransition(0,
				// 0) together make the restart appear instant.
				getActivity().finish();

				startActivity(i);

				getActivity().overridePendingTransition(0, 0);
			}
		});


		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Syncing after the view exists makes the toggle's indicator match whether the drawer is
		// currently open.
		if (drawerToggle != null) {
			drawerToggle.syncState();
		}
	}

	/*
	 * If the feel-it-say-it fragment is on top, pop it and let the
	 * activity know.
	 */
	public void popSpecialFragment() {
		// Compares exact class names, so a subclass of FeelItSayItFragment would not be popped.
		Fragment currentFragment =
				getFragmentManager().findFragmentById(R.id.frame_container);
		if (currentFragment != null
				&& currentFragment.getClass().getName()
				.equals(FeelItSayItFragment.class.getName())) {
			// The pop is immediate so the back stack is already updated before the caller begins
			// its own transaction.
			getFragmentManager().popBackStackImmediate();
			if (getActivity() != null) {
				((MainActivity) getActivity()).onSpecialFragmentPopped();
			}
		}
	}

	/**
	 * Opens the URL of the given menu group, or of its child when
	 * childPosition is not -1.
	 */
	public void openMenuItem(int groupPosition, int childPosition) {

		// Without a network, only an alert is shown and no group data is read.
		if (!NetworkUtils.isConnected(activity)) {
			DialogManager.getInstance(activity).showNoNetworkAlert();
			return;
		}

		DrawerGroup menuGroup = menuItems.get(groupPosition);

		if (menuGroup == null) {
			return;
		}

		String url = "", title = "";
		int type = 0;

		// A child position of -1 means the group's own url, title and type are used.
		if (childPosition == -1) {
			url = menuGroup.url;
			title = menuGroup.title;
			type = menuGroup.type;
		} else {
			url = menuGroup.children.get(childPosition).url;
			title = menuGroup.children.get(childPosition).title;
			type = menuGroup.children.get(childPosition).type;
		}


		// Groups and children without a URL end here, so a tap on them does nothing.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		if (!url.toLowerCase(Locale.US).contains("youtube")) {
			ApiClient apiClient = new ApiClient(AppConstants.URL_KEY);
			String custId = apiClient.encrypt(CustomerSession.getInstance().loginId);
			url = url + "?U=" + custId + "&Mobtype=Android";
		}

		// Type 2 opens an external viewer. If no app can handle the link, a WebViewFragment
		// replaces the container instead, and it is not added to the back stack.
		if (type == 2) {
			if (getActivity() != null) {
				Intent browserIntent;
				try {
					browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					getActivity().startActivity(browserIntent);
				} catch (ActivityNotFoundException e) {
					Bundle extras = new Bundle();
					extras.putString("url", url);
					extras.putString("toolbarTitle", title.toUpperCase());

					Fragment webViewFragment = new WebViewFragment();
					webViewFragment.setArguments(extras);

					FragmentManager manager = getActivity().getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = manager.beginTransaction();
					fragmentTransaction
							.replace(R.id.frame_container, webViewFragment, WebViewFragment.class.getName());
					fragmentTransaction.commit();
				}
			}
		} else {
			// For any other type, a WebViewFragment already on top is popped first so web pages do
			// not pile up. The new one is then added and put on the back stack under its class
			// name.
			Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_container);

			Fragment newFragment = new WebViewFragment();

			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			Bundle extras = new Bundle();
			extras.putString("url", url);
			extras.putString("toolbarTitle", title.toUpperCase());
			newFragment.setArguments(extras);

			FragmentTransaction transaction = fragmentManager.beginTransaction();

			if (fragment instanceof WebViewFragment) {
				fragmentManager.popBackStackImmediate();
			}

			transaction.add(R.id.frame_container, newFragment, WebViewFragment.class.getName());
			transaction.addToBackStack(WebViewFragment.class.getName());
			transaction.commit();

			// The "mkt/wl" message is posted on the default EventBus only for the in-app
			// WebViewFragment path.
			StringHelper.postMessage("mkt/wl", true, EventBus.getDefault());
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

		// Three cases: groups with hasDirectAction go through openMenuItem, childless groups are
		// dispatched by title, and groups with children fall through so the list expands them.
		if (menuItems.get(groupPosition).hasDirectAction) {
			popSpecialFragment();
			openMenuItem(groupPosition, -1);
		} else if (menuItems.get(groupPosition).children == null) {
			popSpecialFragment();

			((MainActivity) getActivity()).closeDrawer();

			String title = menuItems.get(groupPosition).title;
			switch (title) {
				case "WATCHLIST":
					if (getActivity() != null) {
						// Any MarketFragment is popped by tag first. If one is still on top
						// afterwards, action 5 runs with the last-visited watchlist name as its
						// symbol.
						AppUtils.getInstance().popFragmentByTag(getActivity(), MarketFragment.class.getName());

						Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_container);
						if (fragment != null) {
							if (fragment instanceof MarketFragment) {
								ScripState tempScripState = new ScripState();
								tempScripState.symbol = MarketWatchPreference.getInstance(getActivity()).getLastVisitedWatchlist();

								((MainActivity) ScripState.instance).handleAction((short) 5, tempScripState);
							}
						}
					}

					break;
				case "market":
					AppUtils.getInstance().popFragmentByTag(getActivity(), MarketFragment.class.getName());
					Intent gotoMarketIntent = new Intent("navigateTo");
					gotoMarketIntent.putExtra("setViewpagerItem", 0);
					LocalBroadcastManager.getInstance(activity).sendBroadcast(gotoMarketIntent);
					break;

				case "PORTFOLIO":
					((MainActivity) ScripState.instance).handleAction((short) 11, new ScripState());
					break;

				case "FUND TRANSFER":
					((MainActivity) ScripState.instance).handleAction((short) 8, new ScripState());
					break;
				case "DP-PLEDGE":
					// A pipe-separated key=value string is encrypted with the EDIS key and sent to
					// the web view as a single edisCustDtls form field.
					ApiClient apiClient = new ApiClient(AppConstants.EDIS_KEY);
					StringBuilder sb = new StringBuilder();
					sb.append("edisCustDtls=").append(apiClient.encrypt("LOGINID="
							+ CustomerSession.getInstance().loginId
							+ "|CUSTOMERID=" + CustomerSession.getInstance().customerId
							+ "|TXNREQUESTID=0|ACTION=PLEDGE|IPADDRESS=192.168.1.1"
							+ "|CHANNEL=MOBILE_AND|TIMEDIFF=" + AppUtils.getInstance().timestamp));
					OrderHelper.openEdisWebView(getActivity(), "DP TO PLEDGE", sb.toString());
					break;
				case "CDSL T-PIN":
					Intent intent = new Intent(getActivity(), CdslGenratePinActivity.class);
					startActivity(intent);
					break;

				case "SUPPORT":
					Intent supportIntent = new Intent(getActivity(), CustomWebviewActivity.class);
					supportIntent.putExtra("url", "https://trade.broker.example/ecs.sk?");
					// The payload uses the same pipe-separated format as DP-PLEDGE but is
					// encrypted with SUPPORT_KEY and sent as appLogin_Info in the post body.
					StringBuilder strVal = new StringBuilder();
					AppUtils utils = AppUtils.getInstance();

					strVal.append("LOGINID=").append(CustomerSession.getInstance().loginId)
							.append("|").append("CUSTOMERID=").append(CustomerSession.getInstance().customerId)
							.append("|").append("CHANNEL=").append("MOBILE")
							.append("|").append("ACTION=").append("SUPPORT").append("|")
							.append("TIMEDIFF=").append(utils.timestamp);
					String postDataToBeSent = new ApiClient(AppConstants.SUPPORT_KEY).encrypt(strVal.toString());
					supportIntent.putExtra("postData", new StringBuilder("e=300&appLogin_Info=")
							.append(postDataToBeSent).toString());
					supportIntent.putExtra("toolbarTitle", "SUPPORT");
					getActivity().startActivity(supportIntent);
					break;

				case "REFER & EARN":
					try {
						getActivity()
								.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broker.example/referal-program?utm_source=app&utm_medium=CPC&utm_campaign=esapp")));
					} catch (Exception ignored) {
					}
					break;

				case "NOTIFICATION":
					if (NetworkUtils.isConnected(getActivity())) {
						startActivity(new Intent(getActivity(), NotificationActivity.class));
					} else {
						DialogManager.getInstance(getActivity()).showNoNetworkAlert();
					}
					// The notification dot preferences are cleared even when the screen could not
					// open because there was no network.
					CommonSharedPrefs.getInstance(getActivity()).notificationDotPrefs.edit().clear().apply();
					break;

				case "E-Apply (IPO/OFS/Bond)":
					((MainActivity) ScripState.instance).handleAction((short) 9, new ScripState());
					break;

				default:
					break;
			}
		}
		// Returning false keeps the list's default behaviour, which is what expands groups that
		// have children.
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
								int groupPosition, int childPosition, long id) {
		((MainActivity) getActivity()).closeDrawer();

		// Marks the tapped row as selected so it can show its selected state.
		v.setSelected(true);

		// Tapping a child in an expanded group collapses that group; otherwise all groups are
		// collapsed and this one is expanded with animation.
		if (expandableList.isGroupExpanded(groupPosition)) {
			expandableList.collapseGroup(groupPosition);
		} else {
			int scripCount = adapter.getGroupCount();
			for (int i = 0; i < scripCount; i++) {
				expandableList.collapseGroup(i);
			}

			expandableList.expandGroup(groupPosition, true);
		}

		// Children flagged direct open their URL; all others are dispatched by the group title,
		// lowercased and then compared ignoring case.
		if (menuItems.get(groupPosition).children.get(childPosition).direct) {
			popSpecialFragment();
			openMenuItem(groupPosition, childPosition);
		} else {
			String title = menuItems.get(groupPosition).title.toLowerCase(Locale.US);
			if (title.equalsIgnoreCase("reports")) {
				popSpecialFragment();
				// Positions follow the child order built in onCreateView.
				switch (childPosition) {
					case 0:
						//Order Report
						((MainActivity) ScripState.instance).handleAction((short) 6, new ScripState());
						break;
					case 1:
						//Position Report
						((MainActivity) ScripState.instance).handleAction((short) 7, new ScripState());
						break;
					case 2:
						//Holding Report
						((MainActivity) ScripState.instance).handleAction((short) 2, new ScripState());
						break;
					case 3:
						//Limit Report
						((MainActivity) ScripState.instance).handleAction((short) 3, new ScripState());
						break;
					case 4:
						//Portfolio Report
						((MainActivity) ScripState.instance).handleAction((short) 4, new ScripState());
						break;
					case 5:
						//Trade Book Report
						((MainActivity) ScripState.instance).handleAction((short) 17, new ScripState());
						break;
				}
			} else if (title.equalsIgnoreCase("tools")) {
				popSpecialFragment();
				switch (childPosition) {
					case 0:
						//Alert
						if (NetworkUtils.isConnected(getActivity())) {
							Intent intent = new Intent(getActivity(), PriceAlertActivity.class);
							startActivity(intent);
						} else {
							DialogManager.getInstance(getActivity()).showNoNetworkAlert();
						}
						break;
					case 1:
						//Option chain
						if (NetworkUtils.isConnected(getActivity())) {
							startActivity(new Intent(getActivity(), OptionChainActivity.class));
						} else {
							DialogManager.getInstance(getActivity()).showNoNetworkAlert();
						}
						break;
					case 2:
						((MainActivity) ScripState.instance).handleAction((short) 28, new ScripState());
						break;
				}
			} else if (title.equalsIgnoreCase("others")) {
				switch (childPosition) {
					case 0://Feel it say it
						// Only the flag is set here; the ShakeHandler step runs later, in
						// onDrawerClosed, and only when the activity is a MainActivity.
						refreshPending = true;
						((MainActivity) getActivity()).closeDrawer();
						break;
					case 1: //Rate us
						popSpecialFragment();
						((MainActivity) getActivity()).closeDrawer();
						AppUtils utils = AppUtils.getInstance();
						utils.openPlayStore(activity);

						break;

					case 2://Invite a friend
						popSpecialFragment();
						((MainActivity) getActivity()).closeDrawer();
						try {
							// Finds every activity that accepts a plain-text ACTION_SEND and
							// builds one explicit intent per app, each with the same title,
							// subject and text.
							List<ResolveInfo> ls = new ArrayList<>();
							ArrayList<Intent> targets = new ArrayList<>();
							Intent sharingIntent = new Intent();
							sharingIntent.setAction(Intent.ACTION_SEND);
							sharingIntent.setType("text/plain");
							if (getActivity().getPackageManager() != null) {
								ls = getActivity().getPackageManager()
										.queryIntentActivities(sharingIntent, 0);
							}

							String shareTitle = "Tradely App \u2013 New, user-friendly trading app \u2013 Android App on Google Play";
							String phone = AppUtils.getInstance().phone;
							String content = "Initiate and trade easily with live market prices, and manage your portfolio with advance intraday charts and" +
									" more. If you love it, share the app with your friends for a guest user experience. Download for free. \n" + phone;

							if (!ls.isEmpty()) {
								for (ResolveInfo resInfo : ls) {
									String packageName = resInfo.activityInfo.packageName;
									Intent targetIntent = new Intent();
									targetIntent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
									targetIntent.setAction(Intent.ACTION_SEND);
									targetIntent.setType("text/plain");
									targetIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);
									targetIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
									targetIntent.putExtra(Intent.EXTRA_TEXT, content);
									targetIntent.setPackage(packageName);
									targets.add(targetIntent);
								}
								if (!targets.isEmpty()) {
									// The first target becomes the chooser's main intent and the
									// rest go in as initial intents; if no app matched, no chooser
									// is shown.
									Intent chooserIntent = Intent.createChooser(targets.remove(0), "Choose app to share");
									chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[0]));
									startActivity(chooserIntent);
								}
							}

						} catch (Resources.NotFoundException e) {
							//
						}
						break;

					case 3://Follow us on
						popSpecialFragment();
						((MainActivity) getActivity()).closeDrawer();
						try {
							BondConfirmDialogFragment bottomSheetFragment = new BondConfirmDialogFragment();
							bottomSheetFragment.show(getActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
							// The shown bottom sheet is also stored in DialogManager so it can be
							// reached from there later.
							DialogManager.getInstance(getContext()).colorPickerFragment = bottomSheetFragment;
						} catch (Exception e) {
							//
						}
						break;
					case 4:
						popSpecialFragment();
						((MainActivity) ScripState.instance).handleAction((short) 122, new ScripState());

						((MainActivity) getActivity()).closeDrawer();
						break;

					// This case exists only when "UPDATE NOW" was added in onCreateView.
					case 5: // Update app
						popSpecialFragment();
						((MainActivity) getActivity()).closeDrawer();
						AppUtils appUtils = AppUtils.getInstance();
						appUtils.openPlayStore(activity);
						break;
				}
			}
		}
		return false;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast assumes the fragment is always attached to an Activity.
		this.activity = (Activity) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach, so any later use of activity, such as in openMenuItem, receives null.
		this.activity = null;
	}

	/**
	 * Callback for the hosting activity, called when the drawer closes.
	 */
	public interface DrawerHost {
		public void onDrawerClosed();
	}
}
