/*
 * Keeps a synchronized map from a three-class key to a stored path, with one shared DEFAULT path
 * that the static block builds once. put writes into that map and uses DEFAULT wherever the caller
 * passes null, so the stored value is never null.
 */
package app.cache;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import resource.l_2;
import resource.x_2;

public final class LookupCache {
    public static final x_2 DEFAULT;
    public final q.b_2 map = new q.b_2();
    public final AtomicReference cachedValue = new AtomicReference();

    static {
        Class<Object> decodeFirstClass = Object.class;

        Class<Object> decodeSecondClass = Object.class;
        Class<Object> decodeThirdClass = Object.class;
        List list = Collections.emptyList();
        c3.d_2 transcoder = new c3.d_2();
        // The decode path uses Object for all three classes, an empty list and a null final
        // argument.
        l_2 decodePath = new l_2(decodeFirstClass, decodeSecondClass, decodeThirdClass, list, transcoder, null);
        Class<Object> loadFirstClass = Object.class;

        Class<Object> loadSecondClass = Object.class;
        Class<Object> loadThirdClass = Object.class;
        // DEFAULT again uses Object for all three classes and holds the decode path above as its
        // only list entry.
        x_2 loadPath = new x_2(loadFirstClass, loadSecondClass, loadThirdClass, Collections.singletonList(decodePath), null);
        DEFAULT = loadPath;
    }

    public final void put(Class firstClass, Class secondClass, Class thirdClass, x_2 loadPath) {
        // Writes lock the map instance itself, so any other access to the map must lock the same
        // object to stay consistent with put.
        synchronized (map) {
            // A missing path is stored as the shared default entry.
            map.put(new j3.l_2(firstClass, secondClass, thirdClass), loadPath == null ? DEFAULT : loadPath);
        }
    }
}
