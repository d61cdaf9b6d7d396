/*
 * Packs several roles into four untyped fields whose content depends on which constructor ran. One
 * constructor holds a dialog fragment, a study, a store and a callback, which onComplete casts
 * back and uses. Another snapshots a throwable and its cause chain. An integer mode either builds
 * the successor map that visit sorts through or fills four keyword lists; getInstance caches the
 * keyword-list form. parseDate is static and independent, mapping free-text dates to a format tag
 * and a converted value.
 */
package m0;

import android.util.Pair;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import crash.StackTraceFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

public final class SymbolRegistry implements xb.BondConfirmDialogFragment.Callback {

    public static SymbolRegistry instance;
    public final Object exchanges;
    public final Object categories;
    public final Object keywords;
    public final Object expiries;

    /**
     * Only stores its arguments. onComplete later casts each field back to exactly these types, so
     * it needs an instance built here.
     */
    public SymbolRegistry(xb.BondConfirmDialogFragment fragment, xb.BondConfirmDialogFragment.AtrStudy atr, xb.Store store, xb.BondConfirmDialogFragment.Callback callback) {
        this.exchanges = fragment;
        this.categories = atr;
        this.keywords = store;
        this.expiries = callback;
    }

    public static SymbolRegistry getInstance() {
        if (instance == null) {
            // Mode 1 gives the keyword-list form, so casting this cached instance's categories to
            // a map in visit would throw ClassCastException.
            instance = new SymbolRegistry(1);
        }
        return instance;
    }


