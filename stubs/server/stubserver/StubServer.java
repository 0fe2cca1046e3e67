// Part of the replacement for the app's backend server (stubs/server), which can't be had:
// the HTTP side (API envelope, session cookie, uploads, stored files, QR images, the APK download).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's backend, served in-process on 127.0.0.1:80 for the hosts named in stubs/hosts.
 * API calls are {@code /index.php?app=api&mod=M&ac=A}; replies are {@code {"state","msg","data"}}.
 */
public final class StubServer {

    static final String COOKIE = "PHPSESSID";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    /** Set when another class loader of this JVM (e.g. a second Robolectric sandbox) already serves port 80. */
    private static boolean remote;

    private StubServer() {
    }

    /** Starts the server once per JVM; later calls do nothing. All its threads are daemons. */
    public static synchronized void start() {
        if (server != null || remote)
            return;
        try {
            HttpServer s;
            try {
                s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 64);
            } catch (java.net.BindException e) {
                // Port 80 taken: if by this server loaded through another class loader, reset() and
                // smsCode() go to it over HTTP.
                if (!"stubserver".equals(control("ping", "")))
                    throw e;
                remote = true;
                return;
            }
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not listen on 127.0.0.1:80", e);
        }
    }

    /** Clears the store back to the seed (users, sessions, clubs, uploads: everything). */
    public static void reset() {
        if (remote) {
            control("reset", "");
            return;
        }
        synchronized (Store.class) {
            Store.db = new Store();
        }
    }

    /** The SMS code last sent to this mobile by reg/sendregsms (what the phone would receive), or null. */
    public static String smsCode(String mobile) {
        if (remote) {
            String code = control("sms", mobile);
            return code.isEmpty() ? null : code;
        }
        synchronized (Store.class) {
            return Store.db.sms.get(mobile);
        }
    }

    /** Calls the /__stub/ control paths of the server that holds port 80; "" when it does not answer. */
    private static String control(String what, String mobile) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1/__stub/" + what
                    + "?mobile=" + java.net.URLEncoder.encode(mobile, "UTF-8")).openConnection();
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ requests

    /** A refusal: answered as {"state":1,"msg":message}. */
    static final class Refuse extends RuntimeException {
        Refuse(String msg) {
            super(msg);
        }
    }

    static Refuse no(String msg) {
        return new Refuse(msg);
    }

    /** One API call: its merged parameters, the session's user id, and what the reply should carry. */
    static final class Req {
        final Map<String, String> p;
        final String mod, ac, sid;
        String msg = "操作成功";
        String cookie;

        Req(Map<String, String> p, String mod, String ac, String sid) {
            this.p = p;
            this.mod = mod;
            this.ac = ac;
            this.sid = sid;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        String need(String k, String refusal) {
            String v = s(k);
            if (v.isEmpty())
                throw no(refusal);
            return v;
        }

        int i(String k, int d) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        long l(String k, long d) {
            try {
                return (long) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        /** The signed-in user, or null. */
        Store.User user() {
            String uid = sid == null ? null : Store.db.sessions.get(sid);
            return uid == null ? null : Store.db.users.get(uid);
        }

        /** The signed-in user; refuses when there is none. */
        Store.User me() {
            Store.User u = user();
            if (u == null)
                throw no("请先登录");
            return u;
        }

        String uid() {
            Store.User u = user();
            return u == null ? "" : u.id;
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if ("/index.php".equals(path))
                api(ex, p, body);
            else if ("/".equals(path) && "POST".equals(ex.getRequestMethod()))
                upload(ex, form(ex, body));
            else if (path.startsWith("/__stub/") && ex.getRemoteAddress().getAddress().isLoopbackAddress()) {
                String out = path.endsWith("/reset") ? "" : path.endsWith("/sms") ? smsCode(p.getOrDefault("mobile", "")) : "stubserver";
                if (path.endsWith("/reset"))
                    reset();
                send(ex, 200, "text/plain; charset=utf-8", String.valueOf(out == null ? "" : out).getBytes(StandardCharsets.UTF_8));
            }
            else
                file(ex, path);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, Map<String, String> p, byte[] body) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/"))
            parse(new String(body, StandardCharsets.UTF_8), p);
        String mod = p.get("mod");
        if (mod == null && p.containsKey("index"))
            mod = "index"; // getSuggest's URL: app=api&index&ac=suggest
        String ac = p.get("ac");
        if ("index".equals(mod) && "imgcode".equals(ac)) {
            qr(ex, p);
            return;
        }
        Req r = new Req(p, mod, ac, session(ex));
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (Store.class) {
            try {
                Object data = route(r);
                out.put("state", 0);
                out.put("msg", r.msg);
                out.put("data", data == null ? new LinkedHashMap<>() : data);
            } catch (Refuse e) {
                out.put("state", 1);
                out.put("msg", e.getMessage());
            }
        }
        if (r.cookie != null)
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.cookie + "; Path=/");
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static Object route(Req r) {
        if (r.mod == null || r.ac == null)
            throw no("接口不存在");
        switch (r.mod) {
            case "reg": case "user": case "area": case "index": case "qiniu":
                return UserApi.handle(r);
            case "club": case "album":
                return ClubApi.handle(r);
            case "activity": case "talk": case "task": case "notice":
                return ActApi.handle(r);
            default:
                throw no("接口不存在");
        }
    }

    /** The session id from the "cookie:" header the app sends ("n=v;n2=v2;"). */
    private static String session(HttpExchange ex) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null)
            return null;
        for (String header : all)
            for (String pair : header.split(";")) {
                String t = pair.trim();
                if (t.startsWith(COOKIE + "="))
                    return t.substring(COOKIE.length() + 1);
            }
        return null;
    }

    /**
     * The Qiniu SDK's form upload, POST / on its upload hosts (stubs/hosts): fields token (one issued by
     * qiniu&ac=token), key when given, and file; answers {"key":…}.
     */
    private static void upload(HttpExchange ex, Map<String, byte[]> form) throws Exception {
        String key;
        synchronized (Store.class) {
            Store db = Store.db;
            byte[] token = form.get("token"), file = form.get("file");
            String error = token == null || !db.tokens.contains(new String(token, StandardCharsets.UTF_8)) ? "invalid token"
                    : file == null ? "file is not specified in multipart" : null;
            if (error != null) {
                send(ex, "invalid token".equals(error) ? 401 : 400, "application/json; charset=utf-8", GSON.toJson(Store.m("error", error)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : "f" + db.id();
            db.files.put(key, file);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Store.m("key", key)).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * GET /<key> (any host; a "!suffix" or query is ignored) and the APK at Store.APK_PATH, also at
     * /apk/index.php (the app store download receiver/UpdateService names, host m.app.uc.cn in stubs/hosts).
     */
    private static void file(HttpExchange ex, String path) throws Exception {
        byte[] bytes;
        if (Store.APK_PATH.equals(path) || "/apk/index.php".equals(path)) {
            send(ex, 200, "application/vnd.android.package-archive", Store.APK);
            return;
        }
        String key = path.substring(1);
        int bang = key.indexOf('!');
        if (bang >= 0)
            key = key.substring(0, bang);
        synchronized (Store.class) {
            bytes = Store.db.files.get(key);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "image/png"
                : bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    /** index&ac=imgcode: a PNG QR code of the share address for clubid=, actid= or the session's uid. */
    private static void qr(HttpExchange ex, Map<String, String> p) throws Exception {
        String text;
        synchronized (Store.class) {
            Req r = new Req(p, "index", "imgcode", session(ex));
            text = Store.shareUrl(r.s("clubid"), r.s("actid"), r.has("uid") ? r.s("uid") : r.uid());
        }
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++)
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0)
            ex.getResponseBody().write(body);
    }

    /** The parts of a multipart/form-data body by field name, each its bytes as sent. */
    private static Map<String, byte[]> form(HttpExchange ex, byte[] body) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0)
            return out;
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("\r\n--" + type.substring(b + 9).split(";")[0]))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; *name=\"([^\"]*)\"").matcher(part);
            if (end >= 0 && name.find() && name.start() < end)
                out.put(name.group(1), part.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }

    /** Adds the pairs of an urlencoded string; a key without "=" gets "". */
    static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty())
            return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
