/*
 * Drives AppApiHelper's request methods against a freshly started backend and checks the parsed
 * replies the way the screens would receive them. Each test builds a request with its Builder,
 * passes an Answer as the listener, and blocks in Answer.await until either callback has stored
 * something. setUp starts the backend through AppRun.freshStart before every test, and tearDown
 * stops it afterwards. The tests cover login acceptance and refusal, a config write read back, two
 * requests sent back to back, and the error path once the server is down.
 */
package com.norretor.echarge.api;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.norretor.echarge.AppRun;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.StationCountBean;
import com.norretor.echarge.entity.SystemSettingBean;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.entity.request.LoginRequest;
import com.norretor.echarge.entity.request.SystemSettingRequest;
import com.norretor.echarge.entity.response.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** AppApiHelper against the backend stand-in, as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class AppApiHelperTest {

    /**
     * Set in setUp and stopped in tearDown; stoppedServerReachesOnError also stops it early, so
     * stop runs twice in that test.
     */
    private BackendStandIn backend;
    /**
     * Obtained once per test instance from getAppApiHelper, and every test sends its requests
     * through it.
     */
    private final AppApiHelper api = AppApiHelper.getAppApiHelper();

    /** Keeps what a call answers. */
    private static class Answer<T> implements ParsedRequestListener<T> {
        /**
         * await treats the call as finished once either field is non-null; both stay null until a
         * callback arrives.
         */
        T response;
        ANError error;

        @Override
        public void onResponse(T response) {
            this.response = response;
        }

        @Override
        public void onError(ANError anError) {
            error = anError;
        }

        /**
         * Blocks through AppRun.waitUntil until onResponse or onError has run, then returns itself
         * so callers can chain .response or .error.
         */
        Answer<T> await() {
            AppRun.waitUntil(() -> response != null || error != null);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one begins with the backend that AppRun.freshStart
        // returns.
        backend = AppRun.freshStart();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Sends a login for the given phone and password and waits, so the caller gets a finished
     * Answer whose response or error it can read.
     */
    private Answer<BaseResponse<UserInfoBean>> login(String phone, String password) {
        Answer<BaseResponse<UserInfoBean>> answer = new Answer<>();
        api.requestUserLogin(new LoginRequest.Builder().MobileTelephone(phone).PassWord(password).build(), answer);
        return answer.await();
    }

    @Test
    public void loginChecksThePassword() {
        // The tests take reid "1" as acceptance; the returned user carries the phone that logged
        // in.
        BaseResponse<UserInfoBean> accepted = login("13800138000", "123456").response;
        assertEquals("1", accepted.getReid());
        assertEquals("13800138000", accepted.getRedata().getMobileTelephone());

        // A wrong password still comes through onResponse rather than onError: the refusal is a
        // reply with a reid other than "1" and a message.
        BaseResponse<UserInfoBean> refused = login("13800138000", "wrong").response;
        assertNotEquals("1", refused.getReid());
        assertNotNull(refused.getRemsg());
    }

    @Test
    public void savedConfigIsReadBack() {
        Answer<BaseResponse<String>> saved = new Answer<>();
        // Writes HighestBusVoltage 777 for station 1001, cabinet 1; the read below uses the same
        // two numbers.
        api.setSystemConfig(new SystemSettingRequest.Builder().ChStationNumber(1001).StorageCabinetNumber(1)
                .HighestBusVoltage(777).build(), saved);
        // Awaiting here makes sure the write has been answered before getSystemConfig is sent.
        assertEquals("1", saved.await().response.getReid());

        Answer<BaseResponse<List<SystemSettingBean>>> read = new Answer<>();
        api.getSystemConfig(new ECabinetMsgListRequest.Builder().ChStationNumber(1001).StorageCabinetNumber(1).build(), read);
        // The read answers a list, and its first element carries the 777 written above.
        assertEquals(777, read.await().response.getRedata().get(0).getHighestBusVoltage());
    }

    /** As the map asks for them: the count of the stations, then (a city picked meanwhile) their list. */
    @Test
    public void aCountAskedForJustBeforeAListStillArrives() {
        // One request object is shared by both calls below.
        EStoreListRequest request = new EStoreListRequest.Builder().Provinces_Id(440300).build();
        Answer<BaseResponse<StationCountBean>> count = new Answer<>();
        Answer<BaseResponse<List<EStationBean>>> list = new Answer<>();
        // Both calls go out before either is awaited, so the count's reply must still arrive even
        // though the list request follows right behind it.
        api.getEstationCount(request, count);
        api.getEStationList(request, list);
        // The count arrives as the string "2", while the list holds two elements.
        assertEquals("2", count.await().response.getRedata().getAllStationCount());
        assertEquals(2, list.await().response.getRedata().size());
    }

    @Test
    public void stoppedServerReachesOnError() {
        // Stopping the backend first means the login cannot connect.
        backend.stop();
        Answer<BaseResponse<UserInfoBean>> answer = login("13800138000", "123456");
        // A connection failure reaches onError with the detail "connectionError", and response
        // stays null.
        assertEquals("connectionError", answer.error.getErrorDetail());
    }
}
