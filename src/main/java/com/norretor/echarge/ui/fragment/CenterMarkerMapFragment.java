/*
 * Shows the station map. AMap tracks the device location, and each update is stored here and in
 * ProjectApplication and recentres the camera at zoom 14. When the camera stops, its centre is
 * reverse-geocoded; a new city clears the old markers and goes to the presenter, whose view
 * callbacks updateCurrentCity and cameraUpdate turn a city into a station-list request or a camera
 * move. A successful list replaces stationList, draws one marker per station, and requests the
 * stored location city's counts for the legend. Tapping a marker fetches that station's details
 * and opens an action dialog.
 */
package com.norretor.echarge.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.androidnetworking.error.ANError;
import com.norretor.echarge.ProjectApplication;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseMapFragment;
import com.norretor.echarge.dialog.DialogFragmentHelper;
import com.norretor.echarge.dialog.IDialogResultListener;
import com.norretor.echarge.entity.CityBean;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.entity.StationCountBean;
import com.norretor.echarge.entity.request.EStoreInfoByIdRequest;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.mvp.contract.EStationMapContract;
import com.norretor.echarge.mvp.model.EStationMapModel;
import com.norretor.echarge.mvp.presenter.EStationMapPresenter;
import com.norretor.echarge.utils.SwitchUtils;
import com.norretor.echarge.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图类
 */
