package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;
import android.system.Os;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImageHeaderParserUtilsTest.SeekingOs.class)
public class ImageHeaderParserUtilsTest {
    /** Robolectric's Os.lseek only records the offset; on a device it moves the file's position. */
    @Implements(Os.class)
    public static class SeekingOs {
        @Implementation
        protected static long lseek(FileDescriptor fd, long offset, int whence) throws IOException {
            // The channel shares the descriptor's file position, so later reads of fd start at
            // offset, as on a device.
            return new FileInputStream(fd).getChannel().position(offset).position();
        }
    }

    /**
     * Passed to every call, so parsers borrow read buffers from one pool.
     */
    private final ArrayPool pool = new LruArrayPool();
    private final ImageHeaderParser glide = new DefaultImageHeaderParser();
    private final ImageHeaderParser exif = new ExifInterfaceImageHeaderParser();

    /**
     * A JPEG whose first APP1 segment is XMP and whose second is EXIF with orientation 6 (rotate 90):
     * Glide's own parser reads only the first APP1 and has no answer, ExifInterface finds the EXIF.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0xFF, (byte) 0xD8});
        segment(out, ("http://ns.adobe.com/xap/1.0/\0<x:xmpmeta/>").getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream exif = new ByteArrayOutputStream();
        exif.writeBytes("Exif\0\0".getBytes(StandardCharsets.US_ASCII));
        // Big-endian TIFF header, one IFD entry: tag 0x0112 (orientation), SHORT, count 1, value 6.
        exif.writeBytes(new byte[] {'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1,
            0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0});
        segment(out, exif.toByteArray());
        out.writeBytes(new byte[] {(byte) 0xFF, (byte) 0xD9});
        return out.toByteArray();
    }

    private static void segment(ByteArrayOutputStream out, byte[] data) {
        // A JPEG segment length counts its own two length bytes: 10 data bytes give 12, written
        // 0x00 0x0C.
        int length = data.length + 2;
        // Big-endian high byte, then low byte. The cast keeps the low 8 bits, so data must stay
        // under 65534 bytes.
        out.writeBytes(new byte[] {(byte) 0xFF, (byte) 0xE1, (byte) (length >> 8), (byte) length});
        out.writeBytes(data);
    }

    /** The PNG signature and an IHDR chunk of a 1x1 RGBA image (colour type 6: with alpha). */
    private static byte[] png() {
        return new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n',
            0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0x1F, 0x15, (byte) 0xC4, (byte) 0x89};
    }

    /** A stream that can't mark, as a network or content stream. */
    private static InputStream stream(byte[] bytes) {
        return new ByteArrayInputStream(bytes) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void eachSourceGivesEachParserTheImageFromItsStart() throws Exception {
        List<ImageHeaderParser> parsers = Arrays.asList(glide, exif);
        byte[] jpeg = jpeg();
        // Glide's parser reads first and has no answer, so ExifInterface must still see the stream
        // from byte 0.
        assertEquals(6, ImageHeaderParserUtils.getOrientationFromStream(parsers, stream(jpeg), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientationFromBuffer(parsers, ByteBuffer.wrap(jpeg), pool));
        File file = File.createTempFile("image", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // ParcelFileDescriptor.close needs java.io opened to Robolectric: a stream over it closes it.
        try (FileInputStream closer = new FileInputStream(fd.getFileDescriptor())) {
            // One rewinder serves both calls; the second must start at the file's beginning again.
            ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(fd);
            assertEquals(6, ImageHeaderParserUtils.getOrientationFromFileDescriptor(parsers, rewinder, pool));
            assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getImageTypeFromFileDescriptor(parsers, rewinder, pool));
        }

        // ExifInterface's parser never knows the type: Glide's parser after it answers.
        List<ImageHeaderParser> exifFirst = Arrays.asList(exif, glide);
        // Type needs the second parser, so the stream must be back at its start after
        // ExifInterface read it.
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getImageTypeFromStream(exifFirst, stream(png()), pool));
        ByteBuffer buffer = ByteBuffer.wrap(png());
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getImageTypeFromBuffer(exifFirst, buffer));
        // The buffer is left at its start: a second read sees the same image.
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getImageTypeFromBuffer(exifFirst, buffer));
    }

    @Test
    public void noAnswerGivesUnknown() throws Exception {
        List<ImageHeaderParser> parsers = Collections.singletonList(glide);
        // A PNG has no EXIF, so orientation is -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientationFromStream(parsers, stream(png()), pool));
        // Bytes no parser recognises give UNKNOWN.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getImageTypeFromStream(parsers, stream(new byte[8]), pool));
        // A null source gives the unknown result instead of throwing.
        assertEquals(-1, ImageHeaderParserUtils.getOrientationFromStream(parsers, null, pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientationFromBuffer(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getImageTypeFromStream(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getImageTypeFromBuffer(parsers, null));
    }
}
