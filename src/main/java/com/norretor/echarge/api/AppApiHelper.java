/*
 * Wraps the backend endpoints as asynchronous requests sent through the AndroidNetworking library,
 * each parsed into a BaseResponse wrapper and handed to a listener the caller passes in. Callers
 * get the single shared instance from getAppApiHelper and call one method per endpoint with a
 * request bean and a listener; no method returns a result directly. Every method except the
 * head-image upload turns its request bean into a JSON body through
 * convertRequestParamsToJSONObject. That helper uses the one shared Gson instance, falls back to
 * an AES-wrapped payload, and as a last resort sends an empty object. Endpoint addresses are fixed
 * when the class loads, from two system properties that have built-in defaults.
 */
package com.norretor.echarge.api;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.norretor.echarge.entity.DcDcSettingBean;
import com.norretor.echarge.entity.DeviceSystemStatusInfoBean;
import com.norretor.echarge.entity.ECabinetBMSBean;
import com.norretor.echarge.entity.ECabinetBean;
import com.norretor.echarge.entity.ECabinetDCDCBean;
import com.norretor.echarge.entity.ECabinetMsgBean;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.entity.ElectricEnergyBean;
import com.norretor.echarge.entity.EnergyIncomeBean;
import com.norretor.echarge.entity.FaultCabinetBean;
import com.norretor.echarge.entity.PeakValleyBean;
import com.norretor.echarge.entity.PushMsgDataListBean;
import com.norretor.echarge.entity.StationCountBean;
import com.norretor.echarge.entity.SystemSettingBean;
import com.norretor.echarge.entity.TimeConfigBean;
import com.norretor.echarge.entity.UserHeadBean;
import com.norretor.echarge.entity.UserInfoBean;
import com.norretor.echarge.entity.request.ClearPushMsgRequest;
import com.norretor.echarge.entity.request.DcDcSettingRequest;
import com.norretor.echarge.entity.request.ECabinetBMSRequest;
import com.norretor.echarge.entity.request.ECabinetDCDCRequest;
import com.norretor.echarge.entity.request.ECabinetListRequest;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.request.EStoreInfoByIdRequest;
import com.norretor.echarge.entity.request.EStoreListRequest;
import com.norretor.echarge.entity.request.ElectricEnergyListRequest;
import com.norretor.echarge.entity.request.LoginRequest;
import com.norretor.echarge.entity.request.PeakValleyRequest;
import com.norretor.echarge.entity.request.PushMsgDataListRequest;
import com.norretor.echarge.entity.request.SendDeviceMsgRequest;
import com.norretor.echarge.entity.request.SetIsOpenRequest;
import com.norretor.echarge.entity.request.SystemSettingRequest;
import com.norretor.echarge.entity.request.TimeConfigRequest;
import com.norretor.echarge.entity.request.UserInfoRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.utils.AESUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the lazily created singleton and its Gson instance, the class keeps no state between
 * calls. Each request carries a tag, which AndroidNetworking uses to cancel requests by tag, so
 * the tag chosen in each method decides which calls a cancel reaches.
 */
public class AppApiHelper {

    /**
     * Created on the first call to getAppApiHelper and reused for every call after that.
     */
    private static AppApiHelper appApiHelper = null;
    /**
     * System.getProperty is read once, during class initialisation, and the default is used when
     * the property is unset. Every endpoint constant below is built by concatenating onto this
     * value, so setting the property after the class has loaded changes none of them.
     */
    private static final String BASE_URL = System.getProperty("echarge.api.base", "http://203.0.113.10:46655/");
    /**
     * The upload address is separate from BASE_URL, so overriding the base property does not move
     * it; it has its own property.
     */
    private static final String USER_UPLOAD_IMG = System.getProperty("echarge.api.upload", "http://10.0.7.108:1165/nebulaApi/NebulaMethod/UserUploadImg");


