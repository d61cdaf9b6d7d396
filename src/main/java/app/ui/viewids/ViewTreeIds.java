package app.ui.viewids;

/**
 * Resource id used to tag a view tree with its lifecycle owner.
 */
public final class ViewTreeIds {

    /**
     * The value is fixed at build time, so anything reading the tag must use this same constant.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a0ed0;
}
