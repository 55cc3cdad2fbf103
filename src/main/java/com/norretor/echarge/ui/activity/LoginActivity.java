/*
 * Login screen. onCreate finds the views, restores the saved account and password when the
 * remember flag is set, and wires the listeners. A login click checks that the account is
 * non-empty, persists the remember flag and sends a LoginRequest. On success the activity stores
 * login data and finishes with result code REQUESTCODE. isRememberPwd, kept in step with the
 * checkbox, decides both the persisted flag and whether credentials are written.
 */
package com.norretor.echarge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.entity.LoginInfoBean;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.entity.request.LoginRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.fragment.UserFragment;
import com.norretor.echarge.utils.ToastUtils;
import com.norretor.echarge.widgets.TitleBar;

public class LoginActivity extends AppCompatActivity
        implements View.OnClickListener, TitleBar.TitleOnClickListener, CompoundButton.OnCheckedChangeListener {
    EditText etAccount;
    TextInputEditText etPassword;
    Button btnLogin;
    TextInputLayout textInputLayout;
    TitleBar titleBar;
    CheckBox cbRemember;
    /**
     * Tracks the checkbox. It is read when login is clicked and again when the response arrives.
     */
    boolean isRememberPwd = false;

    /**
     * Used as the result code passed to setResult, not as a request code.
     */
    public static final int REQUESTCODE = 1;

    PaperManager paperManager = PaperManager.getPaperManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
        // Must follow init, because it writes into views found there. Since the checkbox listener
        // is already attached, setChecked here also fires onCheckedChanged.
        initData();
        initEvent();
    }

    private void initData() {
        isRememberPwd = paperManager.isRemember();
        LoginInfoBean bean = paperManager.getAccountInfo();
        // When the flag is off, the fields stay blank and the checkbox unchecked, even if account
        // data was stored earlier.
        if (isRememberPwd) {
            if (bean != null) {
                etAccount.setText(bean.getAccount());
                etPassword.setText(bean.getPassword());
            }
            cbRemember.setChecked(isRememberPwd);
        }
    }

    private void init() {
        etAccount = findViewById(R.id.etAccount);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        textInputLayout = findViewById(R.id.textInputLayout);
        titleBar = findViewById(R.id.titleBar);
        cbRemember = findViewById(R.id.cbRemember);
        cbRemember.setOnCheckedChangeListener(this);
    }

    private void initEvent() {
        titleBar.setOnTitleClickListener(this);
        btnLogin.setOnClickListener(this);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:

                // Only the account is checked. An empty password is sent as an empty string.
                if (etAccount.getText().length() == 0) {
                    textInputLayout.setError("手机号为空!");
                    return;
                }
                // The flag is persisted before the request, so it is saved even if the login then
                // fails.
                paperManager.setIsRemember(isRememberPwd);
                requestUserLogin(etAccount.getText(), etPassword.getText());

                break;
        }
    }

    private void requestUserLogin(Editable account, Editable password) {
        LoginRequest request = new LoginRequest.Builder()
                .MobileTelephone(account.toString())
                .PassWord(password.toString()).build();
        AppApiHelper.getAppApiHelper().requestUserLogin(request,
                new ParsedRequestListener<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onResponse(BaseResponse<UserInfoBean> response) {
                        // A non-success Reid shows the server's message, and the user stays on
                        // this screen.
                        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
                            UserInfoBean userInfoBean = response.getRedata();
                            toSaveInfo(userInfoBean);
                            toHome();

                        } else {
                            ToastUtils.showShort(response.getRemsg());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        ToastUtils.showShort("登录失败");
                    }
                });
    }

    private void toSaveInfo(UserInfoBean userBean) {
        LoginInfoBean bean = new LoginInfoBean();
        // When remembering is off, an empty LoginInfoBean is written, which replaces previously
        // saved credentials. The fields are read when the response arrives, not when the button
        // was pressed.
        if (isRememberPwd) {
            bean.setAccount(etAccount.getText().toString());
            bean.setPassword(etPassword.getText().toString());
        }
        paperManager.setAccountInfo(bean);
        // Marks the user as logged in and stores the returned profile for other screens to read
        // through PaperManager.
        paperManager.writeLoginState(true);
        paperManager.saveUserInfo(userBean);
    }

    private void toHome() {
        // The intent only carries the result back to the caller. The activity named in it is never
        // started.
        Intent intent = new Intent(this, UserFragment.class);
        setResult(REQUESTCODE, intent);
        finish();
    }

    @Override
    public void onLeftClick() {
        // The back action finishes without calling setResult, so the caller does not get
        // REQUESTCODE.
        finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isRememberPwd = isChecked;
    }
}
