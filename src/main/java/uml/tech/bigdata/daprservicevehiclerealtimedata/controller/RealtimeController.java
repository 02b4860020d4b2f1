/*
 * Serves the "realtime" vehicle endpoints by calling other Dapr applications through
 * DaprUtil.invokeMethod, handing each call the incoming request headers and a TypeRef for the
 * typed reply. Simple list and statistics queries are passed straight through to the database
 * services. Live signal values and alarms come from a per-device JSON snapshot in Redis, found by
 * the did. Today's job time and mileage come from a Redis hash that holds each signal's first and
 * last value of the day. Raw values are turned into display values by ProtocolSdk, and alarm codes
 * are resolved by AlarmSdk. Apart from the injected services and the two key templates, the
 * handlers share no state, and they can be called in any order.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.math.Calculator;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import io.dapr.utils.TypeRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.AlarmInfo;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.AlarmSectionInfo;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.DaprAppConstant;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.PageInfo;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.VehicleInfo;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.WorkDetail;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.AlarmListParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.CanParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.DidParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.HistoryCanParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.OperationInformation;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.RowKeyParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.TrajectoryParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.VehicleListParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.VinParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.WorkDetailParam;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result.JobTimeResult;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result.MileageResult;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result.Result;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result.VehicleListResult;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result.WorkAreaResult;
import uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result.WorkTimeResult;
import uml.tech.bigdata.daprservicevehiclerealtimedata.util.DaprUtil;
import uml.tech.bigdata.sdkconfig.AlarmSdk;
import uml.tech.bigdata.sdkconfig.ProtocolSdk;

@RestController
@CrossOrigin
@RequestMapping("realtime")
public class RealtimeController {

    /**
     * Header name read in vehicleList; its value is used only when the request body carries no
     * user id of its own.
     */
    static final String USER_ID = "user-id";

    final DaprUtil daprUtil;

    final ProtocolSdk protocolSdk;

    final AlarmSdk alarmSdk;

    Log log = LogFactory.get();

    /**
     * Key template with one {} placeholder, filled with the device did to address the JSON
     * snapshot of its latest values.
     */
    @Value("${redis.key.template.realtime}")
    String redisKeyRealtime;

    /**
     * Key template with two {} placeholders, filled in this order: today's date in yyyyMMdd form,
     * then the did. It addresses the hash of first/last values per signal.
     */
    @Value("${redis.key.template.fl}")
    String redisKeyFl;

    public RealtimeController(ProtocolSdk protocolSdk, AlarmSdk alarmSdk, DaprUtil daprUtil) {
        this.protocolSdk = protocolSdk;
        this.alarmSdk = alarmSdk;
        this.daprUtil = daprUtil;
    }

    /**
     * 车辆列表分页查询
     */
    @PostMapping("vehicleList")
    public Result<VehicleListResult<VehicleInfo>> vehicleList(@RequestHeader Map<String, String> headers, @RequestBody @Validated VehicleListParam body) {
        String userId = headers.get(USER_ID);
        // The body's own user id wins, and the header value only fills a blank one.
        if (StrUtil.isBlank(body.getUserId()) && StrUtil.isNotBlank(userId)) {
            body.setUserId(userId);
        }
        // For a cascading organisation filter, the org id is swapped for the org's stored path so
        // the paged query filters by path. If the org lookup returns a non-zero status, orgId is
        // left in place and the query uses it unchanged.
        if (StrUtil.isNotBlank(body.getOrgId()) && body.getCascade()) {
            Result<JSONObject> result = daprUtil.invokeMethod(DaprAppConstant.ORG, "org/get", new HashMap<String, String>() {{
                put("id", body.getOrgId());
            }}, headers, new TypeRef<Result<JSONObject>>() {
            });
            // Status 0 is treated as success for every downstream reply in this controller.
            if (result.getStatus() == 0) {
                JSONObject orgObject = result.getData();
                body.setOrgPath(orgObject.getStr("orgPath"));
                body.setOrgId(null);
            }
        }
        // The database service's Result, including its status and message, is returned unchanged.
        return daprUtil.invokeMethod(DaprAppConstant.MYSQL_COMMON, "/vehicleRealtimeData/selectVehicleListByPage", body, headers, new TypeRef<Result<VehicleListResult<VehicleInfo>>>() {
        });
    }

    /**
     * 作业面积
     */
    @PostMapping("workArea")
    public Result<WorkAreaResult> workArea(@RequestHeader Map<String, String> headers, @RequestBody @Validated VinParam body) {
        return daprUtil.invokeMethod(DaprAppConstant.MYSQL_AGRI, "/vehicleRealtimeData/selectStatWorkArea", body, headers, new TypeRef<Result<WorkAreaResult>>() {
        });
    }

    /**
     * 作业时长
     */
    @PostMapping("workTime")
    public Result<WorkTimeResult> workTime(@RequestHeader Map<String, String> headers, @RequestBody @Validated VinParam body) {
        return daprUtil.invokeMethod(DaprAppConstant.MYSQL_AGRI, "/vehicleRealtimeData/selectStatWorkTime", body, headers, new TypeRef<Result<WorkTimeResult>>() {
        });
    }

    /**
     * 今日时长（小时），取当日首末值之差
     */
    @PostMapping("jobTime")
    public Result<JobTimeResult> jobTime(@RequestHeader Map<String, String> headers, @RequestBody @Validated VinParam body) {
        Result<JobTimeResult> result = new Result<>();
        // First resolves the vehicle's did from its VIN. A blank did is handled like a failed
        // lookup in the outer else branch.
        Result<String> response = daprUtil.invokeMethod(DaprAppConstant.MYSQL_COMMON, "/vehicleRealtimeData/selectDidByVin", body, headers, new TypeRef<Result<String>>() {
        });
        if (response.getStatus() == 0 && StrUtil.isNotBlank(response.getData())) {
            // The key uses the current server date, so only today's counters are read.
            String key = StrUtil.format(redisKeyFl, DateTime.now().toString(DatePattern.PURE_DATE_FORMAT), response.getData());
            // hmget returns values in the order the fields are listed, so index 0 is the day's
            // first reading and index 1 the latest.
            Result<List<String>> r = daprUtil.invokeMethod(DaprAppConstant.REDIS, "/redis/hmget", new HashMap<String, Object>() {{
                put("key", key);
                put("fields", Arrays.asList("f_4163", "l_4163"));
            }}, headers, new TypeRef<Result<List<String>>>() {
            });
            // A non-empty reply is assumed to hold both requested fields.
            if (r.getStatus() == 0 && CollUtil.isNotEmpty(r.getData())) {
                String firstData = r.getData().get(0);
                String lastData = r.getData().get(1);
                // If either value is blank, the result goes back with no data and no status or
                // message set here.
                if (StrUtil.isNotBlank(firstData) && StrUtil.isNotBlank(lastData)) {
                    JobTimeResult jobTimeResult = new JobTimeResult();
                    // Calculator evaluates the expression text. For example, first 3600 and last
                    // 10800 give (10800-3600)/3600 = 2.0 hours, since dividing by 3600 turns
                    // seconds into hours.
                    jobTimeResult.setJobTime(Calculator.conversion(StrUtil.format("({}-{})/3600", lastData, firstData)));
                    result.setData(jobTimeResult);
                }
            } else {
                // A Redis failure or empty reply passes through that call's status and message.
                result.setStatus(r.getStatus());
                result.setMessage(r.getMessage());
            }
        } else {
            // Reached when the did lookup failed or returned a blank did.
            result.setStatus(response.getStatus());
            result.setMessage(response.getMessage());
        }
        return result;
    }

    /**
     * 今日作业里程
     */
    @PostMapping("mileage")
    public Result<MileageResult> mileage(@RequestHeader Map<String, String> headers, @RequestBody @Validated VinParam body) {
        Result<MileageResult> result = new Result<>();
        Result<String> response = daprUtil.invokeMethod(DaprAppConstant.MYSQL_COMMON, "/vehicleRealtimeData/selectDidByVin", body, headers, new TypeRef<Result<String>>() {
        });
        if (response.getStatus() == 0 && StrUtil.isNotBlank(response.getData())) {
            // Same key scheme as jobTime, but mileage reads a different signal's first and last
            // values.
            String key = StrUtil.format(redisKeyFl, DateTime.now().toString(DatePattern.PURE_DATE_FORMAT), response.getData());
            Result<List<String>> r = daprUtil.invokeMethod(DaprAppConstant.REDIS, "/redis/hmget", new HashMap<String, Object>() {{
                put("key", key);
                put("fields", Arrays.asList("f_2205", "l_2205"));
            }}, headers, new TypeRef<Result<List<String>>>() {
            });
            if (r.getStatus() == 0 && CollUtil.isNotEmpty(r.getData())) {
                String firstData = r.getData().get(0);
                String lastData = r.getData().get(1);
                if (StrUtil.isNotBlank(firstData) && StrUtil.isNotBlank(lastData)) {
                    MileageResult mileageResult = new MileageResult();
                    // A plain difference with no unit conversion. For example, first 1200 and last
                    // 1250.5 give 50.5.
                    mileageResult.setMileage(Calculator.conversion(StrUtil.format("{}-{}", lastData, firstData)));
                    result.setData(mileageResult);
                }
            } else {
                result.setStatus(r.getStatus());
                result.setMessage(r.getMessage());
            }
        } else {
            result.setStatus(response.getStatus());
            result.setMessage(response.getMessage());
        }
        return result;
    }

    /**
     * 实时GPS数据
     */
    @PostMapping("gpsInfo")
    public Result<Map<String, String>> gpsInfo(@RequestHeader Map<String, String> headers, @RequestBody @Validated CanParam body) {
        Result<Map<String, String>> result = new Result<>();
        // Shares getRealtimeCan with canInfo; the two endpoints differ only in their path.
        getRealtimeCan(headers, body, result);
        return result;
    }

    /**
     * 从redis读取实时数据并解析，缺失的展示列填充为"未上报"
     */
    private void getRealtimeCan(Map<String, String> headers, CanParam body, Result<Map<String, String>> result) {
        // Reads one Redis string holding the device's whole latest snapshot as a JSON object.
        Result<String> response = daprUtil.invokeMethod(DaprAppConstant.REDIS, "/redis/get", new HashMap<String, String>() {{
            put("key", StrUtil.format(redisKeyRealtime, body.getDid()));
        }}, headers, new TypeRef<Result<String>>() {
        });
        if (response.getStatus() == 0 && StrUtil.isNotBlank(response.getData())) {
            Map<String, String> selected = new HashMap<>();
            // The final true asks hutool to ignore conversion errors while turning the JSON into a
            // string map.
            Map<String, String> realtime = JSONUtil.toBean(response.getData(), new TypeReference<Map<String, String>>() {
            }, true);
            // A non-empty showColumns list limits the output to those keys. An empty or null list
            // keeps every key in the snapshot.
            if (CollUtil.isNotEmpty(body.getShowColumns())) {
                realtime.forEach((k, v) -> {
                    if (body.getShowColumns().contains(k)) {
                        selected.put(k, v);
                    }
                });
            } else {
                realtime.forEach((k, v) -> selected.put(k, v));
            }
            // parseValue returns a key-sorted TreeMap. Any requested column that is missing from
            // the snapshot or from the parsed map is then filled with "未上报" (not reported).
            TreeMap<String, String> parsed = protocolSdk.parseValue(selected);
            if (CollUtil.isNotEmpty(body.getShowColumns())) {
                for (String showColumn : body.getShowColumns()) {
                    if (!parsed.containsKey(showColumn)) {
                        parsed.put(showColumn, "未上报");
                    }
                }
            }
            result.setData(parsed);
        } else {
            // With no snapshot, requested columns still come back, all marked "未上报", and no status
            // is set here. Only a request without columns copies the Redis status and uses a fixed
            // "no position reported" message.
            if (CollUtil.isNotEmpty(body.getShowColumns())) {
                Map<String, String> unreported = new HashMap<>();
                for (String showColumn : body.getShowColumns()) {
                    unreported.put(showColumn, "未上报");
                }
                result.setData(unreported);
            } else {
                result.setStatus(response.getStatus());
                result.setMessage("未上报位置信息!");
            }
        }
    }

    /**
     * 实时CAN数据
     */
    @PostMapping("canInfo")
    public Result<Map<String, String>> canInfo(@RequestHeader Map<String, String> headers, @RequestBody @Validated CanParam body) {
        Result<Map<String, String>> result = new Result<>();
        // Same logic as gpsInfo: the did and showColumns in CanParam choose which signals are
        // returned.
        getRealtimeCan(headers, body, result);
        return result;
    }

    /**
     * 报警信息
     */
    @PostMapping("alarmInfo")
    public Result<List<AlarmInfo>> alarmInfo(@RequestHeader Map<String, String> headers, @RequestBody @Validated DidParam body) {
        Result<List<AlarmInfo>> result = new Result<>();
        // Reads the same realtime snapshot as getRealtimeCan, but works on the raw JSON with no
        // protocol parsing.
        Result<String> response = daprUtil.invokeMethod(DaprAppConstant.REDIS, "/redis/get", new HashMap<String, String>() {{
            put("key", StrUtil.format(redisKeyRealtime, body.getDid()));
        }}, headers, new TypeRef<Result<String>>() {
        });
        if (response.getStatus() == 0 && StrUtil.isNotBlank(response.getData())) {
            JSONObject realtime = JSONUtil.parseObj(response.getData());
            List<AlarmInfo> alarms = new ArrayList<>();
            // Each of these five snapshot keys may hold several alarm codes joined by "|". The
            // split escapes the bar because String.split takes a regex.
            for (String column : Arrays.asList("2802", "2804", "2806", "2808", "2810")) {
                if (realtime.containsKey(column)) {
                    for (String code : realtime.getStr(column).split("\\|")) {
                        // Codes for which AlarmSdk returns a blank level are skipped.
                        // Integer.parseInt below expects the level to be a decimal number.
                        String level = alarmSdk.getLevel(code);
                        if (StrUtil.isNotBlank(level)) {
                            AlarmInfo info = new AlarmInfo();
                            info.setCode(code);
                            info.setLevel(Integer.parseInt(level));
                            info.setName(alarmSdk.getName(code));
                            alarms.add(info);
                        }
                    }
                }
            }
            if (CollUtil.isNotEmpty(alarms)) {
                result.setData(alarms);
            } else {
                // A snapshot with no recognised alarm codes is reported as status 1 with a "no
                // current alarms" message, not as an empty success.
                result.setStatus(1);
                result.setMessage("当前无报警数据");
            }
        } else {
            result.setStatus(response.getStatus());
            result.setMessage(response.getMessage());
        }
        return result;
    }

    /**
     * 作业明细
     */
    @PostMapping("workDetail")
    public Result<PageInfo<WorkDetail>> workDetail(@RequestHeader Map<String, String> headers, @RequestBody @Validated WorkDetailParam body) {
        // Paging and filtering are done by the agricultural database service; the reply is passed
        // through.
        return daprUtil.invokeMethod(DaprAppConstant.MYSQL_AGRI, "/vehicleRealtimeData/selectWorkListByPage", body, headers, new TypeRef<Result<PageInfo<WorkDetail>>>() {
        });
    }

    /**
     * 今日轨迹
     */
    @PostMapping("trajectory")
    public Result<List<TreeMap<String, String>>> trajectory(@RequestHeader Map<String, String> headers, @RequestBody @Validated TrajectoryParam body) {
        // Forces the columns the filter and the thinning below read: 2601 is tested for a located
        // value, 2602 is parsed as longitude and 2603 as latitude. 3014 is also added. This
        // mutates the request body's own list.
        if (CollUtil.isEmpty(body.getShowColumns())) {
            body.setShowColumns(new ArrayList<>());
        }
        if (!body.getShowColumns().contains("2601")) {
            body.getShowColumns().add("2601");
        }
        if (!body.getShowColumns().contains("2602")) {
            body.getShowColumns().add("2602");
        }
        if (!body.getShowColumns().contains("2603")) {
            body.getShowColumns().add("2603");
        }
        if (!body.getShowColumns().contains("3014")) {
            body.getShowColumns().add("3014");
        }
        DateTime now = DateTime.now();
        HistoryCanParam param = new HistoryCanParam();
        param.setVin(body.getVin());
        // The query covers the whole current day, from start to end, oldest first.
        param.setStartDay(DateUtil.beginOfDay(now));
        param.setEndDay(DateUtil.endOfDay(now));
        param.setDesc(false);
        // 86400 is the number of seconds in a day, so one page can hold one row per second.
        param.setPageSize(86400);
        param.setShowColumns(body.getShowColumns());
        Result<List<TreeMap<String, String>>> result = daprUtil.invokeMethod(DaprAppConstant.VEHICLE_HISTORY_DATA, "/dataCenter/historyCan", param, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
        });
        if (result.getStatus() == 0 && CollUtil.isNotEmpty(result.getData())) {
            List<TreeMap<String, String>> located = new ArrayList<>();
            for (TreeMap<String, String> tm : result.getData()) {
                // Keeps only rows with all three position columns whose 2601 value contains "已定位"
                // (located) or equals "0". The other rows cannot be placed on a map.
                if (tm.containsKey("2601") && tm.containsKey("2602") && tm.containsKey("2603") && (tm.get("2601").contains("已定位") || tm.get("2601").equals("0"))) {
                    located.add(tm);
                }
            }
            result.setData(located);
            // 按相邻线段的夹角抽稀轨迹点
            if (located.size() > 3) {
                List<TreeMap<String, String>> datas = new ArrayList<>();
                double lon1 = 0;
                double lat1 = 0;
                double lon2 = 0;
                double lat2 = 0;
                double lon3 = 0;
                double lat3 = 0;
                // Point 1 is the last kept point, point 2 the candidate and point 3 the current
                // row. Comparison starts at i == 2, once all three are loaded.
                for (int i = 0; i < located.size(); i++) {
                    TreeMap<String, String> row = located.get(i);
                    if (i == 0) {
                        lon1 = Double.parseDouble(row.get("2602"));
                        lat1 = Double.parseDouble(row.get("2603"));
                        datas.add(row);
                    } else if (i == 1) {
                        lon2 = Double.parseDouble(row.get("2602"));
                        lat2 = Double.parseDouble(row.get("2603"));
                    } else if (i == 2) {
                        lon3 = Double.parseDouble(row.get("2602"));
                        lat3 = Double.parseDouble(row.get("2603"));
                    } else {
                        lon3 = Double.parseDouble(row.get("2602"));
                        lat3 = Double.parseDouble(row.get("2603"));
                    }
                    if (i > 1) {
                        double angle = getAngleByGradient(lon1, lat1, lon2, lat2, lon3, lat3);
                        // If the turn is sharp, the candidate (row i-1) is kept and becomes the
                        // new anchor. Otherwise the candidate is dropped and the current row
                        // becomes the candidate, with the anchor unchanged. For example, A→B
                        // heading north and B→C heading east give 90°, so B is kept.
                        if (angle > 18) {
                            datas.add(located.get(i - 1));
                            lon1 = lon2;
                            lat1 = lat2;
                            lon2 = lon3;
                            lat2 = lat3;
                        } else {
                            lon2 = lon3;
                            lat2 = lat3;
                        }
                        // The final row is added after its own comparison, so the track always
                        // ends at the latest position.
                        if (i == located.size() - 1) {
                            datas.add(row);
                        }
                    }
                }
                result.setData(datas);
            }
        }
        return result;
    }

    /**
     * 根据两条线段的斜率计算夹角（度）
     */
    private double getAngleByGradient(Double lon0, Double lat0, Double lon1, Double lat1, Double lon2, Double lat2) {
        if (lon0 == lon1 && lat0 == lat1) {
            return 0;
        }
        if (lon1 == lon2 && lat1 == lat2) {
            return 0;
        }
        // Slopes are taken as change in longitude over change in latitude. A zero latitude change
        // with a non-zero longitude change gives an infinite slope, which the branches below
        // handle.
        Double k1 = (lon0 - lon1) / (lat0 - lat1);
        Double k2 = (lon1 - lon2) / (lat1 - lat2);

        // When one segment's slope is infinite, the angle is 90° minus the other segment's
        // inclination. For example, k2 = 1 gives 90 - 45 = 45.
        if (k1 == Double.POSITIVE_INFINITY) {
            return 90 - Math.abs(Math.atan(k2)) * 180 / Math.PI;
        }
        if (k1 == Double.NEGATIVE_INFINITY) {
            return 90 - Math.abs(Math.atan(k2)) * 180 / Math.PI;
        }
        if (k2 == Double.POSITIVE_INFINITY) {
            return 90 - Math.abs(Math.atan(k1)) * 180 / Math.PI;
        }
        if (k2 == Double.NEGATIVE_INFINITY) {
            return 90 - Math.abs(Math.atan(k1)) * 180 / Math.PI;
        }
        if (k1 == k2) {
            return 0;
        }
        // A product of -1 means the segments are perpendicular, which would make the denominator
        // below zero, so 90 is returned directly.
        if (k1 * k2 == -1) {
            return 90;
        }
        // tan θ = (k1 - k2)/(1 + k1·k2) gives the angle between the two lines. For example, k1 = 1
        // and k2 = 0 give tan 1, which is 45°. Taking the absolute value of atan limits the result
        // to 0–90°, so a reversal back along the same line measures 0.
        Double tan = (k1 - k2) / (1 + k1 * k2);
        double angle = Math.atan(tan) * 180 / Math.PI;
        return Math.abs(angle);
    }

    /**
     * 操作信息
     */
    @PostMapping("operationInformation")
    public Result<List<TreeMap<String, String>>> operationInformation(@RequestHeader Map<String, String> headers, @RequestBody @Validated OperationInformation body) {
        // Builds the HBase query's own CanParam type, which is separate from the imported realtime
        // CanParam. desc = true asks for the newest records first.
        uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.hbase.CanParam param = new uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.hbase.CanParam();
        param.setDid(body.getDid());
        param.setShowColumns(body.getShowColumns());
        param.setPageSize(body.getPageSize());
        param.setDesc(true);
        Result<List<TreeMap<String, String>>> result = daprUtil.invokeMethod(DaprAppConstant.HBASE, "/hbase/canList", param, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
        });
        if (result.getStatus() == 0 && CollUtil.isNotEmpty(result.getData())) {
            List<TreeMap<String, String>> parsed = new ArrayList<>();
            for (TreeMap<String, String> m : result.getData()) {
                // Each raw HBase row is run through parseValue to get display values.
                parsed.add(protocolSdk.parseValue(m));
            }
            if (CollUtil.isNotEmpty(body.getShowColumns())) {
                for (TreeMap<String, String> m : parsed) {
                    for (String showColumn : body.getShowColumns()) {
                        // Every requested column missing from a parsed row is filled with "未上报",
                        // so each row carries the same set of requested keys.
                        if (!m.containsKey(showColumn)) {
                            m.put(showColumn, "未上报");
                        }
                    }
                }
            }
            // On an HBase failure or empty list, the unparsed result is returned as received.
            result.setData(parsed);
        }
        return result;
    }

    /**
     * 报警列表
     */
    @PostMapping("alarmList")
    public Result<PageInfo<AlarmSectionInfo>> alarmList(@RequestHeader Map<String, String> headers, @RequestBody @Validated AlarmListParam body) {
        // Passed straight to the agricultural database service, which handles paging.
        return daprUtil.invokeMethod(DaprAppConstant.MYSQL_AGRI, "/vehicleRealtimeData/selectAlarmListByPage", body, headers, new TypeRef<Result<PageInfo<AlarmSectionInfo>>>() {
        });
    }


    /**
     * 根据rowKey获取报文数据
     */
    @PostMapping("getCanByRowKey")
    public Result<TreeMap<String, String>> getCanByRowKey(@RequestHeader Map<String, String> headers, @RequestBody @Validated RowKeyParam body) {
        // The row key from the body is handed to the HBase service. The raw, unparsed record is
        // returned.
        return daprUtil.invokeMethod(DaprAppConstant.HBASE, "/hbase/getCanByRowKey", body, headers, new TypeRef<Result<TreeMap<String, String>>>() {
        });
    }
}
