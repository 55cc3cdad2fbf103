/*
 * Lists the push messages of the signed-in user and lets the user clear them or open one.
 * onViewCreated sets up the list and title bar, wraps the list in a LoadSir load service, and then
 * calls requestPushMsg. That method re-reads the user id, shows the loading state, and replaces
 * the shared list on success or shows the empty or error state otherwise. A tap on a message that
 * has additional content opens EStationErrorInfoActivity, and any activity result reloads the
 * list. The title bar's right text sends a clear request for the current user and then reloads the
 * list.
 */
package com.norretor.echarge.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.base.BaseFragment;
import com.norretor.echarge.entity.CityBean;
import com.norretor.echarge.entity.PushMessageBean;
import com.norretor.echarge.entity.PushMsgDataListBean;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.entity.request.ClearPushMsgRequest;
import com.norretor.echarge.entity.request.PushMsgDataListRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.loadsir.EmptyCallback;
import com.norretor.echarge.loadsir.ErrorCallback;
import com.norretor.echarge.loadsir.LoadingCallback;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.manager.RoomManager;
import com.norretor.echarge.ui.activity.EStationErrorInfoActivity;
import com.norretor.echarge.ui.adapter.MessageAdapter;
import com.norretor.echarge.utils.PListParser;
import com.norretor.echarge.utils.ToastUtils;
import com.norretor.echarge.widgets.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's item-click listener and as the title bar's click listener; both are
 * registered in initLayout.
 */
