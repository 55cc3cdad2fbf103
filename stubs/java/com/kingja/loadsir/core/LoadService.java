/* Replacement for LoadSir (com.kingja.loadsir), written from this app's calls: puts a frame in place of the
   wrapped view and shows either that view (success) or one callback's page, inflated on first use. */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final View successView;
    private final FrameLayout frame;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(View view, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.successView = view;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        parent.removeViewAt(index);
        frame = new FrameLayout(view.getContext());
        frame.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, lp);
    }

    /**
     * A class not among the committed callbacks leaves page null and fails with a
     * NullPointerException below, whereas LoadSir checks first and throws an
     * IllegalArgumentException.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        View page = pages.get(callbackClass);
        if (page == null) {
            for (Callback callback : callbacks) {
                if (callback.getClass() == callbackClass) {
                    page = callback.inflateView(frame.getContext(), frame);
                }
            }
            // Every tap on any page goes straight to the reload listener; in LoadSir a Callback's
            // onReloadEvent sees the tap first and can keep it from the listener.
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReloadListener.onReload(v);
                }
            });
            frame.addView(page);
            pages.put(callbackClass, page);
        }
        show(page);
    }

    public void showSuccess() {
        show(successView);
    }

    private void show(View shown) {
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }
}
