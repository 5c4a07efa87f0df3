/*
 * Builds one shared Retrofit service over a configured OkHttp client and wraps several of its
 * endpoints as asynchronous calls. The private constructor assembles the HTTP stack (DNS ordering,
 * interceptors, TLS, timeouts, progress and monitoring hooks) and then a Retrofit instance, from
 * which the APIInterface proxy is created. getInstance creates the singleton lazily, while
 * initApiClient replaces it outright. Each wrapper passes its arguments to the matching interface
 * call, usually with appid, timestamp and sign values from ZR.getDataMap, and enqueues it with the
 * caller's callback.
 */
package com.evvotia.cheftalk.retrofit;

import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.evvotia.cheftalk.activity.qb.util.download.DownloadUtil;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.GetMessageCode;
import com.evvotia.cheftalk.request.LoginRequest;
import com.evvotia.cheftalk.request.StartUpRequest;
import com.evvotia.cheftalk.resp.LoginResponse;
import com.evvotia.cheftalk.resp.URLBase;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.AppRequestInterceptor;
import com.evvotia.cheftalk.util.TLSSocketFactory;
import com.evvotia.cheftalk.util.ZR;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@NBSInstrumented
public class APIClient {

    /**
     * Shared instance, created lazily by getInstance or replaced by initApiClient.
     */
    private static APIClient mInstance;

    public APIInterface apiInterface;

    private APIClient() {
        // Allowing both specs lets the client open both TLS and plain-text connections.
        List<ConnectionSpec> specs = Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT);
        AppRequestInterceptor.Level TEST_LOG = AppRequestInterceptor.Level.NONE;
        new AppRequestInterceptor().printHttpLogLevel(TEST_LOG);
        // MyDns puts IPv4 addresses first. The network interceptor runs once per network request,
        // including redirects, while the DownloadUtil::toServer application interceptor runs once
        // per call.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
                .dns(new MyDns())
                .connectionSpecs(specs)
                .addNetworkInterceptor(new HeaderInterceptor())
                .retryOnConnectionFailure(true)
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .sslSocketFactory(new TLSSocketFactory(), TLSSocketFactory.DEFAULT_TRUST_MANAGERS)
                .addInterceptor(DownloadUtil::toServer);


        OkHttpClient client;
        // The builder returned by ProgressManager is the one that gets built, so its progress
        // hooks end up in the client.
        OkHttpClient.Builder builder = ProgressManager.getInstance().with(httpBuilder);
        // builder is statically an OkHttpClient.Builder, so for any non-null builder the
        // instrumented branch below runs.
        if (!(builder instanceof OkHttpClient.Builder)) {
            client = builder.build();
        } else {
            client = NBSOkHttp3Instrumentation.builderInit(builder);
        }

        // The server comes from the cheftalk.server system property, read once per construction.
        // Gson's serializeNulls writes null fields as JSON null instead of dropping them, and the
        // RxJava2 adapter lets interface methods return Rx types as well as Call.
        Retrofit apiClient = new Retrofit.Builder()
                .baseUrl(System.getProperty("cheftalk.server", "https://server.example") + "/api/v22/")
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        apiInterface = apiClient.create(APIInterface.class);
    }


    /**
     * Always builds a fresh client, so a changed cheftalk.server property takes effect only here;
     * references to the old instance keep its old interface.
     */
    public static void initApiClient() {
        synchronized (APIClient.class) {
            mInstance = new APIClient();
        }
    }

    /**
     * Double-checked locking: the second null test stops two threads that both saw null from each
     * building an instance.
     */
    public static APIClient getInstance() {
        if (mInstance == null) {
            synchronized (APIClient.class) {
                if (mInstance == null) {
                    mInstance = new APIClient();
                }
            }
        }
        return mInstance;
    }

    public APIInterface getApiInterface() {
        return apiInterface;
    }

    /**
     * 获取 ufs 的 URL 地址
     *
     * @param callBack
     */
    public void getTianyuAccessToken(ZCallBackWithProgress<RespBody<URLBase>> callBack) {
        // enqueue runs the request asynchronously and reports to the callback; on Android,
        // Retrofit delivers it on the main thread.
        apiInterface.getTianyuAccessToken(ZR.getDataMap()).enqueue(callBack);
    }

    /**
     * 发送手机验证码
     *
     * @param getMessageCode
     * @param callBack
     */
    public void getMessageCode(GetMessageCode getMessageCode, ZCallBackWithProgress<RespBody> callBack) {
        apiInterface.getMessageCode(getMessageCode).enqueue(callBack);
    }

    /**
     * 登录
     *
     * @param loginRequest
     * @param callBack
     */
    public void login(LoginRequest loginRequest, ZCallBackWithProgress<RespBody<LoginResponse>> callBack) {
        apiInterface.login(loginRequest).enqueue(callBack);
    }

    /**
     * 记录用户启动
     *
     * @param request
     * @param callBack
     */
    public void recordUserRun(StartUpRequest request, ZCallBack<RespBody> callBack) {
        apiInterface.recordUserRun(request).enqueue(callBack);
    }


    /**
     * 获取评论列表
     *
     * @param current
     * @param mid
     * @param callBack
     */
    public void getRecipeCommentList(int current, String mid, Callback callBack) {
        Map mapData = ZR.getDataMap();
        // The appid, timestamp and sign entries go as separate parameters, so a missing key makes
        // toString throw before any request is sent.
        apiInterface.getRecipeCommentList(current, mid, mapData.get("appid").toString(), mapData.get("timestamp").toString(), mapData.get("sign").toString()).enqueue(callBack);
    }

    /**
     * 获取 回复列表
     *
     * @param current
     * @param cmtid
     * @param callBack
     */
    public void getRecipeReply(long current, String cmtid, Callback callBack) {
        Map mapData = ZR.getDataMap();
        apiInterface.getRecipeReply(current, cmtid, mapData.get("appid").toString(), mapData.get("timestamp").toString(), mapData.get("sign").toString()).enqueue(callBack);
    }

    /**
     * 上传图片
     *
     * @param callback
     */
    public void postProductImage(MultipartBody.Part file, Callback callback) {
        Map mapData = ZR.getDataMap();
        // MediaType.parse of an empty string yields no media type, so each text part is sent
        // without a Content-Type; aid is also taken from the data map.
        RequestBody appid = RequestBody.create(MediaType.parse(""), mapData.get("appid").toString());
        RequestBody timestamp = RequestBody.create(MediaType.parse(""), mapData.get("timestamp").toString());
        RequestBody sign = RequestBody.create(MediaType.parse(""), mapData.get("sign").toString());
        RequestBody aid = RequestBody.create(MediaType.parse(""), mapData.get("aid").toString());

        // getInstance() is used instead of this, so after initApiClient the upload goes through
        // the current singleton.
        getInstance().apiInterface.postProductImage(appid, timestamp, sign, aid, file).enqueue(callback);
    }

    /**
     * 点赞（评论等）
     *
     * @param map
     * @param callBack
     */
    public void praiseTopic(Map map, Callback callBack) {
        // The map is forwarded unchanged, so the caller must already include any signing fields.
        apiInterface.praiseTopic(map).enqueue(callBack);
    }

    /**
     * Unlike the comment-list calls, the signing values come from the caller's map rather than
     * ZR.getDataMap.
     */
    public void getReportOption(int optiontype, Map map, Callback callBack) {
        apiInterface.getReportOption(optiontype, map.get("appid").toString(), map.get("timestamp").toString(), map.get("sign").toString()).enqueue(callBack);
    }


}
