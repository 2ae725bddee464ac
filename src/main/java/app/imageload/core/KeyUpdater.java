package app.imageload.core;

import java.security.MessageDigest;

/**
 * Adds an option's key bytes and value to a message digest.
 *
 * @param <T> The type of the value being written.
 */
public interface KeyUpdater<T> {
  /**
   * Options.updateDiskCacheKey passes the option's cached key bytes and its stored value.
   */
  void update(byte[] keyBytes, T value, MessageDigest messageDigest);
}
