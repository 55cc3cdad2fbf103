/*
 * Sends energy-list and income-list requests to the shared AppApiHelper, each with the caller's
 * listener. Both calls take ElectricEnergyListRequest, so one request object can fetch either
 * list, and no state is kept between them.
 */
package com.norretor.echarge.mvp.model;

import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.entity.request.ElectricEnergyListRequest;
import com.norretor.echarge.mvp.contract.ElectricEnergyListContract;

public class ElectricEnergyListModel implements ElectricEnergyListContract.Model {
    @Override
    public void requestElectricEnergyList(ElectricEnergyListRequest request, ParsedRequestListener parsedRequestListener) {
        AppApiHelper.getAppApiHelper().getElectricEnergyList(request,parsedRequestListener);
    }

    @Override
    public void requestEnergyIncomeList(ElectricEnergyListRequest request, ParsedRequestListener parsedRequestListener) {
        AppApiHelper.getAppApiHelper().getElectricEnergyIncomeList(request,parsedRequestListener);
    }
}
