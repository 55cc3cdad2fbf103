/*
 * Connects the station-detail view to its model. Each request method hands the request to
 * EStationDetailModel with its own anonymous listener, and that listener forwards the parsed
 * BaseResponse or the ANError to the matching view callback. The cabinet list arrives as a list of
 * ECabinetBean and the device info as one DeviceSystemStatusInfoBean. No state is shared between
 * the two requests, so each reports on its own.
 */
package com.norretor.echarge.mvp.presenter;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.DeviceSystemStatusInfoBean;
import com.norretor.echarge.entity.ECabinetBean;
import com.norretor.echarge.entity.request.ECabinetListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.contract.EStationDetailContract;
import com.norretor.echarge.mvp.model.EStationDetailModel;

import java.util.List;

public class EStationDetailPresenter implements EStationDetailContract.Presenter{

    /**
     * Receives every result and stays referenced for the presenter's lifetime, because unSubscribe
     * does not release it.
     */
    EStationDetailContract.View view;
    EStationDetailModel stationDetailModel;

    public EStationDetailPresenter(EStationDetailModel model,EStationDetailContract.View view){
        this.stationDetailModel = model;
        this.view = view;
    }

    @Override
    public void requestECabinetList(ECabinetListRequest cabinetListRequest) {

        stationDetailModel.requestECabinetList(cabinetListRequest, new ParsedRequestListener<BaseResponse<List<ECabinetBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<ECabinetBean>> response) {
                view.showECabinetListSuccess(response);
            }

            @Override
            public void onError(ANError anError) {view.showECabinetListError(anError);
            }
        });
    }

    @Override
    public void requestDeviceSystemInfo(ECabinetListRequest cabinetListRequest) {

        stationDetailModel.requestDeviceSystemInfo(cabinetListRequest, new ParsedRequestListener<BaseResponse<DeviceSystemStatusInfoBean>>(){
            @Override
            public void onResponse(BaseResponse<DeviceSystemStatusInfoBean> response) {
                view.showDeviceInfoSuccess(response);
            }

            @Override
            public void onError(ANError anError) {view.showDeviceInfoError(anError);
            }
        });
    }

    /**
     * There are no subscriptions to clear here, so requests already sent are not cancelled by this
     * call.
     */
    @Override
    public void unSubscribe() {

    }
}
