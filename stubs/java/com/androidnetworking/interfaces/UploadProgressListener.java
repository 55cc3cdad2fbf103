/* Replacement for Fast Android Networking (com.androidnetworking), written from this app's calls: upload progress, called on the main thread. */
package com.androidnetworking.interfaces;

public interface UploadProgressListener {

    void onProgress(long bytesUploaded, long totalBytes);
}
