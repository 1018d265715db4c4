package androidx.lifecycle.runtime;

public final class R {
    private R() {
    }

    public static final class id {
        /**
         * Resource id value; it must match the id compiled into the app's resources.
         */
        public static final int view_tree_lifecycle_owner = 2131231788;

        private id() {
        }
    }
}
