/*
 * Registers the app package's own mapper with MergedDataBinderMapper, which asks each registered
 * mapper in turn for a layout's binding.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on class load; it hands every layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velritia.analogclock.clocklivewallpaper.DataBinderMapperImpl());
    }
}
