package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Utilities for reading orientation or type information from {@link ImageHeaderParser}s. */
public final class ImageHeaderParserUtils {
  /**
   * Returns the orientation for the image header represented by the parser list and
   * ParcelFileDescriptor, or {@link ImageHeaderParser#UNKNOWN_ORIENTATION} if the orientation could
   * not be determined from any of the parsers.
   *
   * @param parsers A list of parsers for the library to attempt to parse the orientation from, in
   *     priority order.
   * @param rewinder Rewinder for the file descriptor to read the header from.
   * @param byteArrayPool The {@link ArrayPool} to use to obtain byte arrays for parsing the header.
   */
  public static int getOrientationFromFileDescriptor(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    // The parsers are tried in list order, and the first one that gives an answer other than -1
    // wins. Each parser gets its own stream over the descriptor, rewound first, so it starts at
    // the file's beginning wherever the previous parser stopped reading.
    return applyOrientationParsers(
        parsers,
        new OrientationParser() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              is =
                  new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                      byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                // Released in finally so it runs on both return and exception; is stays null when
                // opening the descriptor failed, hence the check.
                is.release();
              }
              // Rewinding again leaves the descriptor at the start for the next parser or the
              // caller, even when parsing threw.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Returns the orientation for the image header represented by the parser list and {@link
   * InputStream}, or {@link ImageHeaderParser#UNKNOWN_ORIENTATION} if the orientation could not be
   * determined from any of the parsers.
   * //获取图像方向
   * @param parsers A list of parsers for the library to attempt to parse the orientation from, in
   *     priority order.
   * @param is The {@link InputStream} to read the header from.
   * @param byteArrayPool The {@link ArrayPool} to use to obtain byte arrays for parsing the header.
   */
  public static int getOrientationFromStream(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream yields the unknown result without calling any parser.
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // Every parser must be able to return to the header, so a stream that can't mark is wrapped
    // before mark is called.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the stream with 5mb so each parser can reset to the start of the header.
    is.mark(/*5mb*/ 5 * 1024 * 1024);
    // is is reassigned above, so a final copy is needed for the anonymous class to capture it.
    final InputStream markedStream = is;
    return applyOrientationParsers(
        parsers,
        new OrientationParser() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(markedStream, byteArrayPool);
            } finally {
              // Reset in finally so the next parser starts at the marked header even if this one
              // threw. A parser that reads past the 5 MB mark limit may make reset throw
              // IOException.
              markedStream.reset();
            }
          }
        });
  }

  /**
   * Returns the orientation for the image header represented by the parser list and {@link
   * ByteBuffer}, or {@link ImageHeaderParser#UNKNOWN_ORIENTATION} if the orientation could not be
   * determined from any of the parsers.
   *
   * @param parsers A list of parsers for the library to attempt to parse the orientation from, in
   *     priority order.
   * @param buffer The data to read the header from.
   * @param byteArrayPool The {@link ArrayPool} to use to obtain byte arrays for parsing the header.
   */
  public static int getOrientationFromBuffer(
      List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool)
      throws IOException {
    // A null buffer yields the unknown result without calling any parser.
    if (buffer == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    return applyOrientationParsers(
        parsers,
        new OrientationParser() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(buffer, byteArrayPool);
            } finally {
              ByteBufferUtil.rewind(buffer);
            }
          }
        });
  }

  /**
   * An empty list returns -1. An IOException from any parser stops the loop and skips the parsers
   * after it.
   */
  private static int applyOrientationParsers(
      List<ImageHeaderParser> parsers, OrientationParser parser) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser imageHeaderParser = parsers.get(i);
      int newOrientation = parser.parse(imageHeaderParser);
      // -1 means this parser had no answer, so the next one is tried.
      if (newOrientation != -1) {
        return newOrientation;
      }
    }
    return -1;
  }

  /**
   * Returns the type for the image header represented by the parser list and ParcelFileDescriptor,
   * or {@link ImageHeaderParser.ImageType#UNKNOWN} if the type could not be determined.
   *
   * @param parsers A list of parsers for the library to attempt to parse the type from, in priority
   *     order.
   * @param rewinder Rewinder for the file descriptor to read the header from.
   * @param byteArrayPool The {@link ArrayPool} to use to obtain byte arrays for parsing the header.
   */
  public static ImageHeaderParser.ImageType getImageTypeFromFileDescriptor(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    // Same rewind-open-release-rewind sequence as the orientation variant, so each parser reads
    // from the file's start.
    return applyTypeParsers(
        parsers,
        new TypeParser() {
          @Override
          public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              is =
                  new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                      byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                is.release();
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Returns the type for the image header represented by the parser list and InputStream, or {@link
   * ImageHeaderParser.ImageType#UNKNOWN} if the type could not be determined.
   *
   * @param parsers A list of parsers for the library to attempt to parse the type from, in priority
   *     order.
   * @param is The {@link InputStream} to read the header from.
   * @param byteArrayPool The {@link ArrayPool} to use to obtain byte arrays for parsing the header.
   */
  public static ImageHeaderParser.ImageType getImageTypeFromStream(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Wrapped so mark and reset below can be used for each parser in turn.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the stream with 5mb so each parser can reset to the start of the header.
    is.mark(5 * 1024 * 1024);
    // Final copy for capture by the anonymous class, since is may have been reassigned.
    final InputStream markedStream = is;

    return applyTypeParsers(
        parsers,
        new TypeParser() {
          @Override
          public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(markedStream);
            } finally {
              // Reset in finally so a failing parser doesn't shift where the next one starts.
              markedStream.reset();
            }
          }
        });
  }

  /**
   * Returns the type for the image header represented by the parser list and ByteBuffer, or {@link
   * ImageHeaderParser.ImageType#UNKNOWN} if the type could not be determined.
   *
   * @param parsers A list of parsers for the library to attempt to parse the type from, in priority
   *     order.
   * @param buffer The data to read the header from.
   */
  public static ImageHeaderParser.ImageType getImageTypeFromBuffer(
      List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    } else {
      return applyTypeParsers(
          parsers,
          new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(final ImageHeaderParser parser) throws IOException {
              try {
                return parser.getType(buffer);
              } finally {
                ByteBufferUtil.rewind(buffer);
              }
            }
          });
    }
  }

  /**
   * UNKNOWN from a parser means it had no answer, so the next is tried. An empty list returns
   * UNKNOWN.
   */
  private static ImageHeaderParser.ImageType applyTypeParsers(
      List<ImageHeaderParser> parsers, TypeParser parser) throws IOException {
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser parser1 = parsers.get(i);
      ImageHeaderParser.ImageType newImageType = parser.parse(parser1);
      if (newImageType != ImageHeaderParser.ImageType.UNKNOWN) {
        return newImageType;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Lets the stream, descriptor and buffer sources share one loop. Each implementation must leave
   * its source readable from the start for the next parser.
   */
  private interface OrientationParser {
    int parse(ImageHeaderParser parser) throws IOException;
  }

  private interface TypeParser {
    ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException;
  }
}
