// Stand-in for android.arch.lifecycle, the old lifecycle library Snowplow 1.7.1 is built on (not served; Snowplow is
// not jetified by the build): only the members Snowplow calls, forwarding to androidx.lifecycle.
package android.arch.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLifecycleEvent {
    Lifecycle.Event value();
}
