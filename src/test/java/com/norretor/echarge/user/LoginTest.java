/*
 * Covers logging in from the me tab. A successful login stores the user and the login state
 * through PaperManager, and the remember checkbox decides whether the next login form comes back
 * filled. The reopen helper goes through settings' logout and back to the form, and the text
 * helper reads an EditText. A second test walks the empty-account, wrong-password and backend-down
 * cases, each of which leaves the user logged out.
 */
package com.norretor.echarge.user;

import android.support.design.widget.TextInputLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.activity.LoginActivity;
import com.norretor.echarge.ui.activity.MainActivity;
import com.norretor.echarge.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login, the stored user and the remembered account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loginStoresTheUserAndARememberedAccountFillsTheFormNextTime() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MeTab.open();
        MeTab.click(MeTab.view(main).findViewById(R.id.ivUser));
        LoginActivity login = AppRun.next(LoginActivity.class);
        // Remember is ticked before logging in, so the credentials are kept for the filled form
        // checked later.
        MeTab.click(login.findViewById(R.id.cbRemember));
        MeTab.logIn(login, "13800138000", "123456");
        // Hands the login result back to the main screen so the tab can show the user's name.
        MeTab.back(login, main);
        assertEquals("陈志远", ((TextView) MeTab.view(main).findViewById(R.id.tvLogin)).getText().toString());
        assertTrue(PaperManager.getPaperManager().readLoginState());
        assertEquals(1024, PaperManager.getPaperManager().getUserInfo().getUser_Id());

        // logged out in the settings, whose "前往登录" opens the form again: filled
        MeTab.click(MeTab.view(main).findViewById(R.id.imvNavRight));
        // reopen logs out first, so the form comes up as it would for a new login.
        SettingActivity settings = AppRun.next(SettingActivity.class);
        login = reopen(settings);
        assertEquals("13800138000", text(login, R.id.etAccount));
        assertEquals("123456", text(login, R.id.etPassword));
        assertTrue(((CheckBox) login.findViewById(R.id.cbRemember)).isChecked());

        // remember off: the next form is empty
        MeTab.click(login.findViewById(R.id.cbRemember));
        // The box arrived ticked from the previous login, so the click above turned remember off
        // for this login.
        MeTab.logIn(login, "13900139000", "654321");
        MeTab.back(login, settings);
        assertEquals("林晓雯", PaperManager.getPaperManager().getUserInfo().getUserName());
        login = reopen(settings);
        assertEquals("", text(login, R.id.etAccount));
        assertEquals("", text(login, R.id.etPassword));
        assertFalse(((CheckBox) login.findViewById(R.id.cbRemember)).isChecked());
    }

    @Test
    public void emptyAccountRefusedOrFailedLoginLeavesTheUserLoggedOut() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = MeTab.open();
        MeTab.click(MeTab.view(main).findViewById(R.id.ivUser));
        LoginActivity login = AppRun.next(LoginActivity.class);
        MeTab.type(login, R.id.etPassword, "123456");
        MeTab.click(login.findViewById(R.id.btnLogin));
        // The empty account is refused by the form itself, so the error is on the TextInputLayout
        // at once, with no wait.
        assertEquals("手机号为空!", ((TextInputLayout) login.findViewById(R.id.textInputLayout)).getError().toString());

        MeTab.type(login, R.id.etAccount, "13800138000");
        MeTab.type(login, R.id.etPassword, "654321");
        MeTab.click(login.findViewById(R.id.btnLogin));
        // A wrong password reaches the backend and comes back as a toast. The screen stays open
        // and the login state stays false.
        AppRun.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(PaperManager.getPaperManager().readLoginState());

        // With the backend stopped, the request fails and gives a different toast than the
        // rejected password does.
        backend.stop();
        MeTab.type(login, R.id.etPassword, "123456");
        MeTab.click(login.findViewById(R.id.btnLogin));
        AppRun.waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(PaperManager.getPaperManager().readLoginState());
    }

    /** "退出登录", the dialog's confirm, then "前往登录". */
    private static LoginActivity reopen(SettingActivity settings) {
        // The first click opens the confirm dialog. After confirming, the same button opens the
        // login form, so the two clicks on it do different things.
        MeTab.click(settings.findViewById(R.id.btnLogout));
        MeTab.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDetermine));
        MeTab.click(settings.findViewById(R.id.btnLogout));
        return AppRun.next(LoginActivity.class);
    }

    private static String text(LoginActivity login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }
}
