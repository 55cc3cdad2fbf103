/*
 * Declares the MVP roles for the station map screen. The model sends three requests, for the
 * station list, the station count and the station info by id, and each reports through a
 * ParsedRequestListener. The view gets each outcome as a typed BaseResponse or an ANError. It also
 * has updateCurrentCity, cameraUpdate and moveCameraOnMap for positioning the map, and the
 * presenter also offers city lookup and geocoding by city name.
 */
package com.norretor.echarge.mvp.contract;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.entity.CityBean;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.entity.StationCountBean;
import com.norretor.echarge.entity.request.EStoreInfoByIdRequest;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * @filename EStationMapContract.java
 */
public interface EStationMapContract {
    interface View {
        void updateCurrentCity(CityBean cityBean);

        void cameraUpdate(CityBean cityBean);

        void showEStationListSuccess(BaseResponse<List<EStationBean>> response);

        void showEStationListError(ANError anError);

        void moveCameraOnMap(double latitude, double longitude);

        void showEStationCountSuccess(BaseResponse<StationCountBean> response);

        void showEStationCountError(ANError anError);

        void showEStationInfoSuccess(BaseResponse<List<EStationInfoBean>> response);

        void showEStationInfoError(ANError anError);
    }

    interface Presenter extends BasePresenter {
        void queryCityByName(String locationCityName, boolean isLocationSucces);

        void geocodeSearchByCityName(String cityName);

        void requestEStationList(EStoreListRequest request);

        /**
         * The count request takes the same EStoreListRequest type as the list request, but its
         * result is a single StationCountBean.
         */
        void requestEStationCount(EStoreListRequest request);

        /**
         * Station info uses a separate by-id request type and returns a list of EStationInfoBean.
         */
        void requestEStationInfo(EStoreInfoByIdRequest request);
    }

    interface Model {
        void requestEStationList(EStoreListRequest request,
                                    ParsedRequestListener callback);

        void requestEStationCount(EStoreListRequest request,
                                  ParsedRequestListener callback);
        void requestEStationInfo(EStoreInfoByIdRequest request,
                                  ParsedRequestListener callback);

    }
}
