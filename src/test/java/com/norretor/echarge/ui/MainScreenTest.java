/*
 * Launches the main screen and checks its tab bar, then tab switching and the back key. Unlike the
 * other test classes here, this one starts the backend in setUp, so every test in it runs against
 * a fresh backend. Fragments are looked up by tag, using each tab's title as the tag.
 */
package com.norretor.echarge.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.norretor.echarge.AppRun;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher leads to the main screen and its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.freshStart();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launcherOpensTheTabsAndTheMessageTabAsksForMessages() {
        // A stored user with id 1024 and a logged-in state are written before launch, so the main
        // screen starts as that user.
        UserInfoBean user = new UserInfoBean();
        user.setUser_Id(1024);
        PaperManager.getPaperManager().saveUserInfo(user);
        PaperManager.getPaperManager().writeLoginState(true);

        MainActivity main = AppRun.launch();
        ViewGroup tabBar = main.findViewById(R.id.mainTabBar);
        assertEquals("首页\n消息\n我的\n", AppRun.texts(tabBar));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页").isVisible());

        tabBar.getChildAt(1).performClick();
        // Idling lets the fragment transaction run before the fragment's visibility is read.
        AppRun.idle();
        Fragment messages = main.getSupportFragmentManager().findFragmentByTag("消息");
        assertTrue(messages.isVisible());
        RecyclerView list = messages.getView().findViewById(R.id.rvMessageList);
        // Passes once the message adapter holds any item, since the list is filled after the tab
        // is shown.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void backPressedOnceShowsTheHintAndStays() {
        MainActivity main = AppRun.launch();
        // A single back press is sent straight to onKeyDown. It must show the hint toast and leave
        // the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
