package androidx.lifecycle.runtime;

public final class R$id {
    /**
     * Resource id value; it must match the id compiled into the app's resources.
     */
    public static final int view_tree_lifecycle_owner = 2131231788;

    private R$id() {
    }
}
