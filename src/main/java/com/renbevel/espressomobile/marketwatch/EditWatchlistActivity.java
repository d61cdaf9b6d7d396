/*
 * Lets the user reorder or empty one watchlist and reports a saved or deleted outcome to the
 * caller through setResult with code 666. onCreate takes the name and scrip list from the intent
 * and records a snapshot of the order. The save button and back press rebuild that snapshot from
 * the current list to decide whether anything changed. ScripAdapter shows the rows and swaps list
 * entries in onItemMoved, while onItemSwiped starts a drag through the ItemTouchHelper. Delete-all
 * goes through a confirm dialog and MarketWatchApi.updateScrips, and onScripsUpdated turns the
 * reply into a finish, a toast or an error dialog.
 */
package com.renbevel.espressomobile.marketwatch;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;
import app.data.Header;
import app.dialog.DialogManager;
import app.list.DragSwipeCallback;
import app.list.ItemMoveListener;
import app.list.ItemSwipeListener;
import app.list.ItemViewHolderListener;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;
import java.util.Collections;

public class EditWatchlistActivity extends BaseActivity implements ItemSwipeListener, WatchlistActionListener
{
    public RecyclerView scripList;
    public String watchlistName;
    public TextView saveButton;
    /**
     * Holds one entry per scrip in list order: the exchange value, then the getLotSize value, then
     * a comma, so exchange 1 with 25 gives "125,". Comparing it with a string rebuilt the same way
     * shows whether the order changed.
     */
    public StringBuilder originalState = new StringBuilder();
    /**
     * Comes from the "scripDetails" extra and, after reordering, goes back under the same key when
     * saving.
     */
    public ArrayList<FeedList> scrips;
    public ScripAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Row positions as text; on a successful delete reply each is parsed and removed from scrips
     * in list order, so each index counts against the list as already shortened by earlier
     * removals.
     */
    public ArrayList<String> pendingDeletions = new ArrayList<>();
    /**
     * One flag per scrip at the same index, swapped together with scrips on a move.
     */
    public ArrayList<Boolean> selection;
    /**
     * Set just before the delete-all request so onScripsUpdated can tell a delete-all success,
     * which finishes the screen, from a removal of single rows.
     */
    public boolean deleteAllPending;
    /**
     * Comma-separated positions returned under "deletePositions" on save, without a trailing
     * comma.
     */
    public StringBuilder deletePositions = new StringBuilder();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Repeated in onResume and onConfigurationChanged so the screen's font scale is reset each
        // time it returns or its configuration changes; each call gets a fresh Configuration copy.
        AppUtils.getInstance().resetFontScale(EditWatchlistActivity.this, new Configuration(getResources().getConfiguration()));

        showOptionsMenu = false;
        invalidateOptionsMenu();
        setContentView(R.layout.activity_edit_watchlist);

        Intent intent = getIntent();
        watchlistName = intent.getStringExtra("watchlistName");
        // The extra may be absent; then only selection is made empty and scrips stays null.
        scrips = intent.getParcelableArrayListExtra("scripDetails");

        if(scrips != null)
        {
            int size = scrips.size();
            selection = new ArrayList<>(size);

            for(FeedList scrip : scrips)
            {
                // Must stay in the same format as the loops in the save handler and onBackPressed,
                // or an unchanged list would look changed.
                originalState.append(scrip.scrip.getExchange().getValue()).append(scrip.scrip.getLotSize()).append(",");
                selection.add(false);
            }
        }
        else
        {
            selection = new ArrayList<>();
        }

        String title = watchlistName;
        Toolbar toolbar = (Toolbar)findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        configureToolbar(false);
        setTitle(title);

        toolbar.setNavigationOnClickListener(new EditWatchlistBackListener(this));

