package com.norretor.echarge.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.LoginActivity;
import com.norretor.echarge.ui.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the me tab and the screens it opens share: the tab itself and a person's taps. */
final class MeTab {

    private MeTab() {
    }

    /** The app from its launcher (last fix in Shenzhen), on its me tab. */
    static MainActivity open() {
        AppRun.setLocation(22.54, 114.06);
        MainActivity main = AppRun.launch();
        click(((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(2));
        return main;
    }

    static View view(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    /** A tap, then the main looper run (ButterKnife's click listeners take one tap per looper turn). */
    static void click(View view) {
        view.performClick();
        AppRun.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the login form and taps login; returns once the screen has finished after a good login. */
    static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.etAccount, account);
        type(login, R.id.etPassword, password);
        click(login.findViewById(R.id.btnLogin));
        AppRun.waitUntil(login::isFinishing);
    }

    /** Logs in as 13800138000 from the avatar and hands the result back to the tab. */
    static void logIn(MainActivity main) {
        click(view(main).findViewById(R.id.ivUser));
        LoginActivity login = AppRun.next(LoginActivity.class);
        logIn(login, "13800138000", "123456");
        back(login, main);
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void back(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.idle();
    }
}
