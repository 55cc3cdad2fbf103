/*
 * Declares the MVP roles for the station list. The presenter's requestEStationList takes an
 * EStoreListRequest, and the model sends it with a ParsedRequestListener. The view receives either
 * a BaseResponse holding a List of EStationBean or the ANError.
 */
package com.norretor.echarge.mvp.contract;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * @filename EStationListContract.java
 */
public interface EStationListContract {
    interface View {
        void showEStationListSuccess(BaseResponse<List<EStationBean>> response);

        void showEStationListError(ANError anError);
    }

    interface Presenter extends BasePresenter {
        void requestEStationList(EStoreListRequest request);
    }

    interface Model {
        void requestEStationList(EStoreListRequest request,
                                    ParsedRequestListener callback);
    }
}
