/*
 * Declares one integer identifier constant under a resource-style name.
 */
package app.resource;

public final class ResourceIds {
    public final static int view_tree_view_model_store_owner = 0x7f0a0ed3;
}
