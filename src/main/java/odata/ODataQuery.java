/*
 * Collects the parts of an OData request and assembles them into a URL string. Callers set
 * serviceUrl and entitySet, and optionally a key and the option lists, then call buildUrl. It
 * appends the key, then a question mark when any option is set, then each option in a fixed order:
 * select, filter, expand, order, skip, top. Skip and top use -990 to mean unset.
 */
package odata;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class ODataQuery {
    public String serviceUrl;
    public String entitySet;
    public ArrayList<String> selects;
    public ArrayList<FilterNode> filters;
    public ArrayList<ExpandOption> expands;
    public ArrayList<OrderClause> orders;
    /**
     * -990 marks the value as unset. Skip and top are omitted only when they equal exactly that
     * number, so other negative values are still emitted.
     */
    public int skip = -990;
    public int top = -990;
    public String key = "";

    public ODataQuery(final String serviceUrl) {
        this.serviceUrl = serviceUrl;
        this.entitySet = null;

        this.selects = new ArrayList<>();
        this.filters = new ArrayList<>();
        this.expands = new ArrayList<>();
        this.orders = new ArrayList<>();


        // reset pagination
        this.skip = -990;
        this.top = -990;

        // reset entity key
        this.key = "";
    }

    public String buildUrl() {
        final StringBuilder requestURL = new StringBuilder();

        if (this.serviceUrl == null || this.entitySet == null) {
            throw new RuntimeException("Url and entity should be provided to generate oData URL");
        }

        // updating url
        boolean isEndsWithSlash = this.serviceUrl.substring(this.serviceUrl.length() - 1).equals("/");
        // An empty serviceUrl makes substring throw. Otherwise a slash is added only when missing,
        // so svc and svc/ both give svc/People.
        requestURL.append(this.serviceUrl.concat((isEndsWithSlash ? "" : "/")).concat(this.entitySet));
        requestURL.append("");
        // generate Entity key

        requestURL.append(this.key);

        // The question mark goes in only when at least one option will be appended; otherwise the
        // URL ends at the entity set and key.
        if (this.hasQueryOptions()) {
            requestURL.append(this.hasQueryOptions() ? "?" : "");
        }

        final StringBuilder urlQueryOption = new StringBuilder();

        // appending Query options to the query string
        if (this.selects.size() > 0) {
            urlQueryOption.append(DownloadCallback.select.toString());
            urlQueryOption.append(TextUtils.join(",", this.selects));
        }

        // Filter operation
        if (this.filters.size() > 0) {
            appendSeparator(urlQueryOption);

            urlQueryOption.append(DownloadCallback.filter.toString());

            // Top-level filter nodes are concatenated with no separator, so any joining must come
            // from each node's own logical operator text.
            for (FilterNode node : this.filters) {
                urlQueryOption.append(node.toString());
            }
        }

        // Expand Operation
        if (this.expands.size() > 0) {
            appendSeparator(urlQueryOption);
            urlQueryOption.append(DownloadCallback.expand.toString());

            final ArrayList<String> expand = new ArrayList<>();

            for (final ExpandOption option : this.expands) {
                expand.add(option.toString());
            }

            // Each expansion renders itself, including nested options, and the results are
            // comma-joined.
            urlQueryOption.append(TextUtils.join(",", expand));
        }

        // Order
        if (this.orders.size() > 0) {
            appendSeparator(urlQueryOption);
            urlQueryOption.append(DownloadCallback.order.toString());

            final ArrayList<String> clauses = new ArrayList<>();

            for (OrderClause clause : this.orders) {
                clauses.add(clause.toString());
            }

            urlQueryOption.append(TextUtils.join(",", clauses));
        }


        // Skip Operation
        if (this.skip != -990) {
            appendSeparator(urlQueryOption);
            urlQueryOption.append(DownloadCallback.skip.toString());
            // With skip 20 this appends 20 after the skip prefix.
            urlQueryOption.append("".concat(String.valueOf(this.skip)));
        }

        // Top Operation
        if (this.top != -990) {
            appendSeparator(urlQueryOption);
            urlQueryOption.append(DownloadCallback.top.toString());
            urlQueryOption.append("".concat(String.valueOf(this.top)));
        }


        requestURL.append(urlQueryOption.toString());

        return requestURL.toString();
    }

    public void addExpand(final ExpandOption... expand) {
        for (ExpandOption option : expand) {
            this.expands.add(option);
        }
    }


    /**
     * Replaces the current filters rather than adding to them. A call with no nodes leaves them
     * unchanged.
     */
    public void setFilters(final FilterNode... nodes) {
        if (nodes.length > 0) {
            this.filters = new ArrayList<>(Arrays.asList(nodes));
        }
    }

    public boolean hasQueryOptions() {
        return this.selects.size() > 0 ||
                this.filters.size() > 0 ||
                this.expands.size() > 0 ||
                this.skip != -990 ||
                this.top != -990 ||
                this.orders.size() > 0;
    }

    /**
     * Wraps the key in parentheses after the entity set, so 42 yields People(42). A null key
     * throws.
     */
    public void setKey(final Integer key) {
        if (((Object) key) instanceof String) {
            this.key = "('".concat(key.toString()).concat("')");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append(key.toString());
            sb.append(")");
            this.key = sb.toString();
        }
    }

    /**
     * Spaces become %20 and plus signs become %2B; replaceAll takes a regex, hence the escaped
     * plus. Other characters pass through unchanged.
     */
    public String buildEncodedUrl() {
        return this.buildUrl().replace(" ", "%20").replaceAll("\\+", "%2B");
    }

    @Override
    public String toString() {
        return this.buildUrl();
    }

    /**
     * Adds an ampersand only when the builder already holds text, so the first option is not
     * preceded by one.
     */
    public static void appendSeparator(final StringBuilder builder) {
        if (builder.toString().length() > 0) {
            builder.append("&");
        }
    }
}
