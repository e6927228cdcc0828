// Stand-in for androidx.databinding.DataBinderMapperImpl, the class the data-binding compiler writes
// into every app: it merges the app's own mapper, com.talravia.dalvivio.DataBinderMapperImpl. That
// mapper is loaded by name, so the stand-in builds while the app's mapper is still out of the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.talravia.dalvivio.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's DataBinderMapperImpl is not built", e);
        }
    }
}
