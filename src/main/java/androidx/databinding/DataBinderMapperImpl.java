package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, written by the data-binding compiler in a Gradle build:
 * it merges in the app's mapper, cc.calraria.stormmedia.DataBinderMapperImpl (named by its package,
 * loaded on the first lookup).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Must name the package of the app's generated mapper exactly.
        addMapper("cc.calraria.stormmedia");
    }
}
