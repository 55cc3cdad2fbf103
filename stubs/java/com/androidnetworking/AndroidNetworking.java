/* Replacement for Fast Android Networking (com.androidnetworking), written from this app's calls: POST of a JSON body and multipart upload over OkHttp, answers parsed by the app's parser factory. */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.interfaces.Parser;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static Parser.Factory parserFactory;

    public static void initialize(Context context, OkHttpClient client) {
        okHttpClient = client;
    }

    public static void setParserFactory(Parser.Factory factory) {
        parserFactory = factory;
    }

    static OkHttpClient getClient() {
        return okHttpClient;
    }

    static Parser.Factory getParserFactory() {
        return parserFactory;
    }

    /**
     * Cancels every queued or running request with this tag; its listener gets "requestCancelledError".
     */
    public static void cancel(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
