/*
 * Declares the splash MVP roles: the presenter offers initCityData, the view declares no methods,
 * and the model has only test.
 */
package com.norretor.echarge.mvp.contract;

import com.norretor.echarge.mvp.presenter.BasePresenter;

/**
 * @filename SplashContract.java
 */
public interface SplashContract {

    interface View {

    }

    interface Presenter extends BasePresenter {
        void initCityData();
    }

    interface Model {
        void test();
    }

}
