/* Replacement for Fast Android Networking (com.androidnetworking), written from this app's calls: one request, run on OkHttp's threads, its answer parsed there and handed to the listener on the main looper. */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.Parser;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Every request goes out as a POST on the shared OkHttp client and is answered on the main looper;
 * the builders offer only JSON and multipart bodies, where Fast Android Networking also has GET,
 * download and other request kinds.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String url;
    private final Object tag;
    private final RequestBody body;
    private UploadProgressListener uploadProgressListener;

    ANRequest(String url, Object tag, RequestBody body) {
        this.url = url;
        this.tag = tag;
        this.body = body;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
        return this;
    }

    public <T> void getAsParsed(TypeToken<T> typeToken, final ParsedRequestListener<T> listener) {
        final Parser<ResponseBody, ?> parser =
                AndroidNetworking.getParserFactory().responseBodyParser(typeToken.getType());
        RequestBody requestBody = uploadProgressListener == null ? body : new ProgressBody(body, uploadProgressListener);
        Request request = new Request.Builder().url(url).tag(tag).post(requestBody).build();
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, listener, new ANError(ANError.CONNECTION, e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-success status gives an error with no status code and no response
                        // body, whereas Fast Android Networking's ANError carries both for a
                        // server error.
                        deliverError(call, listener, new ANError(ANError.RESPONSE_FROM_SERVER, null));
                        return;
                    }
                    final T result = (T) parser.convert(response.body());
                    deliver(call, listener, result);
                } catch (IOException e) {
                    deliverError(call, listener, new ANError(ANError.CONNECTION, e));
                } catch (RuntimeException e) {
                    deliverError(call, listener, new ANError(ANError.PARSE, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final Call call, final ParsedRequestListener<T> listener, final T result) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    listener.onError(new ANError(ANError.REQUEST_CANCELLED, null));
                } else {
                    listener.onResponse(result);
                }
            }
        });
    }

    private static void deliverError(final Call call, final ParsedRequestListener<?> listener, final ANError error) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(call.isCanceled() ? new ANError(ANError.REQUEST_CANCELLED, error.getCause()) : error);
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Counts the bytes OkHttp writes and reports them on the main thread.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadProgressListener listener;

        ProgressBody(RequestBody delegate, UploadProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long done = written;
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(done, total);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private Object tag;
        private JSONObject jsonBody;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject;
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        // OkHttp runs calls in the order they are queued; the priority is not used.
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag, RequestBody.create(JSON, jsonBody.toString()));
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private Object tag;
        private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            multipart.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            return this;
        }

        public MultiPartBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        // OkHttp runs calls in the order they are queued; the priority is not used.
        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag, multipart.build());
        }
    }
}
