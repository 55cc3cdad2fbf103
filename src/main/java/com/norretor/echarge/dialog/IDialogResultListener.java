/*
 * Generic callback through which a dialog returns its result of type T.
 */
package com.norretor.echarge.dialog;

/**
 * 对话框获取数据接口
 */

public interface IDialogResultListener<T> {
    void onDataResult(T result);
}
