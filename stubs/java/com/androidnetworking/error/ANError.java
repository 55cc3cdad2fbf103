/* Replacement for Fast Android Networking (com.androidnetworking), written from this app's calls: the error handed to onError. */
package com.androidnetworking.error;

public class ANError extends Exception {

    public static final String REQUEST_CANCELLED = "requestCancelledError";
    public static final String CONNECTION = "connectionError";
    public static final String RESPONSE_FROM_SERVER = "responseFromServerError";
    public static final String PARSE = "parseError";

    private final String errorDetail;

    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
