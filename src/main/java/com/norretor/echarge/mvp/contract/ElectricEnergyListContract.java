/*
 * Declares the MVP roles for the electric energy screens. The energy-list and income-list requests
 * share the ElectricEnergyListRequest type, and the model sends each with a ParsedRequestListener.
 * The view gets either a BaseResponse with a List of ElectricEnergyBean or EnergyIncomeBean, or
 * the ANError.
 */
package com.norretor.echarge.mvp.contract;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.ElectricEnergyBean;
import com.norretor.echarge.entity.EnergyIncomeBean;
import com.norretor.echarge.entity.request.ElectricEnergyListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * 电能列表契约类
 */
public interface ElectricEnergyListContract {
    interface Model {
        void requestElectricEnergyList(ElectricEnergyListRequest request, ParsedRequestListener listener);

        /**
         * Uses the same request type as the energy list, so one request object can be passed to
         * both calls.
         */
        void requestEnergyIncomeList(ElectricEnergyListRequest request, ParsedRequestListener listener);
    }

    interface View {
        void showElectricEnergyListSuccess(BaseResponse<List<ElectricEnergyBean>> response);

        void showElectricEnergyListError(ANError anError);

        void showEnergyIncomeListSuccess(BaseResponse<List<EnergyIncomeBean>> response);

        void showEnergyIncomeListError(ANError anError);
    }

    interface Presenter extends BasePresenter {
        void requestElectricEnergyList(ElectricEnergyListRequest request);

        void requestEnergyIncomeList(ElectricEnergyListRequest request);
    }
}
