// Stands in for the app's backend (the REST server behind http://<host>:8083/<context>/api/v1/...):
// an in-memory HTTP server on 127.0.0.1 that accepts proxy-form and origin-form requests.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {

    private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> PUBLIC = Set.of("user/login", "user/register", "user/forgetPwd", "sms/aliSend",
            "user/bindOpenId", "user/thirdLoginCheckMobile", "user/agreement", "config/config/getStartPage");
    private static volatile boolean verbose;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Req, Reply>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;

    private final JsonObject cfg;
    private final JsonObject agreements;
    private final JsonArray startPage, serviceAccounts, techClasses, materialClasses;
    private final String integralRule;
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> materials = new ArrayList<>();
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Long> phoneVerified = new HashMap<>();
    private final List<Rel> follows = new ArrayList<>();
    private final List<Rel> blocks = new ArrayList<>();
    private final List<Dynamic> dynamics = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, String>> tickets = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static final class User {
        String id, mobile, password, nickname, avatar = "", userType = "1", userCode, hxId, hxPassword;
        int vipFlag;
        long createTime;
        final Map<String, String> openIds = new HashMap<>();
    }

    static final class Rel {
        String id, from, to;
    }

    static final class Dynamic {
        String id, userId, title, content, url, coverImg, classId;
        int type, flagCourse;
        long createTime;
        final Set<String> likedBy = new LinkedHashSet<>(), collectedBy = new LinkedHashSet<>();
    }

    static final class Comment {
        String id, articleId, parentId, replyToUserId, userId, content;
        int targetType;
        long createTime;
    }

    static final class Message {
        String id, userId, title, content, nu, foreignId, imgUrl;
        int type;
        long createTime;
        boolean read;
    }

    static final class Bill {
        String userId, title, kind;
        int amount;
        long createTime;
    }

    static final class Sms {
        String code;
        long expires;
    }

    static final class Part {
        String name, filename;
        byte[] data;
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        User me;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8)
                .replace("\"/files/", "\"" + base + "/files/").replace(",/files/", "," + base + "/files/");
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        cfg = seed.getAsJsonObject("config");
        agreements = seed.getAsJsonObject("agreements");
        startPage = seed.getAsJsonArray("startPage");
        serviceAccounts = seed.getAsJsonArray("serviceAccounts");
        techClasses = seed.getAsJsonArray("techClasses");
        materialClasses = seed.getAsJsonArray("materialClasses");
        integralRule = seed.get("integralRule").getAsString();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet())
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        seed.getAsJsonArray("goods").forEach(g -> goods.add(g.getAsJsonObject()));
        seed.getAsJsonArray("materials").forEach(m -> materials.add(m.getAsJsonObject()));
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsString();
            u.mobile = o.get("mobile").getAsString();
            u.password = o.get("password").getAsString();
            u.nickname = o.get("nickname").getAsString();
            u.userType = o.get("userType").getAsString();
            u.hxId = "hx" + u.id;
            u.hxPassword = UUID.randomUUID().toString().substring(0, 8);
            u.createTime = now;
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("dynamics")) {
            JsonObject o = e.getAsJsonObject();
            Dynamic d = new Dynamic();
            d.id = o.get("id").getAsString();
            d.userId = o.get("userId").getAsString();
            d.title = o.get("title").getAsString();
            d.content = o.get("content").getAsString();
            d.type = o.get("type").getAsInt();
            d.url = o.get("url").getAsString();
            d.coverImg = o.has("coverImg") ? o.get("coverImg").getAsString() : "";
            d.classId = o.get("classId").getAsString();
            d.flagCourse = o.get("flagCourse").getAsInt();
            d.createTime = now - o.get("hoursAgo").getAsLong() * 3_600_000L;
            dynamics.add(d);
        }
        dynamics.sort(Comparator.comparingLong((Dynamic d) -> d.createTime).reversed());
        registerRoutes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    /** The after-sales reports, complaints and feedback stored so far, oldest first. */
    public synchronized List<Map<String, String>> tickets() {
        return new ArrayList<>(tickets);
    }

    /** The last verification code "sent by SMS" to this mobile, or null. */
    public static String lastSmsCode(String mobile) {
        return LAST_SMS.get(mobile);
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath() == null ? "" : uri.getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            int api = path.indexOf("/api/v1/");
            int fi = path.lastIndexOf("/files/");
            if (api >= 0) {
                api(ex, path.substring(api + 8), uri.getRawQuery(), body);
            } else if (fi >= 0 && files.containsKey(path.substring(fi + 7))) {
                String name = path.substring(fi + 7);
                byte[] data = files.get(name);
                ex.getResponseHeaders().set("Content-Type", mime(name));
                boolean head = "HEAD".equals(ex.getRequestMethod());
                ex.sendResponseHeaders(200, head ? -1 : data.length);
                if (!head) ex.getResponseBody().write(data);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route, String rawQuery, byte[] body) throws IOException {
        Req r = new Req();
        parseQuery(rawQuery, r.p, false);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase();
        try {
            if (ct.startsWith("multipart/")) {
                r.parts.addAll(multipart(body, ex.getRequestHeaders().getFirst("Content-Type")));
            } else if (ct.contains("json") || (body.length > 0 && body[0] == '{')) {
                if (body.length > 0)
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().entrySet())
                        if (!e.getValue().isJsonNull())
                            r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                parseQuery(new String(body, ISO_8859_1), r.p, true);
            }
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(400, -1);
            return;
        }
        Function<Req, Reply> h = routes.get(route);
        if (h == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        Reply reply;
        synchronized (this) {
            String token = ex.getRequestHeaders().getFirst("token");
            String uid = token == null ? null : tokens.get(token);
            r.me = uid == null ? null : users.get(uid);
            if (r.me == null && !PUBLIC.contains(route)) reply = expired();
            else reply = h.apply(r);
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + route + " " + r.p.keySet() + " -> " + reply.code + " " + reply.msg);
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", reply.code);
        env.put("msg", reply.msg);
        env.put("data", reply.data);
        env.put("time", now());
        byte[] out = gson.toJson(env).getBytes(UTF_8);
        Headers hd = ex.getResponseHeaders();
        hd.set("Content-Type", "application/json;charset=UTF-8");
        hd.set("Cache-Control", "no-store");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseQuery(String raw, Map<String, String> out, boolean plusIsSpace) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            out.put(decode(eq < 0 ? kv : kv.substring(0, eq), plusIsSpace), decode(eq < 0 ? "" : kv.substring(eq + 1), plusIsSpace));
        }
    }

    /** Lenient percent-decoding as UTF-8: a malformed escape is kept as is, '+' is a space only in form bodies. */
    private static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                b.write(' ');
            } else if (c <= 0xFF) {
                b.write(c);
            } else {
                b.writeBytes(String.valueOf(c).getBytes(UTF_8));
            }
        }
        return b.toString(UTF_8);
    }

    private static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, UTF_8);
            Part p = new Part();
            p.name = headerParam(head, "name");
            p.filename = headerParam(head, "filename");
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String mime(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "html": return "text/html;charset=UTF-8";
            default: return "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    private static Reply err(String msg) {
        return new Reply(0, msg, null);
    }

    private static Reply expired() {
        return new Reply(2, "Login expired, please log in again", null);
    }

    private static String now() {
        return LocalDateTime.now().format(TS);
    }

    private static String fmt(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TS);
    }

    private static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private String id() {
        return String.valueOf(++nextId);
    }

    private int cfg(String key) {
        return cfg.get(key).getAsInt();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> Map<String, Object> page(List<T> all, Req r, String curKey, String sizeKey, Function<T, Object> map) {
        int current = Math.max(1, r.i(curKey, 1)), size = Math.min(100, Math.max(1, r.i(sizeKey, 10)));
        int total = all.size(), from = (int) Math.min((long) (current - 1) * size, total);
        List<Object> records = all.subList(from, Math.min(from + size, total)).stream().map(map).collect(Collectors.toList());
        return m("records", records, "total", total, "size", size, "current", current,
                "pages", total == 0 ? 0 : (total + size - 1) / size, "searchCount", true);
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private void revokeTokens(User u) {
        tokens.values().removeIf(u.id::equals);
    }

    private String checkCode(String mobile, String event, String code) {
        Sms s = sms.get(mobile + "|" + event);
        if (s == null || code.isEmpty()) return "Please get a verification code first";
        if (s.expires < System.currentTimeMillis()) return "Verification code expired";
        if (!s.code.equals(code)) return "Incorrect verification code";
        return null;
    }

    private boolean has(List<Rel> rels, String from, String to) {
        return find(rels, from, to) != null;
    }

    private Rel find(List<Rel> rels, String from, String to) {
        for (Rel r : rels) if (r.from.equals(from) && r.to.equals(to)) return r;
        return null;
    }

    private void notify(String userId, int type, String title, String content, String foreignId, String imgUrl, String nu) {
        Message msg = new Message();
        msg.id = id();
        msg.userId = userId;
        msg.type = type;
        msg.title = title;
        msg.content = content;
        msg.foreignId = foreignId;
        msg.imgUrl = imgUrl;
        msg.nu = nu;
        msg.createTime = System.currentTimeMillis();
        messages.add(0, msg);
    }

    private void bill(User u, String title, String kind, int amount) {
        Bill b = new Bill();
        b.userId = u.id;
        b.title = title;
        b.kind = kind;
        b.amount = amount;
        b.createTime = System.currentTimeMillis();
        bills.add(0, b);
    }

    private int balance(User u) {
        return bills.stream().filter(b -> b.userId.equals(u.id)).mapToInt(b -> b.amount).sum();
    }

    private long todayCount(User u, String kind) {
        LocalDate today = LocalDate.now();
        return bills.stream().filter(b -> b.userId.equals(u.id) && b.kind.equals(kind) && day(b.createTime).equals(today)).count();
    }

    private Map<String, Object> userBean(User u) {
        return m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "mobile", u.mobile, "userType", u.userType,
                "vipFlag", u.vipFlag, "hxId", u.hxId, "hxPassword", u.hxPassword, "createTime", u.createTime,
                "registerTime", u.createTime, "status", 1, "delFlag", 0);
    }

    private Map<String, Object> loginData(User u) {
        return m("token", issueToken(u), "user", userBean(u));
    }

    private Map<String, Object> userInfo(User u, User viewer) {
        int likes = 0;
        for (Dynamic d : dynamics) if (d.userId.equals(u.id)) likes += d.likedBy.size();
        Map<String, Object> m = m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "mobile", u.mobile,
                "userType", u.userType, "userCode", u.userCode, "vipFlag", u.vipFlag,
                "followNumber", (int) follows.stream().filter(f -> f.from.equals(u.id)).count(),
                "numberOfFans", (int) follows.stream().filter(f -> f.to.equals(u.id)).count(), "numberOfLikes", likes);
        if (viewer != u) m.put("whetherToFollow", has(follows, viewer.id, u.id) ? 1 : 0);
        return m;
    }

    private boolean visible(String authorId, User viewer) {
        return viewer == null || !has(blocks, viewer.id, authorId);
    }

    private Dynamic dynamic(String id) {
        for (Dynamic d : dynamics) if (d.id.equals(id)) return d;
        return null;
    }

    private JsonObject material(String id) {
        for (JsonObject o : materials) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private List<Comment> topComments(int type, String articleId, User viewer) {
        return comments.stream().filter(c -> c.targetType == type && c.articleId.equals(articleId) && c.parentId == null
                && visible(c.userId, viewer)).collect(Collectors.toList());
    }

    private Map<String, Object> dynamicRecord(Dynamic d, User viewer) {
        User a = users.get(d.userId);
        return m("id", d.id, "userId", d.userId, "userNickname", a.nickname, "profilePicture", a.avatar,
                "title", d.title, "content", d.content, "type", d.type, "url", d.url, "coverImg", d.coverImg,
                "classId", d.classId, "createTime", d.createTime, "likes", d.likedBy.size(),
                "numberOfCollections", d.collectedBy.size(), "numberOfComments", topComments(1, d.id, viewer).size(),
                "numberOfPictures", d.type == 1 && !d.url.isEmpty() ? d.url.split(",").length : 0,
                "flagLike", d.likedBy.contains(viewer.id) ? 1 : 0, "flagCollection", d.collectedBy.contains(viewer.id) ? 1 : 0,
                "whetherToFollow", has(follows, viewer.id, d.userId) ? 1 : 0);
    }

    private Map<String, Object> dynamicPage(Req r, Predicate<Dynamic> filter) {
        List<Dynamic> list = dynamics.stream().filter(d -> visible(d.userId, r.me) && filter.test(d)).collect(Collectors.toList());
        return page(list, r, "current", "size", d -> dynamicRecord(d, r.me));
    }

    private Map<String, Object> messageRecord(Message msg) {
        return m("id", msg.id, "userId", msg.userId, "type", msg.type, "title", msg.title, "content", msg.content,
                "nu", msg.nu, "foreignId", msg.foreignId, "imgUrl", msg.imgUrl, "createTime", fmt(msg.createTime));
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        routes.put("user/login", this::login);
        routes.put("user/register", this::register);
        routes.put("sms/aliSend", this::sendSms);
        routes.put("sms/checkSend", this::checkSms);
        routes.put("user/forgetPwd", this::forgetPwd);
        routes.put("user/changeMobile", this::changeMobile);
        routes.put("user/updateUserInfo", this::updateUserInfo);
        routes.put("user/userCancle", this::cancel);
        routes.put("user/loginAfter", r -> bindService(r.me, r.s("userCode"), r.s("afterPassword")));
        routes.put("user/bindOpenId", this::bindOpenId);
        routes.put("user/thirdLoginCheckMobile", this::thirdLoginCheckMobile);
        routes.put("user/personalCenter", r -> ok("Success", userInfo(r.me, r.me)));
        routes.put("user/getFollowMessage", r -> {
            User u = users.get(r.s("userId"));
            return u == null ? err("User does not exist") : ok("Success", userInfo(u, r.me));
        });
        routes.put("user/agreement", r -> agreements.has(r.s("type"))
                ? ok("Success", m("value", agreements.get(r.s("type")).getAsString())) : err("Agreement not found"));
        routes.put("config/config/getStartPage", r -> ok("Success", startPage));

        routes.put("user/logInintegral", this::dailyLogin);
        routes.put("user/userShare/addShare", this::share);
        routes.put("user/accountBill/afterMoney", r -> ok("Success", m("money", (long) balance(r.me), "paymMoney", (long) cfg("vipPrice"))));
        routes.put("goods/getPointsRedemptionRule", r -> ok("Success", m("integralRule", integralRule
                .replace("{dailyLogin}", String.valueOf(cfg("dailyLoginPoints"))).replace("{share}", String.valueOf(cfg("sharePoints")))
                .replace("{shareCap}", String.valueOf(cfg("shareDailyCap"))).replace("{vipPrice}", String.valueOf(cfg("vipPrice")))
                .replace("{register}", String.valueOf(cfg("registerPoints"))))));
        routes.put("goods/getMallInformation", r -> ok("Success", page(goods, r, "current", "size", g -> g)));
        routes.put("order/generateOrders", this::generateOrder);
        routes.put("order/payVip", this::payVip);
        routes.put("user/accountBill/pointsDetails", this::pointsDetails);
        routes.put("user/accountBill/exchangeRecord", r -> ok("Success", page(orders.stream()
                .filter(o -> o.get("userId").equals(r.me.id)).collect(Collectors.toList()), r, "current", "size", o -> {
                    Map<String, Object> c = new LinkedHashMap<>(o);
                    c.remove("userId");
                    c.remove("address");
                    return c;
                })));

        routes.put("user/userRelation/followUsers", this::follow);
        routes.put("user/userRelation/obtainingUserInformation", this::relationList);
        routes.put("block/block/list", this::blockList);
        routes.put("block/block/add", this::block);

        routes.put("dynamic/getDynamicList", r -> ok("Success", dynamicPage(r, d ->
                r.s("classId").isEmpty() || r.s("classId").equals("-1") || r.s("classId").equals(d.classId))));
        routes.put("dynamic/getMyFollowDynamicList", r -> ok("Success", dynamicPage(r, d -> has(follows, r.me.id, d.userId))));
        routes.put("dynamic/dynamicClass/getDynamicList", r -> ok("Success", dynamicPage(r, d -> d.flagCourse == 1
                && d.classId.equals(r.s("classId")) && (d.title.contains(r.s("content")) || d.content.contains(r.s("content"))))));
        routes.put("dynamic/addDynamic", this::addDynamic);
        routes.put("dynamic/dynamicUser/likeOrUnlike", this::likeOrCollect);
        routes.put("dynamic/deleteMessage", this::deleteDynamic);
        routes.put("dynamic/viewYourOwnActivity", r -> moments(r, r.me));
        routes.put("dynamic/getFollowMessages", r -> {
            User u = users.get(r.s("userId"));
            return u == null ? err("User does not exist") : moments(r, u);
        });
        routes.put("dynamic/dynamicClass/getClassification", r -> ok("Success",
                m("records", techClasses, "total", techClasses.size(), "size", techClasses.size(), "current", 1, "pages", 1, "searchCount", true)));
        routes.put("dynamic/dynamicComment/replyToComments", this::comment);
        routes.put("dynamic/dynamicComment/getDynamicComments", this::commentList);

        routes.put("material/materialClass/getClassification", r -> ok("Success", m("firstClasses", materialClasses)));
        routes.put("material/searchByCategory", r -> ok("Success", page(materials.stream()
                .filter(o -> o.get("categoryId").getAsString().equals(r.s("categoryId"))).collect(Collectors.toList()), r, "current", "size", o -> {
                    Map<String, Integer> rs = ratings.getOrDefault(o.get("id").getAsString(), Map.of());
                    return m("id", o.get("id").getAsString(), "title", o.get("title").getAsString(), "url", o.get("url").getAsString(),
                            "coverImg", o.get("coverImg").getAsString(), "type", o.get("type").getAsInt(),
                            "score", rs.isEmpty() ? 0 : (int) Math.round(rs.values().stream().mapToInt(Integer::intValue).average().orElse(0)),
                            "createTime", o.get("createTime").getAsString());
                })));
        routes.put("material/materialSore/addRating", this::rate);

        routes.put("message/getMessagesList", this::newestMessages);
        routes.put("message/listByType", r -> ok("Success", page(messages.stream()
                .filter(x -> x.userId.equals(r.me.id) && String.valueOf(x.type).equals(r.s("type"))).collect(Collectors.toList()),
                r, "pageNo", "pageSize", this::messageRecord)));
        routes.put("message/read", r -> {
            messages.stream().filter(x -> x.userId.equals(r.me.id) && String.valueOf(x.type).equals(r.s("type"))).forEach(x -> x.read = true);
            return ok("Marked as read", true);
        });
        routes.put("message/unreadCount", r -> ok("Success", (int) messages.stream().filter(x -> x.userId.equals(r.me.id) && !x.read).count()));

        routes.put("common/uploadImagesAli", this::upload);
        routes.put("after/addAfterSales", r -> ticket(r, "afterSales", new String[]{"clientName", "contactName", "contactPhone", "faultContent", "imgUrl"},
                "After-sales report received", "We have received your repair report and will contact you soon."));
        routes.put("after/addComplaint", r -> ticket(r, "complaint", new String[]{"content"},
                "Feedback received", "Thank you, we have received your complaint or suggestion."));
        routes.put("user/feedBack/addFeedback", r -> ticket(r, "feedback", new String[]{"content"}, null, null));
    }

    // ---- account

    private Reply login(Req r) {
        User u = byMobile(r.s("mobile"));
        if (u == null || !u.password.equals(r.p.getOrDefault("password", ""))) return err("Incorrect mobile number or password");
        return ok("Login successful", loginData(u));
    }

    private Reply register(Req r) {
        String mobile = r.s("mobile"), password = r.p.getOrDefault("password", "");
        if (mobile.isEmpty() || password.isEmpty()) return err("Mobile number and password are required");
        if (byMobile(mobile) != null) return err("This mobile number is already registered");
        String bad = checkCode(mobile, "register", r.s("captcha"));
        if (bad != null) return err(bad);
        boolean service = !r.s("userCode").isEmpty() && !r.s("afterPassword").isEmpty();
        if (service && !serviceAccountValid(r.s("userCode"), r.s("afterPassword"))) return err("Incorrect service account or password");
        sms.remove(mobile + "|register");
        User u = newUser(mobile, password, r.s("userType"));
        if (service) u.userCode = r.s("userCode");
        return ok("Registration successful", loginData(u));
    }

    private User newUser(String mobile, String password, String userType) {
        User u = new User();
        u.id = id();
        u.mobile = mobile;
        u.password = password;
        u.userType = "2".equals(userType) ? "2" : "1";
        u.nickname = "User" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.hxId = "hx" + u.id;
        u.hxPassword = UUID.randomUUID().toString().substring(0, 8);
        u.createTime = System.currentTimeMillis();
        users.put(u.id, u);
        if (cfg("registerPoints") > 0) bill(u, "Registration bonus", "register", cfg("registerPoints"));
        notify(u.id, 1, "Welcome", "Your account has been created.", null, "", "0");
        return u;
    }

    private Reply sendSms(Req r) {
        String mobile = r.s("mobile"), event = r.s("event");
        if (!mobile.matches("\\+?\\d{5,20}")) return err("Please enter a valid mobile number");
        if (event.isEmpty()) return err("Missing event");
        User owner = byMobile(mobile);
        switch (event) {
            case "register":
                if (owner != null) return err("This mobile number is already registered");
                break;
            case "forget":
            case "changePwd":
                if (owner == null) return err("This mobile number is not registered");
                break;
            case "verifyPhone": // the app sends aliSend without a token; checkSend ties the code to the caller
                if (owner == null) return err("This mobile number is not registered");
                break;
            case "changePhone":
                if (owner != null) return err("This mobile number is already in use");
                break;
            default:
        }
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.expires = System.currentTimeMillis() + cfg("smsTtlSeconds") * 1000L;
        sms.put(mobile + "|" + event, s);
        LAST_SMS.put(mobile, s.code);
        if (verbose) System.out.println("SMS to " + mobile + " (" + event + "): " + s.code);
        return ok("Verification code sent", true);
    }

    private Reply checkSms(Req r) {
        String mobile = r.s("mobile"), event = r.s("event");
        if (event.equals("verifyPhone") && !mobile.equals(r.me.mobile)) return err("This is not your current mobile number");
        String bad = checkCode(mobile, event, r.s("captcha"));
        if (bad != null) return err(bad);
        sms.remove(mobile + "|" + event);
        if (event.equals("verifyPhone")) phoneVerified.put(r.me.id, System.currentTimeMillis() + 600_000L);
        return ok("Verified", true);
    }

    private Reply forgetPwd(Req r) {
        String mobile = r.s("mobile"), event = r.s("event").isEmpty() ? "forget" : r.s("event"), password = r.p.getOrDefault("password", "");
        User u = byMobile(mobile);
        if (u == null) return err("This mobile number is not registered");
        if (password.isEmpty()) return err("Please enter a new password");
        String bad = checkCode(mobile, event, r.s("captcha"));
        if (bad != null) return err(bad);
        sms.remove(mobile + "|" + event);
        u.password = password;
        revokeTokens(u);
        return ok("Password changed", null);
    }

    private Reply changeMobile(Req r) {
        String phone = r.s("phone");
        Long until = phoneVerified.get(r.me.id);
        if (until == null || until < System.currentTimeMillis()) return err("Please verify your current mobile number first");
        User other = byMobile(phone);
        if (other != null) return err(other == r.me ? "This is already your mobile number" : "This mobile number is already in use");
        String bad = checkCode(phone, "changePhone", r.s("smsCode"));
        if (bad != null) return err(bad);
        sms.remove(phone + "|changePhone");
        phoneVerified.remove(r.me.id);
        r.me.mobile = phone;
        return ok("Mobile number changed", true);
    }

    private Reply updateUserInfo(Req r) {
        if (r.p.containsKey("avatar")) r.me.avatar = r.s("avatar");
        if (!r.s("nickName").isEmpty()) r.me.nickname = r.s("nickName");
        if (r.s("userType").equals("1") || r.s("userType").equals("2")) r.me.userType = r.s("userType");
        return ok("Saved", true);
    }

    private Reply cancel(Req r) {
        String uid = r.me.id;
        users.remove(uid);
        revokeTokens(r.me);
        phoneVerified.remove(uid);
        follows.removeIf(f -> f.from.equals(uid) || f.to.equals(uid));
        blocks.removeIf(b -> b.from.equals(uid) || b.to.equals(uid));
        Set<String> gone = dynamics.stream().filter(d -> d.userId.equals(uid)).map(d -> d.id).collect(Collectors.toSet());
        dynamics.removeIf(d -> gone.contains(d.id));
        for (Dynamic d : dynamics) {
            d.likedBy.remove(uid);
            d.collectedBy.remove(uid);
        }
        Set<String> goneComments = comments.stream().filter(c -> c.userId.equals(uid) || (c.targetType == 1 && gone.contains(c.articleId)))
                .map(c -> c.id).collect(Collectors.toSet());
        comments.removeIf(c -> goneComments.contains(c.id) || goneComments.contains(c.parentId));
        ratings.values().forEach(m -> m.remove(uid));
        messages.removeIf(x -> x.userId.equals(uid));
        return ok("Account cancelled", true);
    }

    private boolean serviceAccountValid(String code, String password) {
        for (JsonElement e : serviceAccounts) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userCode").getAsString().equals(code) && o.get("afterPassword").getAsString().equals(password)) return true;
        }
        return false;
    }

    private Reply bindService(User u, String code, String password) {
        if (code.isEmpty() || password.isEmpty()) return err("Please enter the service account and password");
        if (!serviceAccountValid(code, password)) return err("Incorrect service account or password");
        u.userCode = code;
        return ok("Service account bound", true);
    }

    private User byOpenId(String platform, String openId) {
        for (User u : users.values()) if (openId.equals(u.openIds.get(platform))) return u;
        return null;
    }

    private Reply bindOpenId(Req r) {
        if (r.s("openId").isEmpty()) return err("Missing openId");
        User u = byOpenId(r.s("platform"), r.s("openId"));
        return u == null ? err("Account not bound, please bind a mobile number") : ok("Login successful", loginData(u));
    }

    private Reply thirdLoginCheckMobile(Req r) {
        String mobile = r.s("mobile"), platform = r.s("platform"), openId = r.s("openId");
        String event = r.s("event").isEmpty() ? "bindPhone" : r.s("event");
        if (openId.isEmpty() || platform.isEmpty()) return err("Missing openId or platform");
        String bad = checkCode(mobile, event, r.s("captcha"));
        if (bad != null) return err(bad);
        User u = byMobile(mobile);
        if (u == null && r.p.getOrDefault("password", "").isEmpty()) return err("Please set a password");
        sms.remove(mobile + "|" + event);
        if (u == null) u = newUser(mobile, r.p.get("password"), r.s("userType"));
        User prev = byOpenId(platform, openId);
        if (prev != null) prev.openIds.remove(platform);
        u.openIds.put(platform, openId);
        return ok("Bound successfully", loginData(u));
    }

    // ---- points

    private Reply dailyLogin(Req r) {
        if (todayCount(r.me, "login") > 0) return ok("Already signed in today", false);
        bill(r.me, "Daily login", "login", cfg("dailyLoginPoints"));
        return ok("+" + cfg("dailyLoginPoints") + " points", true);
    }

    private Reply share(Req r) {
        if (todayCount(r.me, "share") >= cfg("shareDailyCap")) return ok("Daily share limit reached", false);
        bill(r.me, "Share", "share", cfg("sharePoints"));
        return ok("+" + cfg("sharePoints") + " points", true);
    }

    private void addOrder(User u, String goodsName, String goodsImg, int price, String type, Map<String, String> address) {
        orders.add(0, m("id", id(), "userId", u.id, "goodsName", goodsName, "goodsImg", goodsImg, "goodsMoney", String.valueOf(price),
                "type", type, "createTime", now(), "address", address));
    }

    private Reply generateOrder(Req r) {
        JsonObject g = null;
        for (JsonObject o : goods) if (o.get("id").getAsString().equals(r.s("goodsId"))) g = o;
        if (g == null) return err("Goods not found");
        if (r.s("consignee").isEmpty() || r.s("phone").isEmpty() || r.s("address").isEmpty()) return err("Please complete the shipping address");
        int price = g.get("promotionPrice").getAsInt();
        if (balance(r.me) < price) return err("Insufficient points");
        String name = g.get("goodsName").getAsString();
        bill(r.me, "Exchange: " + name, "order", -price);
        addOrder(r.me, name, g.get("picture").getAsString().split(",")[0], price, "To be shipped",
                Map.of("consignee", r.s("consignee"), "phone", r.s("phone"), "address", r.s("address"), "remark", r.s("remark")));
        notify(r.me.id, 1, "Exchange successful", "You exchanged " + price + " points for " + name + ".", null, "", "0");
        return ok("Exchange successful", true);
    }

    private Reply payVip(Req r) {
        int price = cfg("vipPrice");
        if (r.me.vipFlag == 1) return err("You are already a VIP");
        if (balance(r.me) < price) return err("Insufficient points");
        bill(r.me, "VIP", "vip", -price);
        r.me.vipFlag = 1;
        addOrder(r.me, "VIP", "", price, "VIP", null);
        notify(r.me.id, 1, "VIP activated", "You exchanged " + price + " points for VIP membership.", null, "", "0");
        return ok("VIP activated", true);
    }

    private Reply pointsDetails(Req r) {
        LocalDate from = null, to = null;
        if (!r.s("startingTime").isEmpty() && !r.s("endTime").isEmpty()) {
            try {
                from = LocalDate.parse(r.s("startingTime"));
                to = LocalDate.parse(r.s("endTime"));
            } catch (RuntimeException e) {
                return err("Invalid date");
            }
        }
        int type = r.i("type", 0);
        LocalDate f = from, t = to;
        List<Bill> list = bills.stream().filter(b -> b.userId.equals(r.me.id)
                && (type != 1 || b.amount > 0) && (type != 2 || b.amount < 0)
                && (f == null || (!day(b.createTime).isBefore(f) && !day(b.createTime).isAfter(t)))).collect(Collectors.toList());
        return ok("Success", page(list, r, "current", "size", b -> m("title", b.title, "changeMoney", Math.abs(b.amount),
                "sign", b.amount < 0 ? "-" : "+", "createTime", fmt(b.createTime))));
    }

    // ---- relations

    private Reply follow(Req r) {
        User u = users.get(r.s("userId"));
        if (u == null) return err("User does not exist");
        if (u == r.me) return err("You cannot follow yourself");
        Rel f = find(follows, r.me.id, u.id);
        if (f != null) {
            follows.remove(f);
            return ok("Unfollowed", true);
        }
        f = new Rel();
        f.id = id();
        f.from = r.me.id;
        f.to = u.id;
        follows.add(0, f);
        notify(u.id, 2, r.me.nickname + " followed you", "", r.me.id, r.me.avatar, "0");
        return ok("Followed", true);
    }

    private Reply relationList(Req r) {
        boolean fans = r.s("type").equals("2");
        List<Rel> list = follows.stream().filter(f -> (fans ? f.to : f.from).equals(r.me.id)).collect(Collectors.toList());
        return ok("Success", page(list, r, "current", "size", f -> {
            User o = users.get(fans ? f.from : f.to);
            return m("id", f.id, "userId", o.id, "nickname", o.nickname, "avatar", o.avatar,
                    "whetherToFollow", has(follows, r.me.id, o.id) ? 1 : 0);
        }));
    }

    private Reply blockList(Req r) {
        List<Rel> list = blocks.stream().filter(b -> b.from.equals(r.me.id)).collect(Collectors.toList());
        return ok("Success", page(list, r, "pageNo", "pageSize", b -> {
            User o = users.get(b.to);
            return m("id", b.id, "blockUserId", o.id, "userId", b.from, "nickname", o.nickname, "avatar", o.avatar,
                    "whetherToFollow", has(follows, r.me.id, o.id) ? 1 : 0);
        }));
    }

    private Reply block(Req r) {
        User u = users.get(r.s("userId"));
        if (u == null) return err("User does not exist");
        if (u == r.me) return err("You cannot block yourself");
        Rel b = find(blocks, r.me.id, u.id);
        if (b != null) {
            blocks.remove(b);
            return ok("Unblocked", true);
        }
        b = new Rel();
        b.id = id();
        b.from = r.me.id;
        b.to = u.id;
        blocks.add(0, b);
        return ok("Blocked", true);
    }

    // ---- dynamics and comments

    private Reply addDynamic(Req r) {
        int type = r.i("type", 0);
        if (type != 1 && type != 2) return err("Invalid type");
        if (r.s("title").isEmpty() && r.s("content").isEmpty()) return err("Please enter a title or content");
        if (type == 2 && r.s("url").isEmpty()) return err("Please choose a video");
        Dynamic d = new Dynamic();
        d.id = id();
        d.userId = r.me.id;
        d.title = r.s("title");
        d.content = r.s("content");
        d.type = type;
        d.url = r.s("url");
        d.coverImg = r.s("coverImg");
        d.classId = r.s("classId");
        d.flagCourse = r.i("flagCourse", 0) == 1 ? 1 : 0;
        d.createTime = System.currentTimeMillis();
        dynamics.add(0, d);
        return ok("Published", true);
    }

    private Reply likeOrCollect(Req r) {
        Dynamic d = dynamic(r.s("id"));
        if (d == null || !visible(d.userId, r.me)) return err("This post does not exist");
        boolean like = r.s("type").equals("2");
        if (!like && !r.s("type").equals("1")) return err("Invalid type");
        Set<String> set = like ? d.likedBy : d.collectedBy;
        if (set.remove(r.me.id)) return ok(like ? "Like cancelled" : "Collection cancelled", true);
        set.add(r.me.id);
        if (!d.userId.equals(r.me.id))
            notify(d.userId, 2, r.me.nickname + (like ? " liked your post" : " collected your post"), d.title, d.id,
                    d.type == 2 ? d.coverImg : d.url.split(",")[0], "0");
        return ok(like ? "Liked" : "Collected", true);
    }

    private Reply deleteDynamic(Req r) {
        Dynamic d = dynamic(r.s("id"));
        if (d == null) return err("This post does not exist");
        if (!d.userId.equals(r.me.id)) return err("You can only delete your own posts");
        dynamics.remove(d);
        comments.removeIf(c -> c.targetType == 1 && c.articleId.equals(d.id));
        return ok("Deleted", true);
    }

    private Reply moments(Req r, User owner) {
        int type = r.i("type", 1);
        Predicate<Dynamic> mine = d -> d.userId.equals(owner.id);
        Predicate<Dynamic> collected = d -> d.collectedBy.contains(owner.id), liked = d -> d.likedBy.contains(owner.id);
        Map<String, Object> p = dynamicPage(r, type == 2 ? collected : type == 3 ? liked : mine);
        return ok("Success", m("dynamicQuantity", (int) dynamics.stream().filter(mine).count(),
                "collectionNumber", (int) dynamics.stream().filter(collected).count(),
                "likeNumber", (int) dynamics.stream().filter(liked).count(), "likeDynamicVos", p.get("records")));
    }

    private Reply comment(Req r) {
        int type = r.i("type", 1);
        String articleId = r.s("articleId"), text = r.s("text"), pid = r.s("articleCommentPid");
        if (text.isEmpty()) return err("Please enter a comment");
        Dynamic d = type == 1 ? dynamic(articleId) : null;
        if (type == 1 ? d == null || !visible(d.userId, r.me) : type != 2 || material(articleId) == null) return err("The content does not exist");
        Comment c = new Comment();
        if (!pid.isEmpty() && !pid.equals("-1")) {
            Comment parent = null;
            for (Comment x : comments) if (x.id.equals(pid) && x.targetType == type && x.articleId.equals(articleId)) parent = x;
            if (parent == null) return err("The comment does not exist");
            c.parentId = parent.parentId == null ? parent.id : parent.parentId;
            c.replyToUserId = parent.userId;
        }
        c.id = id();
        c.targetType = type;
        c.articleId = articleId;
        c.userId = r.me.id;
        c.content = text;
        c.createTime = System.currentTimeMillis();
        comments.add(0, c);
        String target = c.replyToUserId != null ? c.replyToUserId : d != null ? d.userId : null;
        if (target != null && !target.equals(r.me.id))
            notify(target, 2, r.me.nickname + (c.replyToUserId != null ? " replied to your comment" : " commented on your post"),
                    text, articleId, d == null ? "" : d.type == 2 ? d.coverImg : d.url.split(",")[0], "0");
        return ok("Comment posted", true);
    }

    private Reply commentList(Req r) {
        int type = r.i("type", 1);
        String articleId = r.s("id");
        return ok("Success", page(topComments(type, articleId, r.me), r, "current", "size", c -> {
            User a = users.get(c.userId);
            List<Map<String, Object>> replies = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment x = comments.get(i);
                if (!c.id.equals(x.parentId) || !visible(x.userId, r.me)) continue;
                User xa = users.get(x.userId), to = users.get(x.replyToUserId);
                replies.add(m("commentId", x.id, "content", x.content, "createTime", String.valueOf(x.createTime), "dynamicId", articleId,
                        "nickName", xa.nickname, "pic", xa.avatar, "replayNickName", to == null ? "" : to.nickname, "userId", x.userId));
            }
            return m("commentId", c.id, "content", c.content, "createTime", String.valueOf(c.createTime), "dynamicId", articleId,
                    "nickName", a.nickname, "pic", a.avatar, "userId", c.userId, "secondaryCommentList", replies);
        }));
    }

    // ---- materials

    private Reply rate(Req r) {
        if (material(r.s("materialId")) == null) return err("Material not found");
        int score = r.i("score", -1);
        if (score < 0 || score > 5) return err("Score must be between 0 and 5");
        ratings.computeIfAbsent(r.s("materialId"), k -> new HashMap<>()).put(r.me.id, score);
        return ok("Thanks for rating", true);
    }

    // ---- messages

    private Reply newestMessages(Req r) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (int type = 1; type <= 2; type++) {
            int t = type;
            List<Message> mine = messages.stream().filter(x -> x.userId.equals(r.me.id) && x.type == t).collect(Collectors.toList());
            String key = type == 1 ? "systemMessages" : "message";
            if (!mine.isEmpty()) data.put(key, messageRecord(mine.get(0)));
            data.put(key + "Time", mine.isEmpty() ? 0L : mine.get(0).createTime);
            data.put(key + "Size", (int) mine.stream().filter(x -> !x.read).count());
        }
        return ok("Success", data);
    }

    // ---- uploads and after-sales

    private Reply upload(Req r) {
        List<String> urls = new ArrayList<>();
        for (Part p : r.parts) {
            if (!"files".equals(p.name)) continue;
            String fn = p.filename == null ? "" : URLDecoder.decode(p.filename.replace("+", "%2B"), UTF_8);
            String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase() : "";
            String name = id() + (ext.matches("[a-z0-9]{1,5}") ? "." + ext : ".bin");
            files.put(name, p.data);
            urls.add(base + "/files/" + name);
        }
        if (urls.isEmpty()) return err("No files uploaded");
        return ok("Upload successful", String.join(",", urls));
    }

    private Reply ticket(Req r, String kind, String[] required, String title, String text) {
        for (String k : required) if (r.s(k).isEmpty()) return err("Missing " + k);
        Map<String, String> t = new LinkedHashMap<>();
        r.p.forEach((k, v) -> t.put(k, v));
        t.put("kind", kind);
        t.put("userId", r.me.id);
        t.put("id", id());
        t.put("createTime", now());
        tickets.add(t);
        if (title != null) notify(r.me.id, 1, title, text, t.get("id"), "", "0");
        return ok("Submitted successfully", true);
    }
}
