/*
 * Declares the MVP roles for the station detail screen. The model sends the cabinet-list and
 * device-system-info requests with a ParsedRequestListener, and the presenter offers the same two
 * requests without a listener. The view receives each result as a typed BaseResponse or as an
 * ANError. Both requests take an ECabinetListRequest.
 */
package com.norretor.echarge.mvp.contract;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.DeviceSystemStatusInfoBean;
import com.norretor.echarge.entity.ECabinetBean;
import com.norretor.echarge.entity.request.ECabinetListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * @filename EStationDetailContract.java
 */
public interface EStationDetailContract {

    interface View {
        void showECabinetListSuccess(BaseResponse<List<ECabinetBean>> response);
        void showECabinetListError(ANError anError);
        void showDeviceInfoSuccess(BaseResponse<DeviceSystemStatusInfoBean> response);
        void showDeviceInfoError(ANError anError);

    }

    interface Presenter extends BasePresenter {
        void requestECabinetList(ECabinetListRequest request);
        void requestDeviceSystemInfo(ECabinetListRequest request);
    }

    interface Model {
        void requestECabinetList(ECabinetListRequest request,
                                   ParsedRequestListener callback);

        void requestDeviceSystemInfo(ECabinetListRequest request,
                                     ParsedRequestListener callback);

    }

}
