// Stand-in for android.arch.lifecycle, the old lifecycle library Snowplow 1.7.1 is built on (not served; Snowplow is
// not jetified by the build): only the members Snowplow calls, forwarding to androidx.lifecycle.
package android.arch.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
