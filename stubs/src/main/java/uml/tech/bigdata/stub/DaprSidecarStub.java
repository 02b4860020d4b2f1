/*
 * Serves Dapr-style invoke requests on the loopback address and computes each answer from one JSON
 * data object instead of forwarding to an app. The handler splits the path into app id and method,
 * parses the body as JSON and lets answer pick a route. The helpers filter the data's arrays by
 * field, sort and limit CAN rows, and page lists. Success comes back as status 0 with data, and a
 * missing org or vehicle as status 1 with a message. An unknown route or any RuntimeException
 * gives HTTP 500 with errorCode ERR_DIRECT_INVOKE.
 */
package uml.tech.bigdata.stub;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.sun.net.httpserver.HttpServer;

import io.dapr.config.Properties;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the Dapr sidecar and the services behind it (org, mysql-common, mysql-agri, redis,
 * hbase, vehicle-history-data), none of which can be had here. It serves
 * POST /v1.0/invoke/{appId}/method/{method} on 127.0.0.1 at the Dapr client's HTTP port
 * (DAPR_HTTP_PORT or -Ddapr.http.port, default 3500) and computes each answer from the request and
 * the JSON data file named by its argument.
 */
public class DaprSidecarStub {

    final JSONObject data;

    DaprSidecarStub(JSONObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        start(Properties.HTTP_PORT.get(), JSONUtil.parseObj(Files.readString(Paths.get(args[0]))));
    }

    /**
     * Serves the data on 127.0.0.1 at the port (0 takes a free one) until the server is stopped.
     */
    public static HttpServer start(int port, JSONObject data) throws IOException {
        DaprSidecarStub stub = new DaprSidecarStub(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1.0/invoke/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/+", 6);
            int status = 200;
            Object answer;
            try {
                answer = stub.answer(path[3] + "/" + path[5], JSONUtil.parseObj(IoUtil.readUtf8(exchange.getRequestBody())));
            } catch (RuntimeException e) {
                status = 500;
                answer = new JSONObject().set("errorCode", "ERR_DIRECT_INVOKE").set("message", e.toString());
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    JSONObject answer(String route, JSONObject q) {
        switch (route) {
            case "dapr-service-org/org/get":
                return found(select("org", "id", q.getStr("id")).findFirst().orElse(null), "组织不存在: " + q.getStr("id"));
            case "dapr-service-mysql-common/vehicleRealtimeData/selectDidByVin":
                return found(select("vehicle", "vin", q.getStr("vin")).map(v -> v.getStr("did")).findFirst().orElse(null), "车辆不存在: " + q.getStr("vin"));
            case "dapr-service-mysql-common/vehicleRealtimeData/selectVehicleListByPage":
                return result(vehicleList(q));
            case "dapr-service-mysql-agri/vehicleRealtimeData/selectStatWorkArea":
                return result(new JSONObject().set("workArea", sum(q.getStr("vin"), "workArea")));
            case "dapr-service-mysql-agri/vehicleRealtimeData/selectStatWorkTime":
                return result(new JSONObject().set("workTime", sum(q.getStr("vin"), "workTime")));
            case "dapr-service-mysql-agri/vehicleRealtimeData/selectWorkListByPage":
                return result(page(select("work", "vin", q.getStr("vin")).collect(Collectors.toList()), q));
            case "dapr-service-mysql-agri/vehicleRealtimeData/selectAlarmListByPage":
                return result(page(select("alarm", "vin", q.getStr("vin")).collect(Collectors.toList()), q));
            case "dapr-service-redis/redis/get":
                return result(data.getJSONObject("redis").getStr(q.getStr("key")));
            case "dapr-service-redis/redis/hmget":
                JSONObject hash = data.getJSONObject("redis").getJSONObject(q.getStr("key"));
                return result(q.getBeanList("fields", String.class).stream().map(f -> hash == null ? null : hash.getStr(f)).collect(Collectors.toList()));
            case "dapr-service-hbase/hbase/canList":
                return result(can("did", q, "gpsStartTime", "gpsEndTime"));
            case "dapr-service-hbase/hbase/getCanByRowKey":
                return result(select("can", "rowKey", q.getStr("rowKey")).findFirst().orElse(null));
            case "dapr-service-vehicle-history-data/dataCenter/historyCan":
                return result(can("vin", q, "startDay", "endDay"));
            default:
                throw new IllegalArgumentException("no such method: " + route);
        }
    }

    Stream<JSONObject> rows(String list) {
        return data.getJSONArray(list).stream().map(JSONObject.class::cast);
    }

    Stream<JSONObject> select(String list, String field, String value) {
        return rows(list).filter(o -> Objects.equals(o.getStr(field), value));
    }

    JSONObject vehicleList(JSONObject q) {
        List<JSONObject> vehicles = rows("vehicle")
                .filter(v -> matches(v, q, "userId") && matches(v, q, "orgId") && v.getStr("orgPath", "").startsWith(q.getStr("orgPath", "")))
                .collect(Collectors.toList());
        long online = count(vehicles, "online");
        long alarm = count(vehicles, "alarm");
        long lock = count(vehicles, "lock");
        return page(vehicles, q).set("onlineTotal", online).set("offlineTotal", vehicles.size() - online)
                .set("alarmTotal", alarm).set("noAlarmTotal", vehicles.size() - alarm)
                .set("lockTotal", lock).set("noLockTotal", vehicles.size() - lock);
    }

    static long count(List<JSONObject> vehicles, String flag) {
        return vehicles.stream().filter(v -> v.getInt(flag, 0) == 1).count();
    }

    static boolean matches(JSONObject row, JSONObject q, String field) {
        return StrUtil.isBlank(q.getStr(field)) || q.getStr(field).equals(row.getStr(field));
    }

    static JSONObject page(List<JSONObject> rows, JSONObject q) {
        return new JSONObject().set("total", rows.size()).set("rows", ListUtil.page(q.getInt("pageNum", 1) - 1, q.getInt("pageSize", 10), rows));
    }

    double sum(String vin, String field) {
        return select("work", "vin", vin).mapToDouble(w -> w.getDouble(field)).sum();
    }

    List<Object> can(String key, JSONObject q, String from, String to) {
        Comparator<JSONObject> byTime = Comparator.comparing(r -> r.getLong("time"));
        List<String> columns = q.getBeanList("showColumns", String.class);
        return select("can", key, q.getStr(key))
                .filter(r -> r.getLong("time") >= q.getLong(from) && r.getLong("time") <= q.getLong(to))
                .sorted(q.getBool("desc", false) ? byTime.reversed() : byTime)
                .limit(q.getInt("pageSize", 10))
                .map(r -> CollUtil.isEmpty(columns) ? r : MapUtil.getAny(r, ArrayUtil.append(columns.toArray(new String[0]), "rowKey")))
                .collect(Collectors.toList());
    }

    static JSONObject found(Object data, String message) {
        return data == null ? new JSONObject().set("status", 1).set("message", message) : result(data);
    }

    static JSONObject result(Object data) {
        return new JSONObject(JSONConfig.create().setIgnoreNullValue(false)).set("status", 0).set("data", data);
    }
}
