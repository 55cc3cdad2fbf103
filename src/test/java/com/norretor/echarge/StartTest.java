package com.norretor.echarge;

import android.widget.FrameLayout;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.norretor.echarge.api.AppApiHelper;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.entity.request.LoginRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.loadsir.LoadingCallback;
import com.norretor.echarge.manager.PaperManager;
import com.norretor.echarge.manager.RoomManager;
import com.norretor.echarge.mvp.model.SplashModel;
import com.norretor.echarge.mvp.presenter.SplashPresenter;
import com.norretor.echarge.utils.PListParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The process start (ProjectApplication.onCreate) and the city table seeded at first launch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void applicationStartsWhole() {
        // Waiting for the stored device token makes sure application start has got as far as
        // writing it before the rest is checked.
        AppRun.waitUntil(() -> PaperManager.getPaperManager().readDeviceToken() != null);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(content);
        // Registering and showing the loading callback uses LoadSir's default setup; parent must
        // still hold exactly one child afterwards.
        LoadService loadService = LoadSir.getDefault().register(content, v -> { });
        loadService.showCallback(LoadingCallback.class);
        assertEquals(1, parent.getChildCount());

        AtomicReference<BaseResponse<UserInfoBean>> answer = new AtomicReference<>();
        AppApiHelper.getAppApiHelper().requestUserLogin(new LoginRequest.Builder()
                .MobileTelephone("13800138000").PassWord("123456").build(),
                new ParsedRequestListener<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onResponse(BaseResponse<UserInfoBean> response) {
                        answer.set(response);
                    }

                    // Errors are ignored, so a failed call shows up as waitUntil timing out.
                    @Override
                    public void onError(ANError anError) {
                    }
                });
        AppRun.waitUntil(() -> answer.get() != null);
        assertEquals(1024, answer.get().getRedata().getUser_Id());
    }

    @Test
    public void cityTableIsSeededOnceFromTheAsset() {
        // No view is passed, so the presenter runs without a screen; log lines under the tag below
        // count its finished imports.
        SplashPresenter presenter = new SplashPresenter(new SplashModel(), null);
        presenter.initCityData();
        AppRun.waitUntil(() -> ShadowLog.getLogsForTag("读取结果").size() == 1);
        // three provinces and five cities in cityplist.xml
        assertEquals(8L, (long) AppRun.call(() -> RoomManager.newInstance().queryCityCount()));
        assertNotNull(AppRun.call(() -> RoomManager.newInstance().queryCityByCityName("杭州市")));

        // A second import over a seeded table must leave the count at 8, adding no duplicate rows.
        presenter.initCityData();
        AppRun.waitUntil(() -> ShadowLog.getLogsForTag("读取结果").size() == 2);
        assertEquals(8L, (long) AppRun.call(() -> RoomManager.newInstance().queryCityCount()));
    }

    /** Two imports at once (a splash shown again during the first launch): the second one fails, and says so. */
    @Test
    public void aFailedCityImportIsHandled() {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors that reach no subscriber go to this handler. The list must stay empty, so the
        // failing second import must be handled within the presenter's own chain.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            SplashPresenter presenter = new SplashPresenter(new SplashModel(), null);
            presenter.initCityData();
            // Called back to back, so the second import starts before the first has finished.
            presenter.initCityData();
            // Both imports report under the tag, the failing one included.
            AppRun.waitUntil(() -> ShadowLog.getLogsForTag("读取结果").size() == 2);
            assertEquals("[]", unhandled.toString());
            assertEquals(8L, (long) AppRun.call(() -> RoomManager.newInstance().queryCityCount()));
        } finally {
            // Resets the global handler so it doesn't carry into later tests in the same process.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void plistDatesAreReadAsIso8601InUtc() throws Exception {
        String plist = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict>"
                + "<key>updated</key><date>2024-03-05T10:00:00Z</date>"
                + "<key>cityName</key><string>深圳市</string></dict></plist>";
        PListParser parser = new PListParser(new ByteArrayInputStream(plist.getBytes("UTF-8")));
        Map<?, ?> root = (Map<?, ?>) parser.root;
        // The expected millis are the string's instant read as UTC; reading it in another zone
        // would shift it by that zone's offset.
        assertEquals(1709632800000L, ((Date) root.get("updated")).getTime());
        assertEquals("深圳市", root.get("cityName"));
        assertTrue(parser.isValidPList);
    }
}
