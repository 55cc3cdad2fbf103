/*
 * Loads and saves the peak-valley time configuration for the view through TimeRangeModel. Each
 * method gives the model an anonymous listener that passes the parsed BaseResponse, or the
 * ANError, to the view's matching success or error method. Reads come back as a list of
 * PeakValleyBean and saves as a String payload. No state is kept between calls.
 */
package com.norretor.echarge.mvp.presenter;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.PeakValleyBean;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.request.PeakValleyRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.contract.TimeRangeContract;
import com.norretor.echarge.mvp.model.TimeRangeModel;

import java.util.List;

public class TimeRangePresenter implements TimeRangeContract.Presenter {

    /**
     * Both fields are private and set only in the constructor, so the presenter always talks to
     * the model and view it was built with.
     */
    private TimeRangeModel timeRangeModel;
    private TimeRangeContract.View view;

    public TimeRangePresenter(TimeRangeModel timeRangeModel, TimeRangeContract.View view) {
        this.timeRangeModel = timeRangeModel;
        this.view = view;
    }

    @Override
    public void getPeakValleyConfig(ECabinetMsgListRequest request) {

        timeRangeModel.getPeakValleyConfig(request, new ParsedRequestListener<BaseResponse<List<PeakValleyBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<PeakValleyBean>> response) {

                view.getPeakValleyConfigSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                view.getPeakValleyConfigError(anError);
            }
        });
    }

    @Override
    public void setPeakValleyConfig(PeakValleyRequest request) {

        timeRangeModel.setPeakValleyConfig(request, new ParsedRequestListener<BaseResponse<String>>() {
            @Override
            public void onResponse(BaseResponse<String> response) {

                view.setPeakValleyConfigSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                view.setPeakValleyConfigError(anError);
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
