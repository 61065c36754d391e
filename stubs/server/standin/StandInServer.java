/* Stands in for the app's backend server (and its OSS object storage), which can't be had: it answers every path the
 * app's Retrofit interfaces call (base/BaseApi, ui/login/LoginApi, ui/welcome/SplashApi, test/httptest/api/BillApi)
 * from state held in memory, loaded at start from seed.json beside this file, and serves the files in
 * stubs/server/files/ under /files/. Envelope {code, msg, data} in HTTP 200: 200 done, 1000 first login (password to
 * be set), 401 unknown token, 500 a refusal with its message, 9999 no home message. @QueryMap parameters come in the
 * query string, @Body beans as JSON, the user by the "token" header. Paths are relative to the project root. */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static final String SEED = "stubs/server/standin/seed.json";
    private static final String FILES = "stubs/server/files";
    private static final long DAY = 24L * 3600 * 1000;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static volatile StandInServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();      // token -> userId
    private final Map<String, String> smsCodes = new HashMap<>();    // tel|smsType -> code
    private final Map<String, String> lastSms = new HashMap<>();     // tel -> last code sent
    private final Map<String, Object[]> objects = new HashMap<>();   // OSS object key -> {bytes, content type}
    private final Map<String, Route> routes = new HashMap<>();       // "VERB /path" (or "VERB /prefix/*") -> handler
    private final Map<String, Integer> answered = new HashMap<>();   // "VERB /path" -> how many requests were answered
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    interface Route {
        Object handle(Call c) throws Exception;
    }

    /** One API request: its query parameters, JSON body and the user its token names (null for a guest). */
    static class Call {
        String path;
        Map<String, String> q = new HashMap<>();
        String body;
        String token;
        JsonObject user;
    }

    /** An answer with a code other than 200; data may be null. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        Refusal(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    // ------------------------------------------------------------------ start, stop, test hooks

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[standin] serving at " + s.getBaseUrl());
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port) with the seed state, and makes it the one the hooks use. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        current = s;
        return s;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    /** The last SMS code sent to this phone number, or null. */
    public static String lastSmsCode(String tel) {
        StandInServer s = current;
        synchronized (s) {
            return s.lastSms.get(tel);
        }
    }

    /** The newest app version registerDevice reports (seed: the app's own versionCode 1); status 1 forces the update. */
    public static void setLatestVersion(int versionCode, int status) {
        StandInServer s = current;
        synchronized (s) {
            s.db.getAsJsonObject("app").addProperty("versionCode", versionCode);
            s.db.getAsJsonObject("app").addProperty("status", status);
        }
    }

    /** A copy of one part of the state, e.g. "works", "users", "messages", "suggestions", "devices", "reports". */
    public static JsonElement state(String key) {
        StandInServer s = current;
        synchronized (s) {
            return s.db.get(key).deepCopy();
        }
    }

    /** How many API requests "VERB /path" this server has answered, e.g. to wait for a screen's second load of a list. */
    public static int answered(String request) {
        StandInServer s = current;
        synchronized (s) {
            return s.answered.getOrDefault(request, 0);
        }
    }

    /** Changes the live state (e.g. a work item's due date) under the server's lock, for a test that needs another state. */
    public static void change(java.util.function.Consumer<JsonObject> change) {
        StandInServer s = current;
        synchronized (s) {
            change.accept(s.db);
        }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db = load();
        for (JsonElement u : a("users")) {
            if (!s(u.getAsJsonObject(), "token").isEmpty()) {
                tokens.put(s(u.getAsJsonObject(), "token"), s(u.getAsJsonObject(), "userId"));
            }
        }
        routes();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Reads the seed, putting in this server's base URL for {host} and today + N days for {day:N}. */
    private JsonObject load() throws IOException {
        String text = new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8).replace("{host}", baseUrl);
        Matcher m = Pattern.compile("\\{day:(-?\\d+)\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new Date(System.currentTimeMillis() + Integer.parseInt(m.group(1)) * DAY)) + " 09:00:00");
        }
        m.appendTail(sb);
        return JsonParser.parseString(sb.toString()).getAsJsonObject();
    }

    // ------------------------------------------------------------------ route table

    private void routes() {
        // account
        routes.put("POST /app/v1/auth/login", this::login);
        routes.put("GET /app/v1/user/info", c -> userInfo(need(c)));
        routes.put("POST /app/v1/public/sms/sendSms", this::sendSms);
        routes.put("POST /kin/client/logout", this::logout);
        routes.put("POST /app/v1/public/sms/verify", c -> checkSms(p(c, "tel"), p(c, "smsType"), p(c, "smsCode"), false));
        routes.put("POST /app/v1/user/password", c -> setPassword(need(c), c));
        routes.put("POST /app/v1/public/password/find", this::findPassword);
        routes.put("POST /app/v1/device/register", this::registerDevice);
        routes.put("POST /app/v1/user/modify", this::modifyUser);
        routes.put("POST /app/v1/user/bind", this::bind);
        routes.put("POST /app/v1/user/unbind", c -> {
            need(c).add("openCode", JsonNull.INSTANCE);
            return null;
        });
        routes.put("POST /app/v1/user/agree", c -> {
            need(c).addProperty("userAgreement", "true".equals(s(body(c), "userAgreement")));
            return null;
        });
        routes.put("POST /app/v1/feedback/submit", this::feedback);
        // home, messages, documents
        routes.put("GET /app/v1/home/index", this::home);
        routes.put("GET /app/v1/home/msg", c -> {
            if (!db.has("homeMsg") || db.get("homeMsg").isJsonNull()) {
                throw new Refusal(9999, "暂无消息", null);
            }
            return db.get("homeMsg");
        });
        routes.put("GET /app/v1/news/list", this::newsList);
        routes.put("GET /app/v1/news/detail/*", c -> news(need(c), tail(c)));
        routes.put("GET /app/v1/system/doc/*", c -> {
            JsonElement d = db.getAsJsonObject("systemDocs").get(tail(c));
            if (d == null) {
                throw no("文档不存在");
            }
            return d;
        });
        routes.put("GET /app/v1/info/discovery", c -> page(c, docs(c.user, null, null, true)));
        routes.put("GET /app/v1/info/list", c -> page(c, docs(c.user, p(c, "infoTypeId"), p(c, "infoTitle"), false)));
        routes.put("GET /app/v1/info/detail/*", c -> docRow(doc(tail(c)), c.user));
        routes.put("POST /app/v1/info/read", c -> {
            if (!has(set("reads", need(c)), required(c, "infoId"))) {
                set("reads", c.user).add(required(c, "infoId"));
            }
            return null;
        });
        routes.put("POST /app/v1/info/favorite", c -> favorite(need(c), required(c, "infoId")));
        routes.put("POST /app/v1/info/favorite/cancel", c -> unfavorite(need(c), required(c, "ids")));
        routes.put("GET /app/v1/info/favorite/list", c -> favorites(need(c)));
        routes.put("POST /app/v1/info/like", c -> like(need(c), required(c, "infoId"), true));
        routes.put("POST /app/v1/info/like/cancel", c -> {
            for (String id : required(c, "ids").split(",")) {
                like(need(c), id.trim(), false);
            }
            return null;
        });
        routes.put("POST /app/v1/info/message", c -> {
            a("messages").add(json("userId", s(need(c), "userId"), "messageInfoId", p(c, "messageInfoId"),
                    "messageContent", required(c, "messageContent"), "time", now()));
            return null;
        });
        // work
        routes.put("GET /app/v1/work/plan/list", c -> rows(works(need(c)), this::planRow));
        routes.put("GET /app/v1/work/type/menu", c -> {
            need(c);
            JsonArray out = new JsonArray();
            for (JsonObject t : list(a("tags"))) {
                if (!bool(t, "warn")) {
                    out.add(json("tagId", s(t, "tagId"), "tagName", s(t, "tagName")));
                }
            }
            return out;
        });
        routes.put("GET /app/v1/work/type/list", c -> rows(works(need(c)), this::planRow));
        routes.put("GET /app/v1/inspection/list", c -> rows(inspections(need(c), false), this::inspectionRow));
        routes.put("GET /app/v1/inspection/remind", c -> rows(inspections(need(c), true), this::inspectionRow));
        routes.put("GET /app/v1/work/remind", c -> rows(reminds(need(c)), this::remindRow));
        routes.put("GET /app/v1/work/remind/count", c -> json("workRemindTotal", reminds(need(c)).size(),
                "inspectionRemindTotal", inspections(c.user, true).size()));
        routes.put("POST /app/v1/work/examine/batch", this::batchExamine);
        routes.put("GET /app/v1/warn/list", this::warnList);
        routes.put("GET /app/v1/work/detail", c -> detail(work(need(c), required(c, "workId"))));
        routes.put("GET /app/v1/work/process", c -> process(work(need(c), required(c, "workId"))));
        routes.put("POST /app/v1/work/file/submit", this::submitFiles);
        routes.put("POST /app/v1/work/examine", c -> {
            JsonObject w = work(need(c), required(c, "workId"));
            String pass = required(c, "workStatus");
            examine(c.user, w, "1".equals(pass), p(c, "content"), false);
            return null;
        });
        routes.put("GET /app/v1/work/file/history", c -> {
            List<JsonObject> rows = list(work(need(c), required(c, "workId")).getAsJsonArray("history"));
            Collections.reverse(rows);
            return page(c, rows);
        });
        routes.put("POST /app/v1/inspection/report", this::reportInspection);
        routes.put("POST /app/v1/inspection/execute", this::executeInspection);
        // trade (evidence), public information, archive
        routes.put("GET /app/v1/trade/list", this::tradeList);
        routes.put("GET /app/v1/type/sub", c -> typeRows(c.user, required(c, "typeParentId")));
        routes.put("GET /app/v1/type/all", c -> typeRows(c.user, null));
        routes.put("GET /app/v1/dossier/type", c -> {
            Set<String> ids = subtree(a("dossierTypes"), required(c, "typeId"));
            JsonArray out = new JsonArray();
            for (JsonObject t : list(a("dossierTypes"))) {
                if (ids.contains(s(t, "typeId"))) {
                    out.add(t.deepCopy());
                }
            }
            return out;
        });
        routes.put("GET /app/v1/dossier/work", c -> {
            JsonObject u = need(c);
            JsonArray out = new JsonArray();
            for (JsonObject d : list(a("dossierWorks"))) {
                if (s(d, "typeId").equals(p(c, "infoTypeId"))) {
                    JsonObject w = work(u, s(d, "workId"));
                    out.add(json("infoName", s(w, "infoName"), "updateTime", s(d, "updateTime"),
                            "dossierWorkInfo", json("workId", s(w, "workId"), "workName", s(w, "infoName"))));
                }
            }
            return out;
        });
        routes.put("GET /app/v1/dossier/file/*", c -> work(need(c), tail(c)).getAsJsonArray("files"));
        // upload
        routes.put("GET /app/v1/oss/fileName", c -> {
            String name = p(c, "fileName");
            String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.US) : "";
            return "upload/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/" + hex(8) + ext;
        });
        routes.put("GET /app/v1/oss/sts", c -> {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonObject oss = db.getAsJsonObject("oss");
            return json("accessKeyId", s(oss, "accessKeyId"), "accessKeySecret", s(oss, "accessKeySecret"),
                    "securityToken", hex(32), "expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)),
                    "endpoint", baseUrl.substring(0, baseUrl.length() - 1), "bucketName", s(oss, "bucketName"));
        });
        // demo screen (TestHttpActivity): the id is in the query
        routes.put("GET /api/hp/detail/*", c -> {
            JsonObject bill = c.q.containsKey("id") ? find("bills", "hpcontent_id", c.q.get("id")) : null;
            if (bill != null) {
                return bill;
            }
            throw no("内容不存在");
        });
    }

    // ------------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod();
            if (path.startsWith("/app/") || path.startsWith("/kin/") || path.startsWith("/api/")) {
                api(ex, verb, path);
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else {
                oss(ex, verb, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", json("message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String verb, String path) throws IOException {
        Route route = routes.get(verb + " " + path);
        if (route == null && path.lastIndexOf('/') > 0) {
            route = routes.get(verb + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
        }
        if (route == null) {
            System.out.println("[standin] " + verb + " " + path + " -> 404");
            send(ex, 404, "application/json;charset=UTF-8", json("message", "no such path: " + verb + " " + path).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Call c = new Call();
        c.path = path;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    c.q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        c.body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        c.token = ex.getRequestHeaders().getFirst("token");
        JsonObject answer;
        synchronized (this) {
            try {
                if (c.token != null && !c.token.isEmpty()) {
                    c.user = tokens.containsKey(c.token) ? find("users", "userId", tokens.get(c.token)) : null;
                    if (c.user == null && !path.equals("/app/v1/auth/login") && !path.startsWith("/app/v1/public/")) {
                        throw new Refusal(401, "登录已失效，请重新登录", null);
                    }
                }
                Object data = route.handle(c);
                answer = json("code", 200, "msg", "操作成功", "data", data);
            } catch (Refusal r) {
                answer = json("code", r.code, "msg", r.getMessage(), "data", r.data);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        System.out.println("[standin] " + verb + " " + path + " -> " + answer.get("code"));
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        synchronized (this) {
            answered.merge(verb + " " + path, 1, Integer::sum);
        }
    }

    private void file(HttpExchange ex, String name) throws IOException {
        File dir = new File(FILES).getCanonicalFile();
        File f = new File(dir, name).getCanonicalFile();
        if (!f.getPath().startsWith(dir.getPath() + File.separator) || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
    }

    /** Object storage of the one bucket: PUT /bucket/key (path style) or /key (how the OSS SDK puts to an IP endpoint) keeps
     *  the bytes, GET of either gives them back. Any signature is accepted. */
    private void oss(HttpExchange ex, String verb, String path) throws IOException {
        if (ex.getRequestURI().getScheme() == null && ex.getRequestURI().getAuthority() != null) {
            path = "/" + ex.getRequestURI().getAuthority() + path; // "//key" reads as an authority (the key's first segment)
        }
        String prefix = "/" + s(db.getAsJsonObject("oss"), "bucketName") + "/";
        String key = path.startsWith(prefix) ? path.substring(prefix.length()) : path.replaceFirst("^/+", "");
        ex.getResponseHeaders().add("x-oss-request-id", hex(12));
        // Any Content-MD5 header is ignored here and the bytes are kept whatever it says, whereas
        // OSS refuses an upload whose body does not match that digest.
        if (verb.equals("PUT") && !key.isEmpty()) {
            byte[] bytes = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                objects.put(key, new Object[]{bytes, type == null ? contentType(key) : type});
            }
            ex.getResponseHeaders().add("ETag", "\"" + md5(bytes).toUpperCase(Locale.US) + "\"");
            System.out.println("[standin] PUT " + path + " (" + bytes.length + " bytes) -> 200");
            ex.sendResponseHeaders(200, -1);
            return;
        }
        Object[] o;
        synchronized (this) {
            o = objects.get(key);
        }
        // A Range header is not read, so a GET always gets the whole object with 200, where OSS
        // answers a range with 206 and only those bytes. Every other verb, DELETE included, falls
        // to the 404 below, where OSS would act on the object and answer a DELETE with 204.
        if ((verb.equals("GET") || verb.equals("HEAD")) && o != null) {
            send(ex, 200, (String) o[1], verb.equals("HEAD") ? null : (byte[]) o[0]);
        } else {
            // This error body holds only its Code, whereas an OSS error body also carries Message,
            // RequestId and HostId.
            send(ex, 404, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.US);
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html;charset=UTF-8";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------ account

    private Object login(Call c) {
        JsonObject u;
        switch (p(c, "loginType")) {
            case "accountLogin":
                u = find("users", "phonenumber", required(c, "loginName"));
                if (u == null || !s(u, "password").equalsIgnoreCase(required(c, "password"))) {
                    throw no("账号或密码错误");
                }
                break;
            case "smsLogin":
                u = find("users", "phonenumber", required(c, "loginName"));
                if (u == null) {
                    throw no("该手机号未注册");
                }
                checkSms(p(c, "loginName"), "login", required(c, "smsCode"), true);
                break;
            case "weixinLogin":
                u = find("users", "openCode", required(c, "openCode"));
                if (u == null) {
                    throw no("该微信未绑定账号，请先用手机号登录后在设置中绑定");
                }
                break;
            default:
                throw no("不支持的登录方式");
        }
        String token = hex(16);
        tokens.put(token, s(u, "userId"));
        u.addProperty("deviceCode", p(c, "deviceCode"));
        u.addProperty("devicePushId", p(c, "devicePushId"));
        JsonObject data = json("token", token, "expire", fmt(System.currentTimeMillis() + 30 * DAY), "user", userInfo(u));
        if (!bool(u, "passwordSet")) {
            throw new Refusal(1000, "首次登录，请先设置密码", data);
        }
        return data;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject company = find("companies", "companyId", s(u, "companyId"));
        return json("userId", s(u, "userId"), "userName", s(u, "userName"), "phonenumber", s(u, "phonenumber"),
                "avatar", s(u, "avatar"), "bindOpenCode", !s(u, "openCode").isEmpty(), "roles", u.get("roles"),
                "companyInfo", company == null ? null : company.deepCopy(),
                "extendFields", json("userAgreement", bool(u, "userAgreement")));
    }

    private Object sendSms(Call c) {
        String tel = required(c, "tel");
        if (find("users", "phonenumber", tel) == null) {
            throw no("该手机号未注册");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        smsCodes.put(tel + "|" + p(c, "smsType"), code);
        lastSms.put(tel, code);
        System.out.println("[standin] SMS code for " + tel + " (" + p(c, "smsType") + "): " + code);
        return null;
    }

    private Object checkSms(String tel, String smsType, String code, boolean use) {
        if (code.isEmpty() || !code.equals(smsCodes.get(tel + "|" + smsType))) {
            throw no("验证码错误");
        }
        if (use) {
            smsCodes.remove(tel + "|" + smsType);
        }
        return null;
    }

    private Object logout(Call c) {
        if (c.token != null) {
            tokens.remove(c.token);
        }
        return db.get("splash");
    }

    private Object setPassword(JsonObject u, Call c) {
        String pwd = required(c, "pwd");
        if (!pwd.equalsIgnoreCase(required(c, "confirmPwd"))) {
            throw no("两次输入的密码不一致");
        }
        u.addProperty("password", pwd.toLowerCase(Locale.US));
        u.addProperty("passwordSet", true);
        return null;
    }

    private Object findPassword(Call c) {
        JsonObject u = find("users", "phonenumber", required(c, "tel"));
        if (u == null) {
            throw no("该手机号未注册");
        }
        required(c, "pwd");
        if (!p(c, "pwd").equalsIgnoreCase(required(c, "confirmPwd"))) {
            throw no("两次输入的密码不一致");
        }
        checkSms(p(c, "tel"), "retrievePwd", required(c, "smsCode"), true);
        return setPassword(u, c);
    }

    private Object registerDevice(Call c) {
        JsonObject d = GSON.toJsonTree(c.q).getAsJsonObject();
        d.addProperty("userId", c.user == null ? "" : s(c.user, "userId"));
        d.addProperty("time", now());
        JsonArray devices = a("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (s(devices.get(i).getAsJsonObject(), "deviceCode").equals(p(c, "deviceCode"))) {
                devices.remove(i);
            }
        }
        devices.add(d);
        JsonObject app = db.getAsJsonObject("app");
        return json("version", app.get("versionCode").getAsInt(), "url", s(app, "apkUrl"),
                "status", app.get("status").getAsInt(), "content", s(app, "content"));
    }

    private Object modifyUser(Call c) {
        JsonObject u = need(c);
        if (p(c, "avatar").isEmpty() && p(c, "userName").isEmpty()) {
            throw no("没有要修改的内容");
        }
        for (String k : new String[]{"avatar", "userName"}) {
            if (!p(c, k).isEmpty()) {
                u.addProperty(k, p(c, k));
            }
        }
        return null;
    }

    private Object bind(Call c) {
        JsonObject u = need(c);
        JsonObject other = find("users", "openCode", required(c, "openCode"));
        if (other != null && other != u) {
            throw no("该微信已绑定其他账号");
        }
        u.addProperty("openCode", p(c, "openCode"));
        return null;
    }

    private Object feedback(Call c) {
        JsonObject b = body(c);
        if (s(b, "feedbackContent").trim().isEmpty()) {
            throw no("请填写反馈内容");
        }
        b.addProperty("userId", c.user == null ? "" : s(c.user, "userId"));
        b.addProperty("time", now());
        a("suggestions").add(b);
        return null;
    }

    // ------------------------------------------------------------------ home, messages, documents

    private Object home(Call c) {
        JsonObject h = db.getAsJsonObject("home");
        JsonArray warnings = new JsonArray();
        if (c.user != null) {
            for (JsonObject t : list(a("tags"))) {
                if (bool(t, "warn")) {
                    int open = 0;
                    for (JsonObject w : works(c.user)) {
                        if (has(w.getAsJsonArray("tagIds"), s(t, "tagId")) && !s(w, "status").equals("1")) {
                            open++;
                        }
                    }
                    warnings.add(json("warnInfoTagId", s(t, "tagId"), "warnTotal", String.valueOf(open),
                            "warnTagName", s(t, "tagName"), "warnDisplayTag", bool(t, "warnDisplayTag")));
                }
            }
        }
        JsonArray buttons = new JsonArray();
        for (JsonObject b : list(h.getAsJsonArray("buttons"))) {
            JsonObject copy = b.deepCopy();
            int unread = unread(c.user, subtree(a("types"), s(b, "id")));
            copy.addProperty("littleRedDot", unread > 0);
            copy.addProperty("littleRedDotCount", String.valueOf(unread));
            buttons.add(copy);
        }
        int todo = c.user == null ? 0 : reminds(c.user).size() + inspections(c.user, true).size();
        return json("warningTypeList", warnings, "remindMsg", h.get("remindMsg"), "advertisementList", h.get("advertisementList"),
                "workRemindCount", String.valueOf(todo), "buttons", buttons,
                "backgroundFile", json("backgroundUrl", s(h, c.user == null ? "guestBackgroundUrl" : "backgroundUrl")));
    }

    private Object newsList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : list(a("news"))) {
            if (s(n, "companyId").equals(s(need(c), "companyId"))) {
                rows.add(n);
            }
        }
        rows.sort((x, y) -> s(y, "time").compareTo(s(x, "time")));
        return page(c, rows);
    }

    private JsonObject news(JsonObject u, String id) {
        JsonObject n = find("news", "newsId", id);
        if (n == null || !s(n, "companyId").equals(s(u, "companyId"))) {
            throw no("消息不存在");
        }
        return n;
    }

    private List<JsonObject> docs(JsonObject u, String typeId, String title, boolean discovery) {
        Set<String> types = typeId == null || typeId.isEmpty() ? null : subtree(a("types"), typeId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : list(a("docs"))) {
            if ((!discovery || bool(d, "discovery")) && (types == null || types.contains(s(d, "infoTypeId")))
                    && (title == null || s(d, "infoTitle").contains(title))) {
                rows.add(docRow(d, u));
            }
        }
        rows.sort((x, y) -> s(y, "infoDate").compareTo(s(x, "infoDate")));
        return rows;
    }

    private JsonObject doc(String id) {
        JsonObject d = find("docs", "infoId", id);
        if (d == null) {
            throw no("文档不存在");
        }
        return d;
    }

    private JsonObject docRow(JsonObject d, JsonObject u) {
        JsonArray icons = new JsonArray();
        for (JsonElement url : d.getAsJsonArray("icons")) {
            icons.add(json("url", url));
        }
        JsonObject type = find("types", "typeId", s(d, "infoTypeId"));
        boolean fav = u != null && favoriteOf(u, s(d, "infoId")) >= 0;
        boolean liked = u != null && has(set("likes", u), s(d, "infoId"));
        return json("infoId", s(d, "infoId"), "infoTitle", s(d, "infoTitle"), "infoUrl", s(d, "infoUrl"),
                "infoFileType", s(d, "infoFileType"), "infoExcerpt", s(d, "infoExcerpt"), "infoDate", s(d, "infoDate"),
                "infoIconAddress", s(d, "infoIconAddress"), "typeInfo", json("typeName", type == null ? "" : s(type, "typeName")),
                "infoIcons", icons, "infoFavorite", String.valueOf(fav), "infoLike", String.valueOf(liked),
                "infoFavoriteCount", s(d, "favoriteCount"), "infoLikeCount", s(d, "likeCount"), "littleRedDot", isNew(d, u));
    }

    private int favoriteOf(JsonObject u, String infoId) {
        JsonArray favs = set("favorites", u);
        for (int i = 0; i < favs.size(); i++) {
            if (s(favs.get(i).getAsJsonObject(), "infoId").equals(infoId)) {
                return i;
            }
        }
        return -1;
    }

    private Object favorite(JsonObject u, String infoId) {
        JsonObject d = doc(infoId);
        if (favoriteOf(u, infoId) < 0) {
            set("favorites", u).add(json("infoId", infoId, "createTime", now()));
            d.addProperty("favoriteCount", d.get("favoriteCount").getAsInt() + 1);
        }
        return null;
    }

    private Object unfavorite(JsonObject u, String ids) {
        for (String id : ids.split(",")) {
            int i = favoriteOf(u, id.trim());
            if (i >= 0) {
                set("favorites", u).remove(i);
                JsonObject d = doc(id.trim());
                d.addProperty("favoriteCount", Math.max(0, d.get("favoriteCount").getAsInt() - 1));
            }
        }
        return null;
    }

    private Object favorites(JsonObject u) {
        JsonArray out = new JsonArray();
        JsonArray favs = set("favorites", u);
        for (int i = favs.size() - 1; i >= 0; i--) {
            JsonObject row = docRow(doc(s(favs.get(i).getAsJsonObject(), "infoId")), u);
            out.add(json("infoId", row.get("infoId"), "infoTitle", row.get("infoTitle"), "createTime", s(favs.get(i).getAsJsonObject(), "createTime"),
                    "infoIconAddress", row.get("infoIconAddress"), "typeInfo", row.get("typeInfo"), "infoIcons", row.get("infoIcons")));
        }
        return out;
    }

    private Object like(JsonObject u, String infoId, boolean on) {
        JsonObject d = doc(infoId);
        JsonArray likes = set("likes", u);
        if (on != has(likes, infoId)) {
            if (on) {
                likes.add(infoId);
            } else {
                likes.remove(new JsonPrimitive(infoId));
            }
            d.addProperty("likeCount", Math.max(0, d.get("likeCount").getAsInt() + (on ? 1 : -1)));
        }
        return null;
    }

    // ------------------------------------------------------------------ work items, approval, inspections

    private List<JsonObject> works(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : list(a("works"))) {
            if (u != null && s(w, "companyId").equals(s(u, "companyId"))) {
                out.add(w);
            }
        }
        return out;
    }

    private JsonObject work(JsonObject u, String workId) {
        for (JsonObject w : works(u)) {
            if (s(w, "workId").equals(workId)) {
                return w;
            }
        }
        throw no("工作项不存在");
    }

    /** The work items waiting for this user: to upload (public), to approve first (admin) or finally (boss). */
    private List<JsonObject> reminds(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : works(u)) {
            String st = s(w, "status");
            if (((st.equals("2") || st.equals("3")) && hasRole(u, "public"))
                    || (st.equals("4") && hasRole(u, "admin") && s(w, "workUserId").equals(s(u, "userId")))
                    || (st.equals("5") && hasRole(u, "boss") && s(w, "workFinalUserId").equals(s(u, "userId")))) {
                out.add(w);
            }
        }
        out.sort((x, y) -> s(x, "expire").compareTo(s(y, "expire")));
        return out;
    }

    private JsonArray tagsOf(JsonObject w) {
        JsonArray out = new JsonArray();
        for (JsonElement id : w.getAsJsonArray("tagIds")) {
            JsonObject t = find("tags", "tagId", id.getAsString());
            out.add(json("tagId", s(t, "tagId"), "tagName", s(t, "tagName")));
        }
        return out;
    }

    /** The type path from the root down to typeId, as typeTreeList. */
    private JsonArray typePath(String typeId) {
        JsonArray out = new JsonArray();
        for (JsonObject t = find("types", "typeId", typeId); t != null; t = find("types", "typeId", s(t, "typeParentId"))) {
            JsonArray head = new JsonArray();
            head.add(json("typeId", s(t, "typeId"), "typeName", s(t, "typeName"), "typeParentId", s(t, "typeParentId")));
            head.addAll(out);
            out = head;
        }
        return out;
    }

    private JsonObject companyWorkInfo(JsonObject w) {
        return json("workId", s(w, "workId"), "workName", s(w, "infoName"), "workCycle", s(w, "cycle"),
                "workExecuteCycleType", s(w, "cycleType"), "workStatus", s(w, "status"), "workUserId", s(w, "workUserId"),
                "workFinalUserId", s(w, "workFinalUserId"), "workPerson", s(w, "workPerson"), "workExpireTime", s(w, "expire"),
                "workSuccessTime", s(w, "successTime"));
    }

    private JsonObject planRow(JsonObject w) {
        JsonObject classify = find("tags", "tagId", s(w, "classifyTagId"));
        return json("workId", s(w, "workId"), "infoId", s(w, "infoId"), "infoName", s(w, "infoName"),
                "infoExpireTime", s(w, "expire"), "infoWorkCycle", s(w, "cycle"), "infoWorkStatus", s(w, "status"),
                "workUserId", s(w, "workUserId"), "workPerson", s(w, "workPerson"), "shareUrl", s(w, "shareUrl"),
                "tags", tagsOf(w), "typeTreeList", typePath(s(w, "infoTypeId")), "companyWorkInfo", companyWorkInfo(w),
                "tagClassify", classify == null ? null : json("tagId", s(classify, "tagId"), "tagName", s(classify, "tagName")));
    }

    private JsonObject remindRow(JsonObject w) {
        return json("remindId", "r" + s(w, "workId"), "remindWorkId", s(w, "workId"), "remindInfoId", s(w, "infoId"),
                "remindStatus", s(w, "status"), "remindTime", s(w, "expire"),
                "info", json("infoId", s(w, "infoId"), "infoName", s(w, "infoName"), "infoExpireTime", s(w, "expire"),
                        "infoWorkCycle", s(w, "cycle"), "infoWorkStatus", s(w, "status"), "workId", s(w, "workId"), "tags", tagsOf(w)),
                "companyWorkInfo", companyWorkInfo(w));
    }

    private JsonObject detail(JsonObject w) {
        JsonArray files = w.getAsJsonArray("files");
        JsonObject last = files.size() == 0 ? new JsonObject() : files.get(files.size() - 1).getAsJsonObject();
        return json("workId", s(w, "workId"), "workInfoId", s(w, "infoId"), "workName", s(w, "infoName"),
                "workPerson", s(w, "workPerson"), "workCycle", s(w, "cycle"), "workExecuteCycleType", s(w, "cycleType"),
                "workStatus", s(w, "status"), "workUserId", s(w, "workUserId"), "workSuccessTime", s(w, "successTime"),
                "workExpireTime", s(w, "expire"), "workFileCode", s(last, "fileCode"), "workSaveAddress", s(last, "saveAddress"),
                "workIcons", files, "processList", w.get("process"),
                "info", !w.has("infoId") ? null : json("infoId", s(w, "infoId"), "infoName", s(w, "infoName"), "infoLegalReq", s(w, "legalReq"),
                        "infoRegularRules", s(w, "regularRules"), "infoLegalDuty", s(w, "legalDuty"),
                        "infoProposalUrls", w.get("proposalUrls"), "shareUrl", s(w, "shareUrl"), "tags", tagsOf(w),
                        "infoExpireTime", s(w, "expire"), "infoWorkCycle", s(w, "cycle"), "infoWorkStatus", s(w, "status"),
                        "workId", s(w, "workId")));
    }

    /** The steps of the latest round (submitted 4, first approval 5, final approval 1) and every rejection (3). */
    private JsonObject process(JsonObject w) {
        JsonObject pending = null, examine = null, fin = null;
        JsonArray rejects = new JsonArray();
        for (JsonObject pr : list(w.getAsJsonArray("process"))) {
            switch (pr.get("proStatus").getAsInt()) {
                case 4:
                    pending = pr;
                    examine = null;
                    fin = null;
                    break;
                case 5:
                    examine = pr;
                    break;
                case 1:
                    fin = pr;
                    break;
                default:
                    rejects.add(pr);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rejects.size() - 1; i >= 0; i--) {
            newestFirst.add(rejects.get(i));
        }
        return json("pending", pending, "examine", examine, "finalAudit", fin, "success", fin, "rejectList", newestFirst);
    }

    private JsonObject addProcess(JsonObject w, JsonObject u, int status, String content, String fileCode, String saveAddress, JsonArray icons) {
        JsonObject pr = json("proId", String.valueOf(nextId++), "proStatus", status, "proPerson", s(u, "userName"),
                "proFromUserId", s(u, "userId"), "proTime", now(), "proContent", content, "proFileCode", fileCode,
                "proSaveAddress", saveAddress, "proWorkId", s(w, "workId"), "proIcons", icons);
        w.getAsJsonArray("process").add(pr);
        return pr;
    }

    private Object submitFiles(Call c) {
        JsonObject u = need(c);
        JsonObject b = body(c);
        JsonObject w = work(u, s(b, "workId"));
        if (!hasRole(u, "public")) {
            throw no("无上传权限");
        }
        if (!s(w, "status").equals("2") && !s(w, "status").equals("3")) {
            throw no("该工作项当前不能提交");
        }
        List<JsonObject> icons = b.has("icons") && b.get("icons").isJsonArray() ? list(b.getAsJsonArray("icons")) : new ArrayList<>();
        if (icons.isEmpty()) {
            throw no("请上传文件");
        }
        JsonArray files = new JsonArray();
        JsonArray proIcons = new JsonArray();
        for (JsonObject i : icons) {
            JsonObject f = json("fileCode", s(i, "fileCode").isEmpty() ? s(b, "fileCode") : s(i, "fileCode"),
                    "fileName", s(i, "fileName"), "fileType", s(i, "fileType"),
                    "saveAddress", s(i, "saveAddress").isEmpty() ? s(b, "saveAddress") : s(i, "saveAddress"),
                    "url", s(i, "url"), "time", now(), "workId", s(w, "workId"));
            files.add(f);
            w.getAsJsonArray("history").add(f.deepCopy());
            proIcons.add(json("fileType", s(i, "fileType"), "url", s(i, "url")));
        }
        w.add("files", files);
        w.addProperty("status", "4");
        JsonObject pr = addProcess(w, u, 4, "", s(files.get(0).getAsJsonObject(), "fileCode"),
                s(files.get(0).getAsJsonObject(), "saveAddress"), proIcons);
        JsonObject answer = pr.deepCopy();
        answer.remove("proIcons");
        answer.addProperty("proStatus", "4");
        answer.addProperty("createTime", s(pr, "proTime"));
        return answer;
    }

    /** Approves (4 → 5 by the assigned admin, 5 → 1 by the boss) or rejects (→ 3, with a reason); check only, or do it. */
    private void examine(JsonObject u, JsonObject w, boolean pass, String reason, boolean checkOnly) {
        String st = s(w, "status");
        boolean allowed = (st.equals("4") && hasRole(u, "admin") && s(w, "workUserId").equals(s(u, "userId")))
                || (st.equals("5") && hasRole(u, "boss") && s(w, "workFinalUserId").equals(s(u, "userId")));
        if (!st.equals("4") && !st.equals("5")) {
            throw no("「" + s(w, "infoName") + "」当前不在审核中");
        }
        if (!allowed) {
            throw no("无审核权限");
        }
        if (!pass && reason.trim().isEmpty()) {
            throw no("请填写驳回原因");
        }
        if (checkOnly) {
            return;
        }
        String next = !pass ? "3" : st.equals("4") ? "5" : "1";
        w.addProperty("status", next);
        if (next.equals("1")) {
            w.addProperty("successTime", now());
        }
        addProcess(w, u, Integer.parseInt(next), reason.trim(), "", "", new JsonArray());
    }

    private Object batchExamine(Call c) {
        JsonObject u = need(c);
        boolean pass = "1".equals(required(c, "workStatus"));
        List<JsonObject> ws = new ArrayList<>();
        for (String id : required(c, "workIds").split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject w = work(u, id.trim());
                examine(u, w, pass, p(c, "content"), true);
                ws.add(w);
            }
        }
        for (JsonObject w : ws) {
            examine(u, w, pass, p(c, "content"), false);
        }
        return null;
    }

    private Object warnList(Call c) {
        String tagId = required(c, "tagId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : works(need(c))) {
            if (has(w.getAsJsonArray("tagIds"), tagId)) {
                rows.add(json("workId", s(w, "workId"), "infoName", s(w, "infoName"), "infoWorkStatus", s(w, "status"),
                        "infoExpireTime", s(w, "expire"), "infoWorkCycle", s(w, "cycle"), "tags", tagsOf(w)));
            }
        }
        // open items first, each group by due date
        rows.sort((x, y) -> (s(x, "infoWorkStatus").equals("1") ? "1" : "0").concat(s(x, "infoExpireTime"))
                .compareTo((s(y, "infoWorkStatus").equals("1") ? "1" : "0").concat(s(y, "infoExpireTime"))));
        return page(c, rows);
    }

    private List<JsonObject> inspections(JsonObject u, boolean mineOpenOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : list(a("inspections"))) {
            if (s(i, "companyId").equals(s(u, "companyId")) && (!mineOpenOnly
                    || (s(i, "inspectionStatus").equals("2") && s(i, "inspectionExecuteUserId").equals(s(u, "userId"))))) {
                out.add(i);
            }
        }
        return out;
    }

    private JsonObject inspectionRow(JsonObject i) {
        JsonObject row = i.deepCopy();
        row.add("typeTreeList", typePath(s(i, "typeId")));
        return row;
    }

    private JsonObject inspection(JsonObject u, String id) {
        for (JsonObject i : inspections(u, false)) {
            if (s(i, "inspectionId").equals(id)) {
                if (!s(i, "inspectionExecuteUserId").equals(s(u, "userId"))) {
                    throw no("您不是该巡检项的执行人");
                }
                return i;
            }
        }
        throw no("巡检项不存在");
    }

    private Object reportInspection(Call c) {
        JsonObject u = need(c);
        JsonObject b = body(c);
        inspection(u, s(b, "reportInspectionId"));
        b.addProperty("reportId", String.valueOf(nextId++));
        b.addProperty("userId", s(u, "userId"));
        b.addProperty("time", now());
        a("reports").add(b);
        return null;
    }

    private Object executeInspection(Call c) {
        JsonObject i = inspection(need(c), required(c, "id"));
        JsonElement files = c.body.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(c.body);
        if (!files.isJsonArray() || files.getAsJsonArray().size() == 0) {
            throw no("请上传图片");
        }
        if (!s(i, "inspectionStatus").equals("2")) {
            throw no("该巡检项已完成");
        }
        i.addProperty("inspectionStatus", "1");
        i.addProperty("inspectionExecuteTime", now());
        i.add("executeFiles", files);
        return null;
    }

    // ------------------------------------------------------------------ trade lists, menus, read marks

    private Object tradeList(Call c) {
        Set<String> types = subtree(a("types"), required(c, "infoTypeId"));
        String tradeType = p(c, "tradeType");
        String name = p(c, "infoName");
        JsonArray out = new JsonArray();
        for (JsonObject item : list(a("publicInfos"))) {
            if (types.contains(s(item, "infoTypeId")) && (tradeType.isEmpty() || tradeType.equals(s(item, "tradeType")))
                    && s(item, "infoName").contains(name)) {
                out.add(json("infoId", s(item, "infoId"), "infoName", s(item, "infoName"), "littleRedDot", isNew(item, c.user),
                        "infoTable", item.get("infoTable")));
            }
        }
        for (JsonObject w : works(c.user)) {
            if (types.contains(s(w, "infoTypeId")) && (tradeType.isEmpty() || tradeType.equals(s(w, "tradeType")))
                    && s(w, "infoName").contains(name)) {
                out.add(json("infoId", s(w, "infoId"), "infoName", s(w, "infoName"), "workId", s(w, "workId"),
                        "infoExpireTime", s(w, "expire"), "infoWorkCycle", s(w, "cycle"), "infoWorkStatus", s(w, "status"),
                        "littleRedDot", isNew(w, c.user), "infoTable", new JsonArray()));
            }
        }
        return out;
    }

    private Object typeRows(JsonObject u, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : list(a("types"))) {
            if (parentId == null || s(t, "typeParentId").equals(parentId)) {
                JsonObject row = t.deepCopy();
                row.addProperty("littleRedDot", unread(u, subtree(a("types"), s(t, "typeId"))) > 0);
                out.add(row);
            }
        }
        return out;
    }

    private boolean isNew(JsonObject item, JsonObject u) {
        return u != null && bool(item, "isNew") && !has(set("reads", u), s(item, "infoId"));
    }

    /** How many documents and trade items under these types this user has not read. */
    private int unread(JsonObject u, Set<String> types) {
        int n = 0;
        List<JsonObject> items = list(a("docs"));
        items.addAll(list(a("publicInfos")));
        items.addAll(works(u));
        for (JsonObject item : items) {
            if (types.contains(s(item, "infoTypeId")) && isNew(item, u)) {
                n++;
            }
        }
        return n;
    }

    /** rootId and every type below it. */
    private static Set<String> subtree(JsonArray types, String rootId) {
        Set<String> ids = new HashSet<>();
        ids.add(rootId);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject t : list(types)) {
                if (ids.contains(s(t, "typeParentId")) && ids.add(s(t, "typeId"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    // ------------------------------------------------------------------ small helpers

    private JsonObject need(Call c) {
        if (c.user == null) {
            throw new Refusal(401, "请先登录", null);
        }
        return c.user;
    }

    private static String tail(Call c) {
        return c.path.substring(c.path.lastIndexOf('/') + 1);
    }

    private static String p(Call c, String key) {
        String v = c.q.get(key);
        return v == null ? "" : v.trim();
    }

    private static String required(Call c, String key) {
        if (p(c, key).isEmpty()) {
            throw no("缺少参数 " + key);
        }
        return p(c, key);
    }

    private static JsonObject body(Call c) {
        JsonElement e = c.body.trim().isEmpty() ? null : JsonParser.parseString(c.body);
        if (e == null || !e.isJsonObject()) {
            throw no("请求内容为空");
        }
        return e.getAsJsonObject();
    }

    private static Refusal no(String msg) {
        return new Refusal(500, msg, null);
    }

    private Object page(Call c, List<JsonObject> rows) {
        int num = Math.max(1, intOf(p(c, "pageNum"), 1));
        int size = Math.max(1, intOf(p(c, "pageSize"), 10));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            out.add(rows.get(i));
        }
        return json("total", String.valueOf(rows.size()), "rows", out);
    }

    private static int intOf(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonArray rows(List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> row) {
        JsonArray out = new JsonArray();
        for (JsonObject i : items) {
            out.add(row.apply(i));
        }
        return out;
    }

    private JsonArray a(String key) {
        return db.getAsJsonArray(key);
    }

    /** The per-user list under db[key][userId] ("favorites", "likes", "reads"), made on first use. */
    private JsonArray set(String key, JsonObject u) {
        JsonObject byUser = db.getAsJsonObject(key);
        if (!byUser.has(s(u, "userId"))) {
            byUser.add(s(u, "userId"), new JsonArray());
        }
        return byUser.getAsJsonArray(s(u, "userId"));
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(a(key))) {
            if (!value.isEmpty() && s(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> list(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null) {
            for (JsonElement e : arr) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean has(JsonArray arr, String value) {
        return arr != null && arr.contains(new JsonPrimitive(value));
    }

    private static boolean hasRole(JsonObject u, String role) {
        return has(u.getAsJsonArray("roles"), role);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    /** A JSON object from key, value pairs (values: JsonElement, String, Number, Boolean, null or anything Gson writes). */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof String ? new JsonPrimitive((String) v) : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : GSON.toJsonTree(v));
        }
        return o;
    }

    private static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    private static String now() {
        return fmt(System.currentTimeMillis());
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
