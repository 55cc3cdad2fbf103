/*
 * Declares the MVP roles for reading and setting the peak/valley configuration. Reading takes an
 * ECabinetMsgListRequest and returns a List of PeakValleyBean. Setting takes a PeakValleyRequest
 * and returns a BaseResponse carrying a String. The model reports through a ParsedRequestListener,
 * and the view has a success method and an ANError method for each call.
 */
package com.norretor.echarge.mvp.contract;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.PeakValleyBean;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.request.PeakValleyRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * @filename TimeRangeContract.java
 */
public interface TimeRangeContract {

    interface View {
        void getPeakValleyConfigSuccess(BaseResponse<List<PeakValleyBean>> bean);

        void getPeakValleyConfigError(ANError anError);

        void setPeakValleyConfigSuccess(BaseResponse<String> message);

        void setPeakValleyConfigError(ANError anError);
    }

    interface Presenter extends BasePresenter {
        void getPeakValleyConfig(ECabinetMsgListRequest request);

        void setPeakValleyConfig(PeakValleyRequest request);
    }

    interface Model {
        void getPeakValleyConfig(ECabinetMsgListRequest request, ParsedRequestListener callback);

        void setPeakValleyConfig(PeakValleyRequest request, ParsedRequestListener callback);
    }

}
