/*
 * Glide decoder for InputStream sources: a accepts a stream only when animation is not disabled
 * and the parsers report a GIF, and b reads the whole stream into memory and passes it as a
 * ByteBuffer to the shared gifDecoder. A read failure is logged and yields null rather than an
 * exception.
 */
package app.gif;

import T8.l;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import r2.k;

import t2.v_2;

public final class StreamGifDecoder implements k
{
    public final ArrayList parsers;
    public final ViewModelDelegateBuilder gifDecoder;
    public final d9.f_2 arrayPool;

    public StreamGifDecoder(ArrayList parsers,
            ViewModelDelegateBuilder gifMemoryCache, d9.f_2 arrayPool)
    {
        this.parsers = parsers;
        this.gifDecoder = gifMemoryCache;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean a(Object source, r2.i_2 options) throws IOException
    {
        InputStream inputStream = (InputStream) source;
        // With DISABLE_ANIMATION true the stream is refused without reading its header.
        if (((Boolean) options.c(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            return false;
        } else {
            return l.o(
                    this.parsers, inputStream, this.arrayPool) == ImageHeaderParser$ImageType.GIF;
        }
    }

    @Override
    public final v_2 b(Object source, int width, int height, r2.i_2 options)
    {
        InputStream inputStream = (InputStream) source;
        byte[] bytes;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
            byte[] chunk = new byte[16384];
            int read;
            // read may return fewer bytes than the chunk, and only that count is copied; e.g.
            // 40,000 bytes arrive as 16,384, 16,384 and 7,232.
            while ((read = inputStream.read(chunk)) != -1) {
                byteArrayOutputStream.write(chunk, 0, read);
            }
            byteArrayOutputStream.flush();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the warning is written only when that level is loggable for
            // this tag.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bytes = null;
        }
        v_2 resource = null;
        // Null bytes skip decoding, so b returns null for an unreadable stream.
        if (bytes != null) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            resource = this.gifDecoder.b(buffer, width, height, options);
        }
        return resource;
    }
}
