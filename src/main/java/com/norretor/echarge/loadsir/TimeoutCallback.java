/*
 * LoadSir state whose view is layout_timeout, for a request that timed out.
 */
package com.norretor.echarge.loadsir;

import com.norretor.echarge.R;
import com.kingja.loadsir.callback.Callback;

/**
 * @filename TimeoutCallback.java
 * @description 请求超时页
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_timeout;
    }
}
