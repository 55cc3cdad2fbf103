/*
 * Reads and writes the peak-valley configuration through the shared AppApiHelper, passing each
 * request and the caller's listener straight through. Reading takes an ECabinetMsgListRequest and
 * writing takes a PeakValleyRequest.
 */
package com.norretor.echarge.mvp.model;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.request.PeakValleyRequest;
import com.norretor.echarge.mvp.contract.TimeRangeContract;

public class TimeRangeModel implements TimeRangeContract.Model {
    @Override
    public void getPeakValleyConfig(ECabinetMsgListRequest request, ParsedRequestListener parsedRequestListener) {
        AppApiHelper.getAppApiHelper().getPeakValleyConfig(request,parsedRequestListener);
    }

    @Override
    public void setPeakValleyConfig(PeakValleyRequest request, ParsedRequestListener parsedRequestListener) {
        // The outcome of the save reaches the caller only through the listener, since this method
        // returns nothing.
        AppApiHelper.getAppApiHelper().setPeakValleyConfig(request,parsedRequestListener);
    }
}
