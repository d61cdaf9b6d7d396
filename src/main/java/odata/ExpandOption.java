/*
 * Describes one navigation expansion and renders it as text. The text is the comma-joined property
 * names, followed by parentheses when any select, filter or nested expand entries exist, with
 * those options separated by semicolons. Nested expansions are themselves ExpandOption objects, so
 * toString recurses through the tree.
 */
package odata;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class ExpandOption {
    public ArrayList<String> properties;
    public ArrayList filters;
    public ArrayList expands;
    public ArrayList<String> selects;

    /**
     * Requires at least one property and throws otherwise. A non-null parent is stored as the
     * first nested expansion, so new ExpandOption(null, "Items") has none.
     */
    public ExpandOption(ExpandOption parent, final String... properties) {
        if (properties.length > 0) {
            this.properties = new ArrayList<>(Arrays.asList(properties));
            this.expands = new ArrayList();
            this.filters = new ArrayList();
            this.selects = new ArrayList<>();

            for (final ExpandOption option : new ExpandOption[]{parent}) {
                if (null != option) {
                    this.expands.add(option);
                }
            }

        } else {
            throw new RuntimeException("Expand properties should not be empty");
        }
    }

    /**
     * Passes expand as the nested child, so new ExpandOption("Orders", items) renders as Orders
     * followed by parentheses holding the expand prefix and Items.
     */
    public ExpandOption(final String property, ExpandOption expand) {
        this(expand, property);
    }

    public ExpandOption() {
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append(TextUtils.join(",", this.properties));

        StringBuilder opt = new StringBuilder();

        if (this.selects.size() > 0) {
            opt.append(DownloadCallback.select.toString());
            opt.append(TextUtils.join(",", this.selects));
        }

        if (this.filters.size() > 0) {
            if (opt.toString().length() > 0) {
                opt.append(";");
            }
            opt.append(DownloadCallback.filter.toString());

            // filters is a raw list, so any entry that is not a FilterNode fails this cast. Node
            // strings are appended with no separator.
            for (FilterNode node : (ArrayList<FilterNode>) this.filters) {
                opt.append(node.toString());
            }
        }

        if (this.expands.size() > 0) {
            if (opt.toString().length() > 0) {
                opt.append(";");
            }
            opt.append(DownloadCallback.expand.toString());

            // Nested options are comma-separated, and each one may add its own parenthesised
            // options.
            for (int i = 0; i < this.expands.size(); i++) {
                ExpandOption op = (ExpandOption) this.expands.get(i);

                if (i > 0) {
                    opt.append(",");
                }

                opt.append(op.toString());
            }
        }

        if (opt.toString().trim().length() > 0) {
            str.append("(");
            str.append(opt.toString());
            str.append(")");
        }

        return str.toString();
    }
}
