// A stand-in for the app's server, NOT the real one: the real backend cannot be had, so this small
// server answers the six paths of the app's net.api services from the data in stub/data.json.
// Check-ins change only its in-memory copy of that data; every start begins from the file again.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    static final int PAGE_SIZE = 6;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static class Account { String id, name, email, phone, password; boolean disabled; }

    static class Attendee { String id, name, sex, company, position, phone, email, city, orderid, ischeckin; }

    static class Event { String id, name, firstimg, starttime, endtime, tocity; List<Attendee> attendees; }

    static class Data { List<Account> accounts; List<Event> events; }

    /** A request that cannot be read. */
    static class BadRequest extends Exception { }

    private final HttpServer server;
    private final Data data;

    private StubServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port) with a fresh copy of the data. */
    public static StubServer start(int port) {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("resource stub/data.json not found");
            Data data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final StubServer stub = new StubServer(http, data);
            for (final String path : new String[]{"login", "actions", "attendees", "attendee", "signstats", "checkin"}) {
                http.createContext("/api/" + path, exchange -> stub.handle(path, exchange));
            }
            http.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server (not the real one) listening on http://127.0.0.1:" + stub.port() + "/");
    }

    // ---- HTTP ----

    private void handle(String path, HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        int status = 200;
        if (!"/api/".concat(path).equals(exchange.getRequestURI().getPath())) {
            status = 404;
            answer = answer(-1, "没有这个接口");
        } else if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            status = 405;
            answer = answer(-1, "只接受 POST 请求");
        } else {
            try {
                JsonObject request = readRequest(exchange);
                synchronized (this) {
                    answer = route(path, request);
                }
            } catch (BadRequest | RuntimeException e) {
                answer = "login".equals(path) ? answer(-1, "请求数据无法解析") : answer(1, "请求数据无法解析");
            }
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form field `data`, URL-decoded as UTF-8, each char shifted back by 3, parsed as a JSON object. */
    static JsonObject readRequest(HttpExchange exchange) throws IOException, BadRequest {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        }
        String encoded = null;
        for (String pair : new String(buffer.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "data".equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                encoded = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        if (encoded == null) throw new BadRequest();
        StringBuilder json = new StringBuilder(encoded.length());
        for (int i = 0; i < encoded.length(); i++) json.append((char) (encoded.charAt(i) - 3));
        JsonElement parsed = GSON.fromJson(json.toString(), JsonElement.class);
        if (parsed == null || !parsed.isJsonObject()) throw new BadRequest();
        return parsed.getAsJsonObject();
    }

    private Map<String, Object> route(String path, JsonObject request) throws BadRequest {
        if ("login".equals(path)) return login(request);
        if (account(str(request, "userid")) == null) return answer(1, "用户不存在，请重新登录");
        switch (path) {
            case "actions": return actions(request);
            case "attendees": return attendees(request);
            case "attendee": return attendee(request);
            case "signstats": return signStats(request);
            default: return checkIn(request);
        }
    }

    // ---- the six services ----

    private Map<String, Object> login(JsonObject request) throws BadRequest {
        String name = str(request, "name"), password = str(request, "password");
        if (name == null || password == null) throw new BadRequest();
        Account found = null;
        for (Account a : data.accounts) {
            if (name.trim().equalsIgnoreCase(a.email) || name.trim().equals(a.phone)) found = a;
        }
        if (found == null) return answer(-2, "用户不存在");
        if (found.disabled) return answer(-3, "用户已禁用");
        if (!found.password.equals(password)) return answer(-5, "密码错误");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", found.id);
        user.put("name", found.name);
        user.put("email", found.email);
        user.put("phone", found.phone);
        Map<String, Object> answer = answer(0, "登录成功");
        answer.put("data", user);
        return answer;
    }

    private Map<String, Object> actions(JsonObject request) throws BadRequest {
        String keyword = str(request, "name"), flag = str(request, "flag");
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Event e : data.events) {
            boolean keep;
            if (keyword != null) {
                keep = e.name.contains(keyword);
            } else if ("1".equals(flag)) {
                keep = true;
            } else if ("4".equals(flag)) {
                keep = !now.isBefore(time(e.starttime)) && !now.isAfter(time(e.endtime));
            } else if ("5".equals(flag)) {
                keep = now.isAfter(time(e.endtime));
            } else {
                return answer(1, "未知的活动筛选条件");
            }
            if (keep) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", e.id);
                bean.put("name", e.name);
                bean.put("firstimg", e.firstimg);
                bean.put("starttime", e.starttime);
                bean.put("endtime", e.endtime);
                bean.put("tocity", e.tocity);
                matches.add(bean);
            }
        }
        Map<String, Object> answer = answer(0, "成功");
        answer.put("total", matches.size());
        answer.put("data", page(matches, request));
        return answer;
    }

    private Map<String, Object> attendees(JsonObject request) throws BadRequest {
        Event event = event(str(request, "courseid"));
        if (event == null) return answer(1, "活动不存在");
        String filter = str(request, "ischeckin");
        if (filter == null) filter = "-1";
        if (!filter.equals("-1") && !filter.equals("0") && !filter.equals("1")) return answer(1, "未知的签到筛选条件");
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Attendee a : event.attendees) {
            if (filter.equals("-1") || filter.equals(a.ischeckin)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", a.id);
                bean.put("name", a.name);
                bean.put("company", a.company);
                bean.put("phone", a.phone);
                bean.put("ischeckin", a.ischeckin);
                matches.add(bean);
            }
        }
        Map<String, Object> answer = answer(0, "成功");
        answer.put("total", String.valueOf(matches.size()));
        answer.put("data", page(matches, request));
        return answer;
    }

    private Map<String, Object> attendee(JsonObject request) {
        String id = str(request, "id");
        for (Event e : data.events) {
            for (Attendee a : e.attendees) {
                if (a.id.equals(id)) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("id", a.id);
                    detail.put("name", a.name);
                    detail.put("sex", a.sex);
                    detail.put("phone", a.phone);
                    detail.put("email", a.email);
                    detail.put("position", a.position);
                    detail.put("company", a.company);
                    detail.put("city", a.city);
                    Map<String, Object> answer = answer(0, "成功");
                    answer.put("data", detail);
                    return answer;
                }
            }
        }
        return answer(1, "参会人不存在");
    }

    private Map<String, Object> signStats(JsonObject request) {
        Event event = event(str(request, "id"));
        if (event == null) return answer(1, "活动不存在");
        int checkedIn = 0;
        for (Attendee a : event.attendees) if ("1".equals(a.ischeckin)) checkedIn++;
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("total", String.valueOf(event.attendees.size()));
        counts.put("checkinNum", String.valueOf(checkedIn));
        Map<String, Object> answer = answer(0, "成功");
        answer.put("data", counts);
        return answer;
    }

    private Map<String, Object> checkIn(JsonObject request) {
        String action = str(request, "action");
        if (action != null && !"checkin".equals(action)) return answer(1, "不支持的操作");
        Event event = event(str(request, "courseid"));
        if (event == null) return answer(1, "活动不存在");
        String orderId = str(request, "orderid"), phone = str(request, "phoneNumber");
        if (orderId == null && phone == null) return answer(1, "请提供票号或手机号");
        Attendee found = null;
        for (Attendee a : event.attendees) {
            if (orderId != null ? orderId.trim().equals(a.orderid) : phone.trim().equals(a.phone)) found = a;
        }
        if (found == null) return answer(1, "该活动没有此参会人");
        if ("1".equals(found.ischeckin)) return answer(1, "该参会人已签到，请勿重复签到");
        found.ischeckin = "1";
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("activity", event.name);
        sign.put("name", found.name);
        sign.put("phone", found.phone);
        sign.put("position", found.position);
        Map<String, Object> answer = answer(0, "签到成功");
        answer.put("data", sign);
        return answer;
    }

    // ---- helpers ----

    static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    /** A request value as a string, whether it came as a JSON string or number; null when absent. */
    static String str(JsonObject request, String key) {
        JsonElement value = request.get(key);
        if (value == null || value.isJsonNull()) return null;
        if (!value.isJsonPrimitive()) return value.toString();
        String s = value.getAsString();
        // a number like 4.0 names the same thing as "4"
        if (value.getAsJsonPrimitive().isNumber() && s.matches("-?\\d+\\.0+")) s = s.substring(0, s.indexOf('.'));
        return s;
    }

    /** Page `page` (from 1, default 1) of the list, PAGE_SIZE items a page. */
    static <T> List<T> page(List<T> all, JsonObject request) throws BadRequest {
        String raw = str(request, "page");
        int page;
        try {
            page = raw == null ? 1 : Integer.parseInt(raw.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest();
        }
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private Account account(String id) {
        for (Account a : data.accounts) if (a.id.equals(id)) return a;
        return null;
    }

    private Event event(String id) {
        for (Event e : data.events) if (e.id.equals(id)) return e;
        return null;
    }

    static LocalDateTime time(String text) {
        return LocalDateTime.parse(text, TIME);
    }
}
