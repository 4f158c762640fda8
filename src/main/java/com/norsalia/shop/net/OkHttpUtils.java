/*
 * Sends the app's JSON-wrapped API requests and multipart file uploads through one shared
 * OkHttpClient. The three JSON posts copy the caller's params, add the logged-in userKey, and wrap
 * them with modular and requestname in a JsonRequestBean body. The Callback overloads answer on
 * OkHttp's worker thread. The OkHttpListener overload decodes the reply and replays start, then
 * success, fail or connectFail, then end, all on the main thread through one Handler.
 */
package com.norsalia.shop.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.JsonRequestBean;
import com.norsalia.shop.interfaces.OkHttpListener;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：请求体为 JsonRequestBean 的 JSON（modular、requestname、param、version、source），
 * 登录后 param 中带上 userKey；文件用 multipart 上传。所有请求共用一个 OkHttpClient。
 */
public class OkHttpUtils {
    /**
     * JSON bodies are always sent as UTF-8.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private static OkHttpUtils instance;

    /**
     * Every call shares this client, so all requests reuse one connection pool and one dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    private OkHttpUtils() {
    }

    /**
     * Lazily created under the class lock, so concurrent first calls still get a single instance.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * 回调在 OkHttp 的工作线程
     */
    public void doPost(String url, String modular, String requestname, Map<String, String> param, Callback callback) {
        client.newCall(jsonRequest(url, requestBody(modular, requestname, param))).enqueue(callback);
    }

    /**
     * 回调在主线程：start，然后 success(完整返回) / fail(resultdesc) / connectFail(原因)，最后 end
     */
    public void doPost(String url, String modular, String requestname, Map<String, String> param,
                       final OkHttpListener listener) {
        // Every listener callback below is posted through this main-looper handler, so each
        // listener method runs on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // On the main thread, start runs at once. Otherwise it is posted before the call is
        // enqueued, which puts it in the main queue ahead of any result posted later, so start
        // always comes first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.start();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.start();
                }
            });
        }
        client.newCall(jsonRequest(url, requestBody(modular, requestname, param))).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                connectFail(handler, listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                // The body is read on the worker thread. A read error is reported as a connection
                // failure, just like a non-2xx status, unparseable JSON or a body that parses to
                // nothing.
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    connectFail(handler, listener, e.getMessage());
                    return;
                }
                // Example: a 500 reply reaches the listener as connectFail("HTTP 500"), followed
                // by end.
                if (!response.isSuccessful()) {
                    connectFail(handler, listener, "HTTP " + response.code());
                    return;
                }
                final JSONObject result;
                try {
                    result = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    connectFail(handler, listener, e.getMessage());
                    return;
                }
                // A body such as the JSON literal null parses to no object and is reported here
                // rather than failing later in the posted Runnable.
                if (result == null) {
                    connectFail(handler, listener, "返回内容为空");
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Business success is decided by resultcode alone. success receives the
                        // whole raw body, fail receives only resultdesc, and end follows either
                        // one.
                        if (ContactUtils.SUCCESS_CODE.equals(result.getString("resultcode"))) {
                            listener.success(body);
                        } else {
                            listener.fail(result.getString("resultdesc"));
                        }
                        listener.end();
                    }
                });
            }
        });
    }

    /**
     * 同 doPost，param 的值可以是对象或列表（用 fastjson 序列化）
     */
    public void doPostWithObject(String url, String modular, String requestname, Map<String, Object> param,
                                 Callback callback) {
        // The envelope is built as a JSONObject so that param can hold any object or list;
        // fastjson serialises these when the whole body is written.
        JSONObject body = (JSONObject) JSON.toJSON(new JsonRequestBean(modular, requestname));
        // The map is copied so that adding userKey never changes the caller's map, and
        // LinkedHashMap keeps the caller's key order. param must not be null.
        Map<String, Object> params = new LinkedHashMap<>(param);
        if (hasUserKey()) {
            params.put("userKey", ContactUtils.USERKEY);
        }
        body.put("param", params);
        client.newCall(jsonRequest(url, JSON.toJSONString(body))).enqueue(callback);
    }

    /**
     * 上传一个文件（multipart，字段名 file），返回内容为文件地址
     */
    public void doFile(String url, String path, Callback callback) {
        // In the form part, the file is named by its last path segment, and its contents are read
        // when OkHttp writes the request.
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file))
                .build();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    /**
     * GET 请求（如下载文件），回调在 OkHttp 的工作线程；返回的 Call 可以取消。
     * 地址为空或格式不对时抛出 RuntimeException
     */
    public Call get(String url, Callback callback) {
        // Cancelling the returned Call still delivers onFailure to the callback, as OkHttp does
        // for cancelled calls.
        Call call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(callback);
        return call;
    }

    /**
     * Shared by both doPost overloads: it copies the params in order, adds userKey when logged in,
     * and serialises the bean. Example: {shopId=7} after login becomes param {shopId=7,
     * userKey=USERKEY's value}.
     */
    private String requestBody(String modular, String requestname, Map<String, String> param) {
        JsonRequestBean bean = new JsonRequestBean(modular, requestname);
        Map<String, String> params = new LinkedHashMap<>(param);
        if (hasUserKey()) {
            params.put("userKey", ContactUtils.USERKEY);
        }
        bean.setParam(params);
        return JSON.toJSONString(bean);
    }

    /**
     * USERKEY 登录后才有值，初始值为 "0"
     */
    private boolean hasUserKey() {
        // An empty key and the initial "0" both count as logged out, and then no userKey is sent.
        return !TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY);
    }

    private Request jsonRequest(String url, String json) {
        return new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, json)).build();
    }

    /**
     * Every failure path of the listener overload ends here. It posts connectFail and then end to
     * the main thread, so end also runs after failures and the loading state is cleared.
     */
    private void connectFail(Handler handler, final OkHttpListener listener, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.connectFail(message);
                listener.end();
            }
        });
    }
}
