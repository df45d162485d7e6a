package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name when it loads. The Android Gradle plugin
 * generates it for the app; here it is written out. It merges the app module's mapper, and
 * addMapper then adds the mappers that one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this, no layout of the app module resolves to a generated binding class.
    addMapper(new com.jallenia.callshow.DataBinderMapperImpl());
  }
}
