package androidx.databinding;

/**
 * The app's binding component, written by the data-binding compiler in a Gradle build. Its binding
 * adapters (ai.dranenor.app.utils.BindingAdapters) are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
