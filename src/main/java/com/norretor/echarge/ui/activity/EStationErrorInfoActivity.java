/*
 * Lists the faulty storage cabinets of one station, reusing the station-detail layout with its own
 * title. The intent supplies the station number and, when the screen is opened for a pushed
 * message, a task id and user id. With a task id, the message is first marked as read on the
 * server. The fault list is then fetched once through AppApiHelper and appended to the adapter;
 * nothing is fetched when the station number is missing.
 */
package com.norretor.echarge.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseActivity;
import com.norretor.echarge.entity.FaultCabinetBean;
import com.norretor.echarge.entity.request.ECabinetListRequest;
import com.norretor.echarge.entity.request.SetIsOpenRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.ui.adapter.ECabinetErrorAdapter;
import com.norretor.echarge.utils.ToastUtils;
import com.norretor.echarge.widgets.TitleBar;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EStationErrorInfoActivity extends BaseActivity{
    @BindView(R.id.rvEStoreList)
    RecyclerView rvEStoreList;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    private ECabinetErrorAdapter adapter;

    private Unbinder unbinder;

    /**
     * -1 marks an absent KEY_CHSTATION_NUMBER extra and stops the fault request.
     */
    private int chStationNumber;
    /**
     * Null unless the intent carries KEY_TASK_ID; only then is the read mark sent.
     */
    private String taskId;
    private int userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the station detail screen, so the list id is rvEStoreList here too.
        setContentView(R.layout.activity_sc_detail);
        unbinder = ButterKnife.bind(this);

        // obtainParams must run first: it fills chStationNumber, which requestErrorCabinetList
        // checks.
        obtainParams();
        initTitleBar();

        titleBar.setTitleText(getResources().getString(R.string.title_errorInfo));

        adapter = new ECabinetErrorAdapter(new ArrayList<>());
        rvEStoreList.setLayoutManager(new LinearLayoutManager(this));
        rvEStoreList.setAdapter(adapter);
        rvEStoreList.addItemDecoration(new DividerItemDecoration(this));

        requestErrorCabinetList();
    }

    private void obtainParams() {
        Intent intent = getIntent();
        if (intent != null) {
            chStationNumber = intent.getIntExtra("KEY_CHSTATION_NUMBER", -1);
            taskId = intent.getStringExtra("KEY_TASK_ID");
            // A missing user id stays -1 and is still sent with the read request, while a missing
            // station number blocks only the fault request.
            userId = intent.getIntExtra("KEY_USER_ID", -1);

            // The read mark goes out on its own, separate from the fault list request; a success
            // shows a short toast.
            if (taskId != null) {
                SetIsOpenRequest request = new SetIsOpenRequest.Builder()
                        .Task_Id(taskId)
                        .User_Id(userId)
                        .build();
                AppApiHelper.getAppApiHelper().setPushMsgIsOpen(request, new ParsedRequestListener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())){
                            ToastUtils.showShort("当前消息已读");
                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
            }
        }
    }

    private class DividerItemDecoration extends Y_DividerItemDecoration {
        /**
         * Every row gets a bottom line of width 2 in the given opaque ARGB color, thinner than the
         * station-detail divider.
         */
        @Override public Y_Divider getDivider(int itemPosition) {
            return new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xFFF4F5F9, 2, 0, 0)
                    .create();
        }

        private DividerItemDecoration(Context context) {
            super(context);
        }
    }

    private void requestErrorCabinetList() {
        // Without a station number no request is sent and the list stays empty.
        if (chStationNumber == -1) return;

        ECabinetListRequest request = new ECabinetListRequest.Builder()
                .ChStationNumber(chStationNumber)
                .build();
        AppApiHelper.getAppApiHelper().getFaultCabinetList(request, new ParsedRequestListener<BaseResponse<List<FaultCabinetBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<FaultCabinetBean>> response) {
                if (response == null) return;
                // Only REQUEST_ID_SUCCESS with a non-empty list changes the adapter; addData
                // appends to what is already there.
                if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                    List<FaultCabinetBean> faultCabinetBeanList = response.getRedata();
                    if (!faultCabinetBeanList.isEmpty()) {
                        adapter.addData(faultCabinetBeanList);
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                // A failed request only shows a toast; the list keeps its current contents.
                ToastUtils.showShort("请求储能柜故障列表失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound after super.onDestroy has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
