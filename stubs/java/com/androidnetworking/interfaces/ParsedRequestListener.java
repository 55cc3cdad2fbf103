/* Replacement for Fast Android Networking (com.androidnetworking), written from this app's calls: the listener of a parsed answer, called on the main thread. */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {

    void onResponse(T response);

    void onError(ANError anError);
}
