// Stand-in for the app's API server (not available): serves the app's endpoints from memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The app's API over HTTP on 127.0.0.1: every call is a POST answered with HTTP 200 and the
 * envelope {"code", "msg", "data"}; code 200 is success. Uploaded pictures come back by GET /uploads/NAME.
 */
public class ApiServer {
    static final String SECRET = "YOUR_APP_SECRET";
    static final String[] GRADES = {"非会员", "普通会员", "贵宾会员", "钻石会员"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String base;
    private final Model m;
    private final Map<Integer, Model.User> users = new LinkedHashMap<>();
    private final Map<Integer, JsonElement> tagById = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Model.Order> orders = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private int nextId;

    interface Handler { Object handle(Call c) throws ApiError; }

    record Route(boolean open, Handler handler) {}

    static class ApiError extends Exception {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static ApiError bad(String msg) { return new ApiError(400, msg); }

    /** One request: its fields, the logged-in user (null on public endpoints), an uploaded file. */
    static class Call {
        final JsonObject body = new JsonObject();
        Model.User user;
        byte[] file;
        String fileName = "";

        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
        }
        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }
        double d(String k) {
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return Double.NaN; }
        }
    }

    public static void main(String[] args) {
        ApiServer s = start(Integer.getInteger("server.port", 8080));
        System.out.println("listening on " + s.base + "/");
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with a fresh copy of the seed data. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port, System.getProperty("server.data", "stubs/server/data.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ApiServer(int port, String dataFile) throws IOException {
        m = GSON.fromJson(Files.readString(Paths.get(dataFile), UTF_8), Model.class);
        long now = now();
        for (Model.User u : m.users) {
            if (u.vip_grade > 0) {
                u.vip_due = now + u.vip_days * 86400L;
                u.vip_open = now - 30 * 86400L;
            }
            users.put(u.id, u);
            nextId = Math.max(nextId, u.id + 1);
        }
        m.tags.forEach(t -> tagById.put(t.getAsJsonObject().get("id").getAsInt(), t));
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    // ---- test hooks ----

    /** The last SMS code sent to this phone for this type (1 register, 2 reset), or null. */
    public synchronized String lastCode(String phone, int type) { return lastCodes.get(phone + "#" + type); }

    /** Marks an order paid and applies it: the only way an order takes effect. */
    public synchronized void markPaid(String orderSn) {
        Model.Order o = orders.stream().filter(x -> x.sn.equals(orderSn)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no order " + orderSn));
        Model.User u = users.get(o.uid);
        if (o.paid || u == null) return;
        o.paid = true;
        switch (o.kind) {
            case "activity" -> u.joined.add(o.target);
            case "purchase" -> u.unlocked.add(o.target);
            default -> {
                int g = grade(u);
                if (o.type_id == 3) {
                    u.vip_grade = o.target;
                } else {
                    if (g == 0) u.vip_open = now();
                    u.vip_due = Math.max(now(), g > 0 ? u.vip_due : 0) + o.months * 30 * 86400L;
                    u.vip_grade = Math.max(g, o.target);
                }
            }
        }
    }

    /** Marks the given user's latest unpaid order paid; returns its order_sn. */
    public synchronized String markLatestOrderPaid(String uid) {
        for (int k = orders.size() - 1; k >= 0; k--) {
            Model.Order o = orders.get(k);
            if (!o.paid && String.valueOf(o.uid).equals(uid)) {
                markPaid(o.sn);
                return o.sn;
            }
        }
        throw new IllegalStateException("no unpaid order for user " + uid);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/") || path.startsWith("/pages/")) {
                serveFile(ex, path);
                return;
            }
            Object reply;
            synchronized (this) { reply = answer(ex, path); }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private Map<String, Object> answer(HttpExchange ex, String path) {
        int code = 200;
        String msg = "成功";
        JsonElement data = JsonNull.INSTANCE;
        try {
            Route r = routes.get(path.toLowerCase(Locale.ROOT));
            if (r == null || !"POST".equals(ex.getRequestMethod())) throw new ApiError(404, "接口不存在");
            Call c = read(ex);
            String sign = md5(c.s("appid") + c.s("nonce") + c.s("timestamp") + c.s("version") + SECRET);
            if (!"android".equals(c.s("appid")) || !sign.equals(c.s("sign"))) throw bad("签名错误");
            if (!r.open()) {
                Integer uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
                c.user = uid == null ? null : users.get(uid);
                if (c.user == null) throw new ApiError(401, "请先登录");
            }
            data = fix(GSON.toJsonTree(r.handler().handle(c)));
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误";
        }
        return map("code", code, "msg", msg, "data", data);
    }

    private Call read(HttpExchange ex) throws IOException, ApiError {
        Call c = new Call();
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!b.find()) throw bad("参数错误");
            multipart(raw, b.group(1), c);
        } else if (raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, UTF_8));
                if (!e.isJsonObject()) throw bad("参数错误");
                e.getAsJsonObject().entrySet().forEach(x -> c.body.add(x.getKey(), x.getValue()));
            } catch (JsonParseException e) {
                throw bad("参数错误");
            }
        }
        return c;
    }

    /** Splits a multipart/form-data body into text fields (into c.body) and the one file. */
    private static void multipart(byte[] b, String boundary, Call c) {
        byte[] delim = ("--" + boundary).getBytes(ISO_8859_1), blank = "\r\n\r\n".getBytes(ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;              // skip the CRLF after the boundary
            int next = indexOf(b, delim, start), headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                c.file = content;
                c.fileName = file;
            } else if (name != null) {
                c.body.addProperty(name, new String(content, UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher mt = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= b.length - p.length; k++) {
            for (int j = 0; j < p.length; j++) if (b[k + j] != p[j]) continue outer;
            return k;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (path.startsWith("/pages/")) {
            String t = name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + t + "</h3></body></html>").getBytes(UTF_8));
            return;
        }
        byte[] body;
        synchronized (this) {
            body = files.get(name);
            if (body == null && name.startsWith("seed-")) files.put(name, body = seedImage(name));
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        send(ex, 200, switch (ext) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            default -> "application/octet-stream";
        }, body);
    }

    /** Seed pictures are plain coloured squares, made when first asked for. */
    private static byte[] seedImage(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(0x404040 | (name.hashCode() & 0xBFBFBF)).getRGB();
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Server-relative picture and page paths become absolute URLs in every answer. */
    private JsonElement fix(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), fix(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(fix(x)));
            return a;
        }
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? new JsonPrimitive(abs(e.getAsString())) : e;
    }

    private String abs(String s) { return s.startsWith("/uploads/") || s.startsWith("/pages/") ? base + s : s; }

    /** A picture reference sent by the app (absolute URL, "uploads/x" or "/uploads/x") as stored: "/uploads/x". */
    private String norm(String s) {
        if (s.startsWith(base)) s = s.substring(base.length());
        return s.startsWith("uploads/") ? "/" + s : s;
    }

    // ---- dispatch table ----

    private void open(String path, Handler h) { routes.put(path.toLowerCase(Locale.ROOT), new Route(true, h)); }

    private void auth(String path, Handler h) { routes.put(path.toLowerCase(Locale.ROOT), new Route(false, h)); }

    private void routes() {
        open("/api/login/index", this::login);
        open("/api/login/getCode", this::getCode);
        open("/api/login/register", this::register);
        open("/api/login/resetPassword", this::resetPassword);
        open("/api/index/getArtificialTel", c -> m.contacts);
        open("/api/version/checkVersion", c -> {
            boolean newer = compareVersions(c.s("app_version"), m.version) < 0;
            return map("is_update", newer ? 1 : 0, "url", newer ? abs(m.update_url) : "", "version", m.version);
        });
        auth("/api/user/getUserStatus", c -> map("is_perfect_data", c.user.is_perfect_data, "vip_grade", grade(c.user)));
        // home
        auth("/api/index/index", c -> map("banner", m.banners, "notice", m.notices));
        auth("/api/index/immediate", c -> map("register_number", users.size(), "success_number", m.success_base + pairs()));
        auth("/api/user/pushList", this::pushList);
        auth("/api/user/index", this::search);
        auth("/api/user/follow", this::follow);
        auth("/api/follow/index", c -> page(c, followed(c.user)).stream().map(u -> map("follow_user_id", String.valueOf(u.id),
                "nickname", u.nickname, "pic", u.pic, "sex", u.sex, "age", u.age, "standard", u.standard,
                "autograph", u.autograph, "area_name", region(u.city_id) + region(u.area_id))).toList());
        auth("/api/user/getUserInfo", this::memberInfo);
        auth("/api/activity/getActivityList", c -> map("being", activities(1).stream().map(this::activity).toList(),
                "advance", activities(2).stream().map(this::activity).toList(),
                "activitys", page(c, activities(3)).stream().map(this::activity).toList()));
        auth("/api/activity/activityReview", c -> page(c, activities(3)).stream().map(this::activity).toList());
        auth("/api/cases/index", c -> page(c, m.cases.asList()));
        auth("/api/link/index", c -> m.links);
        // orders
        auth("/api/order/recharge", this::recharge);
        auth("/api/order/activityPay", this::activityPay);
        auth("/api/order/purchase", this::purchase);
        auth("/api/order/getRenewalList", c -> m.plans.stream().collect(Collectors.groupingBy(p -> p.name, LinkedHashMap::new,
                Collectors.mapping(p -> map("grade_id", p.grade_id, "open_time", p.open_time, "amount", p.amount), Collectors.toList())))
                .entrySet().stream().map(e -> map("name", e.getKey(), "detail", e.getValue())).toList());
        auth("/api/order/countAumont", c -> map("day", String.valueOf(remnantDays(c.user)),
                "grade2_amount", money(upgradePrice(c.user, 2)), "grade3_amount", money(upgradePrice(c.user, 3))));
        // mine
        auth("/api/user/getUserOne", this::profile);
        auth("/api/user/signin", this::signin);
        auth("/api/user/getUserTags", c -> m.tags);
        auth("/api/user/uploadPic", this::upload);
        auth("/api/user/perfectInformation", this::perfectInformation);
        auth("/api/user/cardPics", this::cardPics);
        auth("/api/user/account", c -> map("amount", money(c.user.balance)));
        auth("/api/user/accountLog", c -> c.user.account_log);
        auth("/api/user/addCashWithdrawal", this::withdraw);
        auth("/api/user/inviteList", c -> users.values().stream().filter(u -> u.inviter_id == c.user.id)
                .map(u -> map("id", String.valueOf(u.id), "pic", u.pic, "nickname", u.nickname, "addtime", u.addtime)).toList());
        auth("/api/Franchisee/index", c -> page(c, m.franchisees.asList()));
        auth("/api/activity/getUserActivityList", c -> page(c, m.activities.stream()
                .filter(a -> c.user.joined.contains(a.id)).toList()).stream().map(this::activity).toList());
        auth("/api/user/logout", this::deleteAccount);
        auth("/api/user/privacy", this::privacy);
    }

    // ---- entrance ----

    private Object login(Call c) throws ApiError {
        Model.User u = byPhone(c.s("phone"));
        if (u == null || !u.password.equals(c.s("password"))) throw bad("手机号或密码错误");
        String token = hex(16);
        tokens.put(token, u.id);
        return map("id", String.valueOf(u.id), "userSig", hex(24), "token", token,
                "is_must_card", u.is_must_card, "is_perfect_data", u.is_perfect_data, "vip_grade", grade(u));
    }

    private Object getCode(Call c) throws ApiError {
        String phone = phone(c);
        int type = c.i("type_id", 0);
        if (type != 1 && type != 2) throw bad("参数错误");
        if (type == 1 && byPhone(phone) != null) throw bad("该手机号已注册");
        if (type == 2 && byPhone(phone) == null) throw bad("该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(phone + "#" + type, code);
        lastCodes.put(phone + "#" + type, code);
        System.out.println("SMS to " + phone + " (type " + type + "): " + code);
        return List.of();
    }

    private Object register(Call c) throws ApiError {
        String phone = phone(c), pass = c.s("password"), inv = c.s("inviter");
        if (byPhone(phone) != null) throw bad("该手机号已注册");
        if (pass.isEmpty()) throw bad("密码不能为空");
        Model.User inviter = inv.isEmpty() ? null : users.values().stream()
                .filter(x -> x.invite_code.equalsIgnoreCase(inv) || String.valueOf(x.id).equals(inv))
                .findFirst().orElseThrow(() -> bad("邀请码不存在"));
        useCode(phone, 1, c.s("code"));
        Model.User u = new Model.User();
        u.id = nextId++;
        u.phone = phone;
        u.password = pass;
        u.nickname = "用户" + phone.substring(7);
        u.invite_code = "A" + (10000 + u.id);
        u.inviter_id = inviter == null ? 0 : inviter.id;
        u.addtime = System.currentTimeMillis();
        users.put(u.id, u);
        return map("id", String.valueOf(u.id));
    }

    private Object resetPassword(Call c) throws ApiError {
        String phone = phone(c), pass = c.s("password");
        Model.User u = byPhone(phone);
        if (u == null) throw bad("该手机号未注册");
        if (pass.isEmpty()) throw bad("密码不能为空");
        useCode(phone, 2, c.s("code"));
        u.password = pass;
        return map();
    }

    private static String phone(Call c) throws ApiError {
        String p = c.s("phone");
        if (!p.matches("1[3-9]\\d{9}")) throw bad("手机号格式不正确");
        return p;
    }

    private void useCode(String phone, int type, String code) throws ApiError {
        if (code.isEmpty()) throw bad("验证码不能为空");
        if (!code.equals(codes.get(phone + "#" + type))) throw bad("验证码错误");
        codes.remove(phone + "#" + type);
    }

    // ---- home ----

    private Object pushList(Call c) {
        double lat = c.d("lat"), lng = c.d("lon");
        List<Model.User> list = new ArrayList<>(members(c.user));
        if (located(lat, lng)) list.sort(Comparator.comparingDouble(u -> distance(lat, lng, u)));
        return page(c, list).stream().map(u -> card(c.user, u, lat, lng)).toList();
    }

    /** Nearby search; "" or "不限" (and "0" for regions) mean no filter. Distance needs the searcher's location. */
    private Object search(Call c) {
        double lat = c.d("lat"), lng = c.d("lon");
        String sex = c.s("sex");
        int a1 = c.i("age1", 0), a2 = c.i("age2", 999), dist = c.i("distance", 0);
        int lo = Math.min(a1, a2), hi = Math.max(a1, a2);
        boolean near = dist > 0 && located(lat, lng);
        List<Model.User> list = members(c.user).stream()
                .filter(u -> sex.isEmpty() || sex.equals("不限") || sex.equals(String.valueOf(u.sex)))
                .filter(u -> u.age >= lo && u.age <= hi)
                .filter(u -> sameRegion(c.s("province_id"), u.province_id) && sameRegion(c.s("city_id"), u.city_id)
                        && sameRegion(c.s("area_id"), u.area_id))
                .filter(u -> !near || distance(lat, lng, u) <= dist)
                .sorted(located(lat, lng) ? Comparator.comparingDouble(u -> distance(lat, lng, u)) : Comparator.comparingInt(u -> u.id))
                .toList();
        return page(c, list).stream().map(u -> card(c.user, u, lat, lng)).toList();
    }

    private static boolean sameRegion(String want, int code) {
        return want.isEmpty() || want.equals("0") || want.equals("不限") || want.equals(String.valueOf(code));
    }

    /** One member in the recommend and search lists. */
    private Map<String, Object> card(Model.User me, Model.User u, double lat, double lng) {
        String d = "";
        if (located(lat, lng)) {
            double meters = distance(lat, lng, u);
            d = meters < 1000 ? Math.round(meters) + "m" : String.format(Locale.ROOT, "%.1fkm", meters / 1000);
        }
        return map("id", String.valueOf(u.id), "nickname", u.nickname, "pic", u.pic, "sex", u.sex, "age", u.age,
                "height", u.height, "province_name", region(u.province_id), "city_name", region(u.city_id),
                "area_name", region(u.area_id), "occupation", u.occupation, "autograph", u.autograph,
                "standard", u.standard, "vip_grade", grade(u), "is_follow", me.follows.contains(u.id) ? 1 : 0,
                "distance", d, "tag", tags(u));
    }

    private Object follow(Call c) throws ApiError {
        Model.User f = member(c.s("friend_id"));
        if (f == c.user) throw bad("不能关注自己");
        if (c.i("type", 0) == 1) c.user.follows.add(f.id); else c.user.follows.remove(f.id);
        return map("is_follow", c.user.follows.contains(f.id) ? 1 : 0);
    }

    /** Member detail; contacts are filled only when the viewer may see them (is_see). */
    private Object memberInfo(Call c) throws ApiError {
        Model.User me = c.user, u = member(c.s("user_id"));
        boolean see = u == me || grade(me) >= 1 || me.unlocked.contains(u.id);
        String phone = see && u.is_show_phone == 1 ? u.phone : "", wechat = see && u.is_show_wechat == 1 ? u.wechat : "";
        return map("id", String.valueOf(u.id), "is_see", see ? 1 : 0, "is_follow", me.follows.contains(u.id) ? 1 : 0,
                "separate_fee", m.separate_fee, "nickname", u.nickname, "pic", u.pic, "phone", phone,
                "family", u.family, "autograph", u.autograph, "pics", u.pics, "tag", tags(u),
                "info", map("nickname", u.nickname, "sex", u.sex, "height", u.height, "age", u.age,
                        "province_name", region(u.province_id), "city_name", region(u.city_id), "wages", u.wages,
                        "education_id", u.education_id, "marriage", u.marriage, "zodiac_id", u.zodiac_id,
                        "is_vehicle", u.is_vehicle, "is_house", u.is_house, "standard", u.standard, "occupation", u.occupation),
                "contact", map("phone", phone, "wechat", wechat, "qq", see ? u.qq : "", "email", see ? u.email : "",
                        "is_show_phone", u.is_show_phone, "is_show_wechat", u.is_show_wechat));
    }

    private List<Model.Activity> activities(int status) {
        return m.activities.stream().filter(a -> a.status == status).toList();
    }

    private Map<String, Object> activity(Model.Activity a) {
        long joined = users.values().stream().filter(u -> u.joined.contains(a.id)).count();
        return map("id", a.id, "title", a.title, "pic", a.pic, "count", a.count + joined, "fee", a.fee, "status", a.status);
    }

    // ---- orders ----

    private Object recharge(Call c) throws ApiError {
        int type = c.i("type_id", 0), gradeId = c.i("rechargeGrade", 0);
        Model.Order o = order(c, "recharge", gradeId);
        o.type_id = type;
        if (type == 3) {
            int g = grade(c.user);
            if (g == 0 || gradeId <= g || gradeId > 3) throw bad("当前会员无法升级到该等级");
            o.amount = upgradePrice(c.user, gradeId);
        } else if (type == 1 || type == 2) {
            Model.Plan p = m.plans.stream().filter(x -> x.grade_id == gradeId && x.open_time.equals(c.s("rechargeTime")))
                    .findFirst().orElseThrow(() -> bad("请选择充值套餐"));
            o.months = Integer.parseInt(p.open_time);
            o.amount = new BigDecimal(p.amount);
        } else {
            throw bad("参数错误");
        }
        return pay(o, GRADES[gradeId]);
    }

    private Object activityPay(Call c) throws ApiError {
        int id = c.i("activity_id", 0);
        Model.Activity a = m.activities.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> bad("活动不存在"));
        if (a.status == 3) throw bad("活动已结束");
        if (c.user.joined.contains(a.id)) throw bad("您已报名该活动");
        if (c.s("name").isEmpty()) throw bad("请填写真实姓名");
        if (!c.s("phone").matches("1[3-9]\\d{9}")) throw bad("请填写真实手机号");
        Model.Order o = order(c, "activity", a.id);
        o.amount = new BigDecimal(a.fee);
        return pay(o, a.title);
    }

    private Object purchase(Call c) throws ApiError {
        Model.User f = member(c.s("friend_id"));
        if (f == c.user) throw bad("不能购买自己的联系方式");
        if (grade(c.user) >= 1 || c.user.unlocked.contains(f.id)) throw bad("您已可查看该会员的联系方式");
        Model.Order o = order(c, "purchase", f.id);
        o.amount = new BigDecimal(m.separate_fee);
        return pay(o, "查看联系方式");
    }

    private Model.Order order(Call c, String kind, int target) throws ApiError {
        String pt = c.s("payment_type");
        if (!pt.equals("wechat") && !pt.equals("alipay")) throw bad("请选择支付方式");
        Model.Order o = new Model.Order();
        o.sn = String.format("%d%04d", System.currentTimeMillis(), orders.size() + 1);
        o.kind = kind;
        o.uid = c.user.id;
        o.target = target;
        o.payment_type = pt;
        return o;
    }

    /** Records the unpaid order and answers what the payment SDK needs: WeChat fields, or the Alipay order string. */
    private Object pay(Model.Order o, String subject) {
        orders.add(o);
        String nonce = hex(16), ts = String.valueOf(now()), amount = money(o.amount);
        if (o.payment_type.equals("alipay")) {
            // The trade fields go into the order string as plain top-level parameters, and the
            // sign is an MD5 of the string joined to SECRET. Alipay's real alipay.trade.app.pay
            // instead expects the trade fields as JSON inside biz_content, a sign_type, and an RSA
            // signature made with the merchant's private key. The Alipay service would therefore
            // not accept this string as a payment.
            String info = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + ts
                    + "&out_trade_no=" + o.sn + "&total_amount=" + amount + "&subject=" + subject;
            return info + "&sign=" + md5(info + SECRET);
        }
        // The prepay id is built here from the order number rather than taken from WeChat Pay's
        // unified-order call, so WeChat's service does not know it. The sign is an uppercase MD5
        // of prepayid, noncestr and timestamp run together with SECRET. WeChat Pay's APP sign
        // instead covers appid, noncestr, package, partnerid, prepayid and timestamp as sorted
        // key=value pairs joined with the merchant key.
        String prepay = "wx" + o.sn;
        return map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "YOUR_WECHAT_MCH_ID", "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                "sign", md5(prepay + nonce + ts + SECRET).toUpperCase(Locale.ROOT), "order_sn", o.sn, "amount", amount);
    }

    /** Price of raising the current VIP grade to `target` for the days left. */
    private BigDecimal upgradePrice(Model.User u, int target) {
        int g = grade(u);
        if (g == 0 || target <= g) return BigDecimal.ZERO;
        return monthPrice(target).subtract(monthPrice(g)).multiply(BigDecimal.valueOf(remnantDays(u)))
                .divide(BigDecimal.valueOf(30), 2, RoundingMode.HALF_UP).max(BigDecimal.ZERO);
    }

    private BigDecimal monthPrice(int grade) {
        return m.plans.stream().filter(p -> p.grade_id == grade && p.open_time.equals("1"))
                .map(p -> new BigDecimal(p.amount)).findFirst().orElse(BigDecimal.ZERO);
    }

    // ---- mine ----

    private Object profile(Call c) {
        Model.User u = c.user;
        int g = grade(u), perfect = perfectPercent(u);
        return map("id", String.valueOf(u.id), "phone", u.phone, "pic", u.pic, "nickname", u.nickname,
                "sex", String.valueOf(u.sex), "age", blank(u.age), "height", blank(u.height), "nation", u.nation,
                "birthday", u.birthday, "marriage", blank(u.marriage), "marriages", name(m.marriages, u.marriage),
                "education_id", blank(u.education_id), "education_ids", name(m.educations, u.education_id),
                "wages", blank(u.wages), "wagess", name(m.wages, u.wages),
                "zodiac_id", blank(u.zodiac_id), "zodiac_ids", name(m.zodiacs, u.zodiac_id),
                "a_province", blank(u.province_id), "a_city", blank(u.city_id), "a_area", blank(u.area_id),
                "area_name", region(u.province_id) + region(u.city_id) + region(u.area_id), "address", u.address,
                "occupation", u.occupation, "is_house", String.valueOf(u.is_house), "is_vehicle", String.valueOf(u.is_vehicle),
                "autograph", u.autograph, "standard", u.standard, "family", u.family, "qq", u.qq, "wechat", u.wechat,
                "email", u.email, "pics", u.pics, "tag", tags(u),
                "vip_grade", g, "vip_grade_str", GRADES[g], "vip_due_date", g > 0 ? u.vip_due : 0L,
                "vip_open_time", (int) (g > 0 ? u.vip_open : 0), "remnant_day", remnantDays(u),
                "is_sign", LocalDate.now().toString().equals(u.last_sign) ? 1 : 0, "points", u.points,
                "is_must_card", u.is_must_card, "card_pics", Arrays.stream(u.card_pics.split(",")).filter(s -> !s.isEmpty())
                        .map(this::abs).collect(Collectors.joining(",")),
                "is_perfect_data", u.is_perfect_data, "is_perfect", perfect < 100 ? 1 : 0, "perfect", perfect,
                "invite_code", u.invite_code, "balance", money(u.balance),
                "is_show_phone", u.is_show_phone, "is_show_wechat", u.is_show_wechat);
    }

    private Object signin(Call c) throws ApiError {
        String today = LocalDate.now().toString();
        if (today.equals(c.user.last_sign)) throw bad("今日已签到");
        c.user.last_sign = today;
        c.user.points++;
        return map("points", c.user.points);
    }

    private Object upload(Call c) throws ApiError {
        if (c.file == null || c.file.length == 0) throw bad("请选择图片");
        int type = c.i("type", 0);
        if (type < 1 || type > 3) throw bad("参数错误");
        String ext = c.fileName.contains(".") ? c.fileName.substring(c.fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String name = "u" + c.user.id + "-" + hex(6) + (ext.matches("\\.(png|jpe?g|gif|webp)") ? ext : ".jpg");
        files.put(name, c.file);
        return map("url", "/uploads/" + name, "uri", "uploads/" + name);
    }

    private Object perfectInformation(Call c) throws ApiError {
        Model.User u = c.user;
        int age = c.i("age", 0), height = c.i("height", 0), province = c.i("province", 0);
        List<String> pics = split(c.s("pics")).stream().map(this::norm).toList();
        List<Integer> tags = split(c.s("tag")).stream().filter(s -> s.matches("\\d+")).map(Integer::valueOf)
                .filter(tagById::containsKey).distinct().toList();
        if (c.s("nickname").isEmpty()) throw bad("请填写姓名");
        if (age < 18 || age > 99) throw bad("请填写正确的年龄");
        if (height < 100 || height > 250) throw bad("请选择身高");
        if (province == 0) throw bad("请选择地区");
        if (tags.isEmpty()) throw bad("请选择个性标签");
        if (pics.isEmpty()) throw bad("请上传照片");
        if (!c.s("pic").isEmpty()) u.pic = norm(c.s("pic"));
        u.nickname = c.s("nickname");
        u.sex = c.s("sex").equals("1") ? 1 : 0;
        u.age = age;
        u.height = height;
        u.nation = c.s("nation");
        u.birthday = c.s("birthday");
        u.marriage = c.i("marriage", 0);
        u.province_id = province;
        u.city_id = c.i("city", 0);
        u.area_id = c.i("area", 0);
        u.address = c.s("address");
        u.wages = c.i("wages", 0);
        u.autograph = c.s("autograph");
        u.standard = c.s("standard");
        u.wechat = c.s("wechat");
        u.qq = c.s("qq");
        u.email = c.s("email");
        u.pics = new ArrayList<>(pics);
        u.education_id = c.i("education_id", 0);
        u.tags = new ArrayList<>(tags);
        u.occupation = c.s("occupation");
        u.zodiac_id = c.i("zodiac_id", 0);
        u.is_house = c.s("is_house").equals("1") ? 1 : 0;
        u.is_vehicle = c.s("is_vehicle").equals("1") ? 1 : 0;
        u.family = c.s("family");
        u.is_perfect_data = 1;
        return map();
    }

    private Object cardPics(Call c) throws ApiError {
        List<String> pics = split(c.s("card_pics")).stream().map(this::norm).toList();
        if (pics.size() != 2) throw bad("请上传身份证正反面");
        c.user.card_pics = String.join(",", pics);
        return map();
    }

    private Object withdraw(Call c) throws ApiError {
        Model.User u = c.user;
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.s("amount"));
        } catch (NumberFormatException e) {
            throw bad("请填写正确的金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) throw bad("请填写正确的金额");
        if (amount.compareTo(u.balance) > 0) throw bad("余额不足");
        if (c.s("alipay_account").isEmpty() && c.s("wechat_account").isEmpty()) throw bad("请填写提现账户");
        u.balance = u.balance.subtract(amount);
        u.account_log.add(0, new Model.LogEntry("提现", now(), 0, money(amount)));
        return map("amount", money(u.balance));
    }

    /** Cancels the account: the user, the user's tokens and the others' follows of the user are removed. */
    private Object deleteAccount(Call c) {
        int id = c.user.id;
        users.remove(id);
        tokens.values().removeIf(v -> v == id);
        users.values().forEach(u -> { u.follows.remove(id); u.unlocked.remove(id); });
        return map();
    }

    /** {status: 0|1, type: "phone"|"wechat" (or 1|2)} sets whether members may see that contact. */
    private Object privacy(Call c) throws ApiError {
        int status = c.i("status", -1);
        if (status != 0 && status != 1) throw bad("参数错误");
        switch (c.s("type")) {
            case "phone", "1" -> c.user.is_show_phone = status;
            case "wechat", "2" -> c.user.is_show_wechat = status;
            default -> throw bad("参数错误");
        }
        return map("is_show_phone", c.user.is_show_phone, "is_show_wechat", c.user.is_show_wechat);
    }

    // ---- helpers ----

    private Model.User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private Model.User member(String id) throws ApiError {
        Model.User u = id.matches("\\d+") ? users.get(Integer.valueOf(id)) : null;
        if (u == null) throw bad("用户不存在");
        return u;
    }

    /** Everyone else with a completed profile. */
    private List<Model.User> members(Model.User me) {
        return users.values().stream().filter(u -> u != me && u.is_perfect_data == 1).toList();
    }

    private List<Model.User> followed(Model.User me) {
        return me.follows.stream().map(users::get).filter(u -> u != null).toList();
    }

    private int pairs() {
        int n = 0;
        for (Model.User a : users.values())
            for (int b : a.follows)
                if (a.id < b && users.containsKey(b) && users.get(b).follows.contains(a.id)) n++;
        return n;
    }

    /** The page asked for (page is 1-based; size from pageSize/page_size/limit, default 10). */
    private static <T> List<T> page(Call c, List<T> all) {
        int page = Math.max(1, c.i("page", 1));
        int size = c.i("pageSize", c.i("page_size", c.i("limit", 10)));
        if (size <= 0) size = 10;
        long from = (long) (page - 1) * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static boolean located(double lat, double lng) {
        return !Double.isNaN(lat) && !Double.isNaN(lng) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180
                && !(lat == -1 && lng == -1) && !(lat == 0 && lng == 0);
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat, double lng, Model.User u) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(u.lat);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(u.lng - lng) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static int grade(Model.User u) { return u.vip_grade > 0 && u.vip_due > now() ? u.vip_grade : 0; }

    private static int remnantDays(Model.User u) {
        return grade(u) > 0 ? (int) Math.ceil((u.vip_due - now()) / 86400.0) : 0;
    }

    private static int perfectPercent(Model.User u) {
        boolean[] filled = {!u.pic.isEmpty(), !u.nickname.isEmpty(), u.age > 0, u.height > 0, !u.nation.isEmpty(),
                !u.birthday.isEmpty(), u.marriage > 0, u.education_id > 0, u.wages > 0, u.zodiac_id > 0,
                !u.occupation.isEmpty(), u.province_id > 0, !u.address.isEmpty(), !u.qq.isEmpty(), !u.wechat.isEmpty(),
                !u.email.isEmpty(), !u.autograph.isEmpty(), !u.family.isEmpty(), !u.standard.isEmpty(),
                !u.tags.isEmpty(), !u.pics.isEmpty()};
        int n = 0;
        for (boolean f : filled) if (f) n++;
        return n * 100 / filled.length;
    }

    private List<JsonElement> tags(Model.User u) {
        return u.tags.stream().map(tagById::get).filter(t -> t != null).toList();
    }

    private String region(int code) { return code == 0 ? "" : m.regions.getOrDefault(String.valueOf(code), String.valueOf(code)); }

    private static String name(List<String> names, int id) { return id >= 1 && id <= names.size() ? names.get(id - 1) : ""; }

    private static String blank(int v) { return v == 0 ? "" : String.valueOf(v); }

    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static List<String> split(String s) {
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            long p = k < x.length && !x[k].isEmpty() ? Long.parseLong(x[k]) : 0;
            long q = k < y.length && !y[k].isEmpty() ? Long.parseLong(y[k]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) out.put((String) kv[k], kv[k + 1]);
        return out;
    }
}
