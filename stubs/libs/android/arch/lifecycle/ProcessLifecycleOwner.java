// Stand-in for android.arch.lifecycle, the old lifecycle library Snowplow 1.7.1 is built on (not served; Snowplow is
// not jetified by the build): only the members Snowplow calls, forwarding to androidx.lifecycle.
package android.arch.lifecycle;

import androidx.lifecycle.LifecycleEventObserver;

import java.lang.reflect.Method;

/** The process lifecycle of androidx: an observer's @OnLifecycleEvent methods run on the matching events. */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on == null || (on.value() != Event.ON_ANY && !on.value().name().equals(event.name()))) continue;
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    };

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