public class MessageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, TitleBar.TitleOnClickListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rvMessageList)
    RecyclerView rvMessageList;

    private Unbinder unbinder;
    private MessageAdapter adapter;
    /**
     * Request code for the details activity. onActivityResult does not check it.
     */
    private static final int Flag = 0x1;
    /**
     * Sent as PushMode in every list request and never changed.
     */
    private int pushMode = 2;
    /**
     * Set again on each requestPushMsg. The clear request in onRightClick uses whatever value the
     * last list request set.
     */
    private int User_Id = 0;
    private LoadService loadService;

    /**
     * After the first successful reply the adapter holds this same list, and onItemClick indexes
     * into it by adapter position.
     */
    List<PushMsgDataListBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The adapter must be attached before LoadSir wraps rvMessageList, and
        // requestPushMsg needs loadService set because its callbacks use it without a null check.
        initLayout();
        initLoadSir();
        requestPushMsg();
    }



    private void obtainParams() {
        PaperManager manager = PaperManager.getPaperManager();
        UserInfoBean infoBean = manager.getUserInfo();
        // With no saved user info the id falls back to 0 and is still sent.
        if (null != infoBean) {
            User_Id = infoBean.getUser_Id();
        } else {
            User_Id = 0;
        }
    }

    private void initLayout() {
        titleBar.setRightText("清空");
        // getColor(int, Theme) exists only from API 23. On older devices the right text keeps its
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleBar.setRightTextColor(getResources().getColor(android.R.color.white, null));
        }
        titleBar.setOnTitleClickListener(this);

        // Starts empty. requestPushMsg supplies the data after the reply arrives.
        adapter = new MessageAdapter(new ArrayList<>());
        rvMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessageList.setAdapter(adapter);
        rvMessageList.addItemDecoration(new DividerItemDecoration(getActivity()));
        adapter.setOnItemClickListener(this);


        // The view is inflated without a parent, so it has no layout params. Match-parent params
        // are set here so the empty view fills the list area.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);

    }

    private void initLoadSir() {
        // register places the load service over rvMessageList. onReload sends the same request
        // again when the user taps a state view.
        loadService = LoadSir.getDefault().register(rvMessageList, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestPushMsg();
            }
        });
    }


    public void requestPushMsg() {
        // The user id is read again on each call, so a user who changed since the last load is
        // picked up.
        obtainParams();
        if (null != loadService) {
            loadService.showCallback(LoadingCallback.class);
        }
        PushMsgDataListRequest request = new PushMsgDataListRequest.Builder()
                .User_Id(User_Id)
                .PushMode(pushMode)
                .build();
        AppApiHelper.getAppApiHelper().getPushMsgDataList(request, new ParsedRequestListener<BaseResponse<List<PushMsgDataListBean>>>() {
            @Override
            public void onResponse(BaseResponse<List<PushMsgDataListBean>> response) {

                // Only the success reid fills the list. Any other reid shows the empty state, even
                // though the server did answer.
                if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                    loadService.showSuccess();
                    // The list is cleared and refilled in place, then passed to setNewData, so the
                    // adapter and this fragment share one list.
                    list.clear();
                    list.addAll(response.getRedata());
                    adapter.setNewData(list);
                } else {
                    loadService.showCallback(EmptyCallback.class);
                }

            }

            @Override
            public void onError(ANError anError) {
                loadService.showCallback(ErrorCallback.class);
            }
        });

    }



    private void test1() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CityBean> cityBeanList = RoomManager.newInstance().queryCityList();
                Log.i("插入调试", "run: " + cityBeanList.size());
            }
        }).start();
    }



    private void test() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    InputStream inputStream = getActivity().getResources().getAssets().open("cityplist.xml");

                    PListParser pListParser = new PListParser(inputStream);

                    HashMap<Object, Object> root = (HashMap<Object, Object>) pListParser.root;
                    Iterator iter = root.entrySet().iterator();

                    ArrayList<CityBean> cityBeanArrayList = new ArrayList<>();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        String province = (String) entry.getKey();
                        HashMap hashMap1 = (HashMap) entry.getValue();
                        Iterator iterator = hashMap1.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry1 = (Map.Entry) iterator.next();
                            String key = (String) entry1.getKey();

                            if (key.equals("cities")) {

                                ArrayList<HashMap> list = ((ArrayList<HashMap>) entry1.getValue());
                                for (int i = 0; i < list.size(); i++) {
                                    HashMap hashMap = list.get(i);
                                    CityBean cityBean = new CityBean();
                                    cityBean.setCityName((String) hashMap.get("cityName"));
                                    cityBean.setCityId((String) hashMap.get("cityId"));
                                    if (hashMap.get("latitude") != null) {
                                        cityBean.setLatitude((float) hashMap.get("latitude"));
                                        cityBean.setLongitude((float) hashMap.get("longitude"));
                                    }



                                    cityBeanArrayList.add(cityBean);
                                }

                            } else if (key.equals("provinceId")) {

                                String provinceId = (String) entry1.getValue();
                                CityBean cityBean = new CityBean();
                                cityBean.setCityName(province);
                                cityBean.setCityId(provinceId);

                                cityBeanArrayList.add(cityBean);
                            }
                        }
                    }
                    Log.i("共多少条数据", "run: " + cityBeanArrayList.size());
                    RoomManager.newInstance().insertCityList(cityBeanArrayList);


                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }).start();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks whose view id is not the message row are ignored.
        if (view.getId() == R.id.clMsgLayout) {
            ToastUtils.showShort("消息列表 " + position);

            // Returns early when the shared list is empty, before it is indexed by position.
            if (list.size() == 0) {
                return;
            }
            PushMsgDataListBean msgDataListBean = list.get(position);
            // Only messages that carry additional content open the details screen. Other taps just
            // show the toast.
            if (msgDataListBean.getAdditionalContent() != null){
                PushMessageBean messageBean = msgDataListBean.getAdditionalContent();

                Intent intent = new Intent(getActivity(), EStationErrorInfoActivity.class);
                // The station number arrives as a string and is passed on as an int.
                intent.putExtra("KEY_CHSTATION_NUMBER", Integer.parseInt(messageBean.getChStationNumber()));
                intent.putExtra("KEY_TASK_ID", msgDataListBean.getTask_Id());
                intent.putExtra("KEY_USER_ID", msgDataListBean.getUser_Id());
                // When the activity finishes, onActivityResult reloads the list.
                startActivityForResult(intent, Flag);
            }
        }
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick(View view) {

        // Only the right text view sends the clear request.
        if (view.getId() == R.id.txvNavRight) {
            ClearPushMsgRequest request = new ClearPushMsgRequest.Builder()
                    .User_Id(User_Id)
                    .build();
            AppApiHelper.getAppApiHelper().requestClearPushMessage(request, new ParsedRequestListener<BaseResponse>() {
                @Override
                public void onResponse(BaseResponse response) {
                    if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                        // On success the data field holds a message string, which is shown to the
                        // user before the list is reloaded to reflect the cleared state.
                        String reMsg = (String) response.getRedata();
                        ToastUtils.showShort(reMsg);
                        requestPushMsg();
                    } else {
                        ToastUtils.showShort(response.getRemsg());
                    }
                }

                @Override
                public void onError(ANError anError) {
                    ToastUtils.showShort("清空消息失败");
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads after any result, whatever the request or result code.
        requestPushMsg();
    }

    /**
     * Draws a line under each list row.
     */
    private class DividerItemDecoration extends Y_DividerItemDecoration {

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            // Builds a new divider on each call, the same one for every position.
            Y_Divider divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xfff4f5f9, 2, 0, 0)
                    .create();
            return divider;
        }
    }
}
