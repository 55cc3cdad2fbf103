/*
 * LoadSir callback that shows the error state, inflated from the layout_error resource.
 */
package com.norretor.echarge.loadsir;

import com.norretor.echarge.R;
import com.kingja.loadsir.callback.Callback;

/**
 * @filename ErrorCallback.java
 * @description 错误页
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