    /**
     * Each endpoint constant is BASE_URL plus a fixed path, evaluated once in declaration order
     * during static initialisation, after BASE_URL above.
     */
    private static final String GET_ESTATION_LIST =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetStationList";
    private static final String GET_ESTATION_INFO_BY_ID =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetStationMsgByNum";
    private static final String GET_CABINET_LIST_BY_ID =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetCabinetList";
    private static final String GET_CABINET_MSG_LIST =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetCabinetMsgList";
    private static final String GET_CABINET_RECENT_LIST =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetCabinetRecentList";
    private static final String GET_CABINET_BMS_INFO =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetBmsInformation";
    private static final String GET_CABINET_DCDC_INFO =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetDcdcInformation";
    private static final String GET_DEVICE_STATUES_INFO =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetDeviceSystemStatusInformation";
    private static final String GET_ESTATION_COUNT =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetCountStationInformation";
    private static final String GET_FAULT_CABINET_LIST =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetFaultCabinetList";
    private static final String GET_HISTORICAL_ALARM_LIST =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetHistoricalFaultList";
    private static final String GET_ELECTRIC_ENERGY_LIST =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetElectricEnergyList";
    private static final String GET_ELECTRIC_ENERGY_INCOME_LIST =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetElectricEnergyIncomeList";

    /**
     * Send, push-message and login endpoints; the methods that use them mostly parse replies into
     * an untyped BaseResponse.
     */
    private static final String SEND_DEVICE_MESSAGE =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/SendDeviceMessage";
    private static final String SEND_FILE_CASE_MESSAGE =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/SendFilecastMessage";
    private static final String GET_PUSH_MSG_DATA_LIST =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetPushMsgDataList";
    private static final String REPORT_USER_INFO =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/UserReport";
    private static final String REQUEST_CLEAR_PUSH_MSG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/ClearPushMsg";
    private static final String SET_PUSH_MSG_IS_OPEN =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/SetPushIsOpen";
    private static final String REQUEST_USER_LOGIN =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/UserLogin";

    /**
     * Get/set configuration pairs. The set endpoints are parsed as BaseResponse<String>, and the
     * get endpoints return lists of setting beans.
     */
    private static final String SET_DCDC_CONFIG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/SetDcdcConfig";
    private static final String GET_DCDC_CONFIG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetDcdcConfig";
    private static final String GET_SYSTEM_CONFIG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetSystemConfig";
    private static final String SET_SYSTEM_CONFIG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/SetSystemConfig";
    private static final String GET_TIME_CONFIG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetTimeConfig";
    private static final String SET_TIME_CONFIG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/SetTimeConfig";
    private static final String GET_PEAK_VALLEY_CONFIG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/GetPeakValleyConfig";
    private static final String SET_PEAK_VALLEY_CONFIG =
            BASE_URL + "/IntelligentStoreAPi/NebulaMethod/SetPeakValleyConfig";

    /**
     * One Gson instance shared by every request conversion in this object.
     */
    private Gson gson = null;

    /**
     * The constructor is private, so instances can only come from getAppApiHelper. On a new
     * instance gson is always null here, so a Gson is always created.
     */
    private AppApiHelper() {
        if (gson == null)
            gson = new Gson();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppApiHelper getAppApiHelper() {
        if (appApiHelper == null)
            appApiHelper = new AppApiHelper();
        return appApiHelper;
    }

    /**
     * This is the only method that cancels before sending. A newer station-list request drops any
     * earlier one still in flight under the EStoreListRequest tag, so only the latest result
     * reaches a listener. getEstationCount uses a different tag and is not affected.
     */
    public void getEStationList(EStoreListRequest request,
                                ParsedRequestListener listener) {

        // The cancel has to come before the new request is built. If the order were reversed, the
        // cancel would also hit the new request, which carries the same tag.
        AndroidNetworking.cancel(EStoreListRequest.class.getSimpleName());
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the reply is
        // parsed into a BaseResponse whose payload is a List of EStationBean rather than raw maps.
        AndroidNetworking.post(GET_ESTATION_LIST)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(EStoreListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<EStationBean>>>(){}, listener);

    }

    /**
     * Nothing is cancelled here, so repeated calls run side by side and each reply goes to the
     * listener passed with that call.
     */
    public void getEStationInfoById(EStoreInfoByIdRequest request,
                                ParsedRequestListener listener) {

        AndroidNetworking.post(GET_ESTATION_INFO_BY_ID)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(EStoreInfoByIdRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<EStationInfoBean>>>(){}, listener);

    }

    /**
     * This tag is shared with getStationDeviceSystemInfo, getFaultCabinetList and getTimeConfig,
     * so cancelling by the ECabinetListRequest name would stop all four kinds of request.
     */
    public void getECabinetList(ECabinetListRequest request,
                                ParsedRequestListener listener) {
        AndroidNetworking.post(GET_CABINET_LIST_BY_ID)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<ECabinetBean>>>() {}, listener);

    }

