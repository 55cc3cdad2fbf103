/*
 * Exercises the messages tab of MainActivity, for users logged in through the me tab, against a
 * fresh backend per test that tearDown stops. The helpers work by tapping: tab clicks a child of
 * mainTabBar by index and finds the fragment by its tag, messages selects index 1 and returns its
 * list, and login goes from the me tab's avatar through LoginActivity. Results of screens started
 * for a result are handed back to main by hand through receiveResult, since Robolectric does not
 * route them. Selecting a tab again is what reloads the list.
 */
package com.norretor.echarge.message;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.ui.activity.EStationErrorInfoActivity;
import com.norretor.echarge.ui.activity.LoginActivity;
import com.norretor.echarge.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab of the logged-in user, and a message's station error info. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void messagesOfTheUserOpenTheStationsErrorInfoWhichMarksThemRead() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = AppRun.launch();
        login(main, "13800138000", "123456");
        RecyclerView list = messages(main);
        // User 13800138000 has four messages on the backend.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // unread device error, read recovery notice
        assertRow(list.getChildAt(0), View.VISIBLE, R.drawable.ic_alarm_2, "储能柜2 单体电压过低");
        assertRow(list.getChildAt(2), View.INVISIBLE, R.drawable.ic_alarm_1, "储能柜2 输入过流保护已恢复");

        // Clicking the unread device error opens its station's error info.
        list.getChildAt(0).performClick();
        EStationErrorInfoActivity info = AppRun.next(EStationErrorInfoActivity.class);
        RecyclerView cabinets = info.findViewById(R.id.rvEStoreList);
        AppRun.waitUntil(() -> cabinets.getAdapter().getItemCount() == 2);
        // Two cabinet faults of that station, each shown as cabinet, age and fault line.
        assertEquals("储能柜2\n2小时前\nBMS故障-单体电压过低\n储能柜2\n5小时前\nDCDC故障-开关管温度过高\n",
                AppRun.texts(cabinets));
        // Opening the info screen marks the message read and says so in a toast.
        AppRun.waitUntil(() -> "当前消息已读".equals(ShadowToast.getTextOfLatestToast()));

        info.findViewById(R.id.imvNavBack).performClick();
        // Back finishes the info screen; delivering its result makes main reload, so row 0 loses
        // its red point while row 1 keeps it.
        shadowOf(main).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), null);
        AppRun.waitUntil(() -> list.getChildAt(0).findViewById(R.id.redPoint).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.redPoint).getVisibility());
    }

    @Test
    public void clearRemovesAllMessagesOfTheUser() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = AppRun.launch();
        login(main, "13800138000", "123456");
        RecyclerView list = messages(main);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        ((View) list.getParent().getParent()).findViewById(R.id.txvNavRight).performClick();
        AppRun.waitUntil(() -> "暂无数据\n".equals(AppRun.texts(list)));
        // The toast counts what was cleared: all 4 messages.
        assertEquals("已清空4条消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLoginNoMessagesAndNothingToClear() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = AppRun.launch();
        RecyclerView list = messages(main);
        // With no user the list shows only its empty text, and clearing answers with 用户不存在.
        AppRun.waitUntil(() -> "暂无数据\n".equals(AppRun.texts(list)));
        ((View) list.getParent().getParent()).findViewById(R.id.txvNavRight).performClick();
        AppRun.waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The other user's list; a group push sent from the me tab shows when the tab is selected again. */
    @Test
    public void selectingTheTabRefreshesTheList() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = AppRun.launch();
        // The second user has two messages, the voltage fault first.
        login(main, "13900139000", "654321");
        RecyclerView list = messages(main);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(AppRun.texts(list).startsWith("储能柜2 单体电压过低\n"));

        // btnFileCaseTest on the me tab sends a group push, confirmed by a toast starting 组播推送成功.
        tab(main, 2, "我的").getView().findViewById(R.id.btnFileCaseTest).performClick();
        AppRun.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("组播推送成功"));
        // Selecting the messages tab again reloads the list held since the first selection, which
        // then has the pushed dcdc故障 first among three rows.
        messages(main);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(AppRun.texts(list).startsWith("dcdc故障\n"));
    }

    @Test
    public void aServerErrorShowsTheErrorPageWhoseTapReloads() throws Exception {
        backend = AppRun.freshStart();
        MainActivity main = AppRun.launch();
        login(main, "13800138000", "123456");
        // Login succeeded before the stop, so only the message request fails and the list's parent
        // shows the error page.
        backend.stop();
        RecyclerView list = messages(main);
        View page = (View) list.getParent();
        AppRun.waitUntil(() -> AppRun.texts(page).equals("加载失败\n点击重试\n"));

        // Reassigning the field makes tearDown stop the new backend.
        backend = AppRun.startBackend();
        ((ViewGroup) page).getChildAt(((ViewGroup) page).getChildCount() - 1).performClick();
        AppRun.waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() == 4);
    }

    static Fragment tab(MainActivity main, int index, String tag) {
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(index).performClick();
        AppRun.idle();
        // Tab fragments are tagged with their labels, such as 消息 and 我的.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static RecyclerView messages(MainActivity main) {
        return tab(main, 1, "消息").getView().findViewById(R.id.rvMessageList);
    }

    /** As a person logs in: the me tab's avatar, then the login screen. */
    static void login(MainActivity main, String phone, String password) {
        tab(main, 2, "我的").getView().findViewById(R.id.ivUser).performClick();
        LoginActivity login = AppRun.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // LoginActivity finishes on success; its result intent is then delivered to main so the
        // tabs see the logged-in user.
        AppRun.waitUntil(login::isFinishing);
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppRun.idle();
    }

    /**
     * Checks the red point's visibility, the resource the icon's drawable was created from, and
     * that the row's first text line is the title.
     */
    private static void assertRow(View row, int redPoint, int icon, String title) {
        assertEquals(redPoint, row.findViewById(R.id.redPoint).getVisibility());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.ivMessage)).getDrawable()).getCreatedFromResId());
        assertTrue(AppRun.texts(row).startsWith(title + "\n"));
    }
}
