/*
 * Drives the energy screen's two lists through ElectricEnergyListModel. Each request method wraps
 * the request in an anonymous listener that forwards a parsed BaseResponse, or the ANError, to the
 * view method for that list. Energy entries come back as ElectricEnergyBean and income entries as
 * EnergyIncomeBean, although both requests use ElectricEnergyListRequest. The two calls share no
 * state, so either can run alone or both together.
 */
package com.norretor.echarge.mvp.presenter;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.ElectricEnergyBean;
import com.norretor.echarge.entity.EnergyIncomeBean;
import com.norretor.echarge.entity.request.ElectricEnergyListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.contract.ElectricEnergyListContract;
import com.norretor.echarge.mvp.model.ElectricEnergyListModel;

import java.util.List;

public class ElectricEnergyListPresenter implements ElectricEnergyListContract.Presenter {

    ElectricEnergyListModel model;
    ElectricEnergyListContract.View view;

    public ElectricEnergyListPresenter(ElectricEnergyListModel model,ElectricEnergyListContract.View view){
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestElectricEnergyList(ElectricEnergyListRequest request) {

        model.requestElectricEnergyList(request, new ParsedRequestListener<BaseResponse<List<ElectricEnergyBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<ElectricEnergyBean>> response) {
                view.showElectricEnergyListSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                view.showElectricEnergyListError(anError);
            }
        });
    }

    /**
     * Only the listener's type and the view callbacks differ from requestElectricEnergyList, so
     * the same request object can be passed to both.
     */
    @Override
    public void requestEnergyIncomeList(ElectricEnergyListRequest request) {
        model.requestEnergyIncomeList(request, new ParsedRequestListener<BaseResponse<List<EnergyIncomeBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<EnergyIncomeBean>> response) {
                view.showEnergyIncomeListSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                view.showEnergyIncomeListError(anError);
            }
        });
    }

    /**
     * Empty, so requests in flight are not cancelled here.
     */
    @Override
    public void unSubscribe() {

    }
}
