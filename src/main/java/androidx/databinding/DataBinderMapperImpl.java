package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil loads: the app's own mapper, which brings in its
 * dependencies (the adapters' and com.solneto.xbqcore's mappers) through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's own mapper is added here. Its dependencies come in through that mapper.
    addMapper(new com.lorbemex.seedsearch.DataBinderMapperImpl());
  }
}
