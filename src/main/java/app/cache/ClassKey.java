/*
 * Holds a raw type and a value type together with the ModelLoaderFactory supplied for that pair;
 * each is set once in the constructor.
 */
package app.cache;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class ClassKey {
    public final Class rawType;
    public final Class valueType;
    public final ModelLoaderFactory factory;

    public ClassKey(Class rawType, Class valueType, ModelLoaderFactory factory) {
        this.rawType = rawType;
        this.valueType = valueType;
        this.factory = factory;
    }
}
