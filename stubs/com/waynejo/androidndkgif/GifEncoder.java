package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import com.squareup.gifencoder.ImageOptions;

/**
 * Stand-in for the NDK GIF encoder (not served): writes an animated GIF, one frame per bitmap
 * with its own delay, through com.squareup:gifencoder.
 */
public class GifEncoder {
    public enum EncodingType {
        ENCODING_TYPE_NORMAL_LOW_MEMORY
    }

    private OutputStream out;
    private com.squareup.gifencoder.GifEncoder encoder;

    /**
     * The encoding type is ignored here, while the library picks its encoding method by it.
     */
    public void init(int width, int height, String path, EncodingType type) throws FileNotFoundException {
        out = new FileOutputStream(path);
        try {
            encoder = new com.squareup.gifencoder.GifEncoder(out, width, height, 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void encodeFrame(Bitmap bitmap, int delayMs) {
        int width = bitmap.getWidth();
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        try {
            encoder.addImage(pixels, width, new ImageOptions().setDelay(delayMs, TimeUnit.MILLISECONDS));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
        try {
            encoder.finishEncoding();
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
