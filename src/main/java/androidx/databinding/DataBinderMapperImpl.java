package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil builds: it merges the app's own mapper, looked up by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("cc.calraria.stormmedia");
  }
}
