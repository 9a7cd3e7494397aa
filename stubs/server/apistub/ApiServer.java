// Stand-in for the app's HTTP API server (POST v1/..., the speed transfers and the update APK),
// which cannot be had here: in memory, seeded from api-data.json beside it. A test plays the mailbox
// (mailbox) and the payment provider (markOrderPaid).
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class ApiServer {

    private static final long DAY = 24L * 3600 * 1000;

    public static class Account {
        public int id;
        public String uuid, email, password;
        /** Membership end in epoch ms; 0 = never a member. */
        public long expiry;
    }

    public static class Order {
        public String orderNo;
        public int account;
        public JsonObject pack;
        public boolean paid;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, long[]> codes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, List<JsonObject>> stored = new HashMap<>();
    private final AtomicLong uploaded = new AtomicLong();
    private final HttpServer http;
    private final ExecutorService pool;
    private int nextId = 10001, nextOrder;

    private ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    /** Starts on a free port of 127.0.0.1. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:port/", the app's API base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The mailbox: the code get_code last sent to this address, or null. */
    public synchronized String mailbox(String email) {
        long[] c = codes.get(email);
        return c == null ? null : String.format("%06d", c[0]);
    }

    /** The payment provider's part: marks an unpaid order paid and extends its account by the package's val days. */
    public synchronized boolean markOrderPaid(String orderNo) {
        for (Order o : orders) {
            Account a = find(x -> x.id == o.account);
            if (o.orderNo.equals(orderNo) && !o.paid && a != null) {
                o.paid = true;
                a.expiry = Math.max(a.expiry, System.currentTimeMillis()) + o.pack.get("val").getAsInt() * DAY;
                return true;
            }
        }
        return false;
    }

    /** An email account registered elsewhere (a visitor, not a member). */
    public synchronized Account addAccount(String email, String password) {
        Account a = newAccount(null);
        a.email = email;
        a.password = password;
        return a;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** What the app sent and the server stored, oldest first: "feedback", "contact", "cesu" or "pingce". */
    public synchronized List<JsonObject> stored(String path) {
        return new ArrayList<>(list(path));
    }

    /** Publishes a newer release with the same APK bytes. */
    public synchronized void publishRelease(String version, String content) {
        release().addProperty("version", version);
        release().addProperty("content", content);
    }

    public long uploadedBytes() {
        return uploaded.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try (InputStream in = ex.getRequestBody()) {
            if (path.equals("/v1/speed/download")) {
                int size = data.get("download_bytes").getAsInt();
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, size);
                byte[] chunk = new byte[64 * 1024];
                try (OutputStream out = ex.getResponseBody()) {
                    for (int left = size; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, Math.min(left, chunk.length));
                    }
                }
                return;
            }
            if (path.equals("/v1/speed/upload")) {
                long n = 0;
                byte[] buf = new byte[64 * 1024];
                for (int r; (r = in.read(buf)) > 0; ) {
                    n += r;
                }
                uploaded.addAndGet(n);
                JsonObject size = new JsonObject();
                size.addProperty("size", n);
                send(ex, "application/json; charset=utf-8", answer(200, "ok", size));
                return;
            }
            if (path.equals(apkPath())) {
                send(ex, "application/vnd.android.package-archive",
                        Base64.getDecoder().decode(release().get("apk").getAsString()));
                return;
            }
            byte[] body;
            try {
                Map<String, String> form = new HashMap<>();
                for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
                JsonElement result = path.startsWith("/v1/")
                        ? api(path.substring(4), form, ex.getRequestHeaders().getFirst("token"),
                        ex.getRemoteAddress().getAddress().getHostAddress())
                        : fail(404, "接口不存在");
                body = answer(200, "ok", result);
            } catch (Fail f) {
                body = answer(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                body = answer(500, "服务器错误：" + e, null);
            }
            send(ex, "application/json; charset=utf-8", body);
        }
    }

    private synchronized JsonElement api(String path, Map<String, String> f, String token, String ip) {
        switch (path) {
            case "uuid_login": {
                String uuid = need(f, "uuid", "缺少设备标识");
                Account a = find(x -> uuid.equals(x.uuid));
                return user(a == null ? newAccount(uuid) : a, null, ip);
            }
            case "email_login": {
                Account a = find(x -> x.email != null && x.email.equals(f.get("email"))
                        && x.password != null && x.password.equals(f.get("password")));
                if (a == null) {
                    fail(401, "账号或密码错误");
                }
                return user(a, null, ip);
            }
            case "get_code": {
                String email = f.getOrDefault("email", "");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    fail(400, "请输入正确的邮箱地址");
                }
                codes.put(email, new long[]{random.nextInt(1000000), System.currentTimeMillis() + 600_000});
                return null;
            }
            case "forget": {
                String email = checkCode(f);
                Account a = find(x -> email.equals(x.email));
                if (a == null) {
                    fail(404, "该邮箱未绑定账号");
                }
                a.password = need(f, "password", "请输入密码");
                codes.remove(email);
                return null;
            }
            case "apps": {
                String word = f.getOrDefault("word", "").toLowerCase();
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("apps")) {
                    JsonObject app = e.getAsJsonObject();
                    if (app.get("name").getAsString().toLowerCase().contains(word)) {
                        JsonObject row = new JsonObject();
                        for (String k : new String[]{"logo", "name", "bundle_id"}) {
                            row.add(k, app.get(k));
                        }
                        out.add(row);
                    }
                }
                return out;
            }
            case "pingce_comment": {
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("comments")) {
                    if (e.getAsJsonObject().get("bundle_id").getAsString().equals(f.get("bundle_id"))) {
                        out.add(e);
                    }
                }
                return out;
            }
            case "app_record": {
                Set<String> names = new LinkedHashSet<>();
                List<JsonObject> done = list("pingce");
                for (int i = done.size() - 1; i >= 0 && names.size() < 20; i--) {
                    names.add(done.get(i).get("name").getAsString());
                }
                return gson.toJsonTree(names);
            }
            case "packages": {
                JsonObject p = new JsonObject();
                p.add("pay_type", data.get("pay_type"));
                p.add("packages", data.get("packages"));
                return p;
            }
            case "order_record": {
                JsonArray out = new JsonArray();
                for (int i = orders.size() - 1; i >= 0 && out.size() < 20; i--) {
                    Order o = orders.get(i);
                    if (o.paid) {
                        String id = String.valueOf(o.account);
                        JsonObject row = new JsonObject();
                        row.addProperty("title", "用户" + id.charAt(0) + "***" + id.charAt(id.length() - 1));
                        row.add("name", o.pack.get("name"));
                        out.add(row);
                    }
                }
                return out;
            }
            case "articles":
                return data.get("notices");
            case "about":
                return data.get("about");
            case "update": {
                JsonObject r = new JsonObject();
                r.add("version", release().get("version"));
                r.add("content", release().get("content"));
                r.addProperty("url", baseUrl() + apkPath().substring(1));
                return r;
            }
            default:
                break;
        }
        Account me = token == null ? null : tokens.get(token);
        if (me == null) {
            fail(401, "请先登录");
        }
        switch (path) {
            case "user_info":
                return user(me, token, ip);
            case "bind": {
                String email = checkCode(f);
                String password = need(f, "password", "请输入密码");
                if (find(x -> email.equals(x.email) && x != me) != null) {
                    fail(409, "该邮箱已被绑定");
                }
                me.email = email;
                me.password = password;
                codes.remove(email);
                return null;
            }
            case "change_pass":
                if (me.password == null || !me.password.equals(f.get("password"))) {
                    fail(400, "原密码错误");
                }
                me.password = need(f, "new_password", "请输入新密码");
                return null;
            case "pingce": {
                String kw = need(f, "keyword", "请输入应用名称").toLowerCase();
                if (vip(me) != 1) {
                    fail(403, "请先开通会员");
                }
                JsonObject app = null;
                for (int pass = 0; pass < 3 && app == null; pass++) {
                    for (JsonElement e : data.getAsJsonArray("apps")) {
                        String name = e.getAsJsonObject().get("name").getAsString().toLowerCase();
                        String bundle = e.getAsJsonObject().get("bundle_id").getAsString().toLowerCase();
                        if (pass == 0 ? name.equals(kw) : pass == 1 ? bundle.equals(kw) : name.contains(kw)) {
                            app = e.getAsJsonObject().deepCopy();
                            break;
                        }
                    }
                }
                if (app == null) {
                    fail(404, "未找到该应用");
                }
                app.addProperty("date", now("yyyy-MM-dd HH:mm"));
                JsonObject done = store("pingce", me);
                done.add("name", app.get("name"));
                done.add("bundle_id", app.get("bundle_id"));
                return app;
            }
            case "cesu": {
                JsonObject r = store("cesu", me);
                for (String k : new String[]{"download", "upload", "delay", "loss"}) {
                    r.addProperty(k, f.getOrDefault(k, ""));
                }
                r.addProperty("ip", ip);
                r.add("isp", data.get("isp"));
                return null;
            }
            case "cesu_record": {
                JsonArray out = new JsonArray();
                List<JsonObject> all = list("cesu");
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (all.get(i).get("account").getAsInt() == me.id) {
                        out.add(all.get(i));
                    }
                }
                return out;
            }
            case "order": {
                String sn = need(f, "sn", "请选择套餐");
                JsonObject pack = null;
                for (JsonElement e : data.getAsJsonArray("packages")) {
                    if (e.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                        pack = e.getAsJsonObject();
                    }
                }
                if (pack == null) {
                    fail(404, "套餐不存在");
                }
                Order o = new Order();
                o.orderNo = now("yyyyMMddHHmmss") + String.format("%04d", ++nextOrder);
                o.account = me.id;
                o.pack = pack;
                orders.add(o);
                JsonObject r = new JsonObject();
                r.addProperty("order_no", o.orderNo);
                return r;
            }
            case "alipay": {
                Order o = null;
                for (Order x : orders) {
                    if (x.orderNo.equals(f.get("order_no")) && x.account == me.id) {
                        o = x;
                    }
                }
                if (o == null) {
                    fail(404, "订单不存在");
                }
                if (o.paid) {
                    fail(409, "订单已支付");
                }
                JsonObject r = new JsonObject();
                r.addProperty("order_no", o.orderNo);
                r.addProperty("prepay", "out_trade_no=" + o.orderNo + "&total_amount="
                        + o.pack.get("price").getAsString() + "&subject=" + o.pack.get("name").getAsString());
                return r;
            }
            case "contact":
            case "feedback": {
                String content = need(f, "content", "请输入问题");
                JsonObject r = store(path, me);
                r.addProperty("content", content);
                r.addProperty("tel", f.getOrDefault("tel", ""));
                return null;
            }
            case "log_off":
                accounts.remove(me);
                tokens.values().removeIf(a -> a == me);
                return null;
            default:
                return fail(404, "接口不存在");
        }
    }

    /** The UserBean record; a login (token null) issues a new token. */
    private JsonObject user(Account a, String token, String ip) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, a);
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("email", a.email == null ? "" : a.email);
        u.addProperty("token", token);
        u.add("placeholder", data.get("placeholder"));
        u.addProperty("vip", vip(a));
        u.addProperty("expire_date", a.expiry == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(a.expiry)));
        u.addProperty("ip", ip);
        u.add("isp", data.get("isp"));
        u.addProperty("download_url", baseUrl() + "v1/speed/download");
        u.addProperty("upload_url", baseUrl() + "v1/speed/upload");
        return u;
    }

    private static int vip(Account a) {
        return a.expiry == 0 ? 0 : a.expiry > System.currentTimeMillis() ? 1 : 2;
    }

    private Account newAccount(String uuid) {
        Account a = new Account();
        a.id = nextId++;
        a.uuid = uuid;
        accounts.add(a);
        return a;
    }

    private Account find(Predicate<Account> p) {
        for (Account a : accounts) {
            if (p.test(a)) {
                return a;
            }
        }
        return null;
    }

    /** Checks the code that get_code sent to the form's email (bind names it "account"); returns the email. */
    private String checkCode(Map<String, String> f) {
        String email = f.getOrDefault("email", f.getOrDefault("account", ""));
        long[] c = codes.get(email);
        if (c == null || c[1] < System.currentTimeMillis() || !String.format("%06d", c[0]).equals(f.get("code"))) {
            fail(400, "验证码错误或已过期");
        }
        return email;
    }

    private List<JsonObject> list(String path) {
        return stored.computeIfAbsent(path, k -> new ArrayList<>());
    }

    private JsonObject store(String path, Account a) {
        JsonObject r = new JsonObject();
        r.addProperty("account", a.id);
        r.addProperty("create_time", now("yyyy-MM-dd HH:mm"));
        list(path).add(r);
        return r;
    }

    private JsonObject release() {
        return data.getAsJsonObject("release");
    }

    private String apkPath() {
        return "/v1/apk/app-" + release().get("version").getAsString() + ".apk";
    }

    private static String need(Map<String, String> f, String key, String message) {
        String v = f.get(key);
        if (v == null || v.isEmpty()) {
            fail(400, message);
        }
        return v;
    }

    private static JsonElement fail(int code, String message) {
        throw new Fail(code, message);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private byte[] answer(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return gson.toJson(r).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
