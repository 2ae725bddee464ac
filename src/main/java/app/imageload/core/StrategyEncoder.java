/*
 * Adds to file encoding a choice of EncodeStrategy based on the given options.
 */
package app.imageload.core;

import com.bumptech.glide.load.EncodeStrategy;

public interface StrategyEncoder<T> extends FileEncoder<T> {
  EncodeStrategy getEncodeStrategy(Options options);
}
