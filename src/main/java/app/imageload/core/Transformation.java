package app.imageload.core;

import com.bumptech.glide.f_2;

import resource.Resource;

/**
 * Being a Key, a transformation also writes itself into key digests.
 */
public interface Transformation<T> extends Key {
    Resource<T> transform(f_2 context,
                          Resource<T> resource,
                          int outWidth,
                          int outHeight);
}