    /**
     * Same request type, tag and response type as getCabinetRecentList; the two differ only in
     * endpoint. The ECabinetMsgListRequest tag is also used by getDcDcConfig, getSystemConfig and
     * getPeakValleyConfig.
     */
    public void getCabinetMsgList (ECabinetMsgListRequest request,
                                   ParsedRequestListener listener) {

        AndroidNetworking.post(GET_CABINET_MSG_LIST)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetMsgListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<ECabinetMsgBean>>>() {}, listener);

    }

    /**
     * Parses into the same List of ECabinetMsgBean as getCabinetMsgList, so one listener
     * implementation can handle both.
     */
    public void getCabinetRecentList (ECabinetMsgListRequest request,
                                   ParsedRequestListener listener) {

        AndroidNetworking.post(GET_CABINET_RECENT_LIST)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetMsgListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<ECabinetMsgBean>>>() {}, listener);

    }

    /**
     * The payload is parsed as a single ECabinetBMSBean, not a list.
     */
    public void getCabinetBMSInfo (ECabinetBMSRequest request,
                                   ParsedRequestListener listener) {

        AndroidNetworking.post(GET_CABINET_BMS_INFO)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetBMSRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<ECabinetBMSBean>>() {}, listener);

    }

    /**
     * The payload is parsed as a single ECabinetDCDCBean; the request and tag use the DCDC request
     * class.
     */
    public void getCabinetDCDCInfo (ECabinetDCDCRequest request,
                                   ParsedRequestListener listener) {

        AndroidNetworking.post(GET_CABINET_DCDC_INFO)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetDCDCRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<ECabinetDCDCBean>>() {}, listener);

    }

    /**
     * Sends the same ECabinetListRequest body as the cabinet list, but expects one
     * DeviceSystemStatusInfoBean as the payload.
     */
    public void getStationDeviceSystemInfo (ECabinetListRequest request,
                                    ParsedRequestListener listener) {

        AndroidNetworking.post(GET_DEVICE_STATUES_INFO)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<DeviceSystemStatusInfoBean>>() {}, listener);

    }

    /**
     * Takes the station-list request as its body but is tagged with the StationCountBean name.
     * This keeps it out of the cancel that getEStationList issues for its own tag.
     */
    public void getEstationCount (EStoreListRequest request,
                                              ParsedRequestListener listener) {

        AndroidNetworking.post(GET_ESTATION_COUNT)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(StationCountBean.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<StationCountBean>>() {}, listener);

    }

    /**
     * Fault cabinets are parsed as FaultCabinetBean items, the same element type that
     * getHistoricalAlarmList uses.
     */
    public void getFaultCabinetList (ECabinetListRequest request,
                                  ParsedRequestListener listener) {

        AndroidNetworking.post(GET_FAULT_CABINET_LIST)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<FaultCabinetBean>>>() {}, listener);

    }

    /**
     * The ElectricEnergyListRequest tag is shared with getElectricEnergyIncomeList and
     * getHistoricalAlarmList.
     */
    public void getElectricEnergyList (ElectricEnergyListRequest request,
                                     ParsedRequestListener listener) {

        AndroidNetworking.post(GET_ELECTRIC_ENERGY_LIST)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ElectricEnergyListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<ElectricEnergyBean>>>() {}, listener);

    }

    /**
     * Same request and tag as getElectricEnergyList, but each element is parsed as an
     * EnergyIncomeBean.
     */
    public void getElectricEnergyIncomeList (ElectricEnergyListRequest request,
                                       ParsedRequestListener listener) {

        AndroidNetworking.post(GET_ELECTRIC_ENERGY_INCOME_LIST)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ElectricEnergyListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<EnergyIncomeBean>>>() {}, listener);

    }

    /**
     * A raw BaseResponse token is used here, so no payload bean type is given to the parser; the
     * listener gets only the untyped wrapper.
     */
    public void uploadUserInfo(UserInfoRequest request,
                              ParsedRequestListener listener) {
        AndroidNetworking.post(REPORT_USER_INFO)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(UserInfoRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse>(){}, listener);
    }

    /**
     * Shares its request type, tag and raw response type with sendFileCastMessage; only the
     * endpoint differs.
     */
    public void sendDeviceMessage(SendDeviceMsgRequest request,
                              ParsedRequestListener listener) {
        AndroidNetworking.post(SEND_DEVICE_MESSAGE)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(SendDeviceMsgRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse>(){}, listener);
    }

    /**
     * Posts the same SendDeviceMsgRequest body as sendDeviceMessage, to the file-cast endpoint.
     */
    public void sendFileCastMessage(SendDeviceMsgRequest request,
                                  ParsedRequestListener listener) {
        AndroidNetworking.post(SEND_FILE_CASE_MESSAGE)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(SendDeviceMsgRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse>(){}, listener);
    }

    /**
     * Push messages come back as a List of PushMsgDataListBean.
     */
    public void getPushMsgDataList(PushMsgDataListRequest request,
                                   ParsedRequestListener listener) {
        AndroidNetworking.post(GET_PUSH_MSG_DATA_LIST)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(PushMsgDataListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<PushMsgDataListBean>>>(){}, listener);
    }

    /**
     * The clear request is parsed into a raw BaseResponse, so callers can act only on the
     * wrapper's own fields.
     */
    public void requestClearPushMessage(ClearPushMsgRequest request,
                                   ParsedRequestListener listener) {
        AndroidNetworking.post(REQUEST_CLEAR_PUSH_MSG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ClearPushMsgRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse>(){}, listener);
    }

    /**
     * Sends the SetIsOpenRequest body and parses the reply into a raw BaseResponse.
     */
    public void setPushMsgIsOpen(SetIsOpenRequest request,
                                        ParsedRequestListener listener) {
        AndroidNetworking.post(SET_PUSH_MSG_IS_OPEN)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(SetIsOpenRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse>(){}, listener);
    }

    /**
     * The login payload is parsed as a UserInfoBean, and the request bean goes through the same
     * JSON conversion as every other body.
     */
    public void requestUserLogin(LoginRequest request,
                                    ParsedRequestListener listener) {
        AndroidNetworking.post(REQUEST_USER_LOGIN)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(LoginRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<UserInfoBean>>(){}, listener);
    }

    /**
     * Sends the file as one multipart part named headImg to the separate upload address. It uses
     * HIGH priority, where every other method uses MEDIUM, so the library schedules it first.
     */
    public void uploadUserHeadImg(File file,
                                  UploadProgressListener uploadProgressListener,
                                  ParsedRequestListener parsedRequestListener) {
        // The progress listener is attached after build and before getAsParsed, which dispatches
        // the request, so progress callbacks are in place before any bytes are sent.
        AndroidNetworking.upload(USER_UPLOAD_IMG)
                .addMultipartFile("headImg", file)
                .setTag("uploadHeadImg")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(uploadProgressListener)
                .getAsParsed(new TypeToken<BaseResponse<UserHeadBean>>() {},
                        parsedRequestListener);
    }

    /**
     * Uses the energy-list request body and tag, and parses alarms as FaultCabinetBean items like
     * getFaultCabinetList.
     */
    public void getHistoricalAlarmList(ElectricEnergyListRequest request,
                                  ParsedRequestListener listener) {

        AndroidNetworking.post(GET_HISTORICAL_ALARM_LIST)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ElectricEnergyListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<FaultCabinetBean>>>() {}, listener);

    }

    /**
     * The setter replies are parsed as BaseResponse<String>, so the payload stays a plain string.
     */
    public void setDcDcConfig(DcDcSettingRequest request,
                              ParsedRequestListener listener) {
        AndroidNetworking.post(SET_DCDC_CONFIG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(DcDcSettingRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<String>>() {}, listener);
    }

    /**
     * The getter takes the cabinet-message request as its body and returns a List of
     * DcDcSettingBean.
     */
    public void getDcDcConfig(ECabinetMsgListRequest request,
                              ParsedRequestListener listener) {
        AndroidNetworking.post(GET_DCDC_CONFIG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetMsgListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<DcDcSettingBean>>>() {}, listener);
    }

    /**
     * Pairs with setSystemConfig; the reply is a List of SystemSettingBean.
     */
    public void getSystemConfig(ECabinetMsgListRequest request,
                                ParsedRequestListener listener) {
        AndroidNetworking.post(GET_SYSTEM_CONFIG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetMsgListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<SystemSettingBean>>>() {}, listener);
    }

    /**
     * Sends a SystemSettingRequest and expects a BaseResponse<String> reply.
     */
    public void setSystemConfig(SystemSettingRequest request,
                                ParsedRequestListener listener) {
        AndroidNetworking.post(SET_SYSTEM_CONFIG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(SystemSettingRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<String>>() {}, listener);
    }

    /**
     * Unlike the other configuration getters, this one takes an ECabinetListRequest and uses that
     * shared tag.
     */
    public void getTimeConfig(ECabinetListRequest request,
                              ParsedRequestListener listener) {
        AndroidNetworking.post(GET_TIME_CONFIG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<TimeConfigBean>>>() {}, listener);
    }

    /**
     * Sends a TimeConfigRequest; the reply payload is a string.
     */
    public void setTimeConfig(TimeConfigRequest request,
                              ParsedRequestListener listener) {
        AndroidNetworking.post(SET_TIME_CONFIG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(TimeConfigRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<String>>() {}, listener);
    }

    /**
     * The peak-valley getter uses the cabinet-message request and tag, and returns PeakValleyBean
     * items.
     */
    public void getPeakValleyConfig(ECabinetMsgListRequest request,
                                    ParsedRequestListener listener) {
        AndroidNetworking.post(GET_PEAK_VALLEY_CONFIG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(ECabinetMsgListRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<List<PeakValleyBean>>>() {}, listener);
    }

    /**
     * Sends a PeakValleyRequest and parses a BaseResponse<String> reply.
     */
    public void setPeakValleyConfig(PeakValleyRequest request,
                                    ParsedRequestListener listener) {
        AndroidNetworking.post(SET_PEAK_VALLEY_CONFIG)
                .addJSONObjectBody(convertRequestParamsToJSONObject(request))
                .setTag(PeakValleyRequest.class.getSimpleName())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsParsed(new TypeToken<BaseResponse<String>>() {}, listener);
    }

    /**
     * Turns a request bean into the org.json object that addJSONObjectBody needs. Gson serialises
     * the bean's fields to text, and that text is parsed back into a JSONObject. The method always
     * returns an object and never throws.
     */
    private JSONObject convertRequestParamsToJSONObject(Object object) {
        // A null bean gives an empty JSON object, so the request still goes out with "{}" as its
        // body.
        if (object == null)
            return new JSONObject();
        try {
            // This succeeds whenever the bean serialises to a JSON object, which is the usual case
            // for a request bean.
            return new JSONObject(gson.toJson(object));
        } catch (JSONException e) {
            // The exception is only printed; the method goes on to the fallback below.
            e.printStackTrace();
            // The bean is serialised again because the earlier text was not kept. That whole text
            // becomes the input to the AES encoding.
            String json = gson.toJson(object);
            try {
                JSONObject js = new JSONObject();
                // The encoded text is stored under the single key Nebula, so the body has the form
                // {"Nebula": encoded}.
                js.put("Nebula", AESUtils.getAesUtils().AESEncode(json));
                // Rebuilding from toString returns a new JSONObject with the same single entry as
                // js.
                return new JSONObject(js.toString());
            } catch (JSONException e1) {
                // If building the wrapper also fails, the error is printed and an empty object is
                // returned. The request is then sent with "{}", the same body as for a null bean.
                e1.printStackTrace();
                return new JSONObject();
            }
        }
    }

}
