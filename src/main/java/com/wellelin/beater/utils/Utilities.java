/*
 * Static helpers for loading downscaled bitmaps from file URIs and for formatting durations.
 * loadBitmap reads the file at the URI's path into a byte array. decodeBitmap then decodes it
 * twice: first bounds only to learn the size, then in full with a power-of-two sample size from
 * calculateInSampleSize. Read failures are logged and give an absent Optional, which loadBitmap
 * turns into null. formatDuration renders milliseconds as mm:ss, with an hours field added only
 * when it is nonzero.
 */
package com.wellelin.beater.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.common.base.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class Utilities {

    private static final Logger logger = Logger.getLogger(Utilities.class);

    public static Bitmap loadBitmap(Uri uri, int desiredWidth, int desiredHeight) {
        Optional<byte[]> bytes = readBytes(uri);
        return bytes.isPresent() ? decodeBitmap(desiredWidth, desiredHeight, bytes.get()) : null;
    }

    public static Bitmap decodeBitmap(int desiredWidth, int desiredHeight, byte[] bytes) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        // RGB_565 uses two bytes per pixel, half of ARGB_8888, and has no alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        // A zero width or height skips sampling, so the image decodes at full size.
        if (desiredWidth != 0 && desiredHeight != 0) {
            opts.inSampleSize = calculateInSampleSize(opts, desiredWidth, desiredHeight);
        }
        opts.inJustDecodeBounds = false;
        opts.inPreferQualityOverSpeed = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 2000x1500 image with 300x300 requested gives halves of 1000 and 750; the loop
        // goes 1 to 2 to 4 and stops when 750/4=187 is not above 300, so the result is 4, which
        // decodes to 500x375, still at least the requested size.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and
            // keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static Optional<byte[]> readBytes(InputStream inputStream) {

        // result grows to twice the needed length whenever a chunk would not fit, and length
        // counts the bytes filled. Example with 1024-byte reads: the first grows it from 0 to
        // 2048, the second fits, and the third (3072 total) grows it to 6144.
        byte[] result = new byte[0];
        byte[] bytesReceived = new byte[1024];
        try {
            int length = 0;
            while (true) {
                int read = inputStream.read(bytesReceived);
                // read returns -1 at end of stream; any non-positive result ends the loop.
                if (read > 0) {
                    if (length + read > result.length) {
                        byte[] tmp = new byte[2 * (length + read)];
                        System.arraycopy(result, 0, tmp, 0, length);
                        result = tmp;
                    }
                    System.arraycopy(bytesReceived, 0,
                            result, length, read);
                    length += read;
                } else {
                    break;
                }
            }
            // Trims the spare capacity so the array holds exactly length bytes; an empty stream
            // gives an empty array, not absent.
            byte[] bytesWithoutTrailingNulls = new byte[length];
            System.arraycopy(result, 0, bytesWithoutTrailingNulls, 0, bytesWithoutTrailingNulls.length);
            return Optional.of(bytesWithoutTrailingNulls);
        } catch(Exception e) {
            logger.error("Getting bytes from input stream", e);

        } finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    logger.error("Getting bytes from input stream", e);
                    // a failed close discards whatever was read
                    return Optional.absent();
                }
            }
        }

        // Reached after a read error that was logged above.
        return Optional.absent();
    }

    private static Optional<byte[]> readBytes(Uri uri) {

        // Only the URI's path is used, so it must name a local file; the scheme and authority are
        // ignored.
        File file = new File(uri.getPath());
        InputStream inputStream = null;

        Optional<byte[]> bytes = Optional.absent();

        try {
            inputStream = new FileInputStream(file);
            bytes = readBytes(inputStream);
        } catch (Exception e) {
            logger.error("error while getting bytes from uri", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                logger.error("error while getting bytes from uri", e);
                // a failed close discards whatever was read
                return Optional.absent();
            }
        }

        return bytes;
    }

    public static String formatDuration(long timeInMillis) {

        StringBuilder builder = new StringBuilder();
        // Example: 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes and 5 seconds,
        // printed as 1:02:05; 65,000 ms prints as 01:05.
        int hours = (int) (timeInMillis / (1000 * 60 * 60));
        int remaining = (int) (timeInMillis % (1000 * 60 * 60));

        int minutes = remaining / (1000 * 60);
        remaining %= (1000 * 60);

        // Leftover milliseconds are truncated, not rounded.
        int seconds = remaining / 1000;
        if (hours > 0) {
            builder.append(hours).append(":");
        }

        if (minutes < 10) {
            builder.append("0").append(minutes).append(":");
        } else {
            builder.append(minutes).append(":");
        }

        if (seconds < 10) {
            builder.append("0").append(seconds);
        } else {
            builder.append(seconds);
        }

        return builder.toString();
    }
}
