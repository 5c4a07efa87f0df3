/*
 * Network request that decodes its response body into a Bitmap with a chosen pixel config and
 * hands it to a listener. parseNetworkResponse turns the raw bytes into a success carrying the
 * parsed cache headers, or into a ParseError when decoding fails or runs out of memory.
 * deliverResponse passes the bitmap on, and cancel clears the listener so a later delivery is
 * dropped. A static lock serialises decoding across all instances, a per-request lock guards the
 * listener, and every request reports LOW priority.
 */
package com.google.android.libraries.maps.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.libraries.maps.network.ErrorListener;
import com.google.android.libraries.maps.network.Log;
import com.google.android.libraries.maps.network.NetworkResponse;
import com.google.android.libraries.maps.network.ParseError;
import com.google.android.libraries.maps.network.Priority;
import com.google.android.libraries.maps.network.Request;
import com.google.android.libraries.maps.network.Response;
import com.google.android.libraries.maps.network.ResponseListener;
import com.google.android.libraries.maps.network.RetryPolicy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BitmapRequest extends Request {
    // Only one image is decoded at a time.
    private static final Object LOCK = new Object();
    /**
     * Pixel format handed to the decoder through inPreferredConfig, which BitmapFactory treats as
     * a preference rather than a guarantee.
     */
    private final Bitmap.Config decodeConfig;
    private final Object listenerLock = new Object();
    /**
     * Set to null by cancel; read and written only under listenerLock.
     */
    private ResponseListener<Bitmap> listener;

    private BitmapRequest(String str, ResponseListener<Bitmap> responseListener, Bitmap.Config config, ErrorListener errorListener) {
        super(0, str, errorListener);
        this.retryPolicy = new RetryPolicy(1000, 2, 2.0f);
        this.listener = responseListener;
        this.decodeConfig = config;
    }

    @Deprecated
    public BitmapRequest(String str, ResponseListener<Bitmap> responseListener, Bitmap.Config config, ErrorListener errorListener, byte b) {
        this(str, responseListener, config, errorListener);
    }

    @Override
    public final Priority getPriority() {
        return Priority.LOW;
    }

    @Override
    protected final Response<Bitmap> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<Bitmap> response;
        Throwable e;
        byte[] bArr;
        synchronized (LOCK) {
            try {
                byte[] bArr2 = networkResponse.data;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = this.decodeConfig;
                Bitmap decodeByteArray = NBSBitmapFactoryInstrumentation.decodeByteArray(bArr2, 0, bArr2.length, options);
                // decodeByteArray returns null when the bytes are not a decodable image, and that
                // becomes a ParseError rather than a success.
                if (decodeByteArray == null) {
                    response = Response.error(new ParseError(networkResponse));
                } else {
                    response = Response.success(decodeByteArray, HttpHeaderParser.parseCacheHeaders(networkResponse));
                }
            } catch (OutOfMemoryError e2) {
                e = e2;
                bArr = networkResponse.data;
                Log.error("Caught OOM for %d byte image, url=%s", Integer.valueOf(bArr.length), url);
                response = Response.error(new ParseError(e));
                return response;
            }
        }
        return response;
    }

    @Override
    public final void cancel() {
        super.cancel();
        synchronized (this.listenerLock) {
            this.listener = null;
        }
    }

    @Override
    protected final void deliverResponse(Object obj) {
        ResponseListener<Bitmap> responseListener;
        Bitmap bitmap = (Bitmap) obj;
        // Only the read is locked; the callback runs outside the lock, so a slow listener cannot
        // hold up cancel.
        synchronized (this.listenerLock) {
            responseListener = this.listener;
        }
        if (responseListener != null) {
            responseListener.onResponse(bitmap);
        }
    }
}
