/*
 * Passes a station-list request and its listener straight to the shared AppApiHelper. The model
 * holds no state, so each call is independent and results come back only through the listener.
 */
package com.norretor.echarge.mvp.model;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.mvp.contract.EStationListContract;

public class EStationListModel implements EStationListContract.Model {
    @Override
    public void requestEStationList(EStoreListRequest storeListRequest, ParsedRequestListener parsedRequestListener) {
        AppApiHelper.getAppApiHelper().getEStationList(storeListRequest,parsedRequestListener);
    }
}
