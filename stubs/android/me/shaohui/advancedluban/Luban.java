// Replacement for advancedluban's Luban: scales an image down to the size limits set and re-encodes it as JPEG in the cache dir.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Built by compress(context, file) and set up fluently; asObservable does the work on an io
 * thread and hands the new file to the subscriber on the main looper. A limit of 0 means none.
 */
public final class Luban {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private final Context context;
    private final File source;
    private int maxSizeKb;
    private int maxWidth;
    private int maxHeight;
    private boolean clearCache;

    private Luban(Context context, File source) {
        this.context = context.getApplicationContext();
        this.source = source;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** The largest output in KB; the JPEG quality is lowered step by step to reach it. */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** Deletes the earlier outputs when this one is written. */
    public Luban clearCache() {
        clearCache = true;
        return this;
    }

    /** Every gear compresses the same way here: to the limits set above. */
    public Luban putGear(int gear) {
        return this;
    }

    /** Emits the compressed file, or an IOException if the source is not a readable image. */
    public Observable<File> asObservable() {
        Handler main = new Handler(Looper.getMainLooper());
        return Observable.fromCallable(this::compressNow)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post));
    }

    private File compressNow() throws IOException {
        if (!source.isFile()) {
            throw new IOException("No such file: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Not a readable image: " + source);
        }
        // The limits hold for either orientation: the long side against the larger limit.
        int longLimit = Math.max(maxWidth, maxHeight);
        int shortLimit = Math.min(maxWidth, maxHeight) > 0 ? Math.min(maxWidth, maxHeight) : longLimit;
        float scale = 1f;
        if (longLimit > 0) {
            scale = Math.min(1f, Math.min(longLimit / (float) Math.max(width, height),
                    shortLimit / (float) Math.min(width, height)));
        }
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));

        options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= targetWidth
                && height / (options.inSampleSize * 2) >= targetHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not a readable image: " + source);
        }
        if (bitmap.getWidth() > targetWidth || bitmap.getHeight() > targetHeight) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (maxSizeKb > 0 && out.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (clearCache) {
            File[] old = dir.listFiles();
            if (old != null) {
                for (File file : old) {
                    file.delete();
                }
            }
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(target)) {
            out.writeTo(stream);
        }
        return target;
    }
}
