/*
 * Relays a station-list request from the view to EStationListModel and routes the outcome back. A
 * parsed BaseResponse holding a list of EStationBean goes to showEStationListSuccess, and an
 * ANError goes to showEStationListError. Each call makes its own anonymous listener, and no other
 * state is kept.
 */
package com.norretor.echarge.mvp.presenter;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.contract.EStationListContract;
import com.norretor.echarge.mvp.model.EStationListModel;

import java.util.List;

public class EStationListPresenter implements EStationListContract.Presenter {

    EStationListModel model;
    EStationListContract.View view;

    public EStationListPresenter(EStationListModel model,EStationListContract.View view){
        this.model = model;
        this.view = view;
    }

    @Override
    public void requestEStationList(EStoreListRequest storeListRequest) {
        model.requestEStationList(storeListRequest, new ParsedRequestListener<BaseResponse<List<EStationBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<EStationBean>> response) {
                view.showEStationListSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                view.showEStationListError(anError);
            }
        });
    }


    /**
     * Holds nothing to clear, so requests already sent are not cancelled here.
     */
    @Override
    public void unSubscribe() {

    }
}
