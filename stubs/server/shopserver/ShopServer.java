// Stand-in for the shop's HTTP server: answers every ApiMethodFactory call from an in-memory shop seeded from shop.json.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ShopServer {
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    private static final Map<String, String> LIST_CODE = Map.of("unpaid", "0", "toShip", "1", "toReceive", "2", "toReview", "3",
            "toShare", "4", "done", "6", "groupFailed", "7", "cancelled", "8");
    private static final Map<String, String> DETAIL_CODE = Map.of("unpaid", "0", "toShip", "1", "done", "2", "toReview", "3",
            "toShare", "4", "toReceive", "6", "groupFailed", "7", "cancelled", "8");
    private static final Map<String, String> QUERY_STATE = Map.of("1", "toShip", "2", "toReceive", "3", "done", "4", "toReview",
            "6", "toShare", "7", "groupFailed");
    private static final List<String> REFUNDABLE = List.of("toShip", "toReceive", "toReview", "done", "toShare");

    interface Handler {
        JSONObject handle(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<Object[]>> files = new HashMap<>();
        String uid;

        String s(String key) {
            String v = p.get(key);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final HttpServer http;
    private final String uploadBase;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object[]> smsCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    private final Map<String, JSONObject> groups = new LinkedHashMap<>();
    private final Map<String, JSONObject> activities = new LinkedHashMap<>();
    private final Map<String, JSONObject> categories = new HashMap<>();
    private final Map<String, String> parentCategory = new HashMap<>();
    private final JSONArray orders = new JSONArray();
    private final JSONArray pinks = new JSONArray();
    private JSONObject config, express;
    private JSONArray categoryTree, specials, banners, couponTemplates, replies;
    private int seq = 1000;

    private ShopServer(int port, String data) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        uploadBase = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::exchange);
        routes();
        load(JSON.parseObject(data));
    }

    public static ShopServer start(int port) throws IOException {
        return start(port, "stubs/server/shop.json");
    }

    public static ShopServer start(int port, String dataFile) throws IOException {
        ShopServer server = new ShopServer(port, new String(Files.readAllBytes(Paths.get(dataFile)), UTF8));
        server.http.start();
        System.out.println("ShopServer listening on " + server.uploadBase);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? args[1] : "stubs/server/shop.json");
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String type = "application/json;charset=utf-8";
        byte[] out;
        Req req = parse(ex);
        synchronized (this) {
            if (uploads.containsKey(path)) {
                out = uploads.get(path);
                type = "application/octet-stream";
            } else {
                JSONObject env = dispatch(path, req);
                out = env.toJSONString().getBytes(UTF8);
                System.out.println(ex.getRequestMethod() + " /" + path + " uid=" + req.uid + " -> " + env.get("code") + " " + env.get("message"));
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject dispatch(String path, Req r) {
        Handler h = routes.get(path);
        if (h == null) {
            return env(404, "接口不存在: " + path, null);
        }
        try {
            return h.handle(r);
        } catch (Fail f) {
            return env(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return env(500, "服务器错误: " + e, null);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.uid = ex.getRequestHeaders().getFirst("uid");
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        form(r, ex.getRequestURI().getRawQuery());
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(r, body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            form(r, new String(body, UTF8));
        }
        return r;
    }

    private static void form(Req r, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.p.put(URLDecoder.decode(pair.substring(0, eq), UTF8), URLDecoder.decode(pair.substring(eq + 1), UTF8));
            }
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = s.indexOf(delimiter);
        while (pos >= 0 && !s.startsWith("--", pos + delimiter.length())) {
            int headStart = pos + delimiter.length() + 2;
            int headEnd = s.indexOf("\r\n\r\n", headStart);
            int next = s.indexOf("\r\n" + delimiter, headEnd);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = s.substring(headStart, headEnd);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            if (filename != null) {
                r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Object[]{filename, content});
            } else if (name != null) {
                r.p.put(name, new String(content, UTF8));
            }
            pos = next + 2;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), UTF8) : null;
    }

    private static JSONObject env(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    private static JSONObject ok(Object data) {
        return env(200, "success", data);
    }

    private static JSONObject ok(Object data, String message) {
        return env(200, message, data);
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private static JSONObject page(Req r, List<?> list) {
        int page = Math.max(1, r.i("pageNum", 1)), size = r.i("pageSize", r.i("limit", 10));
        size = size < 1 ? 10 : size;
        int from = Math.min(list.size(), (page - 1) * size);
        JSONObject o = new JSONObject(true);
        o.put("orderList", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        o.put("totalPage", (list.size() + size - 1) / size);
        o.put("totalCount", list.size());
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static void failIf(boolean condition, int code, String message) {
        if (condition) {
            throw new Fail(code, message);
        }
    }

    private static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    private static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            o.put(key, a = new JSONArray());
        }
        return a;
    }

    private static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) {
            list.add(a.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject find(JSONArray a, String key, String value) {
        return objects(a).stream().filter(o -> value.equals(o.getString(key))).findFirst().orElse(null);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONArray parseArray(String text) {
        try {
            text = text.trim();
            return text.startsWith("[") ? JSON.parseArray(text) : new JSONArray(new ArrayList<>(List.of(JSON.parseObject(text))));
        } catch (RuntimeException e) {
            throw new Fail(400, "商品信息有误");
        }
    }

    /** The JSON object that a form field carries, or a 400 with the message. */
    private static JSONObject parseObject(String text, String message) {
        JSONObject o;
        try {
            o = JSON.parseObject(text);
        } catch (RuntimeException e) {
            throw new Fail(400, message);
        }
        failIf(o == null, 400, message);
        return o;
    }

    /** The user that the body names, else the one the request is made for. */
    private JSONObject named(JSONObject body, Req r) {
        return users.containsKey(body.getString("uid")) ? users.get(body.getString("uid")) : user(r);
    }

    private String nonce() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private List<String> save(Req r, String field) {
        List<String> urls = new ArrayList<>();
        for (Object[] file : r.files.getOrDefault(field, List.of())) {
            String key = "upload/" + (++seq) + "-" + ((String) file[0]).replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(key, (byte[]) file[1]);
            urls.add(uploadBase + key);
        }
        return urls;
    }

    private JSONObject user(Req r) {
        String uid = r.uid != null && !r.uid.trim().isEmpty() && !r.uid.equals("null") ? r.uid.trim() : r.s("uid");
        failIf(uid.isEmpty(), 401, "请先登录");
        JSONObject u = users.get(uid);
        failIf(u == null, 401, "用户不存在,请重新登录");
        return u;
    }

    private JSONObject userOrNull(Req r) {
        try {
            return user(r);
        } catch (Fail f) {
            return null;
        }
    }

    private JSONObject byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.getString("phone"))).findFirst().orElse(null);
    }

    private static String phone(String phone) {
        failIf(!phone.matches("1\\d{10}"), 400, "请输入正确的手机号");
        return phone;
    }

    private static String password(String pwd) {
        failIf(pwd.length() < 6, 400, "密码不能少于6位");
        return pwd;
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new Object[]{code, now() + 300});
        // In this stub the code is only printed to standard output; no text message is sent to the
        // phone.
        System.out.println("[SMS] to " + phone + ": 您的验证码是 " + code + ",5分钟内有效");
    }

    private void checkCode(String phone, String code) {
        Object[] sent = smsCodes.get(phone);
        failIf(sent == null || (long) sent[1] < now() || !sent[0].equals(code), 400, "验证码错误或已过期");
        smsCodes.remove(phone);
    }

    private JSONObject newUser(String phone, String pwd) {
        JSONObject u = new JSONObject();
        u.put("uid", String.valueOf(++seq));
        u.put("phone", phone);
        u.put("pwd", pwd);
        u.put("payPwd", "");
        u.put("openId", "");
        u.put("nickname", "");
        u.put("avatar", config.getString("defaultAvatar"));
        u.put("nowMoney", 0);
        u.put("isShare", 1);
        users.put(u.getString("uid"), u);
        return u;
    }

    private String freeOpenId(Req r, JSONObject owner) {
        String openId = r.s("openId");
        failIf(openId.isEmpty(), 400, "微信授权信息缺失");
        for (JSONObject u : users.values()) {
            failIf(u != owner && openId.equals(u.getString("openId")), 400, "该微信已绑定其他账号");
        }
        return openId;
    }

    private static void bindWeChat(JSONObject u, String openId, Req r) {
        u.put("openId", openId);
        if (u.getString("nickname").isEmpty()) {
            u.put("nickname", r.s("disName"));
        }
        if (!r.s("pic").isEmpty()) {
            u.put("avatar", r.s("pic"));
        }
    }

    private static void bill(JSONObject u, String title, double amount, boolean income) {
        JSONObject b = new JSONObject();
        b.put("title", title);
        b.put("add_time", now());
        b.put("pm", income);
        b.put("number", money(amount));
        arr(u, "bills").add(0, b);
    }

    private List<JSONObject> lowerUsers(JSONObject u) {
        return users.values().stream().filter(x -> u.getString("uid").equals(x.getString("spreadUid"))).collect(Collectors.toList());
    }

    private int count(JSONObject u, Predicate<JSONObject> f) {
        return u == null ? 0 : (int) objects(orders).stream().filter(o -> o.getString("uid").equals(u.getString("uid")) && f.test(o)).count();
    }

    private int countState(JSONObject u, String state) {
        return count(u, o -> "0".equals(o.getString("refund_status")) && state.equals(o.getString("state")));
    }

    private JSONObject product(String pid) {
        JSONObject p = products.get(pid);
        failIf(p == null, 400, "商品不存在或已下架");
        return p;
    }

    private static JSONObject sku(JSONObject p, String specs) {
        JSONArray skus = p.getJSONArray("skus");
        if (skus == null || skus.isEmpty()) {
            return null;
        }
        JSONObject s = find(skus, "suk", specs);
        failIf(s == null, 400, specs.isEmpty() ? "请选择商品规格" : "商品规格不存在");
        return s;
    }

    private static int stock(JSONObject p, JSONObject sku) {
        return (sku != null ? sku : p).getIntValue("stock");
    }

    private boolean inCategory(JSONObject p, String cateId) {
        for (String c = p.getString("cate"); c != null; c = parentCategory.get(c)) {
            if (c.equals(cateId)) {
                return true;
            }
        }
        return cateId.isEmpty();
    }

    private static boolean matches(JSONObject p, String keyword) {
        return keyword.isEmpty() || p.getString("store_name").contains(keyword) || p.getString("keyword").contains(keyword);
    }

    private static JSONArray skuList(JSONObject p, boolean groupPrice) {
        JSONArray out = new JSONArray();
        for (JSONObject s : objects(p.getJSONArray("skus"))) {
            JSONObject j = new JSONObject();
            j.put("suk", s.get("suk"));
            j.put("sku_id", s.get("sku_id"));
            j.put("price", s.get(groupPrice ? "groupPrice" : "price"));
            j.put("stock", s.get("stock"));
            j.put("image", s.getString("image") != null ? s.get("image") : p.get("image"));
            for (String k : new String[]{"bv", "pv", "cost", "weight"}) {
                j.put(k, p.getString(k));
            }
            out.add(j);
        }
        return out;
    }

    private JSONObject productJson(JSONObject p, JSONObject g) {
        JSONObject j = new JSONObject(true);
        j.put("pid", p.getString("id"));
        j.put("store_name", p.get("store_name"));
        j.put("title", p.get("store_name"));
        for (String k : new String[]{"store_info", "keyword", "image", "description", "unit_name", "weight", "tplId", "mer_id",
                "bv", "pv", "ratio", "cost", "fprice", "postage", "stock"}) {
            j.put(k, p.get(k));
        }
        for (String k : new String[]{"image312", "image520", "image645"}) {
            j.put(k, p.get("image"));
        }
        j.put("slider_image", p.getJSONArray("slider").toJSONString());
        j.put("images", p.getJSONArray("slider").toJSONString());
        j.put("isPostage", p.getDoubleValue("postage") == 0 ? 1 : 0);
        j.put("sales", p.getString("sales"));
        j.put("ficti", p.getString("sales"));
        j.put("attrList", p.getJSONArray("attrs") == null ? new JSONArray() : p.getJSONArray("attrs"));
        if (g == null) {
            j.put("price", p.get("price"));
            j.put("ot_price", p.get("ot_price"));
            j.put("is_combination", 0);
            j.put("cid", "0");
            j.put("skuList", skuList(p, false));
        } else {
            j.put("price", g.get("price"));
            j.put("ot_price", p.get("price"));
            j.put("yprice", p.get("price"));
            j.put("is_combination", 1);
            j.put("cid", g.get("cid"));
            j.put("activity_id", g.get("activityId"));
            j.put("people", g.get("people"));
            j.put("attrValueList", skuList(p, true));
            j.put("dattrValueList", skuList(p, false));
        }
        return j;
    }

    private List<JSONObject> productList(Predicate<JSONObject> filter, Comparator<JSONObject> order) {
        List<JSONObject> list = products.values().stream().filter(filter).collect(Collectors.toList());
        if (order != null) {
            list.sort(order);
        }
        return list.stream().map(p -> productJson(p, null)).collect(Collectors.toList());
    }

    private static boolean tagged(JSONObject p, String tag) {
        return p.getJSONArray("tags") != null && p.getJSONArray("tags").contains(tag);
    }

    private static Comparator<JSONObject> by(String key) {
        return Comparator.comparingDouble(o -> o.getDoubleValue(key));
    }

    private boolean ended(JSONObject activity) {
        return activity == null || activity.getLongValue("end_time") < now();
    }

    private JSONObject activity(String id) {
        JSONObject a = activities.get(id);
        failIf(a == null, 400, "活动不存在");
        return a;
    }

    private JSONObject group(String cid, String pid, String activityId) {
        JSONObject g = groups.get(cid);
        if (g == null) {
            g = groups.values().stream().filter(x -> x.getString("pid").equals(pid) && x.getString("activityId").equals(activityId))
                    .findFirst().orElseThrow(() -> new Fail(400, "拼团商品不存在"));
        }
        failIf(ended(activities.get(g.getString("activityId"))), 400, "该拼团活动已结束");
        return g;
    }

    private List<JSONObject> groupProducts(String activityId, String cateId, String keyword) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : groups.values()) {
            JSONObject p = products.get(g.getString("pid"));
            if ((activityId.isEmpty() || activityId.equals(g.getString("activityId"))) && !ended(activities.get(g.getString("activityId")))
                    && inCategory(p, cateId) && matches(p, keyword)) {
                list.add(productJson(p, g));
            }
        }
        return list;
    }

    private List<JSONObject> activityList(Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : activities.values()) {
            if (!ended(a) && filter.test(a)) {
                JSONObject j = new JSONObject(true);
                for (String k : new String[]{"activity_id", "activity_title", "activity_img", "icon_img", "start_time", "homeShow"}) {
                    j.put(k, a.get(k));
                }
                List<JSONObject> products = groupProducts(a.getString("activity_id"), "", "");
                j.put("number", products.size());
                j.put("combinationList", products.subList(0, Math.min(3, products.size())));
                list.add(j);
            }
        }
        return list;
    }

    private JSONArray categoryJson(JSONArray nodes, int depth) {
        JSONArray out = new JSONArray();
        for (JSONObject c : objects(nodes)) {
            JSONObject j = new JSONObject(true);
            j.put("id", c.get("id"));
            j.put("pic", c.get("pic"));
            if (depth == 0) {
                j.put("cateName", c.get("name"));
            } else {
                j.put("cate_name", c.get("name"));
                j.put("three", depth > 1 ? categoryJson(c.getJSONArray("children"), depth - 1) : new JSONArray());
            }
            out.add(j);
        }
        return out;
    }

    private JSONArray children(String id) {
        JSONObject c = categories.get(id);
        failIf(c == null, 400, "分类不存在");
        return c.getJSONArray("children") == null ? new JSONArray() : c.getJSONArray("children");
    }

    private static JSONObject address(JSONObject u, String id) {
        JSONObject a = find(arr(u, "addresses"), "id", id);
        failIf(a == null, 400, "请选择收货地址");
        return a;
    }

    private static void fillAddress(JSONObject a, Req r, JSONObject u) {
        failIf(r.s("realName").isEmpty(), 400, "请输入收货人姓名");
        failIf(!r.s("phone").matches("1\\d{10}"), 400, "请输入正确的手机号");
        failIf(r.s("province").isEmpty() || r.s("city").isEmpty() || r.s("district").isEmpty(), 400, "请选择所在地区");
        failIf(r.s("detail").isEmpty(), 400, "请输入详细地址");
        for (String k : new String[]{"realName", "phone", "province", "city", "district", "detail"}) {
            a.put(k, r.s(k));
        }
        boolean makeDefault = r.s("isDefault").equals("true") || r.s("isDefault").equals("1") || arr(u, "addresses").size() <= 1;
        if (makeDefault) {
            objects(arr(u, "addresses")).forEach(x -> x.put("isDefault", false));
        }
        a.put("isDefault", makeDefault);
        if (objects(arr(u, "addresses")).stream().noneMatch(x -> x.getBooleanValue("isDefault"))) {
            arr(u, "addresses").getJSONObject(0).put("isDefault", true);
        }
    }

    private JSONObject couponTemplate(String cid) {
        return find(couponTemplates, "cid", cid);
    }

    private JSONObject couponJson(JSONObject c) {
        JSONObject t = couponTemplate(c.getString("cid"));
        JSONObject j = new JSONObject(true);
        j.put("couponId", c.get("id"));
        j.put("coupon_title", t.get("title"));
        j.put("coupon_price", t.getIntValue("coupon_price"));
        j.put("use_min_price", t.getIntValue("use_min_price"));
        j.put("add_time", c.get("add_time"));
        j.put("end_time", c.get("end_time"));
        j.put("use_time", c.get("use_time"));
        j.put("status", c.getIntValue("status") == 0 && c.getLongValue("end_time") < now() ? 2 : c.getIntValue("status"));
        return j;
    }

    private static JSONObject giveCoupon(JSONObject u, JSONObject template, int seqId) {
        JSONObject c = new JSONObject();
        c.put("id", String.valueOf(seqId));
        c.put("cid", template.getString("cid"));
        c.put("status", 0);
        c.put("add_time", now());
        c.put("end_time", now() + template.getLongValue("coupon_time") * 86400);
        c.put("use_time", 0);
        arr(u, "coupons").add(0, c);
        return c;
    }

    private JSONObject cartJson(JSONObject u, JSONObject line) {
        JSONObject p = products.get(line.getString("pid"));
        JSONObject sku = sku(p, line.getString("specs"));
        JSONObject j = new JSONObject(true);
        j.put("carId", line.getIntValue("id"));
        j.put("uid", u.getIntValue("uid"));
        j.put("pid", p.getIntValue("id"));
        j.put("title", p.get("store_name"));
        j.put("image", sku != null && sku.getString("image") != null ? sku.get("image") : p.get("image"));
        j.put("product_attr_unique", line.get("specs"));
        j.put("price", (sku != null ? sku : p).get("price"));
        j.put("cart_num", line.get("num"));
        j.put("postage", p.get("postage"));
        j.put("is_postage", p.getDoubleValue("postage") == 0);
        j.put("sku_id", sku != null ? sku.get("sku_id") : "");
        for (String k : new String[]{"weight", "tplId", "bv", "mer_id"}) {
            j.put(k, p.get(k));
        }
        return j;
    }

    private JSONObject orderLine(JSONObject src, JSONObject g) {
        JSONObject p = product(src.getString("pid"));
        int num = src.getIntValue("num");
        failIf(num < 1, 400, "购买数量不能少于1");
        String specs = src.getString("specs") != null ? src.getString("specs") : src.getString("mark") != null ? src.getString("mark") : "";
        JSONObject sku = sku(p, specs);
        failIf(num > stock(p, sku), 400, p.getString("store_name") + " 库存不足");
        JSONObject l = new JSONObject(true);
        l.put("pid", p.getString("id"));
        l.put("title", p.get("store_name"));
        l.put("num", num);
        l.put("price", sku != null ? sku.getDoubleValue(g != null ? "groupPrice" : "price") : (g != null ? g : p).getDoubleValue("price"));
        l.put("postage", p.getDoubleValue("postage"));
        l.put("cart_info", specs);
        l.put("image", sku != null && sku.getString("image") != null ? sku.get("image") : p.get("image"));
        l.put("type", "0");
        l.put("ratio", p.getDoubleValue("ratio"));
        return l;
    }

    private JSONObject newOrder(JSONObject u, JSONArray src, String addressId, String couponId, JSONObject g, JSONObject pink) {
        JSONObject a = address(u, addressId);
        failIf(src.isEmpty() || g != null && src.size() != 1, 400, "商品信息有误");
        JSONArray lines = new JSONArray();
        double goods = 0, postage = 0;
        int count = 0;
        for (JSONObject s : objects(src)) {
            JSONObject l = orderLine(s, g);
            lines.add(l);
            goods += l.getDoubleValue("price") * l.getIntValue("num");
            postage += l.getDoubleValue("postage") * l.getIntValue("num");
            count += l.getIntValue("num");
        }
        JSONObject coupon = couponId.isEmpty() ? null : find(arr(u, "coupons"), "id", couponId);
        if (!couponId.isEmpty()) {
            failIf(coupon == null || couponJson(coupon).getIntValue("status") != 0, 400, "优惠券不可用");
            failIf(goods < couponTemplate(coupon.getString("cid")).getDoubleValue("use_min_price"), 400, "未达到优惠券的使用门槛");
        }
        double discount = coupon == null ? 0 : couponTemplate(coupon.getString("cid")).getDoubleValue("coupon_price");
        int id = ++seq;
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("order_id", "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.put("uid", u.getString("uid"));
        o.put("state", "unpaid");
        o.put("lines", lines);
        o.put("total_num", count);
        o.put("total_price", r2(goods));
        o.put("total_postage", r2(postage));
        o.put("pay_postage", r2(postage));
        o.put("coupon_id", coupon == null ? "" : couponId);
        o.put("coupon_price", r2(discount));
        o.put("deduction_price", 0);
        o.put("pay_price", r2(Math.max(0, goods - discount) + postage));
        o.put("pay_type", "");
        o.put("pay_time", 0);
        o.put("add_time", now());
        o.put("real_name", a.get("realName"));
        o.put("user_phone", a.get("phone"));
        o.put("user_address", a.getString("province") + a.getString("city") + a.getString("district") + a.getString("detail"));
        o.put("delivery_name", "");
        o.put("delivery_id", "");
        o.put("refund_status", "0");
        o.put("refund_type", "");
        o.put("refund_price", 0);
        o.put("refund_reason", "");
        o.put("activity_id", g == null ? "0" : g.getString("activityId"));
        o.put("cid", g == null ? "0" : g.getString("cid"));
        o.put("pink_id", pink == null ? "0" : pink.getString("id"));
        o.put("gain_integral", 0);
        o.put("mark", "");
        if (coupon != null) {
            coupon.put("status", 1);
            coupon.put("use_time", now());
        }
        for (JSONObject s : objects(src)) {
            arr(u, "cart").removeIf(c -> s.getIntValue("carId") > 0 && ((JSONObject) c).getIntValue("id") == s.getIntValue("carId"));
        }
        orders.add(o);
        return o;
    }

    private JSONObject order(JSONObject u, String key) {
        for (JSONObject o : objects(orders)) {
            if (o.getString("uid").equals(u.getString("uid")) && (o.getString("id").equals(key) || o.getString("order_id").equals(key))) {
                return o;
            }
        }
        throw new Fail(400, "订单不存在");
    }

    private JSONObject orderJson(JSONObject o, boolean detail) {
        JSONObject j = new JSONObject(true);
        j.putAll(o);
        j.remove("uid");
        j.remove("state");
        j.remove("lines");
        j.put("status", (detail ? DETAIL_CODE : LIST_CODE).get(o.getString("state")));
        j.put("proList", o.getJSONArray("lines"));
        j.put("title", o.getJSONArray("lines").getJSONObject(0).get("title"));
        j.put("pid", o.getJSONArray("lines").getJSONObject(0).get("pid"));
        return j;
    }

    private JSONObject pink(String id) {
        JSONObject pink = find(pinks, "id", id);
        failIf(pink == null, 400, "该拼团不存在");
        return pink;
    }

    private JSONObject joinable(JSONObject pink, JSONObject u) {
        failIf(!"1".equals(pink.getString("status")), 400, "该拼团已结束");
        failIf(pink.getJSONArray("members").contains(u.getString("uid")), 400, "您已参与该拼团");
        failIf(pink.getJSONArray("members").size() >= pink.getIntValue("people"), 400, "该拼团人数已满");
        return pink;
    }

    private JSONObject newPink(JSONObject o, String status) {
        JSONObject g = groups.get(o.getString("cid"));
        JSONObject pink = new JSONObject(true);
        pink.put("id", String.valueOf(++seq));
        pink.put("uid", o.getString("uid"));
        pink.put("cid", g.getString("cid"));
        pink.put("pid", g.getString("pid"));
        pink.put("activityId", g.getString("activityId"));
        pink.put("people", g.getIntValue("people"));
        pink.put("members", new JSONArray(new ArrayList<>(List.of(o.getString("uid")))));
        pink.put("orders", new JSONArray(new ArrayList<>(List.of(o.getString("id")))));
        pink.put("totalPrice", money(o.getDoubleValue("pay_price")));
        pink.put("status", status);
        pink.put("add_time", o.get("add_time"));
        pinks.add(pink);
        o.put("pink_id", pink.getString("id"));
        return pink;
    }

    private JSONObject pinkJson(JSONObject pink) {
        JSONObject leader = users.get(pink.getString("uid"));
        JSONObject j = new JSONObject(true);
        j.put("id", pink.getIntValue("id"));
        j.put("phone", leader.get("phone"));
        j.put("nickname", leader.get("nickname"));
        j.put("avatar", leader.get("avatar"));
        j.put("totalPrice", pink.get("totalPrice"));
        j.put("status", pink.get("status"));
        j.put("people", pink.get("people"));
        j.put("count", pink.getJSONArray("members").size());
        return j;
    }

    private void markPaid(JSONObject o, String payType) {
        o.put("pay_type", payType);
        o.put("pay_time", now());
        double rebate = 0;
        for (JSONObject l : objects(o.getJSONArray("lines"))) {
            JSONObject p = products.get(l.getString("pid"));
            JSONObject sku = sku(p, l.getString("cart_info"));
            int num = l.getIntValue("num");
            if (sku != null) {
                sku.put("stock", sku.getIntValue("stock") - num);
            }
            p.put("stock", p.getIntValue("stock") - num);
            p.put("sales", p.getIntValue("sales") + num);
            rebate += l.getDoubleValue("price") * num * l.getDoubleValue("ratio");
        }
        JSONObject buyer = users.get(o.getString("uid"));
        JSONObject spread = users.get(buyer.getString("spreadUid"));
        if (spread != null && rebate > 0) {
            JSONObject rec = new JSONObject(true);
            rec.put("nickname", buyer.getString("nickname").isEmpty() ? buyer.get("phone") : buyer.get("nickname"));
            rec.put("reason", "购买商品,返利待入账");
            rec.put("createtime", now());
            rec.put("money", money(rebate));
            arr(spread, "recorded").add(0, rec);
        }
        if ("0".equals(o.getString("cid"))) {
            o.put("state", "toShip");
            return;
        }
        JSONObject pink;
        if ("0".equals(o.getString("pink_id"))) {
            pink = newPink(o, "1");
        } else {
            pink = pink(o.getString("pink_id"));
            pink.getJSONArray("members").add(o.getString("uid"));
            pink.getJSONArray("orders").add(o.getString("id"));
        }
        o.put("state", "toShare");
        if (pink.getJSONArray("members").size() >= pink.getIntValue("people")) {
            pink.put("status", "2");
            for (Object id : pink.getJSONArray("orders")) {
                find(orders, "id", (String) id).put("state", "toShip");
            }
        }
    }

    private JSONObject pay(Req r, JSONObject o) {
        JSONObject u = user(r);
        failIf(!"unpaid".equals(o.getString("state")), 400, "订单已支付或已取消");
        if (!"0".equals(o.getString("pink_id"))) {
            joinable(pink(o.getString("pink_id")), u);
        }
        double amount = o.getDoubleValue("pay_price");
        // Only type 3, the balance, changes the order here. Types 1 and 2 just return signed
        // parameters, and no route handles the payment notification, so such an order stays unpaid
        // in this stub.
        switch (r.s("type")) {
            case "1":
                String biz = JSON.toJSONString(Map.of("out_trade_no", o.getString("order_id"), "total_amount", money(amount),
                        "subject", o.getJSONArray("lines").getJSONObject(0).getString("title"), "product_code", "QUICK_MSECURITY_PAY"));
                // Alipay expects the timestamp as a yyyy-MM-dd HH:mm:ss string and, for sign_type
                // RSA2, a Base64 SHA256withRSA signature made with the merchant's private key.
                // This stub puts epoch seconds here and signs below with an MD5 hex digest of this
                // string followed by payKey, so Alipay would reject the result.
                String unsigned = "app_id=" + config.getString("aliAppId") + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                        + "&notify_url=" + uploadBase + "payManage/aliNotify&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
                StringBuilder signed = new StringBuilder();
                for (String pair : unsigned.split("&")) {
                    int eq = pair.indexOf('=');
                    signed.append(signed.length() == 0 ? "" : "&").append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), UTF8));
                }
                return ok(signed + "&sign=" + md5(unsigned + config.getString("payKey")), "获取支付信息成功");
            case "2":
                TreeMap<String, String> fields = new TreeMap<>();
                fields.put("appid", config.getString("wxAppId"));
                fields.put("partnerid", config.getString("wxPartnerId"));
                // WeChat Pay issues real prepay ids from its unified-order API. This stub makes
                // one up locally from the day and time plus the first 20 hex digits of the order
                // number's MD5, so WeChat would not recognise it.
                fields.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new Date()) + md5(o.getString("order_id")).substring(0, 20).toLowerCase());
                fields.put("package", "Sign=WXPay");
                fields.put("noncestr", nonce());
                fields.put("timestamp", String.valueOf(now()));
                String sign = md5(fields.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"))
                        + "&key=" + config.getString("payKey"));
                JSONObject wx = new JSONObject(true);
                wx.putAll(fields);
                wx.put("pay_package", wx.remove("package"));
                wx.put("sign", sign);
                return ok(wx, "获取支付信息成功");
            case "3":
                failIf(u.getString("payPwd").isEmpty(), 400, "请先设置支付密码");
                failIf(!u.getString("payPwd").equals(r.s("payPwd")), 400, "支付密码错误");
                failIf(u.getDoubleValue("nowMoney") < amount, 400, "余额不足");
                markPaid(o, "yue");
                u.put("nowMoney", r2(u.getDoubleValue("nowMoney") - amount));
                bill(u, "购物消费", amount, false);
                return ok(o.getString("order_id"), "支付成功");
            default:
                throw new Fail(400, "请选择支付方式");
        }
    }

    private void indexCategories(JSONArray nodes, String parent) {
        for (JSONObject c : objects(nodes)) {
            categories.put(c.getString("id"), c);
            if (parent != null) {
                parentCategory.put(c.getString("id"), parent);
            }
            indexCategories(c.getJSONArray("children"), c.getString("id"));
        }
    }

    private void load(JSONObject db) {
        config = db.getJSONObject("config");
        categoryTree = db.getJSONArray("categories");
        indexCategories(categoryTree, null);
        for (JSONObject p : objects(db.getJSONArray("products"))) {
            products.put(p.getString("id"), p);
            List<JSONObject> skus = objects(p.getJSONArray("skus"));
            for (int i = 0; i < skus.size(); i++) {
                skus.get(i).put("sku_id", p.getString("id") + "-" + (i + 1));
            }
        }
        objects(db.getJSONArray("groups")).forEach(g -> groups.put(g.getString("cid"), g));
        objects(db.getJSONArray("activities")).forEach(a -> activities.put(a.getString("activity_id"), a));
        specials = db.getJSONArray("specials");
        banners = db.getJSONArray("banners");
        couponTemplates = db.getJSONArray("coupons");
        express = db.getJSONObject("express");
        replies = db.getJSONArray("replies");
        for (JSONObject r : objects(replies)) {
            r.put("add_time", now() - r.getLongValue("days") * 86400);
        }
        for (JSONObject u : objects(db.getJSONArray("users"))) {
            users.put(u.getString("uid"), u);
            for (JSONObject a : objects(arr(u, "addresses"))) {
                a.put("id", String.valueOf(++seq));
            }
            for (JSONObject c : objects(arr(u, "cart"))) {
                c.put("id", ++seq);
            }
            for (JSONObject c : objects(arr(u, "coupons"))) {
                JSONObject t = couponTemplate(c.getString("cid"));
                c.put("id", String.valueOf(++seq));
                c.put("add_time", now() - 86400 * (c.getBooleanValue("expired") ? t.getLongValue("coupon_time") + 1 : 1));
                c.put("end_time", c.getBooleanValue("expired") ? now() - 86400 : now() + t.getLongValue("coupon_time") * 86400);
                c.put("use_time", c.getIntValue("status") == 1 ? now() - 3600 : 0);
            }
            for (String k : new String[]{"bills", "recorded", "extracts"}) {
                for (JSONObject b : objects(arr(u, k))) {
                    b.put(k.equals("recorded") ? "createtime" : "add_time", now() - b.getLongValue("days") * 86400);
                }
            }
        }
        for (JSONObject u : users.values()) {
            for (JSONObject s : objects((JSONArray) u.remove("orders"))) {
                JSONObject a = objects(arr(u, "addresses")).stream().filter(x -> x.getBooleanValue("isDefault")).findFirst().orElseThrow();
                JSONObject g = s.getString("cid") == null ? null : groups.get(s.getString("cid"));
                JSONObject o = newOrder(u, s.getJSONArray("lines"), a.getString("id"), "", g, null);
                String state = s.getString("state");
                o.put("state", state);
                o.put("add_time", now() - s.getLongValue("days") * 86400);
                if (!state.equals("unpaid") && !state.equals("cancelled")) {
                    o.put("pay_type", s.getString("pay_type") != null ? s.getString("pay_type") : "yue");
                    o.put("pay_time", o.getLongValue("add_time") + 60);
                }
                for (String k : new String[]{"delivery_name", "delivery_id", "gain_integral"}) {
                    if (s.containsKey(k)) {
                        o.put(k, s.get(k));
                    }
                }
                if (s.containsKey("refund_status")) {
                    o.put("refund_status", s.getString("refund_status"));
                    o.put("refund_type", "1");
                    o.put("refund_price", o.get("pay_price"));
                    objects(o.getJSONArray("lines")).forEach(l -> l.put("type", "1"));
                }
                if (g != null) {
                    newPink(o, state.equals("toShare") ? "1" : state.equals("groupFailed") ? "3" : "2");
                }
            }
        }
    }

    private void routes() {
        on("ebUser/getRegisterYzm", r -> {
            String phone = phone(r.s("mobile"));
            failIf(byPhone(phone) != null, 400, "该手机号已注册");
            sendCode(phone);
            return ok(null, "验证码已发送");
        });
        on("ebUser/getYzm", r -> {
            sendCode(phone(r.s("mobile")));
            return ok(null, "验证码已发送");
        });
        on("ebUser/registerUser", r -> {
            String phone = phone(r.s("phone"));
            failIf(byPhone(phone) != null, 400, "该手机号已注册");
            String pwd = password(r.s("pwd"));
            checkCode(phone, r.s("code"));
            JSONObject u = newUser(phone, pwd), member = byPhone(r.s("memberPhone"));
            if (member != null) {
                u.put("spreadUid", member.getString("uid"));
            }
            return ok(u.getString("uid"), "注册成功");
        });
        on("ebUser/userLogin", r -> {
            JSONObject u = byPhone(r.s("phone"));
            failIf(u == null, 400, "该手机号未注册");
            failIf(!u.getString("pwd").equals(r.s("pwd")), 400, "密码错误");
            return ok(u.getString("uid"), "登录成功");
        });
        on("ebUser/updateUserPwd", r -> {
            JSONObject u = byPhone(phone(r.s("phone")));
            failIf(u == null, 400, "该手机号未注册");
            String pwd = password(r.s("pwd"));
            checkCode(r.s("phone"), r.s("code"));
            u.put("pwd", pwd);
            return ok(null, "密码修改成功");
        });
        on("ebUser/getUserInfo", r -> {
            JSONObject u = user(r);
            JSONObject j = new JSONObject(true);
            j.put("uid", u.get("uid"));
            j.put("phone", u.get("phone"));
            j.put("nickname", u.get("nickname"));
            j.put("avatar", u.get("avatar"));
            j.put("nowMoney", money(u.getDoubleValue("nowMoney")));
            j.put("isShare", u.get("isShare"));
            return ok(j);
        });
        on("fileMenger/updateUserInfo", r -> {
            JSONObject u = user(r);
            List<String> pics = save(r, "pic");
            failIf(r.s("nickname").isEmpty() && pics.isEmpty(), 400, "请输入昵称");
            if (!r.s("nickname").isEmpty()) {
                u.put("nickname", r.s("nickname"));
            }
            if (!pics.isEmpty()) {
                u.put("avatar", pics.get(0));
            }
            return ok(null, "修改成功");
        });
        on("fileMenger/addPvImage", r -> {
            JSONObject u = user(r);
            List<String> pics = save(r, "pic");
            failIf(pics.isEmpty(), 400, "请选择图片");
            arr(u, "pvImages").addAll(pics);
            return ok(pics.get(0), "上传成功");
        });
        on("ebUser/checkPayPwd", r -> user(r).getString("payPwd").isEmpty() ? env(400, "请先设置支付密码", null) : ok(null, "已设置支付密码"));
        on("ebUser/updateUserPayPwd", r -> {
            JSONObject u = user(r);
            failIf(!u.getString("phone").equals(r.s("phone")), 400, "手机号与当前账号不一致");
            failIf(!r.s("payPwd").matches("\\d{6}"), 400, "支付密码须为6位数字");
            checkCode(r.s("phone"), r.s("code"));
            u.put("payPwd", r.s("payPwd"));
            return ok(null, "支付密码设置成功");
        });
        on("ebUser/weiLogin", r -> {
            for (JSONObject u : users.values()) {
                if (!r.s("openId").isEmpty() && r.s("openId").equals(u.getString("openId"))) {
                    return ok(u.getString("uid"), "登录成功");
                }
            }
            throw new Fail(300, "该微信尚未绑定手机号");
        });
        on("ebUser/weiBindCheck", r -> {
            String phone = phone(r.s("mobile"));
            checkCode(phone, r.s("code"));
            verifiedPhones.add(phone);
            return byPhone(phone) == null ? env(600, "该手机号尚未注册,请设置登录密码", null) : ok(null, "验证成功");
        });
        on("ebUser/weiBind", r -> {
            JSONObject u = byPhone(r.s("mobile"));
            failIf(u == null, 400, "该手机号未注册");
            String openId = freeOpenId(r, u);
            failIf(!verifiedPhones.remove(r.s("mobile")) && userOrNull(r) != u, 400, "请先验证手机号");
            bindWeChat(u, openId, r);
            return ok(u.getString("uid"), "绑定成功");
        });
        on("ebUser/weiBindFail", r -> {
            String phone = phone(r.s("mobile"));
            failIf(byPhone(phone) != null, 400, "该手机号已注册");
            String pwd = password(r.s("pwd"));
            String openId = freeOpenId(r, null);
            failIf(!verifiedPhones.remove(phone), 400, "请先验证手机号");
            JSONObject u = newUser(phone, pwd);
            bindWeChat(u, openId, r);
            return ok(u.getString("uid"), "注册成功");
        });
        on("ebUser/getOrderNum", r -> {
            JSONObject u = userOrNull(r);
            JSONObject b = new JSONObject(true);
            b.put("dfk", countState(u, "unpaid"));
            b.put("dfh", countState(u, "toShip"));
            b.put("dsh", countState(u, "toReceive"));
            b.put("dpj", countState(u, "toReview"));
            b.put("dfx", countState(u, "toShare"));
            b.put("sh", count(u, o -> "1".equals(o.getString("refund_status"))));
            return ok(b);
        });
        on("ebUser/getUserlowerLevel", r -> {
            List<JSONObject> lower = lowerUsers(user(r));
            JSONObject j = new JSONObject(true);
            j.put("totalPeo", lower.size());
            j.put("pv", r2(objects(orders).stream().filter(o -> !o.getString("pay_type").isEmpty()
                    && lower.stream().anyMatch(x -> x.getString("uid").equals(o.getString("uid")))).mapToDouble(o -> o.getDoubleValue("pay_price")).sum()));
            j.put("lowerList", lower.stream().map(x -> obj("nickname", x.get("nickname"), "phone", x.get("phone"),
                    "avatar", x.get("avatar"))).collect(Collectors.toList()));
            return ok(j);
        });
        on("ebUser/getUserPower", r -> {
            JSONObject u = user(r);
            JSONObject j = new JSONObject(true);
            j.put("isShare", u.get("isShare"));
            j.put("totalPeo", lowerUsers(u).size());
            j.put("nowMoney", money(u.getDoubleValue("nowMoney")));
            return ok(j);
        });

        on("ebBanner/getBannerList", r -> ok(banners));
        on("ebBanner/getStoreSpecialList", r -> ok(specials));
        on("ebBanner/getPosterInfo", r -> ok(Map.of("img", config.getString("poster"))));
        on("ebBanner/getShareImg", r -> ok(Map.of("img", config.getString("shareImg"))));
        on("ebActivity/getActivityList", r -> ok(page(r, activityList(a -> !r.s("isShow").equals("1") || a.getIntValue("isShow") == 1))));
        on("ebActivity/getActivityHomeList", r -> ok(page(r, activityList(a -> !r.s("homeShow").equals("1") || a.getIntValue("homeShow") == 1))));
        on("ebActivity/getActivityInfo", r -> {
            JSONObject a = activity(r.s("activityId"));
            failIf(ended(a), 400, "活动已结束");
            JSONObject j = new JSONObject(true);
            for (String k : new String[]{"activity_id", "activity_title", "activity_detail", "color", "homeShow"}) {
                j.put(k, a.get(k));
            }
            j.put("number", groupProducts(a.getString("activity_id"), "", "").size());
            j.put("people", objects(pinks).stream().filter(p -> a.getString("activity_id").equals(p.getString("activityId")) && "1".equals(p.getString("status")))
                    .mapToInt(p -> p.getJSONArray("members").size()).sum());
            return ok(j);
        });
        on("ebActivity/checkActivityEnd", r -> ok(ended(activities.get(r.s("activityId")))));
        on("ebCategory/selectOneCategoryListPink", r -> ok(page(r, groupProducts(activity(r.s("activityId")).getString("activity_id"), r.s("id"), ""))));
        on("ebActivity/searchActivityIdProduct", r -> ok(page(r, groupProducts(activity(r.s("activityId")).getString("activity_id"), "", r.s("searchName")))));
        on("ebActivity/activityRecommendProduct", r -> {
            List<JSONObject> list = groupProducts(activity(r.s("activityId")).getString("activity_id"), "", "");
            list.sort(by("sales").reversed());
            return ok(list.subList(0, Math.min(4, list.size())));
        });
        on("ebBanner/getProductList", r -> ok(page(r, groupProducts("", "", ""))));
        on("ebCategory/selectOneCategoryListSpecial", r -> {
            JSONObject special = find(specials, "special_id", r.s("specialId"));
            failIf(special == null, 400, "专题不存在");
            JSONArray pids = special.getJSONArray("pids");
            return ok(page(r, productList(p -> pids.contains(p.getIntValue("id")) && inCategory(p, r.s("id")), null)));
        });

        on("ebProduct/getShouProductList", r -> ok(page(r, productList(p -> true, null))));
        on("ebProduct/getNewArrivalProductList", r -> ok(page(r, productList(p -> tagged(p, "new"), null))));
        on("ebProduct/getGoodProductList", r -> ok(page(r, productList(p -> tagged(p, "good"), null))));
        on("ebProduct/getHotProductList", r -> ok(page(r, productList(p -> tagged(p, "hot"), by("sales").reversed()))));
        on("ebProduct/searchProductList", r -> {
            String priceSort = r.s("priceSort");
            Comparator<JSONObject> order = priceSort.equals("asc") ? by("price") : priceSort.equals("desc") ? by("price").reversed()
                    : r.s("sort").equals("desc") ? by("sales").reversed() : null;
            boolean groupsOnly = r.s("isCombination").equals("1");
            return ok(page(r, productList(p -> inCategory(p, r.s("cateId")) && matches(p, r.s("searchName"))
                    && (!groupsOnly || groups.values().stream().anyMatch(g -> g.getString("pid").equals(p.getString("id")))), order)));
        });
        on("ebCategory/selectOneCategoryList", r -> ok(page(r, productList(p -> inCategory(p, r.s("id")), null))));
        on("newEbOrder/getOrdinaryInfo", r -> ok(productJson(product(r.s("pid")), null)));
        on("newEbOrder/getCombinationById", r -> {
            JSONObject g = group(r.s("cid"), r.s("pid"), r.s("activityId"));
            return ok(productJson(product(g.getString("pid")), g));
        });
        on("ebCombination/pinkOrderList", r -> {
            List<JSONObject> list = objects(pinks).stream().filter(p -> (r.s("cid").isEmpty() || r.s("cid").equals(p.getString("cid")))
                    && "1".equals(p.getString("status"))).map(this::pinkJson).collect(Collectors.toList());
            list.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("id")).reversed());
            return ok(page(r, list));
        });
        on("ebCombination/pinkUserInfo", r -> ok(pinkJson(pink(r.s("pinkId")))));
        on("ebReply/getProductReplyList", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject reply : objects(replies)) {
                if (reply.getString("pid").equals(r.s("productId"))) {
                    JSONObject u = users.get(reply.getString("uid"));
                    JSONObject j = new JSONObject(true);
                    j.put("nickname", u.get("nickname"));
                    j.put("phone", u.get("phone"));
                    j.put("avatar", u.get("avatar"));
                    j.put("comment", reply.get("comment"));
                    j.put("product_score", reply.getString("score"));
                    j.put("add_time", reply.get("add_time"));
                    j.put("pics", "[" + String.join(",", reply.getJSONArray("pics").toJavaList(String.class)) + "]");
                    list.add(j);
                }
            }
            list.sort(by("add_time").reversed());
            return ok(page(r, list));
        });

        on("ebCategory/getCategoryList", r -> ok(categoryJson(categoryTree, 0)));
        on("ebCategory/selectCategoryTwo", r -> ok(categoryJson(children(r.s("id")), 0)));
        on("ebCategory/selectCategoryTwoAndThree", r -> ok(categoryJson(children(r.s("id")), 2)));
        on("ebCategory/newSelectCategoryTwo", r -> ok(categoryJson(children(r.s("id")), 2)));

        on("productRelation/checkRelation", r -> ok(arr(user(r), "favourites").contains(product(r.s("pid")).getString("id"))));
        on("productRelation/addProductRelation", r -> {
            JSONArray favourites = arr(user(r), "favourites");
            String pid = product(r.s("pid")).getString("id");
            boolean add = r.s("type").isEmpty() ? !favourites.contains(pid) : r.s("type").equals("1");
            favourites.remove(pid);
            if (add) {
                favourites.add(0, pid);
            }
            return ok(null, add ? "收藏成功" : "已取消收藏");
        });
        on("productRelation/productRelationList", r -> ok(page(r, arr(user(r), "favourites").stream()
                .map(pid -> productJson(products.get((String) pid), null)).collect(Collectors.toList()))));

        on("ebAddress/getAddress", r -> ok(arr(user(r), "addresses")));
        on("ebAddress/getDeftAddress", r -> ok(objects(arr(user(r), "addresses")).stream().filter(a -> a.getBooleanValue("isDefault"))
                .findFirst().orElseThrow(() -> new Fail(400, "请先添加收货地址"))));
        on("ebAddress/addAddress", r -> {
            JSONObject u = user(r);
            JSONObject a = new JSONObject(true);
            a.put("id", String.valueOf(seq + 1));
            arr(u, "addresses").add(a);
            try {
                fillAddress(a, r, u);
            } catch (Fail f) {
                arr(u, "addresses").remove(a);
                throw f;
            }
            seq++;
            return ok(a.getString("id"), "添加成功");
        });
        on("ebAddress/updateAddress", r -> {
            JSONObject u = user(r);
            fillAddress(address(u, r.s("id")), r, u);
            return ok(null, "修改成功");
        });
        on("ebAddress/deleteAddress", r -> {
            JSONArray list = arr(user(r), "addresses");
            JSONObject a = find(list, "id", r.s("id"));
            failIf(a == null, 400, "地址不存在");
            list.remove(a);
            if (a.getBooleanValue("isDefault") && !list.isEmpty()) {
                list.getJSONObject(0).put("isDefault", true);
            }
            return ok(null, "删除成功");
        });

        on("ebCart/addCart", r -> {
            JSONObject u = user(r);
            JSONObject p = product(r.s("pid"));
            JSONObject sku = sku(p, r.s("mark"));
            failIf(r.i("num", 0) < 1, 400, "购买数量不能少于1");
            JSONObject line = objects(arr(u, "cart")).stream().filter(c -> c.getString("pid").equals(p.getString("id"))
                    && c.getString("specs").equals(r.s("mark"))).findFirst().orElse(null);
            int total = r.i("num", 0) + (line == null ? 0 : line.getIntValue("num"));
            failIf(total > stock(p, sku), 400, "库存不足");
            if (line == null) {
                line = obj("id", ++seq, "pid", p.getString("id"), "specs", r.s("mark"));
                arr(u, "cart").add(0, line);
            }
            line.put("num", total);
            return ok(null, "加入购物车成功");
        });
        on("ebCart/getGoodsCardList", r -> {
            JSONObject u = user(r);
            JSONArray valid = new JSONArray(), invalid = new JSONArray();
            for (JSONObject line : objects(arr(u, "cart"))) {
                JSONObject item = cartJson(u, line);
                JSONObject p = products.get(line.getString("pid"));
                (stock(p, sku(p, line.getString("specs"))) > 0 ? valid : invalid).add(item);
            }
            return ok(Map.of("yx", valid, "wx", invalid));
        });
        on("ebCart/updateCarNum", r -> {
            JSONObject u = user(r);
            JSONObject line = objects(arr(u, "cart")).stream().filter(c -> c.getString("id").equals(r.s("carId"))).findFirst()
                    .orElseThrow(() -> new Fail(400, "购物车中没有该商品"));
            int num = line.getIntValue("num") + (r.s("type").equals("1") ? 1 : r.s("type").equals("2") ? -1 : 0);
            failIf(num < 1, 400, "数量不能少于1");
            JSONObject p = products.get(line.getString("pid"));
            failIf(num > stock(p, sku(p, line.getString("specs"))), 400, "库存不足");
            line.put("num", num);
            return ok(null, "修改成功");
        });
        on("ebCart/delCar", r -> {
            JSONArray cart = arr(user(r), "cart");
            if (!r.s("type").equals("1")) {
                cart.clear();
                return ok(null, "购物车已清空");
            }
            List<String> ids = Arrays.asList(r.s("goodsCarIdList").split(","));
            failIf(!cart.removeIf(c -> ids.contains(((JSONObject) c).getString("id"))), 400, "请选择要删除的商品");
            return ok(null, "删除成功");
        });
        on("ebCart/getGoodsCardNum", r -> {
            JSONObject u = userOrNull(r);
            return ok(u == null ? 0 : arr(u, "cart").size());
        });

        on("ebCoupon/userCouponList", r -> ok(page(r, objects(arr(user(r), "coupons")).stream().map(this::couponJson)
                .filter(c -> r.s("status").isEmpty() || r.s("status").equals(c.getString("status"))).collect(Collectors.toList()))));
        on("ebCoupon/newCouponList", r -> {
            JSONObject u = userOrNull(r);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : objects(couponTemplates)) {
                if (t.getBooleanValue("newUser")) {
                    JSONObject j = new JSONObject(true);
                    for (String k : new String[]{"cid", "title", "coupon_price", "use_min_price", "coupon_time", "isPermanent"}) {
                        j.put(k, t.getString(k));
                    }
                    j.put("status", u != null && find(arr(u, "coupons"), "cid", t.getString("cid")) != null ? "2" : "1");
                    list.add(j);
                }
            }
            return ok(page(r, list));
        });
        on("ebCoupon/addCouponUser", r -> {
            JSONObject request = parseObject(r.s("couponList"), "优惠券信息有误");
            JSONObject u = named(request, r);
            int added = 0;
            for (JSONObject c : objects(request.getJSONArray("goodsCartVos"))) {
                JSONObject t = couponTemplate(c.getString("cid"));
                if (t != null && t.getBooleanValue("newUser") && find(arr(u, "coupons"), "cid", t.getString("cid")) == null) {
                    giveCoupon(u, t, ++seq);
                    added++;
                }
            }
            failIf(added == 0, 400, "您已领取过新人优惠券");
            return ok(null, "领取成功");
        });

        on("postageBanner/getPostage", r -> {
            address(user(r), r.s("addressId"));
            JSONArray out = new JSONArray();
            double total = 0;
            for (JSONObject s : objects(parseArray(r.s("pidList")))) {
                JSONObject p = product(s.getString("pid"));
                double postage = p.getDoubleValue("postage") * Math.max(1, s.getIntValue("num"));
                JSONObject line = new JSONObject(true);
                line.putAll(s);
                line.put("postage", postage);
                out.add(line);
                total += postage;
            }
            return ok(Map.of("totalPostage", (int) Math.round(total), "pidList", out));
        });
        on("postageBanner/addOrdinaryOrder", r -> ok(newOrder(user(r), parseArray(r.s("pidList")), r.s("addressId"), r.s("couponId"), null, null)
                .getString("order_id"), "下单成功"));
        on("postageBanner/addCombinationOrder", r -> {
            JSONObject u = user(r);
            JSONArray src = parseArray(r.s("pidList"));
            JSONObject first = src.isEmpty() ? new JSONObject() : src.getJSONObject(0);
            JSONObject g = group(String.valueOf(first.getString("cid")), first.getString("pid"), r.s("activityId"));
            JSONObject pink = r.s("pinkId").isEmpty() ? null : joinable(pink(r.s("pinkId")), u);
            return ok(newOrder(u, src, r.s("addressId"), r.s("couponId"), g, pink).getString("order_id"), "下单成功");
        });
        on("newEbOrder/addOrdinaryOrder", r -> {
            JSONObject s = parseObject(r.s("goodsOrder"), "订单信息有误");
            JSONObject u = named(s, r);
            return ok(newOrder(u, arr(s, "goodsCartVos"), String.valueOf(s.getString("addressId")),
                    s.getString("couponId") == null ? "" : s.getString("couponId"), null, null).getString("order_id"), "下单成功");
        });
        on("newEbOrder/insertCombinationOrder", r -> {
            JSONObject g = group(r.s("cid"), r.s("pid"), r.s("activityId"));
            JSONArray src = new JSONArray(new ArrayList<>(List.of(obj("pid", g.getString("pid"), "num", r.i("totalNum", 1), "specs", r.s("mark")))));
            return ok(newOrder(user(r), src, r.s("addressId"), r.s("couponId"), g, null).getString("order_id"), "下单成功");
        });
        on("ebCombination/insertCombinationJoinOrder", r -> {
            JSONObject u = user(r);
            JSONObject pink = joinable(pink(r.s("pinkId")), u);
            JSONObject g = group(pink.getString("cid"), pink.getString("pid"), pink.getString("activityId"));
            JSONArray src = new JSONArray(new ArrayList<>(List.of(obj("pid", g.getString("pid"), "num", r.i("totalNum", 1), "specs", r.s("mark")))));
            return ok(newOrder(u, src, r.s("addressId"), r.s("couponId"), g, pink).getString("order_id"), "下单成功");
        });
        on("payManage/payType", r -> pay(r, order(user(r), r.s("orderId"))));
        on("payManage/alonePayType", r -> pay(r, order(user(r), r.s("id"))));

        on("newEbOrder/getOrderList", r -> {
            JSONObject u = user(r);
            String status = r.s("status");
            Predicate<JSONObject> filter;
            switch (r.s("type")) {
                case "1":
                    filter = o -> "0".equals(o.getString("refund_status")) && (status.isEmpty()
                            ? !o.getString("pay_type").isEmpty() : o.getString("state").equals(QUERY_STATE.get(status)));
                    break;
                case "2":
                    filter = o -> "0".equals(o.getString("refund_status")) && List.of("unpaid", "cancelled").contains(o.getString("state"));
                    break;
                case "3":
                    filter = o -> status.isEmpty() ? !"0".equals(o.getString("refund_status")) : status.equals(o.getString("refund_status"));
                    break;
                default:
                    throw new Fail(400, "订单类型有误");
            }
            List<JSONObject> list = objects(orders).stream().filter(o -> o.getString("uid").equals(u.getString("uid")) && filter.test(o))
                    .sorted(by("id").reversed()).map(o -> orderJson(o, false)).collect(Collectors.toList());
            return ok(page(r, list));
        });
        on("ebOrder/getOrderInfo", r -> ok(orderJson(order(user(r), r.s("id")), true)));
        on("ebOrder/cancelOrder", r -> {
            JSONObject o = order(user(r), r.s("id"));
            failIf(!"unpaid".equals(o.getString("state")), 400, "当前订单不能取消");
            o.put("state", "cancelled");
            JSONObject coupon = find(arr(user(r), "coupons"), "id", o.getString("coupon_id"));
            if (coupon != null) {
                coupon.put("status", 0);
                coupon.put("use_time", 0);
            }
            return ok(null, "订单已取消");
        });
        on("ebOrder/confirmOrder", r -> {
            JSONObject o = order(user(r), r.s("id"));
            failIf(!"toReceive".equals(o.getString("state")) || !"0".equals(o.getString("refund_status")), 400, "当前订单不能确认收货");
            o.put("state", "toReview");
            return ok(null, "确认收货成功");
        });
        on("ebOrder/delOrder", r -> {
            JSONObject o = order(user(r), r.s("id"));
            failIf(!List.of("done", "cancelled", "groupFailed").contains(o.getString("state")) && !"2".equals(o.getString("refund_status")), 400, "当前订单不能删除");
            orders.remove(o);
            return ok(null, "删除成功");
        });
        on("newEbOrder/getExpressInfo", r -> {
            JSONArray traces = express.getJSONArray(r.s("deliveryId"));
            failIf(traces == null, 400, "暂无物流信息");
            return ok(traces.toJSONString());
        });

        on("fileMenger/refundOrder", r -> {
            JSONObject s = parseObject(r.s("goodsOrder"), "退款信息有误");
            JSONObject o = order(user(r), String.valueOf(s.getString("oid")));
            failIf(!REFUNDABLE.contains(o.getString("state")) || !"0".equals(o.getString("refund_status")), 400, "当前订单不能申请退款");
            failIf(s.getString("refundReasonWap") == null || s.getString("refundReasonWap").isEmpty(), 400, "请选择退款原因");
            failIf("2".equals(s.getString("type")) && (s.getString("delivery_id") == null || s.getString("delivery_id").trim().isEmpty()), 400, "请填写退货物流单号");
            o.put("refund_status", "1");
            o.put("refund_type", s.getString("type"));
            o.put("refund_price", o.get("pay_price"));
            o.put("refund_reason_wap", s.get("refundReasonWap"));
            o.put("refund_explain", s.get("refundExplain"));
            o.put("refund_delivery_id", s.get("delivery_id"));
            o.put("refund_pics", save(r, "pics"));
            objects(o.getJSONArray("lines")).forEach(l -> l.put("type", "1"));
            return ok(null, "退款申请已提交,请等待审核");
        });
        on("ebOrder/cancelRefundOrder", r -> {
            JSONObject o = order(user(r), r.s("oid"));
            failIf(!"1".equals(o.getString("refund_status")), 400, "该订单没有进行中的退款申请");
            o.put("refund_status", "0");
            objects(o.getJSONArray("lines")).forEach(l -> l.put("type", "0"));
            return ok(null, "已取消退款申请");
        });
        on("fileMenger/addProductReplyList", r -> {
            JSONObject u = user(r);
            JSONObject o = order(u, r.s("oid"));
            failIf(!"toReview".equals(o.getString("state")), 400, "当前订单不能评价");
            int size = r.i("size", 0);
            failIf(size < 1, 400, "请填写评价");
            List<JSONObject> added = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String pid = r.s("comments" + i + "pid");
                failIf(find(o.getJSONArray("lines"), "pid", pid) == null, 400, "评价的商品不在该订单中");
                int score = r.i("comments" + i + "score", 0);
                failIf(score < 1 || score > 5, 400, "请为商品评分");
                JSONObject reply = new JSONObject(true);
                reply.put("pid", pid);
                reply.put("uid", u.getString("uid"));
                reply.put("score", score);
                reply.put("comment", r.s("comments" + i + "comment"));
                reply.put("add_time", now());
                added.add(reply);
            }
            for (int i = 0; i < size; i++) {
                added.get(i).put("pics", save(r, "comments" + i + "images"));
            }
            replies.addAll(added);
            o.put("state", "done");
            return ok(null, "评价成功");
        });

        on("userBill/getUserRebateList", r -> ok(page(r, arr(user(r), "bills"))));
        on("userBill/getUserRecordedList", r -> {
            JSONArray recorded = arr(user(r), "recorded");
            JSONObject pg = page(r, recorded);
            pg.put("sumRecorde", money(objects(recorded).stream().mapToDouble(x -> x.getDoubleValue("money")).sum()));
            return ok(pg);
        });
        on("userExtractBanner/addEbUserExtract", r -> {
            JSONObject u = user(r);
            double amount;
            try {
                amount = Double.parseDouble(r.s("extractPrice"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            failIf(amount <= 0, 400, "请输入正确的提现金额");
            failIf(u.getString("openId").isEmpty(), 100, "提现需要先绑定微信,请授权绑定");
            failIf(amount > u.getDoubleValue("nowMoney"), 400, "可提现余额不足");
            u.put("nowMoney", r2(u.getDoubleValue("nowMoney") - amount));
            JSONObject extract = new JSONObject(true);
            extract.put("add_time", now());
            extract.put("extract_price", money(amount));
            extract.put("status", 2);
            arr(u, "extracts").add(0, extract);
            bill(u, "提现", amount, false);
            return ok(null, "提现申请已提交,请等待审核");
        });
        on("userExtractBanner/getUserExtractList", r -> ok(page(r, arr(user(r), "extracts"))));
    }
}
