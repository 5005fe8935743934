// Stand-in for Tiny 1.x (com.zxy.tiny, not served): only the members this app calls.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Image compression: Tiny.getInstance().source(file).asFile().withOptions(options).compress(cb)
 * decodes the image scaled down so that its longer side is at most 1280 px, writes it as a JPEG
 * (quality 80) into the temp dir, which Android sets to the app's cache dir, and calls back on
 * the main thread.
 */
public class Tiny {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private static final Tiny INSTANCE = new Tiny();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "tiny");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileSource source(File file) {
        return new FileSource(file);
    }

    /** Options of a compression to a file. */
    public static class FileCompressOptions {
        /** How the decoded pixels are held; ARGB_8888 when null. */
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public class FileSource {
        private final File mSource;

        FileSource(File source) {
            mSource = source;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(mSource);
        }
    }

    public class FileCompressEngine {
        private final File mSource;
        private FileCompressOptions mOptions = new FileCompressOptions();

        FileCompressEngine(File source) {
            mSource = source;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                mOptions = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final Bitmap.Config config = mOptions.config != null ? mOptions.config : Bitmap.Config.ARGB_8888;
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String outfile = null;
                    Throwable error = null;
                    try {
                        outfile = compressToFile(mSource, config).getAbsolutePath();
                    } catch (Throwable t) {
                        error = t;
                    }
                    final String result = outfile;
                    final Throwable failure = error;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(failure == null, result, failure);
                            }
                        }
                    });
                }
            });
        }
    }

    private static File compressToFile(File source, Bitmap.Config config) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no such file: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        decode.inPreferredConfig = config;
        Bitmap bitmap = decode(source, decode);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        try {
            File dir = new File(System.getProperty("java.io.tmpdir"));
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("no temp dir " + dir);
            }
            File out = File.createTempFile("tiny_", ".jpg", dir);
            OutputStream stream = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) {
                    throw new IOException("cannot encode " + source);
                }
            } finally {
                stream.close();
            }
            return out;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * BitmapFactory.decodeFile closes its stream through libcore, which Robolectric on JDK 17
     * cannot do without --add-opens java.base/java.io; a stream of our own decodes the same.
     */
    private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
        try (FileInputStream in = new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
