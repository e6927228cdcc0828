/*
 * Turns one piece of input data into a fetch result, with kind choosing how data is read. Kind 0
 * wraps a Bitmap in a BitmapDrawable. Kind 1 copies a ByteBuffer into a disk-backed source under
 * the app cache directory. Any other kind takes a Drawable and rasterizes vector drawables first.
 * Data must match the type its kind casts to, or a ClassCastException follows.
 */
package app.image.fetch;

import app.cache.FileDiskCache;
import app.drawable.CompatVectorDrawable;
import app.image.request.ImageOptions;
import app.util.DimensionUnits;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil.fetch.Fetcher;

import io.buffer.DataBuffer;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class ImageFetcher implements Fetcher {
    public final int kind;
    public final Object data;
    public final ImageOptions options;

    public ImageFetcher(Object data, ImageOptions options, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object a(Continuation continuation) {
        int i = this.kind;
        ImageOptions options = this.options;
        Object data = this.data;
        switch(i) {
            case 0: {
                final Resources resources = options.context.getResources();
                final Drawable mapped = new BitmapDrawable(resources, (Bitmap)data);
                return new DrawableFetchResult(mapped, false, 2);
            }
            case 1: {
                ByteBuffer buf = (ByteBuffer)data;
                DataBuffer buffer;
                // The finally block resets the buffer's position to 0 whether or not the copy
                // succeeds, so the caller's ByteBuffer can be read again from the start.
                try {
                    buffer = new DataBuffer();
                    buffer.write(buf);
                }
                finally {
                    ((Buffer) buf).position(0);
                }

                final Context context = options.context;
                File cacheDir = context.getCacheDir();
                // mkdirs makes sure the cache directory exists before FileDiskCache is given it.
                cacheDir.mkdirs();
                FileDiskCache fdc = new FileDiskCache(buffer, cacheDir, null);
                return new SourceFetchResult(fdc, null, 2);
            }
            default: {
                Drawable drawable = (Drawable) data;
                // Only VectorDrawable and CompatVectorDrawable are converted, and for them true is
                // passed to DrawableFetchResult; other drawables pass through unchanged with
                // false.
                final boolean inCircle = drawable instanceof VectorDrawable || drawable instanceof CompatVectorDrawable;
                if (inCircle) {
                    Bitmap bitmap = DimensionUnits.toBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize);
                    drawable = new BitmapDrawable(options.context.getResources(), bitmap);
                }
                return new DrawableFetchResult(drawable, inCircle, 2);
            }
        }
    }
}
