package parts.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import app.market.MarketFragment;
import app.marketwatch2.MarketWatchFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.calreTro.ScripSearchFragment;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import start.Launch;

/** The market watch as a user reaches it: from the launcher through login to the WATCHLIST tab. */
final class WatchSupport {
    static final long CUSTOMER = 100001L;

    private WatchSupport() {
    }

    /** The market screen's WATCHLIST tab, tapped on the main screen after login. */
    static MarketWatchFragment openWatch(MainActivity main) {
        Launch.settle();
        tap(main.getWindow().getDecorView(), "WATCHLIST");
        MarketFragment market = (MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market");
        MarketWatchFragment watch = (MarketWatchFragment) market.tabAdapter.getItem(2);
        Launch.settle();
        return watch;
    }

    /** Picks the watchlist in the list that the watchlist name opens, and waits for its rows. */
    static void select(MarketWatchFragment watch, String name) {
        Launch.tap(watch.binding.text19);
        tapInDialog(name);
        Launch.waitFor(name + " shown", () -> name.contentEquals(watch.binding.text19.getText()));
        Launch.settle();
    }

    /** Taps the text in the dialog on show, once its window is laid out, checking that a finger reaches each of its controls. */
    static void tapInDialog(String text) {
        View window = laidOut(ShadowDialog.getLatestDialog().getWindow());
        assertEquals(List.of(), Launch.unreachable(window));
        tap(window, text);
    }

    /** The window's view once the window is laid out and drawn, as a user first sees it. */
    static View laidOut(android.view.Window window) {
        View view = window.getDecorView();
        Launch.waitFor("the window laid out", () -> view.getHeight() > 0);
        Launch.drawFrames(view);
        return view;
    }

    /** Taps the visible text as a finger does. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown in " + Launch.texts(root), view);
        Launch.tap(view);
    }

    /**
     * Drags the view by a finger through its window: down on it, down the screen by the distance
     * in steps, each drawn as a device's display does, and up.
     */
    static void drag(View view, int distance) {
        Launch.drawFrames(view.getRootView());
        assertTrue(view + " shown whole", view.isShown() && Launch.shownWhole(view));
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        View window = view.getRootView();
        long start = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        for (int step = 1; step <= 4; step++) {
            long now = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(start, now, MotionEvent.ACTION_MOVE, shown.exactCenterX(), shown.exactCenterY() + distance * step / 4f, 0));
            Launch.drawFrames(window);
        }
        long end = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, end, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY() + distance, 0));
        Launch.drawFrames(window);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The watchlist's rows as its laid-out list shows them: each row's texts. */
    static List<List<String>> rows(MarketWatchFragment watch) {
        return Launch.rows(watch.binding.list);
    }

    /** The scrip names of the watchlist's rows, in the list's order. */
    static List<String> names(MarketWatchFragment watch) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows(watch)) {
            row.stream().filter(text -> text.matches("[A-Z]{4,}")).findFirst().ifPresent(names::add);
        }
        return names;
    }

    /** The watch's add button: the search screen, with the "All" tab's field ready for typing. */
    static SearchActivity openSearch(MarketWatchFragment watch) {
        Launch.tap(watch.binding.image4);
        SearchActivity search = Launch.next(SearchActivity.class);
        Launch.waitFor("the search field", () -> all(search).searchField != null);
        return search;
    }

    static ScripSearchFragment all(SearchActivity search) {
        return (ScripSearchFragment) search.pagerAdapter.getFragmentAt(0);
    }

    /** Types into the search field and waits for its suggestions: the rows of its drop-down, each row's name and exchange. */
    static List<View> type(SearchActivity search, String text) {
        ScripSearchFragment all = all(search);
        all.searchField.setText(text);
        Launch.waitFor("suggestions for " + text, () -> text.equals(all.suggestionAdapter.lastQuery));
        ListView list = Launch.dropDown(all.searchField, 1);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
