package app.imageload.core;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** Parses type and orientation data from an image header. */
public interface HeaderParser {
  /** Returns the type of the image read from the given stream. */
  ImageHeaderParser.ImageType getTypeFromStream(InputStream is) throws IOException;

  /** Returns the type of the image read from the given buffer. */
  ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

  /** Returns the orientation of the image read from the given stream. */
  int getOrientationFromStream(InputStream is, ArrayPool byteArrayPool) throws IOException;

  /** Returns the orientation of the image read from the given buffer. */
  int getOrientationFromBuffer(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;
}
