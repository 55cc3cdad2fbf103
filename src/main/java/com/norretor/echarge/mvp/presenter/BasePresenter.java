package com.norretor.echarge.mvp.presenter;

/**
 * Common presenter contract: unSubscribe() cancels the work still running when its view goes away.
 */
public interface BasePresenter {
    void unSubscribe();
}
