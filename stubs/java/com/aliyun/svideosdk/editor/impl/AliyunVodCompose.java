// Stand-in for the Aliyun short-video SDK (not served by any Maven registry): the VOD upload
// client. It really uploads: the file goes by HTTP PUT to the storage address the app's backend
// handed out (vod/createUploadVideo), and the callbacks report progress and the outcome.
//
// What the backend must hand out (both opaque to the app, which passes them through unchanged):
//   uploadAddress = Base64(UTF-8 JSON {"Endpoint": "http://127.0.0.1:<port>[/<path>]",
//                                      "Bucket": "<bucket>", "FileName": "<object key, may hold />"})
//   uploadAuth    = Base64(UTF-8 JSON {"AccessKeyId": "...", "AccessKeySecret": "...",
//                                      "SecurityToken": "...", "Expiration": "<ISO-8601 instant>"})
//   (standard or URL-safe Base64, padding optional; "Expiration" may be left out.)
// The request made:
//   PUT <Endpoint>/<Bucket>/<FileName>, body = the file's bytes, with the headers
//   Content-Type: video/mp4 for .mp4 (video/quicktime .mov, else application/octet-stream)
//   Date: <RFC 1123 GMT>
//   x-oss-security-token: <SecurityToken>
//   Authorization: OSS <AccessKeyId>:<Base64(HMAC-SHA1(AccessKeySecret, StringToSign))>
//   StringToSign = "PUT\n\n" + Content-Type + "\n" + Date + "\nx-oss-security-token:" + SecurityToken
//                  + "\n/" + Bucket + "/" + FileName
// Outcome: any 2xx answer -> onUploadSucceed; an Expiration already past -> onUploadTokenExpired
// (nothing is sent); a missing file, undecodable address/auth, another HTTP status or a network
// error -> onUploadFailed(code, message), code being the HTTP status or a short reason.
// onUploadProgress(sent, total) follows the body as it is written, once per whole percent.
package com.aliyun.svideosdk.editor.impl;

import android.content.Context;
import android.util.Base64;

import com.aliyun.svideosdk.editor.AliyunIVodCompose;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class AliyunVodCompose implements AliyunIVodCompose {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private volatile AliyunComposeState state = AliyunComposeState.STATE_IDLE;

    /** Nothing to set up: the client needs no native engine. */
    @Override
    public void init(Context context) {
    }

    @Override
    public AliyunComposeState getState() {
        return state;
    }

    @Override
    public void uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback) {
        state = AliyunComposeState.STATE_VIDEO_UPLOADING;
        File file = videoPath == null ? null : new File(videoPath);
        if (file == null || !file.isFile()) {
            finish(() -> callback.onUploadFailed("FileNotExist", "no file at " + videoPath));
            return;
        }
        Request request;
        try {
            JSONObject address = decode(uploadAddress);
            JSONObject auth = decode(uploadAuth);
            String expiration = auth.optString("Expiration");
            if (!expiration.isEmpty() && expired(expiration)) {
                finish(callback::onUploadTokenExpired);
                return;
            }
            request = request(file, address, auth, callback);
        } catch (JSONException | IllegalArgumentException | java.security.GeneralSecurityException e) {
            finish(() -> callback.onUploadFailed("InvalidParameter", e.getMessage()));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(() -> callback.onUploadFailed("NetworkError", e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        finish(callback::onUploadSucceed);
                    } else {
                        String message = r.message();
                        finish(() -> callback.onUploadFailed(String.valueOf(r.code()), message));
                    }
                }
            }
        });
    }

    /** Reports the outcome, then leaves the uploading state. */
    private void finish(Runnable report) {
        try {
            report.run();
        } finally {
            state = AliyunComposeState.STATE_IDLE;
        }
    }

    private static JSONObject decode(String value) throws JSONException {
        if (value == null) {
            throw new IllegalArgumentException("missing upload address or auth");
        }
        String text = value.trim();
        int flags = text.indexOf('-') >= 0 || text.indexOf('_') >= 0 ? Base64.URL_SAFE : Base64.DEFAULT;
        return new JSONObject(new String(Base64.decode(text, flags), StandardCharsets.UTF_8));
    }

    private static boolean expired(String expiration) {
        try {
            return Instant.parse(expiration).isBefore(Instant.now());
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("bad Expiration: " + expiration, e);
        }
    }

    private static Request request(File file, JSONObject address, JSONObject auth, AliyunIVodUploadCallBack callback)
            throws JSONException, java.security.GeneralSecurityException {
        String bucket = address.getString("Bucket");
        String fileName = address.getString("FileName");
        HttpUrl endpoint = HttpUrl.parse(address.getString("Endpoint"));
        if (endpoint == null) {
            throw new IllegalArgumentException("bad Endpoint: " + address.getString("Endpoint"));
        }
        HttpUrl url = endpoint.newBuilder().addPathSegment(bucket).addPathSegments(fileName).build();

        String contentType = contentType(file.getName());
        SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        rfc1123.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = rfc1123.format(new Date());
        String token = auth.getString("SecurityToken");
        String toSign = "PUT\n\n" + contentType + "\n" + date + "\nx-oss-security-token:" + token
                + "\n/" + bucket + "/" + fileName;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(auth.getString("AccessKeySecret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        return new Request.Builder()
                .url(url)
                .put(new FileBody(file, MediaType.parse(contentType), callback))
                .header("Date", date)
                .header("x-oss-security-token", token)
                .header("Authorization", "OSS " + auth.getString("AccessKeyId") + ":" + signature)
                .build();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (lower.endsWith(".mov")) {
            return "video/quicktime";
        }
        return "application/octet-stream";
    }

    /** The file as a request body that reports how much of it has been written. */
    private static final class FileBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final AliyunIVodUploadCallBack callback;

        FileBody(File file, MediaType type, AliyunIVodUploadCallBack callback) {
            this.file = file;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            long lastPercent = -1;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), 64 * 1024)) != -1) {
                    sink.emitCompleteSegments();
                    sent += read;
                    long percent = total > 0 ? sent * 100 / total : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        callback.onUploadProgress(sent, total);
                    }
                }
            }
        }
    }
}
