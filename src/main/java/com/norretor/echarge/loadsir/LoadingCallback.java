/*
 * LoadSir state whose view is layout_loading, shown while a page loads.
 */
package com.norretor.echarge.loadsir;

import com.norretor.echarge.R;
import com.kingja.loadsir.callback.Callback;

/**
 * @filename LoadingCallback.java
 * @description 加载中页
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
