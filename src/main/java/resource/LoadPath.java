/*
 * Tries a fixed list of decode paths in order for one data, resource and transcode class triple
 * and returns the first non-null resource. Each failed path's GlideException is collected in a
 * list borrowed from a pool. If no path succeeds, one GlideException carries the fixed failure
 * message and a copy of the collected causes. The borrowed list goes back to the pool in the
 * finally block whether decoding succeeds or throws.
 */
package resource;

import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.engine.GlideException;

import app.imageload.core.Options;

import diagnostics.AppLogger;

import pool.ListPool;

import support.LoadOptions;
import support.Pool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath {
    public final String failureMessage;
    public final List decodePaths;
    public final ListPool listPool;
    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, Pool listPool) {
        this.listPool = listPool;
        // With no paths, every load would end with no result and no causes, so construction
        // rejects an empty list.
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.decodePaths = (List) decodePaths;
        this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    public final Resource loadWithFallback(int width, int height, LoadOptions decodeCallback, Options options,
            g_2 data) throws GlideException {
        ListPool listPool = this.listPool;
        Object exceptions = listPool.acquire();
        AppLogger.checkNotNull(exceptions);
        List throwables = (List) exceptions;
        try {
            Resource result = null;
            List decodePaths = this.decodePaths;
            int size = decodePaths.size();
            for (int i = 0; i < size; i++) {
                DecodePath path = (DecodePath) decodePaths.get(i);
                try {
                    result = path.decode(width, height, decodeCallback, options, data);
                } catch (GlideException e) {
                    throwables.add(e);
                }
                // A path that returns null without throwing adds no cause, and the loop moves on
                // to the next path.
                if (result != null) {
                    break;
                }
            }

            if (result == null) {
                // The causes are copied because the pooled list is handed back to the pool in
                // finally.
                throw new GlideException(failureMessage, new ArrayList<>(throwables));
            }

            return result;
        } finally {
            listPool.release(throwables);
        }
    }

    @Override
    public final String toString() {
        return "LoadPath{"
                + "decodePaths="
                + Arrays.toString(decodePaths.toArray())
                + '}';
    }
}
