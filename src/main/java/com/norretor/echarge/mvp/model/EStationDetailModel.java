/*
 * Forwards station-detail requests for the cabinet list and for the station's device system info
 * to the shared AppApiHelper instance, passing the caller's listener through unchanged so results
 * reach only whoever supplied it. No state is kept between calls.
 */
package com.norretor.echarge.mvp.model;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.entity.request.ECabinetListRequest;
import com.norretor.echarge.mvp.contract.EStationDetailContract;

public class EStationDetailModel implements EStationDetailContract.Model{
    @Override
    public void requestECabinetList(ECabinetListRequest cabinetListRequest, ParsedRequestListener parsedRequestListener) {
        AppApiHelper.getAppApiHelper().getECabinetList(cabinetListRequest,parsedRequestListener);
    }

    @Override
    public void requestDeviceSystemInfo(ECabinetListRequest cabinetListRequest, ParsedRequestListener parsedRequestListener) {
        // Takes the same ECabinetListRequest type as the cabinet list call, so one request object
        // can drive both.
        AppApiHelper.getAppApiHelper().getStationDeviceSystemInfo(cabinetListRequest,parsedRequestListener);
    }
}
