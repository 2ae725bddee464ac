/*
 * Declares a Key that turns a resource into another of the same type for a target width and
 * height.
 */
package app.imageload.core;

import android.content.Context;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context,
                          Resource<T> resource,
                          int outWidth,
                          int outHeight);
}
