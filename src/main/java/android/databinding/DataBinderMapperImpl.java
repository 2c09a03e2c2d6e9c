package android.databinding;

/** The mapper that DataBindingUtil instantiates: the app's own mapper, as the compiler makes it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.dratator.gtb.android.DataBinderMapperImpl());
    }
}
