/*
 * Lets Glide fetch GlideUrl images through an OkHttp Call.Factory. Factory is the part registered
 * with Glide, and every loader it builds shares the client it was given. Each load gets its own
 * OkHttpStreamFetcher. The fetcher sends one asynchronous request and hands the body stream to
 * Glide's callback on OkHttp's thread. Glide must later call cleanup to close that stream and
 * body, and cancel only has an effect once loadData has created the call.
 */
package com.renberel.hending.net.https;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide 用 OkHttp 加载网络图片（GlideUrl → InputStream）
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory client;

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl, so once registered this loader takes all of them.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl itself is the cache key; width, height and options play no part in the
        // request.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    /**
     * 注册到 Glide 的工厂
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final Call.Factory client;

        public Factory(@NonNull Call.Factory client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * 用一个 OkHttp 请求取图片数据，回调在 OkHttp 的工作线程
     */
    private static class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {

        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        /**
         * Volatile because cancel may run on a different thread from loadData; it stays null until
         * loadData runs, so an earlier cancel does nothing.
         */
        private volatile Call call;

        OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            // Stored before enqueue because the OkHttp callbacks report through it and may fire at
            // once on another thread.
            this.callback = callback;
            call = client.newCall(requestBuilder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            responseBody = response.body();
            // A non-2xx code or a missing body fails the load with the HTTP message and code, e.g.
            // a 404 gives HttpException(message, 404); the body is still kept so cleanup closes
            // it.
            if (response.isSuccessful() && responseBody != null) {
                // Wrapped with the body's declared length so reads can be checked against that
                // length.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
                callback.onDataReady(stream);
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // Closes the wrapped stream before the body and ignores an IOException on close; the
            // callback is then dropped so it is not held after the load.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                // 已关闭
            }
            if (responseBody != null) {
                responseBody.close();
            }
            callback = null;
        }

        @Override
        public void cancel() {
            // Reads the volatile field once so the null check and the cancel use the same Call.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
