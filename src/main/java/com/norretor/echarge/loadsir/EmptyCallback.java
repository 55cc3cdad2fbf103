/*
 * LoadSir callback that shows the empty-data state, inflated from the layout_empty resource.
 */
package com.norretor.echarge.loadsir;

import com.norretor.echarge.R;
import com.kingja.loadsir.callback.Callback;

/**
 * @filename EmptyCallback.java
 * @description 空数据页
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
