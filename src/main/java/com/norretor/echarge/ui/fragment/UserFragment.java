/*
 * Drives the user tab: it shows the stored user name or a login prompt, and routes taps to login,
 * user info, the error-search station list, two push-test requests and, from the title bar,
 * settings. Login state and name are read from PaperManager into two fields by setLayout, first in
 * onViewCreated and again after any started activity returns. Views are bound in onCreateView and
 * unbound in onDestroyView, so setLayout and the click handlers need the bound views in between.
 * The push tests send fixed requests through AppApiHelper and only report back by toast.
 */
package com.norretor.echarge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.entity.request.SendDeviceMsgRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.activity.EStationListModeActivity;
import com.norretor.echarge.ui.activity.LoginActivity;
import com.norretor.echarge.ui.activity.SettingActivity;
import com.norretor.echarge.utils.SwitchUtils;
import com.norretor.echarge.utils.ToastUtils;
import com.norretor.echarge.widgets.TitleBar;
import com.zalvaza.bluesky.library.CircleImageView;

public class UserFragment extends Fragment implements TitleBar.TitleOnClickListener{

    @BindView(R.id.ivUser)
    CircleImageView ivUser;

    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.llErrorSearch)
    LinearLayout llErrorSearch;

    /**
     * Test buttons that fire the two push requests below.
     */
    @BindView(R.id.btnPushTest)
    Button btnPushTest;

    @BindView(R.id.btnFileCaseTest)
    Button btnFileCaseTest;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    private Unbinder unbinder;

    /**
     * Cached copy of the stored login flag; the avatar tap branches on it, so it is only as
     * current as the last setLayout call.
     */
    private boolean loginState = false;
    /**
     * Only overwritten when logged in with stored user info, otherwise it keeps its previous value
     * ("" at first).
     */
    private String userName = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user,container,false);
        // Binding must happen here, before onViewCreated, because setLayout writes to tvLogin
        // right away.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLayout();
        // Registers this fragment so the title bar's right icon reaches onRightClick.
        titleBar.setOnTitleClickListener(this);
    }
    /**
     * One handler serves all four views; a new clickable view needs its id both in this annotation
     * and in the switch.
     */
    @OnClick({R.id.ivUser,R.id.llErrorSearch,R.id.btnPushTest,R.id.btnFileCaseTest})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ivUser:
                if(!loginState){
                    toLoginActivity();
                }else {
                    toUserInfoActivity();
                }
                break;
            case R.id.llErrorSearch:
                toSearchError();
                break;
            case R.id.btnPushTest :
                toPushDevice();
                break;
            case R.id.btnFileCaseTest:
                toPushFileCast();
                break;
            default:
                break;
        }
    }
    private void toUserInfoActivity(){
        SwitchUtils.switchToUserInfoActivity(this);
    }
    private void toLoginActivity(){
        Intent intent  = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("loginState",loginState);
        // Request code 3 and the "loginState" extra match SwitchUtils.switchToLoginActivity;
        // onActivityResult here ignores the code anyway.
        startActivityForResult(intent,3);
    }

    /**
     * 组播推送测试
     */
    private void toPushFileCast() {
        // Group push with fixed test values; a toast appears when reid is "1" and on an error.
        SendDeviceMsgRequest request =  new SendDeviceMsgRequest.Builder()
                .title("基站助手").body("dcdc故障")
                .pushMode(1).pushType(1)
                .subtitle("站点故障-组播推送测试")
                .build();
        // The call is asynchronous, so the listener may run after the user has left this screen;
        // it only shows toasts.
        AppApiHelper.getAppApiHelper().sendFileCastMessage(request, new ParsedRequestListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if(ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())){
                    // The group push toasts the response data's string form, while the device push
                    // below toasts the message field.
                    ToastUtils.showShort(response.getRedata().toString());
                }
            }

            @Override
            public void onError(ANError anError) {
                ToastUtils.showShort("组播推送失败");
            }
        });
    }
    private void toSearchError(){
        Intent intent = new Intent(getActivity(), EStationListModeActivity.class);
        // This flag sets this launch apart from SwitchUtils.switchToEStationListMode, which passes
        // a station list and location instead.
        intent.putExtra("isFromErrorSearch",true);
        startActivity(intent);
    }

    /**
     * 推送设备
     */
    private void toPushDevice() {
        // Push to one user id with fixed test values; as above, a "1" reid or an error produces a toast.
        SendDeviceMsgRequest request =  new SendDeviceMsgRequest.Builder()
                .User_Id(1024)
                .title("基站助手").body("dcdc故障")
                .pushMode(2).pushType(1)
                .subtitle("站点故障 ")
                .build();
        // Same flow as the group push, but via sendDeviceMessage, with push mode 2 instead of 1
        // and a target user id.
        AppApiHelper.getAppApiHelper().sendDeviceMessage(request, new ParsedRequestListener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if(ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())){
                    ToastUtils.showShort(response.getRemsg());
                }
            }

            @Override
            public void onError(ANError anError) {
                ToastUtils.showShort("推送失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning activity (settings 2, login 3, user info 5) re-reads storage, whatever
        // the result code, so a login or logout made there shows at once.
        setInfo();
    }

    public void setInfo() {
        // Skipped while detached, so callers outside the lifecycle can call it at any time.
        if (getActivity() == null) return;
        setLayout();
    }

    /**
     * Needs bound views; it is called only after binding, from onViewCreated and onActivityResult.
     */
    private void setLayout() {
        toReadUserInfo();
        if (loginState) {
            tvLogin.setText(userName);
        } else {
            tvLogin.setText("点击登录");
        }
    }

    private void toReadUserInfo() {
        PaperManager paperManager = PaperManager.getPaperManager();
        loginState = paperManager.readLoginState();
        UserInfoBean userInfoBean = paperManager.getUserInfo();
        // Example: state true with stored name "abc" gives label "abc"; state true but no stored
        // info keeps the old userName, so the label can be empty.
        if (loginState && userInfoBean != null) {
            userName = userInfoBean.getUserName();
        }
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick(View view) {
        switch (view.getId()) {
            case R.id.imvNavRight:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // Request code 2; its result triggers the refresh in onActivityResult.
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran; unbinding clears the view fields so later code cannot
        // touch views of a destroyed layout.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }
}
