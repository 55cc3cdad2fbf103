/* Stand-in for the app's backend (the 28 IntelligentStoreAPi/NebulaMethod calls and the head-image upload):
   state in memory, loaded from stubs/server/seed.json; every answer is worked out from the request. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

class Backend {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DEVICE_TIME = "yyyy-MM-dd'T'HH:mm:ss"; // the device's clock, in UTC
    private static final String[] WINDOWS = {"PeakStartTime1", "PeakEndTime1", "PeakStartTime2", "PeakEndTime2",
            "PeakStartTime3", "PeakEndTime3", "ValleyStartTime1", "ValleyEndTime1", "ValleyStartTime2",
            "ValleyEndTime2", "ValleyStartTime3", "ValleyEndTime3"};
    private static final String[] STATION = {"ChStationNumber"};
    private static final String[] CABINET = {"ChStationNumber", "StorageCabinetNumber"};

    private final JsonObject tables;
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextMessageId;
    private int nextTaskId;

    /**
     * Dated seed rows give "daysAgo", "hoursAgo" and/or "minutesAgo"; they become dates relative to now.
     */
    Backend(Reader seed) {
        tables = new JsonParser().parse(seed).getAsJsonObject();
        long now = System.currentTimeMillis();
        resolveDates("cabinetReadings", now, "AddDate", DATE_TIME, "Hour", "H");
        resolveDates("energy", now, "DateTime", DATE);
        resolveDates("faults", now, "AddDate", DATE_TIME, "AcquisitionTime", DATE_TIME);
        resolveDates("bmsReadings", now, "AddDate", DATE_TIME, "AcquisitionTime", DATE_TIME);
        resolveDates("timeConfigs", now, "Time", DEVICE_TIME, "AddDate", DATE_TIME);
        resolveDates("messages", now, "AddDate", DATE_TIME);
        for (JsonObject message : rows("messages")) {
            nextMessageId = Math.max(nextMessageId, message.get("PushMsg_Id").getAsInt() + 1);
        }
        nextTaskId = nextMessageId;
    }

    /**
     * Answers one API call (the last path segment) or returns null for an unknown one.
     */
    synchronized JsonObject call(String method, JsonObject req) {
        switch (method) {
            case "GetStationList": return stationList(req);
            case "GetCountStationInformation": return stationCount(req);
            case "GetStationMsgByNum": return stationInfo(req);
            case "GetCabinetList": return ok("", where("cabinets", req, "ChStationNumber"));
            case "GetDeviceSystemStatusInformation": return single("deviceStatus", req, "暂无该储能站的设备状态", STATION, "ChStationNumber");
            case "GetDcdcInformation": return single("dcdcReadings", req, "暂无该储能柜的DC/DC数据", CABINET);
            case "GetBmsInformation": return single("bmsReadings", req, "暂无该储能柜的BMS数据", CABINET);
            case "GetCabinetMsgList": return cabinetReadings(req, 0);
            case "GetCabinetRecentList": return cabinetReadings(req, System.currentTimeMillis() - 24 * 3600 * 1000L);
            case "GetFaultCabinetList": return faultCabinetList(req);
            case "GetHistoricalFaultList": return historicalFaultList(req);
            case "GetElectricEnergyList": return energyList(req, "DateTime", "ChargePower", "DischargePower");
            case "GetElectricEnergyIncomeList": return energyList(req, "DateTime", "Income");
            case "UserLogin": return login(req);
            case "UserReport": return userReport(req);
            case "SendDeviceMessage": return sendDeviceMessage(req);
            case "SendFilecastMessage": return sendFilecastMessage(req);
            case "GetPushMsgDataList": return pushMsgList(req);
            case "ClearPushMsg": return clearPushMsg(req);
            case "SetPushIsOpen": return setPushIsOpen(req);
            case "GetDcdcConfig": return ok("", where("dcdcConfigs", req, CABINET));
            case "SetDcdcConfig": return setConfig("dcdcConfigs", "DCDCConfig_Id", req, true);
            case "GetSystemConfig": return ok("", where("systemConfigs", req, CABINET));
            case "SetSystemConfig": return setConfig("systemConfigs", "SystemConfig_Id", req, true);
            case "GetPeakValleyConfig": return ok("", where("peakValleyConfigs", req, CABINET));
            case "SetPeakValleyConfig": return setConfig("peakValleyConfigs", "PeakValleyConfig_Id", req, true);
            case "GetTimeConfig": return ok("", where("timeConfigs", req, "ChStationNumber"));
            case "SetTimeConfig": return setConfig("timeConfigs", "TimeConfig_Id", req, false);
            default: return null;
        }
    }

    synchronized JsonObject upload(String fileName, byte[] data) {
        String path = "UploadFiles/HeadImg/" + System.currentTimeMillis() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, data);
        JsonObject head = new JsonObject();
        head.addProperty("ImgPath", path);
        return ok("上传成功", head);
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    // ---- stations and cabinets

    private JsonObject stationList(JsonObject req) {
        boolean faultOnly = intOf(req, "IsFaultList") == 1;
        JsonArray list = new JsonArray();
        for (JsonObject station : stationsIn(intOf(req, "Provinces_Id"))) {
            JsonObject bean = stationBean(station);
            int faulty = faultyCabinets(station);
            bean.addProperty("FaultNumber", faulty);
            if (!faultOnly || faulty > 0) {
                list.add(bean);
            }
        }
        return ok("", list);
    }

    private JsonObject stationCount(JsonObject req) {
        int all = 0;
        int faulty = 0;
        for (JsonObject station : stationsIn(intOf(req, "Provinces_Id"))) {
            all++;
            if (faultyCabinets(station) > 0) {
                faulty++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("AllStationCount", String.valueOf(all));
        count.addProperty("NormalStationCount", String.valueOf(all - faulty));
        count.addProperty("FaultStationCount", String.valueOf(faulty));
        return ok("", count);
    }

    private JsonObject stationInfo(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonObject station : rows("stations")) {
            if (same(station, req, "ChStationNumber")) {
                list.add(stationBean(station));
            }
        }
        return ok("", list);
    }

    /**
     * The id sent is a city id (440300) or a province id (44).
     */
    private List<JsonObject> stationsIn(int areaId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject station : rows("stations")) {
            int city = station.get("City_Id").getAsInt();
            if (city == areaId || city / 10000 == areaId) {
                list.add(station);
            }
        }
        return list;
    }

    private JsonObject stationBean(JsonObject station) {
        JsonObject bean = without(station, "City_Id");
        bean.addProperty("TotalCabinetCount", where("cabinets", station, "ChStationNumber").size());
        return bean;
    }

    /**
     * Cabinets of the station with at least one fault that is still active.
     */
    private int faultyCabinets(JsonObject station) {
        List<String> cabinets = new ArrayList<>();
        for (JsonObject fault : rows("faults")) {
            String cabinet = str(fault, "StorageCabinetNumber");
            if (same(fault, station, "ChStationNumber") && fault.get("Active").getAsBoolean() && !cabinets.contains(cabinet)) {
                cabinets.add(cabinet);
            }
        }
        return cabinets.size();
    }

    private JsonObject single(String table, JsonObject req, String notFound, String[] keys, String... hidden) {
        JsonArray found = where(table, req, keys);
        if (found.size() == 0) {
            return fail(notFound);
        }
        return ok("", without(found.get(0).getAsJsonObject(), hidden));
    }

    private JsonObject cabinetReadings(JsonObject req, long since) {
        String from = format(DATE_TIME, new Date(since));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : where("cabinetReadings", req, CABINET)) {
            JsonObject reading = e.getAsJsonObject();
            if (str(reading, "AddDate").compareTo(from) >= 0) {
                list.add(without(reading, "ChStationNumber", "StorageCabinetNumber"));
            }
        }
        return ok("", sorted(list, "AddDate", false));
    }

    // ---- faults, energy and income

    private JsonObject faultCabinetList(JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : where("faults", req, "ChStationNumber")) {
            if (e.getAsJsonObject().get("Active").getAsBoolean()) {
                list.add(without(e.getAsJsonObject(), "Active"));
            }
        }
        return ok("", sorted(list, "AddDate", true));
    }

    private JsonObject historicalFaultList(JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject fault : inRange("faults", "AddDate", req)) {
            list.add(without(fault, "Active"));
        }
        return ok("", sorted(list, "AddDate", true));
    }

    private JsonObject energyList(JsonObject req, String... fields) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject day : inRange("energy", "DateTime", req)) {
            JsonObject bean = new JsonObject();
            for (String field : fields) {
                bean.add(field, day.get(field));
            }
            list.add(bean);
        }
        return ok("", sorted(list, "DateTime", false));
    }

    /**
     * Rows of the station sent whose date lies from StartTime to EndTime (days, both included).
     */
    private List<JsonObject> inRange(String table, String dateField, JsonObject req) {
        String start = day(str(req, "StartTime"));
        String end = day(str(req, "EndTime"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : where(table, req, "ChStationNumber")) {
            String date = str(e.getAsJsonObject(), dateField).substring(0, 10);
            if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- users and push messages

    private JsonObject login(JsonObject req) {
        for (JsonObject user : rows("users")) {
            if (same(user, req, "MobileTelephone") && same(user, req, "PassWord")) {
                return ok("登录成功", without(user, "PassWord"));
            }
        }
        return fail("手机号或密码错误");
    }

    private JsonObject userReport(JsonObject req) {
        JsonObject user = user(req);
        if (user == null) {
            return fail("用户不存在");
        }
        user.add("OSType", req.get("OSType"));
        user.add("DeviceToken", req.get("DeviceToken"));
        return ok("上报成功", new JsonPrimitive("上报成功"));
    }

    private JsonObject sendDeviceMessage(JsonObject req) {
        JsonObject user = user(req);
        if (user == null) {
            return fail("用户不存在");
        }
        addMessage(user, req, String.format("task%04d", nextTaskId++));
        return ok("推送成功", new JsonPrimitive("推送成功"));
    }

    /**
     * A group push reaches every user, all copies sharing one task id.
     */
    private JsonObject sendFilecastMessage(JsonObject req) {
        String taskId = String.format("task%04d", nextTaskId++);
        List<JsonObject> users = rows("users");
        for (JsonObject user : users) {
            addMessage(user, req, taskId);
        }
        return ok("推送成功", new JsonPrimitive("组播推送成功，共" + users.size() + "位用户"));
    }

    private void addMessage(JsonObject user, JsonObject req, String taskId) {
        JsonObject message = new JsonObject();
        message.addProperty("PushMsg_Id", nextMessageId++);
        message.addProperty("Task_Id", taskId);
        message.add("User_Id", user.get("User_Id"));
        message.add("MsgTitle", req.get("title"));
        message.add("MsgSubTitle", req.get("subtitle"));
        message.add("MsgContent", req.get("body"));
        message.add("PushMode", req.get("pushMode"));
        message.add("PushType", req.get("pushType"));
        message.addProperty("isOpened", false);
        message.addProperty("AddDate", format(DATE_TIME, new Date()));
        table("messages").add(message);
    }

    private JsonObject pushMsgList(JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : where("messages", req, "User_Id")) {
            list.add(e.getAsJsonObject());
        }
        // newest first; of messages sent in the same second, the later one first
        Collections.reverse(list);
        return ok("", sorted(list, "AddDate", true));
    }

    private JsonObject clearPushMsg(JsonObject req) {
        if (user(req) == null) {
            return fail("用户不存在");
        }
        int removed = 0;
        for (Iterator<JsonElement> it = table("messages").iterator(); it.hasNext(); ) {
            if (same(it.next().getAsJsonObject(), req, "User_Id")) {
                it.remove();
                removed++;
            }
        }
        return ok("清空成功", new JsonPrimitive("已清空" + removed + "条消息"));
    }

    private JsonObject setPushIsOpen(JsonObject req) {
        JsonArray found = where("messages", req, "Task_Id", "User_Id");
        if (found.size() == 0) {
            return fail("消息不存在");
        }
        for (JsonElement e : found) {
            e.getAsJsonObject().addProperty("isOpened", true);
        }
        return ok("设置成功", new JsonPrimitive("设置成功"));
    }

    private JsonObject user(JsonObject req) {
        JsonArray found = where("users", req, "User_Id");
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    // ---- configs

    /**
     * Writes the settings sent into the config of that station (and cabinet); the next Get reads them
     * back. A station or cabinet without a config gets a new one.
     */
    private JsonObject setConfig(String table, String idKey, JsonObject req, boolean perCabinet) {
        String[] keys = perCabinet ? CABINET : STATION;
        JsonArray found = where(table, req, keys);
        JsonObject config;
        if (found.size() > 0) {
            config = found.get(0).getAsJsonObject();
        } else if (where(perCabinet ? "cabinets" : "stations", req, keys).size() > 0) {
            config = newConfig(table, idKey, req, keys);
        } else {
            return failText(perCabinet ? "设置失败，储能柜不存在" : "设置失败，储能站不存在");
        }
        if (table.equals("peakValleyConfigs")) {
            for (String window : WINDOWS) {
                config.addProperty(window, "");
            }
        }
        for (Map.Entry<String, JsonElement> entry : req.entrySet()) {
            if (!entry.getKey().equals("ChStationNumber") && !entry.getKey().equals("StorageCabinetNumber")) {
                config.add(entry.getKey(), entry.getValue());
            }
        }
        if (table.equals("timeConfigs")) {
            // sent as the phone's local "yyyy-MM-dd HH:mm:ss", kept in the device's form (UTC)
            try {
                config.addProperty("Time", format(DEVICE_TIME, new SimpleDateFormat(DATE_TIME).parse(str(req, "Time"))));
            } catch (ParseException e) {
                throw new IllegalArgumentException("时间格式错误: " + str(req, "Time"));
            }
        }
        config.addProperty("AddDate", format(DATE_TIME, new Date()));
        return ok("设置成功", new JsonPrimitive("设置成功"));
    }

    private JsonObject newConfig(String table, String idKey, JsonObject req, String[] keys) {
        int id = 1;
        for (JsonObject config : rows(table)) {
            id = Math.max(id, config.get(idKey).getAsInt() + 1);
        }
        JsonObject config = new JsonObject();
        config.addProperty(idKey, id);
        String station = str(req, "ChStationNumber");
        // DcDcSettingBean holds the station number as an int, the other configs as a string
        config.add("ChStationNumber", table.equals("dcdcConfigs") ? new JsonPrimitive(Integer.parseInt(station)) : new JsonPrimitive(station));
        if (keys.length > 1) {
            config.addProperty("StorageCabinetNumber", intOf(req, "StorageCabinetNumber"));
        }
        config.addProperty("Remark", "");
        table(table).add(config);
        return config;
    }

    // ---- helpers

    static JsonObject ok(String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("reid", "1");
        answer.addProperty("remsg", message.isEmpty() ? "请求成功" : message);
        answer.add("redata", data);
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("reid", "0");
        answer.addProperty("remsg", message);
        return answer;
    }

    /**
     * The Set*Config callers show redata whatever reid is, so their failures carry the text there too.
     */
    private static JsonObject failText(String message) {
        JsonObject answer = fail(message);
        answer.addProperty("redata", message);
        return answer;
    }

    private JsonArray table(String name) {
        return tables.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /**
     * Rows whose given keys equal the request's (numbers and numeric strings compare alike).
     */
    private JsonArray where(String name, JsonObject req, String... keys) {
        JsonArray found = new JsonArray();
        for (JsonObject row : rows(name)) {
            boolean match = true;
            for (String key : keys) {
                match &= same(row, req, key);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        String value = str(a, key);
        return value != null && value.equals(str(b, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonObject without(JsonObject row, String... keys) {
        JsonObject copy = row.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    private static JsonArray sorted(List<JsonObject> list, final String field, final boolean newestFirst) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int order = str(a, field).compareTo(str(b, field));
                return newestFirst ? -order : order;
            }
        });
        JsonArray array = new JsonArray();
        for (JsonObject row : list) {
            array.add(row);
        }
        return array;
    }

    private void resolveDates(String name, long now, String... fieldsAndFormats) {
        for (JsonObject row : rows(name)) {
            long minutes = (intOf(row, "daysAgo") * 24L + intOf(row, "hoursAgo")) * 60L + intOf(row, "minutesAgo");
            row.remove("daysAgo");
            row.remove("hoursAgo");
            row.remove("minutesAgo");
            Date at = new Date(now - minutes * 60000L);
            for (int i = 0; i < fieldsAndFormats.length; i += 2) {
                row.addProperty(fieldsAndFormats[i], format(fieldsAndFormats[i + 1], at));
            }
        }
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if (pattern.equals(DEVICE_TIME)) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format.format(date);
    }

    /**
     * "2024-3-5" or "2024-03-05 10:00:00" -> "2024-03-05".
     */
    private static String day(String text) {
        SimpleDateFormat format = new SimpleDateFormat(DATE);
        try {
            return format.format(format.parse(text));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误: " + text);
        }
    }
}
