/* Replacement for LoadSir (com.kingja.loadsir), written from this app's calls: the callbacks committed at start
   and register(), which wraps an Activity's content view or any view in a LoadService. */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static final LoadSir DEFAULT = new LoadSir();

    private List<Callback> callbacks = new ArrayList<>();

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /**
     * target is an Activity (its content view is wrapped) or a View (wrapped in place in its parent).
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View view;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            view = content.getChildAt(0);
        } else {
            view = (View) target;
        }
        return new LoadService(view, callbacks, onReloadListener);
    }

    public static class Builder {

        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void commit() {
            DEFAULT.callbacks = callbacks;
        }
    }
}