        scripList = (RecyclerView)findViewById(R.id.mwListView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scripList.setLayoutManager(linearLayoutManager);
        adapter = new ScripAdapter(this);
        scripList.setAdapter(adapter);

        DragSwipeCallback callback = new DragSwipeCallback(adapter, false);
        // Kept in a field so onItemSwiped can start a drag on a row.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(scripList);

        saveButton = (TextView)findViewById(R.id.saveWatchlistEdit);

        saveButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                StringBuilder newState = new StringBuilder();

                for(FeedList scrip : scrips)
                {
                    newState.append(scrip.scrip.getExchange().getValue()).append(scrip.scrip.getLotSize()).append(",");
                }

                // Nothing reordered and nothing queued for deletion: onBackPressed then sees the
                // same snapshot and does a plain back with no result set.
                if(newState.toString().equals(originalState.toString()) && pendingDeletions.size() == 0)
                {
                    onBackPressed();
                    return;
                }

                // An empty list reports deleteAllClicked instead of an empty scrip list.
                if(scrips.size() == 0)
                {
                    Intent intent = new Intent();
                    intent.putExtra("deleteAllClicked", true);
                    setResult(666, intent);
                    finish();
                }
                else
                {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("scripDetails", scrips);

                    // A trailing comma is cut, so "2,5," is sent as "2,5".
                    if(deletePositions.toString().endsWith(","))
                    {
                        intent.putExtra("deletePositions", deletePositions.substring(0, deletePositions.length() - 1));
                    }
                    else
                    {
                        intent.putExtra("deletePositions", deletePositions.toString());
                    }

                    // Every finish in this class that sets a result uses code 666; the plain back
                    // press sets none here.
                    setResult(666, intent);
                    finish();
                }
            }

        });

        findViewById(R.id.tvDeleteAllScrips).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Yes sends the delete request; No does nothing.
                DialogManager.getInstance(EditWatchlistActivity.this).showTwoButtonAlert("Alert", "Are you sure you want to delete all scrips in this watchlist?", "Yes", "No", -1, false,
                        new DialogManager.ConfirmDialogCallback()
                {

                    @Override
                    public void onNegativeButtonClicked()
                    {
                    }

                    @Override
                    public void onPositiveButtonClicked()
                    {
                        // Cleared because the whole list is being removed, so no single-row
                        // removals run on success.
                        pendingDeletions.clear();
                        StringBuilder tokens = new StringBuilder();

                        for(FeedList scrip : scrips)
                        {
                            // An exchange value ending in 3 gets "0000" and any other gets "00":
                            // exchange 13 with 40 gives "1340@0000", and exchange 1 with 25 gives
                            // "125@00".
                            String idText = scrip.scrip.getExchange().getValue() % 10 == 3 ? "0000" : "00";
                            tokens.append(scrip.scrip.getExchange().getValue()).append(scrip.scrip.getLotSize()).append("@").append(idText).append(",");
                        }

                        if(tokens.length() > 0)
                        {
                            // Drops the trailing comma: "125@00,1340@0000," becomes
                            // "125@00,1340@0000".
                            tokens = new StringBuilder(tokens.substring(0, tokens.length() - 1));
                        }

                        // Set before the call so the flag is already true when the reply arrives.
                        deleteAllPending = true;
                        // Sends operation 3 with the token count from split; with no scrips the
                        // string is empty, yet split returns one empty element, so the count is 1.
                        MarketWatchApi.getInstance().updateScrips(EditWatchlistActivity.this, watchlistName, (short)3, tokens.toString(), (short)tokens.toString().split(",").length, EditWatchlistActivity.this, 0, false);
                    }

                });
            }

        });

    }

    @Override
    public final void onResume()
    {
        super.onResume();
        AppUtils.getInstance().resetFontScale(EditWatchlistActivity.this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(EditWatchlistActivity.this, new Configuration(newConfig));
    }

    @Override
    public final void onWatchlistsLoaded(ArrayList<Header> responses, boolean parseSuccessful)
    {
        //NOP
    }

    @Override
    public final void onWatchlistAdded(int response)
    {
        //NOP
    }

    @Override
    public final void onWatchlistRenamed(int s, short position, short responseCode, String watchlistName, String watchlist)
    {
        //NOP
    }

    @Override
    public final void onWatchlistDeleted(int s)
    {
        //NOP
    }

    @Override
    public final void onScripsUpdated(short requestCode, String holdingId, short responseCode, int errorCode, boolean parseSuccessful)
    {
        // Only delete operations (3) are handled here
        if(3 != responseCode)
        {
            return;
        }

        // A request code equal to minus the response code, here -3, marks a failed delete: the
        // flag is reset and a toast shown.
        if(requestCode == -responseCode)
        {
            deleteAllPending = false;
            AppUtils.getInstance().showToast(EditWatchlistActivity.this, Toast.LENGTH_SHORT, "Delete scrip failed");
        }
        else if(responseCode == requestCode)
        {
            // A delete-all success finishes at once with deleteAllClicked; any other success drops
            // the rows queued in pendingDeletions.
            if(deleteAllPending)
            {
                deleteAllPending = false;
                Intent intent = new Intent();
                intent.putExtra("deleteAllClicked", true);
                setResult(666, intent);
                finish();
            }
            else
            {
                for(String s1 : pendingDeletions)
                {
                    // Removal by index shifts later rows up: with entries "1" and "3" on five
                    // rows, the second removal takes the row that was first at index 4.
                    scrips.remove(Integer.parseInt(s1));
                }

                pendingDeletions.clear();
            }

            // Refreshes the whole list, also on the path that has just called finish.
            adapter.notifyDataSetChanged();
        }
        else if(requestCode == 107)
        {
            deleteAllPending = false;
            DialogManager.getInstance(EditWatchlistActivity.this).showSingleButtonAlert("Error", "Scrip is already deleted.", "OK", -1, true, new EmptyTradeCallback());
        }
    }

    @Override
    public final void onBackPressed()
    {
        // Unlike the save handler, only the order is compared; rows queued in pendingDeletions do
        // not trigger the prompt.
        StringBuilder newState = new StringBuilder();

        for(FeedList scrip : scrips)
        {
            newState.append(scrip.scrip.getExchange().getValue()).append(scrip.scrip.getLotSize()).append(",");
        }

        if(!newState.toString().equals(originalState.toString()))
        {
            DialogManager.getInstance(EditWatchlistActivity.this).showTwoButtonAlert("", "Do you want to save changes?", "SAVE", "DISCARD", -1, false,
            new DialogManager.ConfirmDialogCallback()
            {
                @Override
                public void onPositiveButtonClicked()
                {
                    // SAVE runs the save handler with all its checks.
                    saveButton.performClick();
                }

                @Override
                public void onNegativeButtonClicked()
                {
                    // DISCARD returns code 666 with no extras, so the caller gets neither a list
                    // nor deleteAllClicked.
                    Intent intent = new Intent();
                    setResult(666, intent);
                    finish();
                }

            });
        }
        else
        {
            super.onBackPressed();
        }

    }

    @Override
    public final void onItemSwiped(RecyclerView.ViewHolder viewHolder)
    {
        // A swipe on a row starts a drag of that row through the shared ItemTouchHelper.
        itemTouchHelper.startDrag(viewHolder);
    }

    public final class ScripViewHolder extends RecyclerView.ViewHolder implements ItemViewHolderListener
    {
        public TextView scripNameView;
        public TextView exchangeView;
        public ImageView handleView;
        public ImageView deleteView;

        public ScripViewHolder(View itemView)
        {
            super(itemView);
            scripNameView = (TextView)itemView.findViewById(R.id.tvScripName);
            exchangeView = (TextView)itemView.findViewById(R.id.tvExchange);
            handleView = (ImageView)itemView.findViewById(R.id.imgHandle);
            deleteView = (ImageView)itemView.findViewById(R.id.imgDelete);
        }

        /**
         * Both callbacks are empty, so a row looks the same while selected and after release.
         */
        @Override
        public final void onItemSelected()
        {
        }


        @Override
        public final void onItemClear()
        {
        }

    }

    public final class ScripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener
    {

        public final EditWatchlistActivity activity = EditWatchlistActivity.this;
        public LayoutInflater inflater;
        public ItemSwipeListener callback;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i)
        {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = inflater.inflate(R.layout.row_edit_watchlist, parentViewGroup, false);
            return new ScripViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
        {
            final ScripViewHolder holder = (ScripViewHolder)viewHolder;
            IScrip scripSnapshot = scrips.get(position).scrip;
            holder.scripNameView.setText(scripSnapshot.getInstrumentName());
            holder.exchangeView.setText(Exchanges.getExchangeString(scripSnapshot.getExchange().getValue()));
            holder.handleView.setOnTouchListener(new TouchAddListener(this, holder));
            // The position is captured at bind time in the tag and the click listener, so rows
            // must be rebound after a move.
            holder.deleteView.setTag(Integer.valueOf(position));
            holder.deleteView.setOnClickListener(new AddScripClickListener(this, position, scripSnapshot));
        }

        @Override
        public final int getItemCount()
        {
            return scrips.size();
        }

        @Override
        public final void onItemMoved(int from, int to)
        {
            Collections.swap(scrips, from, to);

            // Swapping only when the list has entries keeps an empty selection list from throwing.
            if(selection.size() > 0)
            {
                Collections.swap(selection, from, to);
            }

            // pendingDeletions can be shorter than the list, so it is swapped only when both
            // indices are inside it; Collections.swap would throw otherwise.
            if(pendingDeletions.size() > from && pendingDeletions.size() > to)
            {
                Collections.swap(pendingDeletions, from, to);
            }

            scripList.scrollToPosition(scrips.size() - 1);
            notifyItemMoved(from, to);
            // Rebinding both rows refreshes the positions captured in their delete tag and
            // listener.
            notifyItemChanged(from);
            notifyItemChanged(to);
        }

        @Override
        public final void onDragFinished()
        {
        }

        public ScripAdapter(ItemSwipeListener callback)
        {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, read from the
            // outer activity.
            inflater = (LayoutInflater)getSystemService("layout_inflater");
            this.callback = callback;
        }

    }
}
