package app.imageload.core;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a source of type T into a resource of type Z. handles lets a caller test a source before
 * trying decode.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns true if this decoder can handle the given source.
   *
   * @param source The data to check.
   * @param options The set of options applied to this decode operation.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes a resource from the given source.
   *
   * @param source The data to decode.
   * @param width The requested width in pixels.
   * @param height The requested height in pixels.
   * @param options The set of options to apply to this decode operation.
   * @throws IOException If there is an error reading or decoding the source data.
   */
  Resource<Z> decode(T source, int width, int height,
                     Options options) throws IOException;
}
