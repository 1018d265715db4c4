// Stand-in for Fragmentation (not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation;

public final class Fragmentation {
    public static final int BUBBLE = 1;

    private static boolean debug;
    private static ExceptionHandler exceptionHandler;

    private Fragmentation() {
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /**
     * A fragment transaction that failed, for example after onSaveInstanceState, is passed to the
     * installed handler. In debug mode, or with no handler, it is thrown.
     */
    static void onTransactionFailed(IllegalStateException e) {
        if (debug || exceptionHandler == null) {
            throw e;
        }
        exceptionHandler.onException(e);
    }

    public interface ExceptionHandler {
        void onException(Exception e);
    }

    public static final class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler exceptionHandler;

        /** The stack view is a debug overlay that this stand-in never draws, so the mode is ignored. */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public void install() {
            Fragmentation.debug = debug;
            Fragmentation.exceptionHandler = exceptionHandler;
        }
    }
}
