/*
 * Streams a file into an OkHttp request in 2048-byte chunks, turns the bytes written so far into a
 * whole percentage, and passes each new value to an UploadCallbacks listener. The second
 * constructor wraps the app's callback interface in the nested one, so writeTo only deals with the
 * nested type. contentLength and writeTo each read the file length separately, so the file should
 * not change size between the two calls. A null listener is allowed, and every callback is then
 * skipped.
 */
package com.evvotia.cheftalk.retrofit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body that streams a file and reports upload progress in percent while OkHttp writes it.
 * Callbacks run on the network thread; onFinish follows the last byte, onError a failed read or
 * write (the error is still thrown to OkHttp).
 */
public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgress(int progress);

        void onFinish();

        void onError();
    }

    private static final int BUFFER_SIZE = 2048;

    private final File mFile;
    private final String mMimeType;
    private final UploadCallbacks mListener;

    public ProgressRequestBody(File file, String mimeType, UploadCallbacks listener) {
        mFile = file;
        mMimeType = mimeType;
        mListener = listener;
    }

    public ProgressRequestBody(File file, String mimeType, final com.evvotia.cheftalk.callback.UploadCallbacks listener) {
        this(file, mimeType, new UploadCallbacks() {
            @Override
            public void onProgress(int progress) {
                listener.onProgressUpdate(progress);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    @Override
    public MediaType contentType() {
        // A null MIME type gives a null content type instead of being passed to parse.
        return mMimeType == null ? null : MediaType.parse(mMimeType);
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        int lastProgress = -1;
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Whole percent of bytes sent, e.g. 1500 of 3000 bytes gives 50. The long product
                // keeps large files from overflowing. A zero file length maps to 100 instead of
                // dividing by zero.
                int progress = fileLength > 0 ? (int) (100 * uploaded / fileLength) : 100;
                // Only changes are reported. With 2048-byte chunks, a large file would otherwise
                // repeat the same percent many times.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    if (mListener != null) {
                        mListener.onProgress(progress);
                    }
                }
            }
        } catch (IOException e) {
            if (mListener != null) {
                mListener.onError();
            }
            throw e;
        }
        // Reached only after the whole file was written without an exception. A rethrown error
        // skips this call.
        if (mListener != null) {
            mListener.onFinish();
        }
    }
}
