package trackerserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the tracker backend (the hosts named in LoginModel, DeviceModel, MineModel and the old NetService
 * stack), which can't be had here and which commands real trackers. It answers the endpoints that the app's
 * RetrofitApi and NetService callers use, with the shapes they read, from state kept in memory and loaded from
 * data.json beside it (accounts, sessions, devices with positions and statuses, track points, alarms, fences), so
 * that a change (bound device, new password, edited name) shows in later answers. Every request is recorded.
 * Start: {@code java trackerserver.TrackerServer [port [data.json]]} (port 0 = a free port) or {@link #start(int)}.
 * A session is the USER_TOKEN cookie the app sends; an unknown one gets an HTTP 401.
 */
public final class TrackerServer {

    /** One request as the server received it. */
    public static final class Request {
        public final String method, path, body;
        public final Map<String, String> query, form;
        public final String cookie;

        Request(String method, String path, Map<String, String> query, Map<String, String> form, String body, String cookie) {
            this.method = method; this.path = path; this.query = query; this.form = form; this.body = body; this.cookie = cookie;
        }

        /** The body read as a JSON object (null when it is not one). */
        public JsonObject json() {
            try { return new JsonParser().parse(body).getAsJsonObject(); } catch (Exception e) { return null; }
        }

        @Override public String toString() { return method + " " + path + " " + query + " " + form + " " + body; }
    }

    public static final String DEFAULT_DATA = "stubs/trackerserver/data.json";
    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> OPEN = Arrays.asList("/rest/dclsj/login", "/rest/user2c/verification/code",
            "/rest/dclsj/register", "/rest/dclsj/forgetPassword", "/login", "/rest/auth/logout", "/test/test.json");

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** The whole state (data.json as loaded, then changed by the requests). */
    public final JsonObject state;
    /** Verification codes sent, by phone number. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final long now = System.currentTimeMillis() / 1000;
    private HttpServer http;

    public TrackerServer(String dataJson) {
        state = new JsonParser().parse(dataJson).getAsJsonObject();
    }

    public static TrackerServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static TrackerServer start(int port, String dataFile) throws IOException {
        TrackerServer s = new TrackerServer(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        TrackerServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println(s.url());
    }

    /** The base URL to give the app as -Dtram.server=... */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last request received on this path, or null. */
    public Request last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).path.equals(path)) return requests.get(i);
        }
        return null;
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getPath().trim();
            Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
            String body;
            try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.contains("x-www-form-urlencoded") ? parse(body) : new LinkedHashMap<>();
            String cookie = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList()));
            Request r = new Request(ex.getRequestMethod(), path, query, form, body, cookie);
            requests.add(r);
            synchronized (this) {
                JsonObject account = account(r);
                if (account == null && !OPEN.contains(path)) {
                    status = 401;
                    answer = env(401, "登录过期，请重新登录");
                } else {
                    answer = answer(r, account);
                    if (answer == null) { status = 404; answer = env(404, "接口不存在"); }
                }
            }
            if (answer instanceof Refused) {
                status = 403;
                answer = ((Refused) answer).body;
            }
            if (answer instanceof Login) {
                ex.getResponseHeaders().add("Set-Cookie", "USER_TOKEN=" + ((Login) answer).token + "; Path=/");
                answer = ((Login) answer).body;
            }
        } catch (Exception e) {
            status = 500;
            answer = env(500, String.valueOf(e));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final class Login {
        final String token; final Object body;
        Login(String token, Object body) { this.token = token; this.body = body; }
    }

    /** An answer sent with HTTP 403: the account asked for is not the caller's. */
    private static final class Refused {
        final Object body;
        Refused(Object body) { this.body = body; }
    }

    // ---------------------------------------------------------------- endpoints

    private Object answer(Request r, JsonObject me) {
        Map<String, String> q = r.query;
        JsonObject b = r.json();
        String p = r.path;
        switch (p) {
            // -- account (RetrofitApi)
            case "/rest/user2c/verification/code":
                codes.put(q.get("telephone"), state.get("smsCode").getAsString());
                return data(true);
            case "/rest/dclsj/login": {
                JsonObject a = find("accounts", "mobile", q.get("mobile"));
                if (a == null) return env(1, "账号不存在");
                boolean ok = q.containsKey("code") ? codeOk(q.get("mobile"), q.get("code"))
                        : a.get("password").getAsString().equalsIgnoreCase(String.valueOf(q.get("password")));
                if (!ok) return env(1, q.containsKey("code") ? "验证码错误" : "账号或密码错误");
                String token = session(a);
                JsonObject user = new JsonObject();
                user.add("id", a.get("id"));
                user.add("mobile", a.get("mobile"));
                JsonObject d = new JsonObject();
                d.addProperty("appLoginToken", token);
                d.add("userC", user);
                return new Login(token, data(d));
            }
            case "/rest/dclsj/register": {
                if (find("accounts", "mobile", q.get("mobile")) != null) return env(1, "账号已存在");
                if (!codeOk(q.get("mobile"), q.get("code"))) return env(1, "验证码错误");
                JsonObject a = new JsonObject();
                int id = 1001;
                for (JsonElement e : arr("accounts")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
                a.addProperty("id", id);
                a.addProperty("mobile", q.get("mobile"));
                a.addProperty("name", q.get("mobile"));
                a.addProperty("parentId", 0);
                a.addProperty("password", q.get("password"));
                arr("accounts").add(a);
                return data(true);
            }
            case "/rest/dclsj/forgetPassword": {
                JsonObject a = find("accounts", "mobile", q.get("mobile"));
                if (a == null) return env(1, "账号不存在");
                if (!codeOk(q.get("mobile"), q.get("code"))) return env(1, "验证码错误");
                setPassword(a, q.get("password"));
                return data(true);
            }
            // -- account (NetService)
            case "/login": {
                Map<String, String> f = r.form;
                JsonObject a = null;
                String devicePw = null;
                for (String key : new String[]{"username", "account", "accountName", "imei"}) {
                    String v = f.get(key);
                    if (v == null) continue;
                    a = find("accounts", "enterprise", v);
                    if (a == null) a = find("accounts", "mobile", v);
                    JsonObject dev = a == null ? find("devices", "imei", v) : null;
                    if (dev != null && dev.get("accountId").getAsInt() != 0) {
                        // a device login: its password is the last six digits of its IMEI
                        a = find("accounts", "id", dev.get("accountId").getAsString());
                        devicePw = md5(v.substring(v.length() - 6));
                    }
                }
                String pw = f.get("password");
                String stored = devicePw != null ? devicePw : a == null ? null : a.get("password").getAsString();
                if (a == null || pw == null || !(stored.equalsIgnoreCase(pw) || md5(pw).equals(stored)))
                    return msg(1, "账号或密码错误");
                String token = session(a);
                JsonObject d = msg(0, "");
                d.add("accountId", a.get("id"));
                d.add("accountName", a.get("enterprise"));
                d.addProperty("token", token);
                return new Login(token, d);
            }
            case "/rest/auth/logout":
                if (token(r) != null) sessions().remove(token(r));
                return env(0, "");
            case "/rest/account/password": {
                if (!me.get("password").getAsString().equalsIgnoreCase(b.get("oldPassword").getAsString())) return msg(1, "原密码错误");
                setPassword(me, b.get("newPassword").getAsString());
                return msg(0, "修改成功");
            }
            case "/rest/account/subtree": {
                JsonObject d = new JsonObject();
                d.addProperty("code", 0);
                d.add("data", tree(num(subtree(me.get("id").getAsInt()).contains(q.get("accountId")) ? q.get("accountId") : null,
                        me.get("id").getAsInt())));
                return d;
            }
            case "/rest/app/enterprise/wechat/bind":
            case "/rest/app/enterprise/facebook/bind":
                return env(1, "未绑定");
            // -- dealer (device import)
            case "/rest/dealer/device/recharge/type/support":
            case "/rest/dealer/device/type/support": {
                JsonObject o = new JsonObject();
                o.add("data", arr(p.contains("recharge") ? "cardTypes" : "deviceTypes"));
                return o;
            }
            case "/rest/dealer/recharge/card": {
                // the asked account's card (the caller's own or a customer's below it); an account with none has no card kinds
                String acc = q.getOrDefault("accountId", me.get("id").getAsString());
                if (!subtree(me.get("id").getAsInt()).contains(acc)) return new Refused(env(403, "无权查看该账号"));
                JsonObject a = find("accounts", "id", acc), o = new JsonObject();
                JsonObject c = a.has("card") ? a.getAsJsonObject("card").deepCopy() : new JsonObject();
                if (!c.has("permissions")) c.add("permissions", new JsonArray());
                c.add("accountName", a.get("name"));
                o.add("data", c);
                return o;
            }
            case "/rest/device/query/all": {
                JsonObject page = new JsonObject();
                page.addProperty("count", devices(me, q).size());
                JsonObject o = new JsonObject();
                o.add("page", page);
                return o;
            }
            case "/rest/dealer/device/import/list": {
                String target = b.get("targetAccountId").getAsString();
                if (!subtree(me.get("id").getAsInt()).contains(target)) return imported(1, "账号不存在");
                for (JsonElement e : b.getAsJsonArray("imeis")) {
                    if (find("devices", "imei", e.getAsString()) != null) return imported(1, "设备已存在：" + e.getAsString());
                    JsonObject d = arr("devices").get(arr("devices").size() - 1).getAsJsonObject().deepCopy();
                    d.add("imei", e);
                    d.add("name", e);
                    d.addProperty("accountId", Integer.parseInt(target));
                    d.addProperty("endIn", 31536000L * b.get("years").getAsInt());
                    arr("devices").add(d);
                }
                return imported(0, "导入成功");
            }
            case "/rest/account/update/lang":
                return env(0, "");
            case "/rest/account/roles":
                return env(0, "");
            case "/rest/account/app/alarm/setting":
                if (me.has("alarmSetting")) return me.get("alarmSetting");
                // an account that never saved one has the setting a new account starts with: all off, no times
                return GSON.fromJson("{\"receiveMessage\":false,\"ring\":false,\"shake\":false,\"fullDay\":false,\"startTime\":\"\",\"endTime\":\"\"}", JsonObject.class);
            case "/rest/account/app/alarm/setting/second":
                me.add("alarmSetting", b);
                return msg(0, "保存成功");
            case "/rest/account/app/alarm/sound/setting":
                if (r.method.equals("PUT")) {
                    me.add("alarmSound", b.get("alarmSound"));
                    return msg(0, "保存成功");
                }
                JsonObject snd = new JsonObject();
                snd.add("alarmSound", me.get("alarmSound"));
                return snd;
            // -- devices
            case "/rest/app/device/page": {
                List<JsonObject> list = devices(me, q);
                int size = num(q.get("pageSize"), 20), page = num(q.get("currentPage"), 1);
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < (long) page * size; i++) out.add(row(list.get(i)));
                return data(out);
            }
            case "/rest/app/device/count": {
                Map<String, String> all = new LinkedHashMap<>(q);
                all.remove("online");
                all.remove("leaveDays");
                int total = 0, on = 0, off = 0, exp = 0;
                for (JsonObject d : devices(me, all)) {
                    total++;
                    int st = d.get("status").getAsInt();
                    if (d.get("arrears").getAsInt() == 1 || st == 30) exp++;
                    else if (st == 10) off++;
                    else if (st < 10) on++;
                }
                JsonObject c = new JsonObject();
                c.addProperty("total", total);
                c.addProperty("onlineTotal", on);
                c.addProperty("offlineTotal", off);
                c.addProperty("expiredTotal", exp);
                return c;
            }
            case "/rest/device/realtime/location": {
                JsonObject d = mine(me, q.get("imei"));
                JsonObject o = new JsonObject();
                JsonObject res = new JsonObject();
                o.add("resultBean", res);
                if (d == null) { res.addProperty("code", 1); res.addProperty("result", "设备不存在"); return o; }
                res.addProperty("code", 0);
                res.addProperty("result", "");
                for (String k : new String[]{"name", "imei", "deviceMobile", "licenseNumber", "vin", "owner"}) o.add(k, d.get(k));
                o.add("iconId", d.get("iconType"));
                o.add("isWireless", d.get("wireless"));
                o.addProperty("activateTime", now - d.get("activateAgo").getAsLong());
                o.addProperty("platformEndtime", now + d.get("endIn").getAsLong());
                JsonObject type = new JsonObject();
                type.add("typeName", d.get("typeName"));
                o.add("deviceTypeBean", type);
                JsonObject st = new JsonObject();
                for (String k : new String[]{"lat", "lng", "status", "course", "speed"}) st.add(k, d.get(k));
                long t = (now - d.get("ago").getAsLong()) * 1000;
                st.addProperty("gpsTime", t);
                st.addProperty("heartTime", t);
                st.addProperty("statusTime", t);
                st.addProperty("accStatus", d.get("acc").getAsInt() == 1);
                o.add("deviceStatusBean", st);
                return o;
            }
            case "/rest/device/street": {
                JsonObject d = mine(me, q.get("imei"));
                if (d == null) return env(1, "设备不存在");
                JsonObject o = env(0, "");
                o.addProperty("imei", q.get("imei"));
                o.add("gpsAddress", d.get("address"));
                return o;
            }
            case "/rest/dclsj/bind/device": {
                JsonObject d = find("devices", "imei", q.get("imei"));
                if (d == null) return env(1, "设备不存在");
                if (d.get("accountId").getAsInt() != 0) return env(1, "设备已被绑定");
                d.add("accountId", me.get("id"));
                d.addProperty("status", 10);
                return env(0, "绑定成功");
            }
            case "/rest/device/brief": {
                JsonObject d = mine(me, b.get("imei").getAsString());
                if (d == null) return msg(1, "设备不存在");
                for (Map.Entry<String, JsonElement> e : b.entrySet())
                    if (!e.getKey().equals("imei") && !(e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty())) d.add(e.getKey().equals("carOwner") ? "owner" : e.getKey(), e.getValue());
                return msg(0, "修改成功");
            }
            case "/rest/app/device/icon": {
                JsonObject d = mine(me, q.get("imei"));
                if (d == null) return msg(1, "设备不存在");
                d.addProperty("iconType", num(q.get("icon"), 1));
                return msg(0, "修改成功");
            }
            case "/rest/device/search/blend": {
                JsonArray out = new JsonArray();
                Map<String, String> f = new LinkedHashMap<>();
                f.put("content", q.get("content"));
                for (JsonObject d : devices(me, f)) {
                    JsonObject o = new JsonObject();
                    o.add("name", d.get("name"));
                    o.add("id", d.get("imei"));
                    o.addProperty("type", 2);
                    out.add(o);
                }
                return out;
            }
            case "/rest/device/locationshare": {
                JsonObject d = mine(me, b.get("imei").getAsString());
                if (d == null) return env(1, "设备不存在");
                String id = UUID.randomUUID().toString().replace("-", "");
                JsonObject share = b.deepCopy();
                share.addProperty("shareId", id);
                share.addProperty("until", now + 3600L * num(b.get("timeout").getAsString(), 1));
                arr("shares").add(share);
                return env(0, b.get("host").getAsString() + "?id=" + id);
            }
            case "/rest/location/detail": {
                JsonObject best = null;
                double lat = Double.parseDouble(q.get("lat")), lng = Double.parseDouble(q.get("lng")), min = Double.MAX_VALUE;
                for (JsonElement e : arr("places")) {
                    JsonObject pl = e.getAsJsonObject();
                    double dist = Math.hypot(pl.get("lat").getAsDouble() - lat, pl.get("lng").getAsDouble() - lng);
                    if (dist < min) { min = dist; best = pl; }
                }
                JsonObject o = new JsonObject();
                o.add("formatted_address", best == null ? null : best.get("address"));
                o.add("sematic_description", best == null ? null : best.get("near"));
                return o;
            }
            case "/test/test.json": {
                JsonObject page = new JsonObject();
                page.addProperty("count", arr("devices").size());
                JsonArray rows = new JsonArray();
                for (JsonElement e : arr("devices")) rows.add(row(e.getAsJsonObject()));
                JsonObject o = new JsonObject();
                o.add("page", page);
                o.add("data", rows);
                return o;
            }
            case "/rest/app/enterprise/home/statistics": {
                // devices of the account and its customers; "wireless" 1: wireless; status 20 unused, 0/2/1 static/sleep/moving
                List<String> ids = subtree(me.get("id").getAsInt());
                int wired = 0, wireless = 0, unused = 0, still = 0, sleep = 0, moving = 0;
                for (JsonElement e : arr("devices")) {
                    JsonObject d = e.getAsJsonObject();
                    if (!ids.contains(d.get("accountId").getAsString())) continue;
                    int st = d.get("arrears").getAsInt() == 1 ? 30 : d.get("status").getAsInt();
                    if (d.get("wireless").getAsInt() == 1) wireless++; else wired++;
                    if (st == 20) unused++; else if (st == 0) still++; else if (st == 2) sleep++; else if (st == 1) moving++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("deviceCount", wired + wireless);
                o.addProperty("orgCount", ids.size() - 1);
                o.addProperty("wiredDeviceCount", wired);
                o.addProperty("wirelessDeviceCount", wireless);
                o.addProperty("unusedDeviceCount", unused);
                o.addProperty("staticDeviceCount", still);
                o.addProperty("sleepDeviceCount", sleep);
                o.addProperty("moveDeviceCount", moving);
                return o;
            }
            case "/rest/app/enterprise/home/alarm/statistic": {
                List<JsonObject> mine = alarms(me, null);
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("alarmTypes")) {
                    JsonObject t = new JsonObject(), type = e.getAsJsonObject();
                    t.add("alarmTypeId", type.get("alarmTypeId"));
                    t.add("name", type.get("name"));
                    t.addProperty("count", mine.stream().filter(a -> a.get("alarmTypeId").equals(type.get("alarmTypeId"))).count());
                    out.add(t);
                }
                return data(out);
            }
            // -- alarms
            case "/rest/device/alarmno": {
                int n = 0;
                for (JsonObject a : alarms(me, null)) if (!a.get("read").getAsBoolean()) n++;
                JsonObject o = new JsonObject();
                o.addProperty("no", String.valueOf(n));
                return o;
            }
            case "/rest/dclsj/clear/alarmno": {
                for (JsonObject a : alarms(me, null)) a.addProperty("read", true);
                JsonObject o = new JsonObject();
                o.addProperty("no", "0");
                return o;
            }
            case "/rest/app/alarm/list": {
                List<String> types = q.get("typeIdsStr") == null ? null : Arrays.asList(q.get("typeIdsStr").split(","));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : alarms(me, q.get("imei")))
                    if (types == null || types.contains(a.get("alarmTypeId").getAsString())) list.add(a);
                int size = num(q.get("pageSize"), 20), page = num(q.get("currentPage"), 1);
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < (long) page * size; i++) out.add(alarm(list.get(i), false));
                return out;
            }
            case "/rest/app/company/alarmtypes":
            case "/rest/app/company/longAlarmTypes": {
                String key = p.endsWith("longAlarmTypes") ? "longAlarmTypes" : "alarmTypes";
                if (r.method.equals("PUT")) {
                    JsonElement list = b != null && b.has("beanList") ? b.get("beanList") : new JsonParser().parse(r.body);
                    for (JsonElement e : list.getAsJsonArray()) {
                        JsonObject t = find(key, "alarmTypeId", e.getAsJsonObject().get("alarmTypeId").getAsString());
                        if (t != null) t.add("needAlarm", e.getAsJsonObject().get("needAlarm"));
                    }
                    return msg(0, "保存成功");
                }
                JsonObject o = new JsonObject();
                o.add("beanList", arr(key));
                return o;
            }
            case "/rest/device/fence": {
                if (r.method.equals("POST")) {
                    JsonObject f = b.deepCopy();
                    long id = 700;
                    for (JsonElement e : arr("fences")) id = Math.max(id, e.getAsJsonObject().get("fenceId").getAsLong() + 1);
                    f.addProperty("fenceId", id);
                    arr("fences").add(f);
                    return msg(0, "保存成功");
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("fences"))
                    if (q.get("imei") == null || q.get("imei").equals(e.getAsJsonObject().get("imei").getAsString())) out.add(e);
                JsonObject o = new JsonObject();
                o.add("data", out);
                return o;
            }
            case "/rest/device/alarm/setting":
            case "/rest/device/alarm/speedlimit": {
                JsonObject d = mine(me, b.get("imei").getAsString());
                if (d == null) return msg(1, "设备不存在");
                d.add(p.endsWith("speedlimit") ? "speedLimit" : "alarmSetting", b);
                return msg(0, "设置成功");
            }
            case "/rest/app/feedback":
                arr("feedback").add(b == null ? new JsonObject() : b);
                return env(0, "提交成功");
            // -- instructions (the instructlibrary views' host calls): send one, read the sent ones
            case "/rest/instruction/send": {
                JsonObject ins = find("instructions", "instructionId", b.get("instructionId").getAsString());
                if (mine(me, b.get("imei").getAsString()) == null || ins == null) return msg(1, "设备不存在");
                JsonObject rec = new JsonObject();
                rec.add("instructionName", ins.get("name"));
                rec.add("imei", b.get("imei"));
                rec.addProperty("sendTime", System.currentTimeMillis());
                rec.add("senderRiskAccount", me.get("mobile"));
                rec.addProperty("status", 1);
                JsonElement par = b.get("instructionParameterBeans");
                if (par != null && !par.isJsonNull()) rec.addProperty("request", GSON.toJson(par));
                arr("instructionRecords").add(rec);
                return msg(0, "发送成功");
            }
            case "/rest/instruction/record": {
                JsonArray list = new JsonArray();
                for (JsonElement e : arr("instructionRecords"))
                    if (e.getAsJsonObject().get("imei").getAsString().equals(q.get("imei"))) list.add(e);
                return data(list);
            }
            default:
        }
        if (p.startsWith("/rest/instruction/list/"))
            return mine(me, p.substring("/rest/instruction/list/".length())) == null ? env(1, "设备不存在") : data(arr("instructions"));
        if (p.startsWith("/rest/device/track/") && p.endsWith("/v3")) return track(me, p.split("/")[4], q);
        if (p.startsWith("/rest/device/alarm/")) {
            JsonObject a = find("alarms", "deviceAlarmId", p.substring("/rest/device/alarm/".length()));
            return a == null || mine(me, a.get("imei").getAsString()) == null ? new JsonObject() : alarm(a, true);
        }
        if (p.startsWith("/rest/device/fence/") && r.method.equals("DELETE")) {
            JsonObject f = find("fences", "fenceId", p.substring("/rest/device/fence/".length()));
            if (f == null) return msg(1, "围栏不存在");
            arr("fences").remove(f);
            return msg(0, "删除成功");
        }
        return null;
    }

    // ---------------------------------------------------------------- state helpers

    private JsonArray arr(String key) {
        if (!state.has(key)) state.add(key, new JsonArray());
        return state.getAsJsonArray(key);
    }

    private JsonObject find(String key, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : arr(key)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject sessions() {
        if (!state.has("sessions")) state.add("sessions", new JsonObject());
        return state.getAsJsonObject("sessions");
    }

    private JsonObject account(Request r) {
        String token = token(r);
        return token == null ? null : find("accounts", "id", sessions().get(token).getAsString());
    }

    /** The known session of the request's USER_TOKEN cookie, or null. */
    private String token(Request r) {
        for (String c : r.cookie.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("USER_TOKEN") && sessions().has(kv[1])) return kv[1];
        }
        return null;
    }

    private String session(JsonObject a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions().add(token, a.get("id"));
        return token;
    }

    /** A new password ends every session of the account. */
    private void setPassword(JsonObject a, String md5) {
        a.addProperty("password", md5);
        sessions().entrySet().removeIf(e -> e.getValue().getAsString().equals(a.get("id").getAsString()));
    }

    private boolean codeOk(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    /** The account and the ids of all its customers below it. */
    private List<String> subtree(int id) {
        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(id));
        for (int i = 0; i < ids.size(); i++)
            for (JsonElement e : arr("accounts"))
                if (e.getAsJsonObject().get("parentId").getAsString().equals(ids.get(i))) ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    private JsonArray tree(int id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("parentId").getAsInt() != id) continue;
            JsonObject s = new JsonObject();
            s.add("id", a.get("id"));
            s.add("name", a.get("name"));
            s.add("children", tree(a.get("id").getAsInt()));
            out.add(s);
        }
        return out;
    }

    /** The device if it belongs to the account or a customer below it. */
    private JsonObject mine(JsonObject me, String imei) {
        JsonObject d = find("devices", "imei", imei);
        return d != null && subtree(me.get("id").getAsInt()).contains(d.get("accountId").getAsString()) ? d : null;
    }

    /** Devices of accountId (one of the caller's subtree; the caller by default), filtered as the list screens ask. */
    private List<JsonObject> devices(JsonObject me, Map<String, String> q) {
        String acc = q.get("accountId");
        List<String> ids = subtree(me.get("id").getAsInt());
        if (acc == null || acc.isEmpty() || !ids.contains(acc)) acc = me.get("id").getAsString();
        String online = q.getOrDefault("online", "-1"), content = q.get("content");
        int leave = num(q.get("leaveDays"), -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("accountId").getAsString().equals(acc)) continue;
            int st = d.get("status").getAsInt();
            boolean arrears = d.get("arrears").getAsInt() == 1 || st == 30;
            if (content != null && !content.isEmpty() && !d.get("imei").getAsString().contains(content)
                    && !d.get("name").getAsString().contains(content)) continue;
            if (online.equals("120") && (st >= 10 || arrears)) continue;
            if (online.equals("10") && (st != 10 || arrears)) continue;
            if (online.equals("30") && !arrears) continue;
            if (leave > 0 && (st != 10 || d.get("ago").getAsLong() < leave * 86400L)) continue;
            out.add(d);
        }
        return out;
    }

    /** One row of the device page, keyed as common/DeviceKeyConst. */
    private JsonObject row(JsonObject d) {
        JsonObject m = new JsonObject();
        String[][] keys = {{"1", "imei"}, {"2", "name"}, {"3", "wireless"}, {"4", "status"}, {"9", "lat"}, {"10", "lng"},
                {"12", "course"}, {"13", "speed"}, {"14", "acc"}, {"16", "battery"}, {"17", "iconType"}, {"18", "licenseNumber"},
                {"20", "owner"}, {"21", "arrears"}, {"23", "vin"}, {"25", "gpsNum"}, {"52", "address"}};
        for (String[] k : keys) m.addProperty(k[0], d.get(k[1]).getAsString());
        long t = now - d.get("ago").getAsLong();
        m.addProperty("5", String.valueOf(t));
        m.addProperty("7", String.valueOf(t));
        m.addProperty("8", String.valueOf(t));
        m.addProperty("11", "GPS");
        return m;
    }

    private List<JsonObject> alarms(JsonObject me, String imei) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr("alarms")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject d = mine(me, a.get("imei").getAsString());
            if (d != null && (imei == null || imei.isEmpty() || imei.equals(a.get("imei").getAsString()))) out.add(a);
        }
        out.sort((x, y) -> Long.compare(x.get("ago").getAsLong(), y.get("ago").getAsLong()));
        return out;
    }

    /** An alarm as AlarmInfo (list) or AlarmDetailBean (detail). */
    private JsonObject alarm(JsonObject a, boolean detail) {
        JsonObject o = new JsonObject();
        JsonObject type = find("alarmTypes", "alarmTypeId", a.get("alarmTypeId").getAsString());
        o.add("deviceAlarmId", a.get("deviceAlarmId"));
        o.add("imei", a.get("imei"));
        o.add("deviceName", find("devices", "imei", a.get("imei").getAsString()).get("name"));
        o.addProperty("alarmTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((now - a.get("ago").getAsLong()) * 1000)));
        o.add("address", a.get("address"));
        o.add("fenceName", a.get("fenceName"));
        if (detail) {
            o.add("alarmTypeName", type == null ? null : type.get("name"));
            o.add("lat", a.get("lat"));
            o.add("lng", a.get("lng"));
        } else {
            JsonObject t = new JsonObject();
            t.add("alarmTypeId", a.get("alarmTypeId"));
            t.add("name", type == null ? null : type.get("name"));
            o.add("alarmTypeBean", t);
        }
        return o;
    }

    /** Track points in [startTime, endTime] (seconds), keyed as bean.DeviceStatus; a long stop is a stay point. */
    private JsonObject track(JsonObject me, String imei, Map<String, String> q) {
        JsonObject o = new JsonObject();
        JsonArray out = new JsonArray();
        JsonObject d = mine(me, imei);
        o.add("name", d == null ? null : d.get("name"));
        o.add("histories", out);
        JsonArray pts = d == null || !state.getAsJsonObject("tracks").has(imei) ? new JsonArray() : state.getAsJsonObject("tracks").getAsJsonArray(imei);
        long from = Long.parseLong(q.get("startTime")), to = Long.parseLong(q.get("endTime"));
        int threshold = num(q.get("stayThreshold"), 600);
        for (JsonElement e : pts) {
            JsonArray pt = e.getAsJsonArray();
            long t = now - pt.get(0).getAsLong();
            if (t < from || t > to) continue;
            JsonObject s = new JsonObject();
            long stay = pt.get(5).getAsLong();
            s.addProperty("1", pt.get(3).getAsInt() > 0 ? 1 : 0);
            s.add("4", pt.get(4));
            s.addProperty("7", t);
            s.addProperty("8", t);
            s.add("9", pt.get(1));
            s.add("10", pt.get(2));
            s.addProperty("11", 1);
            s.add("12", pt.get(3));
            s.addProperty("13", pt.get(3).getAsInt() > 0 ? 1 : 0);
            if ("1".equals(q.get("needStay")) && stay >= threshold) {
                s.addProperty("16", 1);
                s.addProperty("17", stay);
                s.addProperty("18", t);
                s.addProperty("19", t + stay);
            }
            out.add(s);
        }
        return o;
    }

    // ---------------------------------------------------------------- answers

    /** The envelope RetrofitApi answers share (baselibrary BaseData): code 0 is success. */
    private static JsonObject env(int code, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("result", result);
        return o;
    }

    private static JsonObject data(Object data) {
        JsonObject o = env(0, "");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** The answer of the NetService writes (bean.MessageResult). */
    private static JsonObject msg(int code, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("resultBean", env(code, result));
        return o;
    }

    /** The answer of the device import (bean.CardSubmitInfo reads code and message): the text in both places. */
    private static JsonObject imported(int code, String text) {
        JsonObject o = msg(code, text);
        o.addProperty("message", text);
        return o;
    }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s); } catch (Exception e) { return def; }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
