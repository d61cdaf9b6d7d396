/*
 * Builds the watchlist's overflow menu as a small untitled dialog next to the tapped view, with up
 * to four options wired to the fragment. The options pin or unpin the default watchlist, show or
 * hide indices, open column settings or the edit screen depending on the kind of watchlist, and
 * switch between list and heatmap. Labels are chosen from preferences and fragment fields when the
 * menu opens. Each handler dismisses the dialog before changing state.
 */
package app.marketwatch2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.EditWatchlistActivity;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;

import app.binding.MoreMenuBinding;
import app.core.AppUtils;
import app.marketwatch.FeedScoreComparator;
import app.marketwatch.HeatMapAdapter;
import app.io.ByteReader;
import util.ParamReader;

import java.util.Collections;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public MoreMenuClickListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = fragment;
        // Any exception while building the menu is logged and the dialog dismissed, so a failure
        // leaves no half-built menu on screen.
        Dialog shown = null;
        try {
            Dialog dialog = new Dialog(f.getActivity());
            // shown gives the catch block access to the dialog, which is otherwise scoped inside
            // the try block.
            shown = dialog;
            // Android requires the title feature to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MoreMenuBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(f.getActivity()), R.layout.dialog_more_menu, null, false, null);
            dialog.setContentView(dialogBinding.getRoot());
            dialogBinding.pointerView.setVisibility(View.VISIBLE);
            dialog.show();

            // getWindow can return null, and then the dialog keeps its default placement and dim.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                int[] location = new int[2];
                // location[1] is the anchor's top in window coordinates. With END|TOP gravity the
                // menu's top aligns with it, 15 px in from the end edge, so an anchor at y=240
                // puts the menu at y=240.
                v.getLocationInWindow(location);
                lp.gravity = Gravity.END | Gravity.TOP;
                lp.x = 15;
                lp.y = location[1];
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                // Clearing FLAG_DIM_BEHIND leaves the screen behind the menu undimmed.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            // showIndices is read once, when the menu opens, and the second option's handler flips
            // this captured value.
            final boolean showIndices = MarketWatchPreference.getInstance(f.getActivity()).preferences.getBoolean("isIndicesVisible", true);
            if ("".equals(MarketWatchPreference.getInstance(f.getActivity()).getPinnedWatchlist())) {
                dialogBinding.firstOption.setText("Pin To Default");
            } else {
                dialogBinding.firstOption.setText("Unpin Watchlist");
            }

            dialogBinding.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The pinned state is checked again at click time rather than taken from the
                    // label. Pinning stores the current watchlist's name, and unpinning stores an
                    // empty name.
                    if ("".equals(MarketWatchPreference.getInstance(f.getActivity()).getPinnedWatchlist())) {
                        AppUtils.getInstance().showToast(f.getActivity(), Toast.LENGTH_SHORT, "Watchlist is pinned to default");
                        MarketWatchPreference.getInstance(f.getActivity()).setPinnedWatchlist(f.currentWatchlist);
                    } else {
                        AppUtils.getInstance().showToast(f.getActivity(), Toast.LENGTH_SHORT, "Watchlist is unpinned");
                        MarketWatchPreference.getInstance(f.getActivity()).setPinnedWatchlist("");
                    }
                }
            });

            if (showIndices) {
                dialogBinding.secondOption.setText("Hide Indices");
            } else {
                dialogBinding.secondOption.setText("Show Indices");
            }

            dialogBinding.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The preference is written before toggleIndices(true) and buildFeedUrl are
                    // called.
                    MarketWatchPreference.getInstance(f.getActivity()).setIndicesVisible(!showIndices);
                    f.toggleIndices(true);
                    f.buildFeedUrl();
                }
            });

            // The third option is hidden for system watchlists and MOST VIEWED. isEzyWatchlist
            // lists get Column Setting, and all others get Edit Watchlist.
            if (f.isSystemWatchlist() || f.currentWatchlist.equals("MOST VIEWED")) {
                dialogBinding.thirdOption.setVisibility(View.GONE);
            } else {
                if (f.isEzyWatchlist()) {
                    dialogBinding.thirdOption.setVisibility(View.VISIBLE);
                    dialogBinding.thirdOption.setText("Column Setting");
                    dialogBinding.thirdOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            f.openColumnChooser(f);
                        }
                    });
                } else {
                    dialogBinding.thirdOption.setVisibility(View.VISIBLE);
                    dialogBinding.thirdOption.setText("Edit Watchlist");
                    dialogBinding.thirdOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The edit screen starts only when there are scrips, with the name and
                            // scrip list as extras and request code 666. An empty list shows a
                            // toast instead.
                            if (f.scrips.size() > 0) {
                                Intent intent = new Intent(f.getActivity(), EditWatchlistActivity.class);
                                intent.putExtra("watchlistName", f.currentWatchlist);
                                intent.putParcelableArrayListExtra("scripDetails", f.scrips);
                                f.startActivityForResult(intent, 666);
                            } else {
                                AppUtils.getInstance().showToast(f.getActivity(), Toast.LENGTH_LONG, "There are no scrips for editing watchlist");
                            }
                        }
                    });
                }
            }

            dialogBinding.fourthOption.setVisibility(View.VISIBLE);
            // The label names the mode a tap switches to, so in heatmap mode it reads "List View".
            dialogBinding.fourthOption.setText(f.gridMode ? "List View" : "Heatmap");
            dialogBinding.fourthOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Flipping gridMode swaps visibility: layout5, layout2 and card show in list
                    // mode, and recycler1 shows in heatmap mode.
                    f.gridMode = !f.gridMode;
                    f.binding.layout5.setVisibility(f.gridMode ? View.GONE : View.VISIBLE);
                    f.binding.layout2.setVisibility(f.gridMode ? View.GONE : View.VISIBLE);
                    f.binding.card.setVisibility(f.gridMode ? View.GONE : View.VISIBLE);
                    f.binding.recycler1.setVisibility(f.gridMode ? View.VISIBLE : View.GONE);
                    if (f.gridMode) {
                        // The adapter's items are replaced by the current scrips and sorted with
                        // FeedScoreComparator. gridScrips is then set to that same list object, so
                        // later changes to adapter.items show through gridScrips.
                        HeatMapAdapter adapter = f.gridAdapter;
                        if (adapter != null) {
                            adapter.items.clear();
                            adapter.items.addAll(f.scrips);
                            Collections.sort(adapter.items, new FeedScoreComparator(adapter));
                            adapter.notifyDataSetChanged();
                            f.gridScrips = adapter.items;
                        }
                        // The grid is scrolled to the top even when gridAdapter is null.
                        f.gridLayoutManager.scrollToPosition(0);
                    } else if (f.listAdapter != null) {
                        // Back in list mode, both the list and scrollSync return to the start, but
                        // only when listAdapter exists.
                        f.binding.list.smoothScrollToPosition(0, 0);
                        f.binding.scrollSync.scrollTo(0, 0);
                    }
                    f.updateColumnVisibility();
                    if (f.gridMode) {
                        // Heatmap mode passes -1 and the full scrip list to buildScripCodes. It
                        // then assembles the feed URL here from feedBits read as a long, its
                        // computed length and the scrip codes.
                        f.scripCodesString = f.buildScripCodes(-1, f.scrips);
                        byte length = f.computeFeedLength(f.feedBits.toString());
                        f.feedUrl = ParamReader.concat("https://feed.example/service/feed/getFeed/",
                                ByteReader.toLong(f.feedBits.toString()), "/", length).append("/").append(f.scripCodesString).toString();
                    } else {
                        // List mode restarts at index 0 and counts visible rows as last minus
                        // first visible position, so rows 0 to 7 give 7, before buildFeedUrl runs.
                        f.startIndex = 0;
                        f.visibleCount = f.binding.list.getLastVisiblePosition() - f.binding.list.getFirstVisiblePosition();
                        f.buildFeedUrl();
                    }
                    // Both modes end with refresh(false) once the feed URL is set.
                    f.refresh(false);
                }
            });
        } catch (Exception e) {
            if (shown != null) {
                shown.dismiss();
            }
            Log.e("MoreMenuClickListener", "Failed to build more menu", e);
        }
    }
}
