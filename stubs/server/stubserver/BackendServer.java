/*
 * Stand-in for the app's own backend (the dzkj/..., cashLoan/... and api/quick/... API behind
 * HttpHelper.BASE_URL), which cannot be had here. A small working replacement on 127.0.0.1: it
 * answers every call of http/Request.java that the app's jobs make, plus
 * api/quick/findProductDetails (PDetailActivity), from seed.json beside it and from what the app
 * sent before (SMS codes per phone, members, browses, feedback, saved basic information).
 * Run: java -cp <test classes>:<gson jar> stubserver.BackendServer [port]; tests use start(port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class BackendServer implements HttpHandler {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Fields of entity/SellEmptyEntity plus is_browse: one row of productListSoldOut. */
    private static final String[] LIST_FIELDS = {"id", "name", "logo", "url", "rate", "soldOut", "isDetailPage",
            "is_browse", "is_down", "lower_limit_amount", "upper_limit_amount", "lower_limit_stage", "upper_limit_stage"};
    /** Fields of entity/ScanRecordEntity: findProductDetails' productInfo and getBrowse. */
    private static final String[] RECORD_FIELDS = {"id", "name", "logo", "url", "rate", "slogan", "customer_service",
            "lower_limit_amount", "upper_limit_amount", "lower_limit_stage", "upper_limit_stage", "fast_lending_time",
            "auditing", "description", "star", "settling_accounts", "order_num", "on_sale", "is_deleted", "create_time"};

    private static final String ADD_BROWSE = "dzkj/browse/addBrowse";
    private static final String ADD_LOAN_INFO = "dzkj/memberLoanInfo/addMemberLoanInfo";

    private final JsonObject seed;
    private final JsonObject system;
    private String channel;
    private final Map<String, String> members = new LinkedHashMap<>();   // phone -> memberId
    private final Map<String, String> smsCodes = new HashMap<>();        // phone -> last code
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    private BackendServer(JsonObject seed) {
        this.seed = seed;
        system = seed.getAsJsonObject("system");
        channel = seed.get("channel").getAsString();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("members").entrySet()) {
            members.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("feedback")) {
            feedback.add(e.getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BackendServer listening on " + s.baseUrl());
    }

    /** Reads the seed (system property jdq.seed, else stubs/server/seed.json) and listens on 127.0.0.1. */
    public static BackendServer start(int port) throws IOException {
        String seedPath = System.getProperty("jdq.seed", "stubs/server/seed.json");
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(r, JsonObject.class);
        }
        BackendServer s = new BackendServer(seed);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Parameters (query and form) of every request to path ("dzkj/..."), in order. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, Collections.emptyList()));
    }

    /** The SMS code last made for phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Overrides the content of a system setting (e.g. "94" web_control). */
    public synchronized void setSystem(String type, String content) {
        JsonObject entry = new JsonObject();
        entry.addProperty("title", system.has(type) ? system.getAsJsonObject(type).get("title").getAsString() : type);
        entry.addProperty("content", content);
        system.add(type, entry);
    }

    /** Overrides the getDistrControl answer ("1" opens the statement page). */
    public synchronized void setChannel(String value) {
        channel = value;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(p);

        Object reply = answer(path, p);
        int status = 200;
        if (reply == null) {
            status = 404;
            reply = reply(404, "not found", null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object answer(String path, Map<String, String> p) {
        String memberId = p.get("memberId");
        switch (path) {
            case "dzkj/member/sendSMSyyh": {
                if (!md5(p.get("timeStamp") + p.get("salt")).equals(p.get("token"))) {
                    return reply(0, "签名错误", null);
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                smsCodes.put(p.get("phone"), code);
                System.out.println("SMS code for " + p.get("phone") + ": " + code);
                return reply(1, "发送成功", "");
            }
            case "dzkj/member/registerOrLogin2": {
                String phone = p.get("phone");
                if (p.get("code") == null || !p.get("code").equals(smsCodes.get(phone))) {
                    return reply(0, "验证码错误", null);
                }
                if (!members.containsKey(phone)) {
                    members.put(phone, String.valueOf(seed.get("memberIdBase").getAsLong() + members.size()));
                }
                return reply(1, "登录成功", map("memberId", members.get(phone), "phone", phone));
            }
            case "dzkj/quick/generateRegisterNum":
                return registerNum(1, "成功", String.valueOf(seed.get("registerBase").getAsInt() + members.size()));
            case "dzkj/memberLoanInfo/isMemberLoanInfo":
                return reply(200, "成功", count(ADD_LOAN_INFO, memberId) > 0);
            case "dzkj/memberLoanInfo/saveMemberLoan":
                return reply(1, "成功", map("id", String.valueOf(received.get(path).size()), "member_id", memberId,
                        "loan_money", p.get("loanMoney"), "loan_term", p.get("loanTerm"),
                        "has_credit", p.get("hasCredit"), "sesame_seed", p.get("sesameSeed")));
            case ADD_LOAN_INFO:
                return reply(200, "保存成功", null);
            case "dzkj/memberLoanInfo/getDictResult":
                return reply(200, "成功", seed.get("dict"));
            case "dzkj/quick/getSystemByType2": {
                JsonObject entry = system.getAsJsonObject(String.valueOf(p.get("type")));
                if (entry == null) {
                    return map("success", false, "code", 0, "msg", "配置不存在");
                }
                return registerNum(1, "成功", map("id", toInt(p.get("type")), "system_rid", toInt(p.get("type")),
                        "app_type", toInt(p.get("appType")), "app_system_type", toInt(p.get("appSystemType")),
                        "system_title", entry.get("title"), "system_content", entry.get("content"), "is_delete", -1));
            }
            case "dzkj/system/getDistrControl":
                return reply(1, "成功", channel);
            case "dzkj/product/productListSoldOut": {
                JsonArray products = seed.getAsJsonArray("products");
                int size = toInt(p.get("pageSize"));
                List<Object> page = new ArrayList<>();
                for (int i = (toInt(p.get("pageNum")) - 1) * size; i >= 0 && i < products.size() && page.size() < size; i++) {
                    page.add(pick(products.get(i).getAsJsonObject(), LIST_FIELDS));
                }
                return reply(1, "成功", map("list", page));
            }
            case "api/quick/findProductDetails": {
                JsonObject product = product(p.get("productId"));
                if (product == null) {
                    return reply(0, "产品不存在", null);
                }
                return reply(1, "成功", map("productInfo", pick(product, RECORD_FIELDS),
                        "tag", product.get("tag"), "applicant", product.get("applicant")));
            }
            case ADD_BROWSE:
                return reply(1, "成功", map("id", received.get(path).size()));
            case "dzkj/browse/addDetailBrowse":
            case "dzkj/member/tgProtocolIp":
            case "dzkj/browse/dowload":
                return reply(1, "成功", "");
            case "dzkj/product/getBrowseCount":
                return registerNum(1, "成功", String.valueOf(count(ADD_BROWSE, memberId)));
            case "dzkj/product/getBrowse": {
                Set<String> ids = new LinkedHashSet<>();
                for (Map<String, String> b : received.getOrDefault(ADD_BROWSE, Collections.emptyList())) {
                    if (Objects.equals(memberId, b.get("memberId"))) ids.add(b.get("productId"));
                }
                List<Object> list = new ArrayList<>();
                for (String id : ids) {
                    JsonObject product = product(id);
                    if (product != null) list.add(pick(product, RECORD_FIELDS));
                }
                return registerNum(1, "成功", list);
            }
            case "dzkj/member/insertFeedback": {
                if (p.get("content") == null || p.get("content").trim().isEmpty()) {
                    return reply(0, "反馈内容不能为空", null);
                }
                JsonObject f = new JsonObject();
                f.addProperty("id", feedback.size() + 1);
                f.addProperty("member_id", toLong(memberId));
                f.addProperty("app_type", toInt(p.get("appType")));
                f.addProperty("app_system_type", toInt(p.get("appSystemType")));
                f.addProperty("cell_phone", p.get("cellPhone"));
                f.addProperty("content", p.get("content"));
                f.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                f.addProperty("reply_content", "");
                feedback.add(f);
                return reply(1, "反馈成功", new HashMap<>());
            }
            case "dzkj/member/getFeedback": {
                List<Object> list = new ArrayList<>();
                for (JsonObject f : feedback) {
                    if (Objects.equals(p.get("cellPhone"), f.get("cell_phone").getAsString())) list.add(f);
                }
                return reply(1, "成功", list);
            }
            case "cashLoan/public/getQuestion2":
                return registerNum(1, "成功", seed.get("questions"));
            default:
                return null;
        }
    }

    /** ResponseEntity {code, msg, data}. */
    private static Map<String, Object> reply(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    /** RegisterNumEntity {success, code, msg, data}. */
    private static Map<String, Object> registerNum(int code, String msg, Object data) {
        return map("success", true, "code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject pick(JsonObject from, String[] fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) o.add(f, from.get(f));
        }
        return o;
    }

    private JsonObject product(String id) {
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Number of requests to path sent for this member. */
    private int count(String path, String memberId) {
        int n = 0;
        for (Map<String, String> r : received.getOrDefault(path, Collections.emptyList())) {
            if (Objects.equals(memberId, r.get("memberId"))) n++;
        }
        return n;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
