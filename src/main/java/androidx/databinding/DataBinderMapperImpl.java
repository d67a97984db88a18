package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, which the data binding compiler writes into each app: it
 * hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solrenex.ipvanisi.DataBinderMapperImpl());
    }
}
