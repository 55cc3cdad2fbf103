/*
 * Presenter for the station map. It looks up cities in the local city table, geocodes city names
 * through AMap's search, and passes station list, count and detail requests to the model, handing
 * each result or error to the view. Database work runs on the io scheduler and its results arrive
 * on the main thread; those subscriptions share one CompositeDisposable. unSubscribe() clears that
 * container and detaches the geocode listener, stopping late callbacks from the database and
 * geocode paths.
 */
package com.norretor.echarge.mvp.presenter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectApplication;
import com.norretor.echarge.entity.CityBean;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.entity.StationCountBean;
import com.norretor.echarge.entity.request.EStoreInfoByIdRequest;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.manager.RoomManager;
import com.norretor.echarge.mvp.contract.EStationMapContract;
import com.norretor.echarge.mvp.model.EStationMapModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Resolves the map's city through the local city table and forwards the station requests to the
 * view.
 */
public class EStationMapPresenter implements EStationMapContract.Presenter {

    /**
     * Package-private and set once by the constructor.
     */
    EStationMapModel model;
    EStationMapContract.View view;
    /**
     * Holds this presenter's Rx work; clear() disposes what it holds and leaves the container
     * ready for new work.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept so unSubscribe can detach its listener; each geocode call replaces it with a new
     * instance.
     */
    private GeocodeSearch geocodeSearch;

    public EStationMapPresenter(EStationMapModel model, EStationMapContract.View view) {
        this.model = model;
        this.view = view;
    }

    /**
     * The city row is read and stored as the location city on the io thread; a name with no row
     * does nothing. A picked city (true) moves the camera, whose reverse-geocode then comes back
     * here with false, and a located city (false) loads its stations.
     */
    @Override
    public void queryCityByName(final String locationCityName, final boolean isLocationSucces) {
        compositeDisposable.add(Maybe
                .fromCallable(new Callable<CityBean>() {
                    @Override
                    public CityBean call() throws Exception {
                        // Runs on the io thread, so both the database read and the Paper write
                        // stay off the main thread.
                        CityBean cityBean = RoomManager.newInstance().queryCityByCityName(locationCityName);
                        if (cityBean != null) {
                            PaperManager.getPaperManager().writeLocationCity(cityBean);
                        }
                        // A null return completes the Maybe with no value, so the consumer is
                        // skipped for a name with no row.
                        return cityBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CityBean>() {
                    @Override
                    public void accept(CityBean cityBean) throws Exception {
                        if (isLocationSucces) {
                            view.cameraUpdate(cityBean);
                        } else {
                            view.updateCurrentCity(cityBean);
                        }
                    }
                }));
    }

    /**
     * The found point is written to the city's row before the camera moves there; an unknown name
     * leaves the camera where it is.
     */
    @Override
    public void geocodeSearchByCityName(final String cityName) {
        // A new search object per call; the field then refers to the newest one.
        geocodeSearch = new GeocodeSearch(ProjectApplication.getApplication());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Any code other than 1000, or an empty address list, ends the search with no
                // database write and no camera move.
                if (rCode != 1000 || geocodeResult.getGeocodeAddressList().isEmpty()) {
                    return;
                }
                // Only the first address found is used.
                final LatLonPoint point = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint();
                compositeDisposable.add(Completable
                        .fromAction(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs on the io thread; the camera move is posted to the main
                                // thread only after this write completes.
                                RoomManager.newInstance().updateCityLocation(point.getLatitude(), point.getLongitude(), cityName);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                view.moveCameraOnMap(point.getLatitude(), point.getLongitude());
                            }
                        }));
            }
        });
        // The name serves both as the address to find and as the city that limits the search.
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(cityName, cityName));
    }

    @Override
    public void requestEStationList(EStoreListRequest request) {
        // Network requests go through the model's own listener, not compositeDisposable, so
        // unSubscribe does not stop them.
        model.requestEStationList(request, new ParsedRequestListener<BaseResponse<List<EStationBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<EStationBean>> response) {
                // The response is passed on unchanged, with no check of its content here.
                view.showEStationListSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                view.showEStationListError(anError);
            }
        });
    }

    @Override
    public void requestEStationCount(EStoreListRequest request) {
        // Same pattern as the list request: success and error go straight to the matching view
        // methods.
        model.requestEStationCount(request, new ParsedRequestListener<BaseResponse<StationCountBean>>() {
            @Override
            public void onResponse(BaseResponse<StationCountBean> response) {
                view.showEStationCountSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                view.showEStationCountError(anError);
            }
        });
    }

    @Override
    public void requestEStationInfo(EStoreInfoByIdRequest request) {
        // The detail response arrives as a list and is passed to the view as it is.
        model.requestEStationInfo(request, new ParsedRequestListener<BaseResponse<List<EStationInfoBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<EStationInfoBean>> response) {
                view.showEStationInfoSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                view.showEStationInfoError(anError);
            }
        });
    }

    @Override
    public void unSubscribe() {
        // clear() rather than dispose(), so the presenter can take new subscriptions after this
        // call.
        compositeDisposable.clear();
        if (geocodeSearch != null) {
            // Removing the listener keeps a search still in flight from reaching the view or
            // adding work to the cleared container.
            geocodeSearch.setOnGeocodeSearchListener(null);
        }
    }
}