    /**
     * Tries patterns in a fixed order and returns the first that parses, as a pair of a format tag
     * and the converted value.
     */
    public static Pair<String, String> parseDate(String date, boolean Future) {
        if (Future) {
            try {
                // In the Future branch, "Jun 2025" parses here to " 062025" with tag "%m%Y". A
                // bare "Jun" fails this pattern and gets " 06" with tag "%m" from the next one.
                // Every Future result starts with a space.
                SimpleDateFormat inputFormat = new SimpleDateFormat("MMM yyyy", Locale.US);
                Date dateObj = inputFormat.parse(date);

                SimpleDateFormat outputFormat = new SimpleDateFormat("MMyyyy", Locale.US);
                String expiry = " " + outputFormat.format(dateObj);
                return new Pair<>("%m%Y", expiry);
            } catch (ParseException ignored) {
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("MMM", Locale.US);
                    Date dateObj = inputFormat.parse(date);

                    SimpleDateFormat outputFormat = new SimpleDateFormat("MM", Locale.US);
                    String expiry = " " + outputFormat.format(dateObj);
                    return new Pair<>("%m", expiry);
                } catch (ParseException ignored2) {
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("MMMM", Locale.US);
                        Date dateObj = inputFormat.parse(date);

                        SimpleDateFormat outputFormat = new SimpleDateFormat("MM", Locale.US);
                        String expiry = " " + outputFormat.format(dateObj);
                        return new Pair<>("%m", expiry);
                    } catch (ParseException exc) {
                        exc.getMessage();
                    }
                }
            }
        } else {
            try {
                // Full dates become epoch seconds as text: getTime gives milliseconds, and integer
                // division by 1000 drops the remainder. SimpleDateFormat uses the default time
                // zone, so "05 Jun 2025" yields the second of local midnight on that day. This
                // pattern comes before "dd MMM", because the shorter pattern would match the
                // prefix and lose the year.
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                Date dateObj = outputFormat.parse(date);
                String expiry = String.valueOf(dateObj.getTime() / 1000);
                return new Pair<>("%d%m%Y", expiry);
            } catch (ParseException ignored2) {
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM", Locale.US);
                    Date dateObj = inputFormat.parse(date);

                    // Day and month without a year are output as digits with no leading space, so
                    // "05 Jun" becomes "05 06" under tag "%d %m".
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MM", Locale.US);
                    String expiry = outputFormat.format(dateObj);
                    return new Pair<>("%d %m", expiry);
                } catch (ParseException ignored15) {
                    try {
                        // A month plus year is tried before a month alone, which would parse
                        // its prefix and drop the year. An input such as "Mar 2024" starts with
                        // letters, so "dd MMM yyyy" and "dd MMM" cannot claim it first. It gets
                        // the same spaced "MMyyyy" form as the future branch.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM yyyy", Locale.US);
                        Date dateObj = inputFormat.parse(date);

                        SimpleDateFormat outputFormat = new SimpleDateFormat("MMyyyy", Locale.US);
                        String expiry = " " + outputFormat.format(dateObj);
                        return new Pair<>("%m%Y", expiry);
                    } catch (ParseException ignored16) {
                        try {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("MMMM", Locale.US);
                            Date dateObj = inputFormat.parse(date);

                            SimpleDateFormat outputFormat = new SimpleDateFormat("MM", Locale.US);
                            // Unlike the Future branch, month-only results here carry no leading
                            // space, so "June" gives "06".
                            String expiry = outputFormat.format(dateObj);
                            return new Pair<>("%m", expiry);
                        } catch (ParseException ignored17) {
                            try {
                                // Hyphenated and compact numeric full dates, such as "05-Jun-2025"
                                // or "05062025", get the same epoch-seconds output and tag as the
                                // first pattern.
                                SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                Date dateObj = inputFormat.parse(date);
                                String expiry = String.valueOf(dateObj.getTime() / 1000);
                                return new Pair<>("%d%m%Y", expiry);
                            } catch (ParseException ex) {
                                try {
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("ddMMyyyy", Locale.US);
                                    Date dateObj = inputFormat.parse(date);

                                    String expiry = String.valueOf(dateObj.getTime() / 1000);
                                    return new Pair<>("%d%m%Y", expiry);
                                } catch (ParseException exp) {
                                    try {
                                        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM", Locale.US);
                                        Date dateObj = inputFormat.parse(date);

                                        SimpleDateFormat outputFormat = new SimpleDateFormat("MM", Locale.US);
                                        String expiry = outputFormat.format(dateObj);
                                        return new Pair<>("%m", expiry);
                                    } catch (ParseException ex6) {
                                        ex6.getMessage();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when every pattern in the chosen branch fails; the input string is returned
        // unchanged as the second element.
        return new Pair<>("nodate", date);
    }

    @Override
    public final void onComplete() {
        xb.BondConfirmDialogFragment fragment = (xb.BondConfirmDialogFragment) this.exchanges;
        xb.BondConfirmDialogFragment.AtrStudy atr = (xb.BondConfirmDialogFragment.AtrStudy) this.categories;
        xb.Store store = (xb.Store) this.keywords;
        xb.BondConfirmDialogFragment.Callback callback = (xb.BondConfirmDialogFragment.Callback) this.expiries;
        // The study is marked inactive and the store is detached before the wrapped callback runs,
        // so that callback sees both changes already made. A null callback is skipped.
        atr.active = false;
        fragment.detach(store);
        if (callback != null) {
            callback.onComplete();
        }
    }

    // Depth-first topological sort over the successor map held in categories.
    @SuppressWarnings("unchecked")
    public final void visit(Object currentItem, ArrayList<Object> sortedList, HashSet<Object> visitedItems) {
        // An item that is already in the list is skipped, so a shared successor is added only
        // once; contains is a linear scan of the list.
        if (sortedList.contains(currentItem)) {
            return;
        }
        // visitedItems holds only the items on the current recursion path, because each is removed
        // once its successors finish. Meeting one of them again means a path leads back to itself,
        // as with A to B to A.
        if (visitedItems.contains(currentItem)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visitedItems.add(currentItem);
        ArrayList<Object> successors = ((SimpleArrayMap<Object, ArrayList<Object>>) categories).getOrDefault(currentItem, null);
        int successorCount = successors != null ? successors.size() : 0;
        for (int successor = 0; successor < successorCount; successor += 1) {
            visit(successors.get(successor), sortedList, visitedItems);
        }
        visitedItems.remove(currentItem);
        // Adding an item after all of its successors puts it after everything it reaches: with A
        // to B and B to C, visit(A) produces C, B, A.
        sortedList.add(currentItem);
    }

    public SymbolRegistry(Throwable throwable, StackTraceFilter filter) {
        // Captures the message, class name and filtered stack frames. The cause is snapshotted
        // recursively into expiries, which gives a linked chain ending in null at the root cause.
        this.exchanges = throwable.getLocalizedMessage();
        this.categories = throwable.getClass().getName();
        this.keywords = filter.trimStackTrace(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        Object symbol;
        if (cause != null) {
            symbol = new SymbolRegistry(cause, filter);
        } else {
            symbol = null;
        }
        this.expiries = symbol;
    }

    public SymbolRegistry(int mode) {
        if (mode != 1) {
            // Any mode other than 1 builds the containers: categories becomes the successor map
            // that visit reads, and the pool keeps at most 10 released objects.
            this.exchanges = new Pools.SimplePool<>(10);
            this.categories = new SimpleArrayMap();
            this.keywords = new ArrayList();
            this.expiries = new HashSet();
            return;
        }
        // Mode 1 fills four upper-case keyword lists: contract-type tokens in keywords, relative
        // expiry words in expiries, exchange tokens in exchanges and grouping tags in categories.
        // Short and long forms, such as C and CALL, are both listed.
        ArrayList<String> q_Contract = new ArrayList<>();
        keywords = q_Contract;

        ArrayList<String> exchanges = new ArrayList<>();
        this.exchanges = exchanges;

        ArrayList<String> category = new ArrayList<>();
        this.categories = category;

        ArrayList<String> expiries = new ArrayList<>();
        this.expiries = expiries;

        q_Contract.add("FUT");
        q_Contract.add("CALL");
        q_Contract.add("PUT");
        q_Contract.add("CE");
        q_Contract.add("C");
        q_Contract.add("PE");
        q_Contract.add("P");
        q_Contract.add("FUTURE");
        q_Contract.add("FUTURES");
        q_Contract.add("F");
        q_Contract.add("CA");
        q_Contract.add("PA");
        q_Contract.add("OPT");
        q_Contract.add("OPTIONS");

        expiries.add("NEAR");
        expiries.add("NEXT");
        expiries.add("FAR");

        exchanges.add("NC");
        exchanges.add("NSE");
        exchanges.add("BC");
        exchanges.add("BSE");
        exchanges.add("NF");
        exchanges.add("BF");
        exchanges.add("RN");
        exchanges.add("MX");

        category.add("WEEKLY");
        category.add("ATM");
        category.add("OTM");
        category.add("ITM");
        category.add("BIGTRADE");
        category.add("INDICES");
    }

}
