/* Replacement for Fast Android Networking (com.androidnetworking), written from this app's calls: the request priorities it sets. */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM,
    HIGH
}
