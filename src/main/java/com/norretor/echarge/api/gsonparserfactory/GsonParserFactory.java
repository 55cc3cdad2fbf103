/*
 * Supplies the networking library with a parser that reads each response body as JSON straight
 * into the Type the request asked for, using one shared Gson instance.
 */
package com.norretor.echarge.api.gsonparserfactory;

import com.androidnetworking.interfaces.Parser;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 使用Gson把响应体解析为请求时给出的类型（如BaseResponse<List<EStationBean>>）
 */
public class GsonParserFactory extends Parser.Factory {

    private final Gson gson = new Gson();

    @Override
    public Parser<ResponseBody, ?> responseBodyParser(final Type type) {
        return new Parser<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // The body is closed in finally, so its stream is released whether Gson parses it
                // or throws.
                try {
                    return gson.fromJson(value.charStream(), type);
                } finally {
                    value.close();
                }
            }
        };
    }
}
