/* Replacement for LoadSir (com.kingja.loadsir), written from this app's calls: a state page given by the layout
   its subclass names in onCreateView(), and the listener a tap on that page calls. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /**
     * Inflates this state's layout into parent (not attached); LoadService calls it once per wrapped view.
     */
    public View inflateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}
