package androidx.databinding;

/**
 * Generated per app by the data-binding compiler: the mapper DataBindingUtil loads. It hands every
 * lookup to the app's own mapper, whose dependencies bring in the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new it.vodafone.my190.DataBinderMapperImpl());
  }
}
