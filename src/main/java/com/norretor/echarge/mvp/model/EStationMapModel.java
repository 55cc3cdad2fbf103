/*
 * Gives the map screen three network calls: the station list, one station's info by id, and a
 * station count. Each is handed directly to the shared AppApiHelper with the caller's listener,
 * and the class keeps no state between calls.
 */
package com.norretor.echarge.mvp.model;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.entity.request.EStoreInfoByIdRequest;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.mvp.contract.EStationMapContract;

public class EStationMapModel implements EStationMapContract.Model {
    @Override
    public void requestEStationList(EStoreListRequest storeListRequest, ParsedRequestListener parsedRequestListener) {
        AppApiHelper.getAppApiHelper().getEStationList(storeListRequest,parsedRequestListener);
    }

    @Override
    public void requestEStationInfo(EStoreInfoByIdRequest storeInfoByIdRequest, ParsedRequestListener parsedRequestListener) {
        AppApiHelper.getAppApiHelper().getEStationInfoById(storeInfoByIdRequest,parsedRequestListener);
    }

    @Override
    public void requestEStationCount(EStoreListRequest storeListRequest, ParsedRequestListener parsedRequestListener) {
        // Uses the same EStoreListRequest type as requestEStationList, so one request object can
        // serve both the list and the count.
        AppApiHelper.getAppApiHelper().getEstationCount(storeListRequest,parsedRequestListener);
    }
}
