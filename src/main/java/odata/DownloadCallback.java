package odata;

/**
 * The OData system query options; toString gives the option's name with its "=".
 */
public enum DownloadCallback {
    select("$select="),
    filter("$filter="),
    expand("$expand="),
    order("$orderby="),
    skip("$skip="),
    top("$top=");

    private final String text;

    DownloadCallback(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
