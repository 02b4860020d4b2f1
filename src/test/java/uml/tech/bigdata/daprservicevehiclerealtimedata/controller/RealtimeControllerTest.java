/*
 * A static block starts the sidecar stub on a free port and publishes that port through
 * dapr.http.port, then the app boots on a random port. Each test posts JSON to a /realtime
 * endpoint and checks the answer against values worked out from the fixed data below. DaprUtil is
 * a spy, so real calls pass through while a test can still check that none happened.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.verifyNoInteractions;

import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.IOException;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import uml.tech.bigdata.daprservicevehiclerealtimedata.util.DaprUtil;
import uml.tech.bigdata.stub.DaprSidecarStub;

/**
 * Calls the endpoints over HTTP, through the real controller, DaprUtil and Dapr client, against the
 * sidecar stand-in serving the data below on a free port.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class RealtimeControllerTest {

    /**
     * CAN rows lie in the first milliseconds of today, so that they are both today and before now.
     */
    static final long TODAY = DateUtil.beginOfDay(new Date()).getTime();

    static {
        // Template of one CAN row for D1 and V1: the row index, the time in milliseconds, and the
        // values of columns 2601, 2602 and 2603.
        String can = "{\"rowKey\": \"r%d\", \"did\": \"D1\", \"vin\": \"V1\", \"time\": %d, \"2601\": \"%s\", \"2602\": \"%s\", \"2603\": \"%s\"}";
        // Org 2's path /1/2/ lies under org 1's /1/. Row r0 is a minute before today, and the fl
        // hash key embeds today's date as yyyyMMdd so that jobTime and mileage find it.
        String data = "{\"org\": [{\"id\": \"1\", \"orgPath\": \"/1/\"}, {\"id\": \"2\", \"orgPath\": \"/1/2/\"}],"
                + " \"vehicle\": [{\"vin\": \"V1\", \"did\": \"D1\", \"userId\": \"u1\", \"orgId\": \"1\", \"orgPath\": \"/1/\", \"online\": 1, \"alarm\": 1, \"lock\": 0},"
                + " {\"vin\": \"V2\", \"did\": \"D2\", \"userId\": \"u1\", \"orgId\": \"2\", \"orgPath\": \"/1/2/\", \"online\": 0, \"alarm\": 0, \"lock\": 1},"
                + " {\"vin\": \"V3\", \"did\": \"D3\", \"userId\": \"u2\", \"orgId\": \"2\", \"orgPath\": \"/1/2/\", \"online\": 1, \"alarm\": 0, \"lock\": 0}],"
                + " \"work\": [{\"vin\": \"V1\", \"workTime\": 4.0, \"workArea\": 35.5}, {\"vin\": \"V1\", \"workTime\": 2.5, \"workArea\": 20.0}, {\"vin\": \"V2\", \"workTime\": 3, \"workArea\": 9}],"
                + " \"alarm\": [{\"vin\": \"V1\", \"code\": \"1001\"}, {\"vin\": \"V1\", \"code\": \"1002\"}],"
                + " \"can\": [" + String.join(", ", String.format(can, 0, TODAY - 60000, "0", "116.2", "39.8"),
                String.format(can, 1, TODAY + 1, "0", "116.300", "39.900"), String.format(can, 2, TODAY + 2, "0", "116.301", "39.901"),
                String.format(can, 3, TODAY + 3, "1", "116.310", "39.950"), String.format(can, 4, TODAY + 4, "0", "116.302", "39.902"),
                String.format(can, 5, TODAY + 5, "0", "116.303", "39.903"), String.format(can, 6, TODAY + 6, "0", "116.304", "39.902")) + "],"
                + " \"redis\": {\"realtime:D1\": \"{\\\"2601\\\":\\\"0\\\",\\\"2602\\\":\\\"116.304\\\",\\\"2802\\\":\\\"1001|1002\\\",\\\"2804\\\":\\\"9999\\\"}\","
                + " \"realtime:D2\": \"{\\\"2802\\\":\\\"9999\\\"}\","
                + " \"fl:" + DateUtil.format(new Date(), DatePattern.PURE_DATE_PATTERN) + ":D1\": {\"f_4163\": \"3600\", \"l_4163\": \"18000\", \"f_2205\": \"120.5\", \"l_2205\": \"135.8\"}}}";
        try {
            // Port 0 lets the stub take any free port, and the Dapr client reads dapr.http.port,
            // so it reaches the stub wherever it landed.
            System.setProperty("dapr.http.port", String.valueOf(DaprSidecarStub.start(0, JSONUtil.parseObj(data)).getAddress().getPort()));
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so a failed bind is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    TestRestTemplate rest;

    /**
     * The spy keeps the real DaprUtil behaviour but records calls for verifyNoInteractions.
     */
    @SpyBean
    DaprUtil daprUtil;

    /**
     * Returns the raw entity so a test can check the HTTP status, and sends user-id only when a
     * user is given.
     */
    ResponseEntity<String> call(String endpoint, String body, String userId) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (userId != null) {
            headers.set("user-id", userId);
        }
        return rest.postForEntity("/realtime/" + endpoint, new HttpEntity<>(body, headers), String.class);
    }

    JSONObject post(String endpoint, String body) {
        return JSONUtil.parseObj(call(endpoint, body, null).getBody());
    }

    @Test
    void bodyWithoutItsRequiredFieldIsRefusedBeforeAnyCall() {
        // A blank vin, a missing did and an empty rowKey must each give 400, and
        // verifyNoInteractions shows that no DaprUtil call was made.
        assertEquals(400, call("workArea", "{\"vin\":\" \"}", null).getStatusCodeValue());
        assertEquals(400, call("gpsInfo", "{}", null).getStatusCodeValue());
        assertEquals(400, call("getCanByRowKey", "{\"rowKey\":\"\"}", null).getStatusCodeValue());
        verifyNoInteractions(daprUtil);
    }

    @Test
    void vehicleListCountsAllMatchesAndPages() {
        JSONObject data = post("vehicleList", "{\"pageSize\":2}").getJSONObject("data");
        // No filter matches all three vehicles: online counts V1 and V3 (2 against 1), alarm
        // counts only V1 (1 against 2), lock counts only V2 (1 against 2), and pageSize 2 returns
        // 2 rows.
        assertEquals("3 3 2 1 1 2 1 2 2", data.getStr("total") + " " + data.getStr("all") + " " + data.getStr("onlineTotal") + " " + data.getStr("offlineTotal")
                + " " + data.getStr("alarmTotal") + " " + data.getStr("noAlarmTotal") + " " + data.getStr("lockTotal") + " " + data.getStr("noLockTotal")
                + " " + data.getJSONArray("rows").size());
    }

    @Test
    void vehicleListCascadesToSubOrgsAndTakesTheUserFromTheHeader() {
        assertEquals(1, post("vehicleList", "{\"orgId\":\"1\"}").getByPath("data.total"));
        // With cascade, V2 and V3 of org 2 count too, because /1/2/ lies under /1/.
        assertEquals(3, post("vehicleList", "{\"orgId\":\"1\",\"cascade\":true}").getByPath("data.total"));
        // Only V3 belongs to u2.
        JSONObject byHeader = JSONUtil.parseObj(call("vehicleList", "{}", "u2").getBody());
        assertEquals("1 V3", byHeader.getByPath("data.total") + " " + byHeader.getByPath("data.rows[0].vin"));
    }

    @Test
    void workAreaAndWorkTimeSumTheWorkRecords() {
        // V1's two records give 35.5 + 20.0 = 55.5 and 4.0 + 2.5 = 6.5, and V2's record is left
        // out.
        assertEquals(55.5, post("workArea", "{\"vin\":\"V1\"}").getByPath("data.workArea", Double.class));
        assertEquals(6.5, post("workTime", "{\"vin\":\"V1\"}").getByPath("data.workTime", Double.class));
    }

    @Test
    void jobTimeAndMileageAreTodaysLastLessFirst() {
        // Today's fl hash for D1 gives 18000 - 3600 = 14400, which divided by 3600 is 4.0, and
        // 135.8 - 120.5 = 15.3.
        assertEquals(4.0, post("jobTime", "{\"vin\":\"V1\"}").getByPath("data.jobTime", Double.class));
        assertEquals(15.3, post("mileage", "{\"vin\":\"V1\"}").getByPath("data.mileage", Double.class));
    }

    @Test
    void failingServiceStatusAndMessageReachTheCaller() {
        // NOPE has no vehicle row, so the lookup answers status 1 with this message.
        JSONObject result = post("mileage", "{\"vin\":\"NOPE\"}");
        assertEquals(1, result.getInt("status"));
        assertEquals("车辆不存在: NOPE", result.getStr("message"));
    }

    @Test
    void realtimeValuesAreLabelledAndMissingColumnsAnswerNotReported() {
        // 2601's raw "0" comes back as 已定位, while unlabelled columns keep their raw values.
        assertEquals("{\"2601\":\"已定位\",\"2602\":\"116.304\",\"2802\":\"1001|1002\",\"2804\":\"9999\"}", post("canInfo", "{\"did\":\"D1\"}").getStr("data"));
        // 2205 is absent from realtime:D1, so it answers 未上报; keys come out sorted, so 2205
        // precedes 2601.
        assertEquals("{\"2205\":\"未上报\",\"2601\":\"已定位\"}", post("gpsInfo", "{\"did\":\"D1\",\"showColumns\":[\"2601\",\"2205\"]}").getStr("data"));
        // D9 has no realtime entry, yet each requested column still answers 未上报, while canInfo
        // without columns answers with a message instead.
        assertEquals("{\"2601\":\"未上报\"}", post("gpsInfo", "{\"did\":\"D9\",\"showColumns\":[\"2601\"]}").getStr("data"));
        assertEquals("未上报位置信息!", post("canInfo", "{\"did\":\"D9\"}").getStr("message"));
    }

    @Test
    void alarmInfoSkipsCodesWithoutLevel() {
        // D1's 2802 holds 1001|1002, and both codes have a level. D2's holds only 9999, which has
        // no level, so nothing is left and status 1 comes back.
        assertEquals("[{\"code\":\"1001\",\"level\":1,\"name\":\"发动机水温过高\"},{\"code\":\"1002\",\"level\":2,\"name\":\"机油压力过低\"}]",
                post("alarmInfo", "{\"did\":\"D1\"}").getStr("data"));
        JSONObject none = post("alarmInfo", "{\"did\":\"D2\"}");
        assertEquals("1 当前无报警数据", none.getStr("status") + " " + none.getStr("message"));
    }

    @Test
    void workDetailAndAlarmListPageTheVehiclesRecords() {
        JSONObject work = post("workDetail", "{\"vin\":\"V1\",\"pageSize\":1}").getJSONObject("data");
        // V1 has two work records, and pageSize 1 returns the first, 35.5.
        assertEquals("2 1 35.5", work.getStr("total") + " " + work.getJSONArray("rows").size() + " " + work.getByPath("rows[0].workArea"));
        JSONObject alarms = post("alarmList", "{\"vin\":\"V1\",\"pageNum\":2,\"pageSize\":1}").getJSONObject("data");
        // Page 2 of size 1 is the second alarm, 1002.
        assertEquals("2 1 1002", alarms.getStr("total") + " " + alarms.getJSONArray("rows").size() + " " + alarms.getByPath("rows[0].code"));
    }

    @Test
    void trajectoryDropsUnlocatedPointsAndThinsStraightLines() {
        // r0 and r3 drop out, leaving r1, r2, r4, r5 and r6. From r1 to r5 each step is +0.001 in
        // both coordinates along one line, so only its ends r1 and r5 stay. r6 then turns down to
        // 39.902 and is kept.
        assertEquals("r1 r5 r6", String.join(" ", post("trajectory", "{\"vin\":\"V1\"}").getJSONArray("data").toList(JSONObject.class).stream()
                .map(point -> point.getStr("rowKey")).toArray(String[]::new)));
    }

    @Test
    void operationInformationListsTheNewestRowsLabelled() {
        // Newest first, limited to 2, gives r6 then r5. Column 9999 is in no row, so it answers
        // 未上报, and rowKey is added to each row.
        assertEquals("[{\"2601\":\"已定位\",\"9999\":\"未上报\",\"rowKey\":\"r6\"},{\"2601\":\"已定位\",\"9999\":\"未上报\",\"rowKey\":\"r5\"}]",
                post("operationInformation", "{\"did\":\"D1\",\"showColumns\":[\"2601\",\"9999\"],\"pageSize\":2}").getStr("data"));
    }

    @Test
    void getCanByRowKeyAnswersThatRow() {
        // r2 was stored with 2602 set to "116.301".
        assertEquals("116.301", post("getCanByRowKey", "{\"rowKey\":\"r2\"}").getByPath("data.2602"));
    }
}