public class CenterMarkerMapFragment extends BaseMapFragment implements
        EStationMapContract.View, AMap.OnMarkerClickListener {

  @BindView(R.id.textureMapView)
  TextureMapView textureMapView;

  @BindView(R.id.txv_city_select)
  TextView txvCitySelect;

  @BindView(R.id.legendLayout)
  ConstraintLayout legendLayout;

  @BindView(R.id.tvAllStation)
  TextView tvAllStation;

  @BindView(R.id.tvRunStation)
  TextView tvRunStation;

  @BindView(R.id.tvErrorStation)
  TextView tvErrorStation;


  private MapView mapView;
  private AMap aMap;
  private MyLocationStyle myLocationStyle;
  private Unbinder unbinder;
  private EStationMapPresenter presenter;
  /**
   * Created once and only cleared and refilled, never reassigned, so it stays an ArrayList and the
   * cast in onScList holds; marker taps are matched against it.
   */
  private List<EStationBean> stationList = new ArrayList<>();
  /**
   * The markers currently drawn, replaced by a new list on each addNearStationMarker call.
   */
  private List<Marker> nearByStationMarkerList;
  /**
   * Reverse geocoder for the camera centre; null means none is active, and each new camera move
   * detaches and drops it so late results are ignored.
   */
  private GeocodeSearch search;
  /**
   * The last reverse-geocoded city. It starts empty, so the first non-empty city triggers a load,
   * and repeats of the same city skip reloading.
   */
  private String currentCity = "";
  /**
   * Null until the first location callback; the camera listeners refuse to geocode while it is
   * null or its latitude or longitude is 0.
   */
  private Location myLocation;


  public static CenterMarkerMapFragment newInstance() {

    Bundle args = new Bundle();

    CenterMarkerMapFragment fragment = new CenterMarkerMapFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_marker_map, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // The presenter must exist before any map callback runs, since the geocode, marker and list
    // paths all call it.
    presenter = new EStationMapPresenter(new EStationMapModel(), this);
    initMapView(textureMapView, savedInstanceState);
    setUpMap();
    // Every camera move drops any pending reverse geocode, and only the end of a move starts a new
    // one, so only the final resting centre is resolved; without a usable location both callbacks
    // just show a toast.
    getAMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
        if(myLocation != null && myLocation.getLatitude() != 0 && myLocation.getLongitude() != 0){
          stopFindPointNameQuery();
        }else{
          ToastUtils.showShort("获取位置信息失败,请打开位置服务");
        }
      }

      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if(myLocation != null && myLocation.getLatitude() != 0 && myLocation.getLongitude() != 0){
          startfindPointNameQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }else{
          ToastUtils.showShort("获取位置信息失败,请打开位置服务");
        }
      }
    });
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.unSubscribe();
    }
    // A reverse-geocode still in flight would reach the unbound views.
    stopFindPointNameQuery();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 0 with RESULT_OK is handled; the chosen city comes from the
    // KEY_BUNDLE_CITY_NAME extra and goes to the presenter with the flag true, while the
    // reverse-geocode path passes false.
    if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      String city = data.getStringExtra("KEY_BUNDLE_CITY_NAME");
      presenter.queryCityByName(city, true);
    }
  }

  @Override
  public boolean onMarkerClick(Marker marker) {

    Log.e(".onMarkerClick", "stationList " + stationList.size());
    CityBean locationCity = PaperManager.getPaperManager().readLocationCity();
    Log.e(".onMarkerClick", "cityName " + (locationCity == null ? null : locationCity.getCityName()));

    // Returning true marks every tap as handled, including a null marker or a tap before the map
    // is set.
    if (marker == null || aMap == null) {
      return true;
    }

    // Marker titles hold station numbers, so the first station whose number equals the title is
    // requested; with no match nothing is requested and no progress dialog opens. The number must
    // parse as an int.
    String id = marker.getTitle();
    for (EStationBean sc : stationList) {
      if (sc.getChStationNumber().equals(id)) {
        showProgressDialog(R.string.progress_dialog_estation_info);
        EStoreInfoByIdRequest request = new EStoreInfoByIdRequest.Builder()
                .ChStationNumber(Integer.parseInt(sc.getChStationNumber()))
                .build();
        presenter.requestEStationInfo(request);
        break;
      }
    }
    return true;
  }

  @OnClick(R.id.txv_city_select)
  public void onCitySelect() {
    SwitchUtils.switchToCityList(this);
  }

  @OnClick(R.id.txv_sc_list)
  public void onScList() {

    SwitchUtils.switchToEStationListMode(getActivity(), (ArrayList<EStationBean>) stationList, myLocation);
  }

  @Override
  public void showEStationListSuccess(BaseResponse<List<EStationBean>> response) {
    // A reid of "1" marks success. The count request uses the stored location city, which need not
    // be the city whose list was just drawn. An answer after the view is gone is dropped.
    if(ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid()) && getView() != null){

      List<EStationBean> stationBeanList = response.getRedata();

      // Markers are drawn before the count request, so the map updates even if counting fails or
      // no location city is stored.
      addNearStationMarker(stationBeanList);

      CityBean cityBean = PaperManager.getPaperManager().readLocationCity();

      if(cityBean != null){
        // The stored city's id must be a decimal integer string; it is sent as the province id.
        EStoreListRequest storeListRequest = new EStoreListRequest.Builder()
                .Provinces_Id(Integer.parseInt(cityBean.getCityId()))
                .build();

        presenter.requestEStationCount(storeListRequest);
      }
    }
  }

  @Override
  public void showEStationListError(ANError anError) {
    // A cancelled request ends silently; any other failure shows a toast.
    if ("requestCancelledError".equals(anError.getErrorDetail())) {
      return;
    }
    ToastUtils.showShort(R.string.toast_request_estation_list_error);
  }

  @Override
  public void showEStationInfoSuccess(BaseResponse<List<EStationInfoBean>> response) {
    // The dialog is dismissed first so it closes on every path. Only the first info entry is
    // shown, and nothing once the view is gone.
    dismissProgressDialog();
    if (getView() == null) {
      return;
    }
    if (response == null || !ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
      ToastUtils.showShort(R.string.toast_data_error);
      return;
    }
    List<EStationInfoBean> stationInfoBeanList = response.getRedata();
    // An empty list gets its own toast, separate from the data-error toast above.
    if (!stationInfoBeanList.isEmpty()) {
      EStationInfoBean bean = stationInfoBeanList.get(0);
      showStorageCabinetDialog(bean);
    } else {
      ToastUtils.showShort(R.string.toast_request_estation_info_empty);
    }
  }

  @Override
  public void showEStationInfoError(ANError anError) {
    // Both info outcomes dismiss the progress dialog opened in onMarkerClick.
    dismissProgressDialog();
    ToastUtils.showShort(R.string.toast_request_estation_info_error);
  }

  @Override
  public void showEStationCountSuccess(BaseResponse<StationCountBean> response) {
    dismissProgressDialog();
    // the legend's views are unbound once the view is gone
    if (getView() == null) {
      return;
    }
    // The legend stays hidden until a success carries non-null counts; a failed reid shows the
    // server's remsg instead.
    if(ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())){
      StationCountBean bean = response.getRedata();
      if(bean != null){
        legendLayout.setVisibility(View.VISIBLE);
        tvAllStation.setText("总个数 : " + bean.getAllStationCount());
        tvRunStation.setText("运行个数 : " + bean.getNormalStationCount());
        tvErrorStation.setText("故障个数 : " + bean.getFaultStationCount());
      }
    }else{
      ToastUtils.showShort(response.getRemsg());
    }
  }

  @Override
  public void showEStationCountError(ANError anError) {
    dismissProgressDialog();
    ToastUtils.showShort(R.string.toast_request_estation_count_error);

    Log.e(".showEStationCountError", "stationList " + stationList.size());
    Log.e(".showEStationCountError", "cityName " + PaperManager.getPaperManager().readLocationCity().getCityName());
  }

  @Override
  public void cameraUpdate(CityBean cityBean) {
    // A zero latitude or longitude counts as no stored coordinates, so the city is geocoded by
    // name instead; a city stored at (0, 120) also takes the name path.
    if (cityBean == null) {
      return;
    }

    if (cityBean.getLatitude() != 0 && cityBean.getLongitude() != 0) {
      moveCameraOnMap(cityBean.getLatitude(), cityBean.getLongitude());
    } else {
      presenter.geocodeSearchByCityName(cityBean.getCityName());
    }
  }

  /**
   * 设置一些AMap的属性
   */
  private void setUpMap() {
    if (aMap == null) {
      aMap = textureMapView.getMap();
    }

    myLocationStyle = new MyLocationStyle();

    aMap.setMyLocationStyle(myLocationStyle
            .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));

    aMap.getUiSettings().setMyLocationButtonEnabled(true);
    // Zoom 14 matches moveCameraOnMap, so recentring keeps the same zoom level.
    aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    aMap.setMyLocationEnabled(true);
    // Each update is stored here and in ProjectApplication, where EStationListModeAdapter reads it
    // for distances, then recentres the map; that ends a camera move and so starts a reverse
    // geocode of the new centre.
    aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
      @Override
      public void onMyLocationChange(Location location) {

        myLocation = location;
        ProjectApplication.getApplication().setLocation(location);

        moveCameraOnMap(location.getLatitude(), location.getLongitude());
      }
    });

    aMap.setOnMarkerClickListener(this);
  }

  @Override
  public void moveCameraOnMap(double lat, double lng) {
    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14);
    getAMap().moveCamera(cameraUpdate);
  }

  private void startfindPointNameQuery(final LatLonPoint latLonPoint) {

    // The geocoder and its listener are built on first use and again after each
    // stopFindPointNameQuery, so a fresh instance carries only the latest query.
    if (search == null) {
      search = new GeocodeSearch(getContext());
      search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
          // Only result code 1000 counts as success; any other code shows a failure toast.
          if (rCode == 1000) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            String city = regeocodeAddress.getCity();

            // Markers are cleared and reloaded only when the city differs from the last one, so
            // panning within one city sends no requests.
            if (!currentCity.equals(city)) {
              removeNearStationMarker();

              getNearCarFakeHttp(city);

              currentCity = city;

              txvCitySelect.setText(currentCity);  //显示成功获取的城市
            }
          } else {
            ToastUtils.showShort(R.string.toast_location_regeocode_searched_failed);
          }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        }
      });
    }

    // Asks for the address within a radius of 1000 around the point, with coordinates of type
    // "autonavi".
    float radius = 1000f;
    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, radius, "autonavi");
    search.getFromLocationAsyn(regeocodeQuery);
  }

  @Override
  public void updateCurrentCity(CityBean cityBean) {
    if (cityBean == null) {
      return;
    }

    EStoreListRequest storeListRequest = new EStoreListRequest.Builder()
            .Provinces_Id(Integer.parseInt(cityBean.getCityId()))
            .build();

    presenter.requestEStationList(storeListRequest);
  }

  /**
   * 查询当前城市的附近储能站，并更新到地图上
   */
  private void getNearCarFakeHttp(String cityName) {
    // Empty or null names are skipped, so a geocode result without a city loads nothing.
    if(TextUtils.isEmpty(cityName)){
      return;
    }

    presenter.queryCityByName(cityName, false);
  }

  /**
   * 移除附近储能站
   */
  private void removeNearStationMarker() {
    // Removes the markers from the map but keeps the list, which addNearStationMarker then
    // replaces with a new one.
    if (nearByStationMarkerList != null) {
      for (Marker marker : nearByStationMarkerList) {
        marker.remove();
      }
    }
  }

  /**
   * 在地图上添加附近Marker
   */
  private void addNearStationMarker(List<EStationBean> list) {
    // stationList is refilled in place before drawing, so the markers, marker-tap lookup and list
    // mode all describe the same stations.
    stationList.clear();
    stationList.addAll(list);
    nearByStationMarkerList = new ArrayList<>();
    for (EStationBean data : list) {
      MarkerOptions markerOptions = new MarkerOptions();
      markerOptions.title(data.getChStationNumber());
      markerOptions.icon(BitmapDescriptorFactory
              .fromResource(R.drawable.ic_marker_green));
      LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
      markerOptions.position(latLng);
      Marker marker = getAMap().addMarker(markerOptions);
      nearByStationMarkerList.add(marker);
    }

    Log.e(".addNearStationMarker", "stationList " + stationList.size());
    CityBean locationCity = PaperManager.getPaperManager().readLocationCity();
    Log.e(".addNearStationMarker", "cityName " + (locationCity == null ? null : locationCity.getCityName()));

  }

  /**
   * Detaching the listener before dropping the reference keeps a result already in flight from
   * being handled; the next camera stop builds a new geocoder.
   */
  private void stopFindPointNameQuery() {
    if (search != null) {
      search.setOnGeocodeSearchListener(null);
      search = null;
    }
  }

  private void showStorageCabinetDialog(final EStationInfoBean sc) {
    // Dialog results 0, 1 and 2 open navigation, the detail screen and the alarm history for this
    // station, and any other result does nothing; alarm history needs the station number as an
    // int.
    DialogFragmentHelper.showStorageCabinetDialog(getFragmentManager(), sc, myLocation, new IDialogResultListener<Integer>() {
      @Override
      public void onDataResult(Integer result) {
        switch (result) {
          case 0:
            SwitchUtils.switchToNavi(getActivity(), sc, myLocation);
            break;
          case 1:
            SwitchUtils.switchToScDetail(getActivity(), sc, myLocation);
            break;
          case 2:
            SwitchUtils.switchToHistoricalAlarmActivity(getActivity(), Integer.parseInt(sc.getChStationNumber()));
            break;
          default:
            break;
        }
      }
    });
  }
}
