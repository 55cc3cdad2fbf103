/*
 * Shows one station's details: a header with name, distance, cabinet count and address, a second
 * header with device readings, and a list of its storage cabinets. onCreate takes the station bean
 * and the caller's location from the intent, sets up the list and adds the first header. It then
 * asks the presenter for device info and the cabinet list; the EStationDetailContract.View
 * callbacks add the second header and append the cabinets. The station number, parsed from the
 * bean each time, keys both requests and the chart, cabinet-detail and time-sync screens opened
 * from here.
 */
package com.norretor.echarge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norretor.echarge.ProjectApplication;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.DeviceSystemStatusInfoBean;
import com.norretor.echarge.entity.ECabinetBean;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.entity.request.ECabinetListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.contract.EStationDetailContract;
import com.norretor.echarge.mvp.model.EStationDetailModel;
import com.norretor.echarge.mvp.presenter.EStationDetailPresenter;
import com.norretor.echarge.ui.adapter.ECabinetListAdapter;
import com.norretor.echarge.utils.Distance;
import com.norretor.echarge.utils.SwitchUtils;
import com.norretor.echarge.widgets.TextCenterImageView;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EStationDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
                                                                    EStationDetailContract.View {
    @BindView(R.id.rvEStoreList)
    RecyclerView rvEStoreList;
    private ECabinetListAdapter eCabinetListAdapter;

    /**
     * Comes from the KEY_BUNDLE_SC extra; both requests and all navigation read its station
     * number, so onCreate expects it to be present.
     */
    private EStationInfoBean eStationInfoBean;
    /**
     * Caller's location from KEY_MY_LOCATION, used for navigation; the distance text uses the
     * application's own location instead.
     */
    private Location myLocation;

    private int stationId;

    private EStationDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_detail);
        ButterKnife.bind(this);
        obtainParams();
        initTitleBar();
        // The right title text opens the chart screen through onRightClick.
        setRightText("图表");
        eCabinetListAdapter = new ECabinetListAdapter(new ArrayList<>());
        eCabinetListAdapter.setOnItemClickListener(this);
        rvEStoreList.setLayoutManager(new LinearLayoutManager(this));
        rvEStoreList.setAdapter(eCabinetListAdapter);
        rvEStoreList.addItemDecoration(new DividerItemDecoration(this));
        // The station header is added before the requests are sent, so the device-info header
        // inserted later at index 1 sits below it.
        fillHeaderData();
        presenter = new EStationDetailPresenter(new EStationDetailModel(), this);
        requestDeviceInfo();
        requestECabinetList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Accepts only positions inside the cabinet data, 0 to size − 1; with 3 cabinets,
        // positions 0 to 2 pass and any other returns.
        if (!(position >= 0 && position <= eCabinetListAdapter.getData().size() - 1)) {
            return;
        }
        int cabinetId = eCabinetListAdapter.getData().get(position).getStorageCabinetNumber();
        // The station number is held as a string in the bean and parsed here; a non-numeric value
        // throws NumberFormatException.
        SwitchUtils.switchToECabinetDetailActivity(this, Integer.parseInt(eStationInfoBean.getChStationNumber()), cabinetId);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        // Only the right text view of the title bar leads to the chart screen, keyed by station
        // number.
        if (view.getId() == R.id.txvNavRight) {
            SwitchUtils.switchToEStationChartActivity(this, Integer.parseInt(eStationInfoBean.getChStationNumber()));
        }
    }

    @Override
    public void showECabinetListSuccess(BaseResponse<List<ECabinetBean>> eCabinetListResponse) {
        if (eCabinetListResponse == null) return;
        // Non-success reid values are ignored and leave the list as it is.
        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(eCabinetListResponse.getReid())) {
            List<ECabinetBean> eCabinetBeanList = eCabinetListResponse.getRedata();
            if (!eCabinetBeanList.isEmpty()) {
                // addData appends, so the cabinets follow both headers; an empty list adds
                // nothing.
                eCabinetListAdapter.addData(eCabinetBeanList);
            }
        }
    }

    @Override
    public void showECabinetListError(ANError error) {

    }

    @Override
    public void showDeviceInfoSuccess(BaseResponse<DeviceSystemStatusInfoBean> deviceInfoResponse) {
        fillDataForDeviceInfo(deviceInfoResponse);
    }

    @Override
    public void showDeviceInfoError(ANError error) {

    }

    private void obtainParams() {
        Intent intent = getIntent();
        if (intent != null) {
            eStationInfoBean = intent.getParcelableExtra("KEY_BUNDLE_SC");
            myLocation = intent.getParcelableExtra("KEY_MY_LOCATION");
        }
    }

    private void requestECabinetList() {
        // Both requests carry only the station number.
        ECabinetListRequest request =
                new ECabinetListRequest.Builder()
                                       .ChStationNumber(Integer.parseInt(eStationInfoBean.getChStationNumber()))
                                       .build();
        presenter.requestECabinetList(request);
    }

    private void requestDeviceInfo() {
        ECabinetListRequest request =
                new ECabinetListRequest.Builder()
                                       .ChStationNumber(Integer.parseInt(eStationInfoBean.getChStationNumber()))
                                       .build();
        // The device-info call takes the same request type as the cabinet list.
        presenter.requestDeviceSystemInfo(request);
    }

    private void fillHeaderData() {
        // Without both the station bean and the caller's location, no station header is added at
        // all.
        if (eStationInfoBean == null || myLocation == null) return;

        // Inflating against rvEStoreList without attaching gives the header RecyclerView layout
        // params; the adapter attaches it in addHeaderView.
        View header = LayoutInflater.from(this).inflate(R.layout.header_estore_detail, rvEStoreList, false);

        TextView txvScName = header.findViewById(R.id.txv_sc_name);
        TextView txvScNavi = header.findViewById(R.id.txv_sc_navi);
        TextView txvScDistance = header.findViewById(R.id.txv_sc_distance);
        TextView txvScNum = header.findViewById(R.id.txv_sc_num);
        TextView txvScAddress = header.findViewById(R.id.txv_sc_address);

        txvScName.setText(eStationInfoBean.getChStationName());
        // Distance uses the application's current location, with longitude before latitude for
        // both points; if that location is null the distance text keeps its layout default.
        Location location = ProjectApplication.getApplication().getLocation();
        if (location != null) {
            txvScDistance.setText(Distance.getDistanceText(location.getLongitude(), location.getLatitude(),
                    eStationInfoBean.getLongitude(), eStationInfoBean.getLatitude()));
        }

        txvScNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation starts from myLocation, the location passed in by the caller.
                SwitchUtils.switchToNavi(EStationDetailActivity.this, eStationInfoBean, myLocation);
            }
        });

        // totalCabinetCount is a format string filled with the station's cabinet count.
        txvScNum.setText(String.format(getResources().getString(R.string.totalCabinetCount),
                         eStationInfoBean.getTotalCabinetCount()));
        txvScAddress.setText(eStationInfoBean.getAddress());
        eCabinetListAdapter.addHeaderView(header);
    }

    private void fillDataForDeviceInfo(BaseResponse<DeviceSystemStatusInfoBean> deviceInfoResponse) {
        if (deviceInfoResponse == null) return;
        // A null or unsuccessful response adds no header.
        if (!ProjectConstant.REQUEST_ID_SUCCESS.equals(deviceInfoResponse.getReid())) return;

        DeviceSystemStatusInfoBean infoBean = deviceInfoResponse.getRedata();

        // Inflated with no parent, unlike the station header.
        View header = LayoutInflater.from(this).inflate(R.layout.header_estore_device_info, null, false);

        TextCenterImageView imvInfoSoc = header.findViewById(R.id.imvInfoSoc);
        TextCenterImageView imvInfoLoadVoltage = header.findViewById(R.id.imvInfoLoadVoltage);
        TextCenterImageView imvInfoLoadCurrent = header.findViewById(R.id.imvInfoLoadCurrent);
        TextCenterImageView imvInfoDCINDCCurrent = header.findViewById(R.id.imvInfoDCINDCCurrent);
        TextCenterImageView imvInfoCabinetTemp = header.findViewById(R.id.imvInfoCabinetTemp);
        TextView txvInfoStatue = header.findViewById(R.id.txvInfoStatue);
        TextView tvTimeSync = header.findViewById(R.id.tvTimeSync);

        // Readings are shown as raw values with unit suffixes, e.g. a state of charge of 85
        // becomes "85%" and a temperature of 30 becomes "30°C".
        imvInfoSoc.setCenterText(infoBean.getBatterySoc() + "%");
        imvInfoLoadVoltage.setCenterText(infoBean.getLoadVoltage() + "V");
        imvInfoLoadCurrent.setCenterText(infoBean.getLoadCurrent() + "A");
        imvInfoDCINDCCurrent.setCenterText(infoBean.getDCINDCCurrent() + "A");

        imvInfoCabinetTemp.setTextSize(16);
        imvInfoCabinetTemp.setCenterText(infoBean.getCabinetTemp() + "°C");
        txvInfoStatue.setText(infoBean.getDeviceSystemStatus());

        tvTimeSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchUtils.switchToTimeSyncActivity(EStationDetailActivity.this, Integer.parseInt(eStationInfoBean.getChStationNumber()));
            }
        });

        // Index 1 places the device header after the station header added in fillHeaderData.
        eCabinetListAdapter.addHeaderView(header, 1);
    }

    /**
     * Gives every item the same bottom divider.
     */
    private  class DividerItemDecoration extends Y_DividerItemDecoration {
      @Override public Y_Divider getDivider(int itemPosition) {
        // A bottom line of width 10 in the given opaque ARGB color, with no start or end padding;
        // itemPosition is ignored, so every position gets the same line.
        return new Y_DividerBuilder()
                                .setBottomSideLine(true, 0xFFF4F5F9, 10, 0, 0)
                                .create();
      }

    private DividerItemDecoration(Context context) {
        super(context);
    }
}
}
