/*
 * Stand-in for the app's server: the service behind every path of
 * src/main/java/com/bc/gbz/utils/Urls.java (log-in and SMS codes, account type, account removal,
 * uploads, feedback, usage marks, version check, about-us, agreement, picture and PDF
 * recognition). The real one can't be had here, so this small program does the same work on this
 * machine, keeping its state in memory:
 * - an SMS code per phone and type; it stands in for the SMS gateway too: each code it "sends" is
 *   printed on its console (SMS <phone> type <type> code <code>);
 * - the tokens it issues (Bearer), the users with their account type and bound QQ/WeChat/Weibo ids;
 * - suggestions, result feedback, usage marks and uploaded files (served back at the URL the upload
 *   returned);
 * - picture recognition by Debian's tesseract (tesseract-ocr, tesseract-ocr-chi-sim), PDF text by
 *   pdftotext (poppler-utils).
 * The texts it serves (about us, agreement, feedback dictionary, newest version) come from the
 * plain data file beside it, data.properties.
 *
 * Plain JDK 17, no libraries, default package. Start from the project folder:
 *     java stubs/server/ApiServer.java 8765 [stubs/server/data.properties]
 * or from a test: HttpServer s = ApiServer.start(0, Paths.get("stubs/server/data.properties"));
 * ... s.getAddress().getPort() ... s.stop(0). It listens on 127.0.0.1 only. A path is accepted with
 * or without the doubled slash (the app's base ends in "/" and its paths start with "/") and with
 * or without a leading /api.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    /** PublicModel compares a reply with exactly this text. */
    static final String PLEASE_LOGIN = "{\"message\":\"请登录\",\"success\":false}";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Object LOCK = new Object();

    /** phone + "|" + type -> code not used yet */
    private static final Map<String, String> pendingCodes = new ConcurrentHashMap<>();
    /** phone + "|" + type -> last code sent */
    private static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** phone -> user */
    private static final Map<String, User> users = new ConcurrentHashMap<>();
    /** token -> phone */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final List<Map<String, String>> suggestions = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, String>> marks = Collections.synchronizedList(new ArrayList<>());
    /** upload id -> file */
    private static final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private static final AtomicInteger uploadIds = new AtomicInteger();

    static class User {
        final String phone;
        volatile String accountType;
        /** login method ("1" WeChat, "2" QQ, "3" Weibo) -> third-party id */
        final Map<String, String> thirdIds = new ConcurrentHashMap<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    static class Upload {
        final String name;
        final String contentType;
        final byte[] data;

        Upload(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    static class Req {
        HttpExchange ex;
        String method;
        String path;
        Map<String, String> params = new LinkedHashMap<>();
        List<Part> files = new ArrayList<>();
        /** null when no Authorization header came */
        String bearer;

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs", "server", "data.properties");
        HttpServer server = start(port, data);
        System.out.println("ApiServer on http://127.0.0.1:" + server.getAddress().getPort() + "/ (data " + data + ")");
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port); stop it with stop(0). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        Properties data = new Properties();
        try (Reader r = new InputStreamReader(Files.newInputStream(dataFile), StandardCharsets.UTF_8)) {
            data.load(r);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> {
            try {
                handle(ex, data);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, json(map("success", false, "message", "服务器错误")));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    // ---- hooks for tests ----

    /** The last code sent to phone for type (also after it was used), or null. */
    public static String lastCode(String phone, String type) {
        return sentCodes.get(phone + "|" + type);
    }

    /** Whether phone has an account. */
    public static boolean hasUser(String phone) {
        return users.containsKey(phone);
    }

    /** The account type stored for phone, or null (no account or no type chosen). */
    public static String accountType(String phone) {
        User u = users.get(phone);
        return u == null ? null : u.accountType;
    }

    /** Suggestions (/admin/feedback): phone, title, content, time. */
    public static List<Map<String, String>> suggestions() {
        synchronized (suggestions) {
            return new ArrayList<>(suggestions);
        }
    }

    /** Result feedback (/ocr/feedback): phone, imageUrl, feedbackContent, ocrResult, time. */
    public static List<Map<String, String>> feedbacks() {
        synchronized (feedbacks) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** Usage marks (/ocr/usage/fun): phone, clientType, funType, time. */
    public static List<Map<String, String>> marks() {
        synchronized (marks) {
            return new ArrayList<>(marks);
        }
    }

    /** The bytes uploaded under url (as returned by the upload), or null. */
    public static byte[] uploaded(String url) {
        int i = url.indexOf("/s/file/");
        if (i < 0) {
            return null;
        }
        String rest = url.substring(i + "/s/file/".length());
        int slash = rest.indexOf('/');
        Upload u = uploads.get(slash < 0 ? rest : rest.substring(0, slash));
        return u == null ? null : u.data;
    }

    // ---- dispatch ----

    private static void handle(HttpExchange ex, Properties data) throws IOException {
        Req req = read(ex);
        switch (req.path) {
            case "/admin/sms/send":
                sendCode(req);
                break;
            case "/admin/oauth/token":
                token(req);
                break;
            case "/admin/register/captcha":
                register(req);
                break;
            case "/admin/register/type":
                chooseType(req);
                break;
            case "/admin/user/destroy":
                destroy(req);
                break;
            case "/admin/feedback":
                suggest(req);
                break;
            case "/admin/public/dict/item":
                dict(req, data);
                break;
            case "/s/upload/img":
            case "/s/upload/doc":
                upload(req);
                break;
            case "/ocr/usage/fun":
                mark(req);
                break;
            case "/ocr/usage/pic":
                picture(req);
                break;
            case "/ocr/usage/pdf/content":
                pdf(req);
                break;
            case "/ocr/feedback":
                feedback(req);
                break;
            case "/ocr/version/check":
                version(req, data);
                break;
            case "/ocr/about/us":
                aboutUs(req, data);
                break;
            case "/ocr/about/agreement":
                reply(req, map("success", true, "message", "操作成功", "data", data.getProperty("agreement", "")));
                break;
            default:
                if (req.path.startsWith("/s/file/") && "GET".equals(req.method)) {
                    serveFile(req);
                } else {
                    send(ex, 404, json(map("success", false, "code", 404, "message", "404 Not Found")));
                }
        }
    }

    // ---- SMS codes and log-in ----

    /** JSON {"tel", "type"}: makes a 6-digit code for tel and type and "sends" it. */
    private static void sendCode(Req req) throws IOException {
        String tel = req.p("tel");
        String type = req.p("type");
        if (!tel.matches("\\d{11}")) {
            reply(req, map("code", 40000, "success", false, "message", "手机号码格式不正确"));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        pendingCodes.put(tel + "|" + type, code);
        sentCodes.put(tel + "|" + type, code);
        System.out.println("SMS " + tel + " type " + type + " code " + code);
        reply(req, map("code", 20000, "success", true, "message", "验证码发送成功"));
    }

    /** Uses up the code sent to tel for type when it matches. */
    private static boolean checkCode(String tel, String type, String code) {
        return !code.isEmpty() && pendingCodes.remove(tel + "|" + type, code);
    }

    /**
     * Form, grant_type "ocr" (log-in: loginMethod 0 = mobile + captcha of type 0; 1/2/3 = wechatId,
     * qqId, weiboId) or "bind" (tel + captcha of type 2 binds thirdUserId of thirdUserIdType).
     */
    private static void token(Req req) throws IOException {
        String grant = req.p("grant_type");
        if ("bind".equals(grant)) {
            bind(req);
        } else if ("ocr".equals(grant)) {
            login(req);
        } else {
            reply(req, map("success", false, "message", "不支持的授权类型"));
        }
    }

    private static void login(Req req) throws IOException {
        String method = req.p("loginMethod");
        if ("0".equals(method)) {
            String tel = req.p("mobile");
            if (!checkCode(tel, "0", req.p("captcha"))) {
                reply(req, map("success", false, "message", "验证码错误"));
                return;
            }
            User u;
            synchronized (LOCK) {
                u = users.computeIfAbsent(tel, User::new);
            }
            reply(req, map("success", true, "message", "登录成功", "data", userData(u, null, null)));
            return;
        }
        String id = "1".equals(method) ? req.p("wechatId")
                : "2".equals(method) ? req.p("qqId")
                : "3".equals(method) ? req.p("weiboId") : "";
        if (id.isEmpty()) {
            reply(req, map("success", false, "message", "登录失败"));
            return;
        }
        User u = findBound(method, id);
        if (u == null) {
            // Not bound yet: no token and no account type, so the app asks for a phone to bind.
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("thirdUserId", id);
            d.put("thirdUserIdType", method);
            reply(req, map("success", true, "message", "请绑定手机号", "data", d));
            return;
        }
        reply(req, map("success", true, "message", "登录成功", "data", userData(u, method, id)));
    }

    private static void bind(Req req) throws IOException {
        String tel = req.p("tel");
        if (!checkCode(tel, "2", req.p("captcha"))) {
            reply(req, map("success", false, "message", "验证码错误"));
            return;
        }
        String id = req.p("thirdUserId");
        String type = req.p("thirdUserIdType");
        User u;
        synchronized (LOCK) {
            u = users.computeIfAbsent(tel, User::new);
            u.thirdIds.put(type, id);
        }
        reply(req, map("success", true, "message", "绑定成功", "data", userData(u, type, id)));
    }

    private static User findBound(String type, String id) {
        for (User u : users.values()) {
            if (id.equals(u.thirdIds.get(type))) {
                return u;
            }
        }
        return null;
    }

    /** A new token for u, with its user name (the phone) and account type (null until chosen). */
    private static Map<String, Object> userData(User u, String thirdType, String thirdId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.phone);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", token);
        d.put("username", u.phone);
        d.put("accountType", u.accountType);
        if (thirdId != null) {
            d.put("thirdUserId", thirdId);
            d.put("thirdUserIdType", thirdType);
        }
        return d;
    }

    /** JSON {"tel", "captcha"} with a code of type 1: creates the account. */
    private static void register(Req req) throws IOException {
        String tel = req.p("tel");
        if (!checkCode(tel, "1", req.p("captcha"))) {
            reply(req, map("code", "40000", "success", false, "error", "验证码错误", "message", "验证码错误"));
            return;
        }
        synchronized (LOCK) {
            users.computeIfAbsent(tel, User::new);
        }
        reply(req, map("code", "20000", "success", true, "message", "注册成功"));
    }

    /** Form accountType, Bearer: stores the account type of the token's user. */
    private static void chooseType(Req req) throws IOException {
        User u = user(req);
        if (u == null) {
            send(req.ex, 200, PLEASE_LOGIN);
            return;
        }
        u.accountType = req.p("accountType");
        reply(req, map("success", true, "message", "操作成功"));
    }

    /** JSON {"tel", "captcha"} with a code of type 9: removes the account and its tokens. */
    private static void destroy(Req req) throws IOException {
        String tel = req.p("tel");
        if (!checkCode(tel, "9", req.p("captcha"))) {
            reply(req, map("code", 40000, "success", false, "message", "验证码错误"));
            return;
        }
        synchronized (LOCK) {
            users.remove(tel);
            tokens.values().removeIf(tel::equals);
        }
        reply(req, map("code", 20000, "success", true, "message", "注销成功"));
    }

    /**
     * A token that was sent and not issued here: the request is refused. No token or an empty one
     * (the app's trial, whose token is "") is an anonymous trial user, whose work is done.
     */
    private static boolean unknownToken(Req req, User u) {
        return u == null && req.bearer != null && !req.bearer.isEmpty();
    }

    /** The user of the request's Bearer token, or null (no header, or a token not issued here). */
    private static User user(Req req) {
        if (req.bearer == null) {
            return null;
        }
        String phone = tokens.get(req.bearer);
        return phone == null ? null : users.get(phone);
    }

    // ---- stored records ----

    /** Form title, content (from PublicModel, which sends no token): a suggestion. */
    private static void suggest(Req req) throws IOException {
        User u = user(req);
        if (req.bearer != null && u == null) {
            send(req.ex, 200, PLEASE_LOGIN);
            return;
        }
        suggestions.add(record(u, "title", req.p("title"), "content", req.p("content")));
        reply(req, map("success", true, "message", "提交成功"));
    }

    /** Form imageUrl, feedbackContent, ocrResult, Bearer: feedback on a recognition result. */
    private static void feedback(Req req) throws IOException {
        User u = user(req);
        if (u == null) {
            send(req.ex, 200, PLEASE_LOGIN);
            return;
        }
        feedbacks.add(record(u, "imageUrl", req.p("imageUrl"), "feedbackContent", req.p("feedbackContent"),
                "ocrResult", req.p("ocrResult")));
        reply(req, map("success", true, "message", "反馈成功"));
    }

    /** Form clientType, funType, Bearer (none for a trial user): a usage mark. */
    private static void mark(Req req) throws IOException {
        User u = user(req);
        if (unknownToken(req, u)) {
            send(req.ex, 200, PLEASE_LOGIN);
            return;
        }
        marks.add(record(u, "clientType", req.p("clientType"), "funType", req.p("funType")));
        reply(req, map("success", true, "message", "操作成功"));
    }

    private static Map<String, String> record(User u, String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("phone", u == null ? "" : u.phone);
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        m.put("time", LocalDateTime.now().toString());
        return m;
    }

    /** Multipart, one file (PublicModel sends it as "img", without a token): keeps it, returns its URL. */
    private static void upload(Req req) throws IOException {
        User u = user(req);
        if (req.bearer != null && u == null) {
            send(req.ex, 200, PLEASE_LOGIN);
            return;
        }
        if (req.files.isEmpty()) {
            reply(req, map("success", false, "message", "未选择文件"));
            return;
        }
        Part f = req.files.get(0);
        String name = f.filename.isEmpty() ? "file" : Paths.get(f.filename).getFileName().toString();
        String id = String.valueOf(uploadIds.incrementAndGet());
        uploads.put(id, new Upload(name, f.contentType, f.data));
        String host = req.ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + req.ex.getLocalAddress().getPort();
        }
        String url = "http://" + host + "/s/file/" + id + "/"
                + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        reply(req, map("success", true, "message", "上传成功", "data", url));
    }

    private static void serveFile(Req req) throws IOException {
        String rest = req.path.substring("/s/file/".length());
        int slash = rest.indexOf('/');
        Upload u = uploads.get(slash < 0 ? rest : rest.substring(0, slash));
        if (u == null) {
            send(req.ex, 404, json(map("success", false, "code", 404, "message", "404 Not Found")));
            return;
        }
        req.ex.getResponseHeaders().set("Content-Type", u.contentType);
        req.ex.sendResponseHeaders(200, u.data.length);
        req.ex.getResponseBody().write(u.data);
    }

    // ---- recognition ----

    /** Multipart file (+ clientType, funType), Bearer or none: tesseract's lines as data [{"text"}]. */
    private static void picture(Req req) throws IOException {
        User u = user(req);
        if (unknownToken(req, u)) {
            send(req.ex, 200, PLEASE_LOGIN);
            return;
        }
        if (req.files.isEmpty()) {
            reply(req, map("success", false, "message", "未上传图片"));
            return;
        }
        Part f = req.files.get(0);
        Path in = Files.createTempFile("ocr", suffix(f.filename));
        try {
            Files.write(in, f.data);
            byte[] out = run("tesseract", in.toString(), "stdout", "-l", "chi_sim+eng");
            if (out == null) {
                reply(req, map("success", false, "message", "图片识别失败"));
                return;
            }
            List<Object> lines = new ArrayList<>();
            for (String line : new String(out, StandardCharsets.UTF_8).split("\n")) {
                line = line.replace("\f", "").stripTrailing();
                if (!line.isBlank()) {
                    lines.add(map("text", line + "\n"));
                }
            }
            reply(req, map("success", true, "message", "操作成功", "data", lines));
        } finally {
            Files.deleteIfExists(in);
        }
    }

    /** Multipart file, Bearer or none: pdftotext -layout's text as data (empty for a PDF without text). */
    private static void pdf(Req req) throws IOException {
        User u = user(req);
        if (unknownToken(req, u)) {
            send(req.ex, 200, PLEASE_LOGIN);
            return;
        }
        if (req.files.isEmpty()) {
            reply(req, map("success", false, "message", "未上传文件"));
            return;
        }
        Path in = Files.createTempFile("pdf", ".pdf");
        try {
            Files.write(in, req.files.get(0).data);
            byte[] out = run("pdftotext", "-layout", in.toString(), "-");
            if (out == null) {
                reply(req, map("success", false, "message", "PDF解析失败"));
                return;
            }
            String text = new String(out, StandardCharsets.UTF_8).replace("\f", "").stripTrailing();
            reply(req, map("success", true, "message", "操作成功", "data", text));
        } finally {
            Files.deleteIfExists(in);
        }
    }

    private static String suffix(String filename) {
        int dot = filename.lastIndexOf('.');
        return dot < 0 ? ".img" : filename.substring(dot);
    }

    /** The program's standard output, or null when it fails. */
    private static byte[] run(String... cmd) throws IOException {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD);
        // tesseract's OpenMP threads spin against each other on a busy machine (one picture took
        // 50 s instead of 0.5 s here); one thread per run reads a page as fast.
        pb.environment().put("OMP_THREAD_LIMIT", "1");
        Process p = pb.start();
        byte[] out = p.getInputStream().readAllBytes();
        try {
            return p.waitFor() == 0 ? out : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    // ---- data file ----

    /** JSON {"versionCode", "mobileType"}: the newest version, needUpdate 1 when it is above versionCode. */
    private static void version(Req req, Properties data) throws IOException {
        int newest = Integer.parseInt(data.getProperty("version.code", "0").trim());
        int current;
        try {
            current = Integer.parseInt(req.p("versionCode").trim());
        } catch (NumberFormatException e) {
            current = 0;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("version", data.getProperty("version.name", ""));
        d.put("versionCode", newest);
        d.put("needUpdate", newest > current ? 1 : 0);
        reply(req, map("success", true, "message", "操作成功", "data", d));
    }

    private static void aboutUs(Req req, Properties data) throws IOException {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"introduction", "phone", "dept", "address", "email"}) {
            d.put(k, data.getProperty("aboutus." + k, ""));
        }
        reply(req, map("success", true, "message", "操作成功", "data", d));
    }

    /** Query code: the items dict.<code>.<n> of the data file, in order of n. */
    private static void dict(Req req, Properties data) throws IOException {
        String prefix = "dict." + req.p("code") + ".";
        TreeMap<Integer, String> items = new TreeMap<>();
        for (String k : data.stringPropertyNames()) {
            if (k.startsWith(prefix)) {
                items.put(Integer.parseInt(k.substring(prefix.length())), data.getProperty(k));
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : items.entrySet()) {
            list.add(map("itemLabel", e.getValue(), "itemValue", String.valueOf(e.getKey()), "isSelect", false));
        }
        reply(req, map("success", true, "message", "操作成功", "data", list));
    }

    // ---- HTTP ----

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.ex = ex;
        req.method = ex.getRequestMethod();
        // toString keeps "//admin/..." as sent; getPath would read "admin" as a host name.
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        if (q >= 0) {
            parseForm(target.substring(q + 1), req.params);
            target = target.substring(0, q);
        }
        String path = target.replaceAll("/{2,}", "/");
        if (path.startsWith("/api/")) {
            path = path.substring(4);
        }
        req.path = path;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            req.bearer = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            parseMultipart(body, type, req);
        } else if (lower.contains("json")) {
            Object o = new Json(new String(body, StandardCharsets.UTF_8)).parse();
            if (o instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (e.getValue() != null) {
                        req.params.put(e.getKey().toString(), String.valueOf(e.getValue()));
                    }
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            Part part = new Part();
            part.data = data;
            part.contentType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            if (part.filename != null) {
                req.files.add(part);
            } else if (part.name != null) {
                req.params.put(part.name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) {
                String v = piece.substring(name.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void reply(Req req, Map<String, Object> body) throws IOException {
        send(req.ex, 200, json(body));
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    // ---- JSON ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                write(sb, e.getKey().toString());
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object e : (List<?>) o) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                write(sb, e);
            }
            sb.append(']');
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else {
            String s = o.toString();
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"':
                        sb.append("\\\"");
                        break;
                    case '\\':
                        sb.append("\\\\");
                        break;
                    case '\n':
                        sb.append("\\n");
                        break;
                    case '\r':
                        sb.append("\\r");
                        break;
                    case '\t':
                        sb.append("\\t");
                        break;
                    default:
                        if (c < 0x20) {
                            sb.append(String.format("\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            sb.append('"');
        }
    }

    /** Reads a JSON text into Map, List, String, Boolean and null; numbers stay as their text. */
    static class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object parse() {
            skip();
            if (i >= s.length()) {
                return null;
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    skip();
                    String k = (String) parse();
                    skip();
                    i++; // ':'
                    m.put(k, parse());
                    skip();
                    if (s.charAt(i++) == '}') {
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(parse());
                    skip();
                    if (s.charAt(i++) == ']') {
                        return l;
                    }
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        switch (e) {
                            case 'n': sb.append('\n'); break;
                            case 'r': sb.append('\r'); break;
                            case 't': sb.append('\t'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u':
                                sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                                i += 4;
                                break;
                            default: sb.append(e);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            if (word.equals("null")) {
                return null;
            }
            if (word.equals("true") || word.equals("false")) {
                return Boolean.valueOf(word);
            }
            return word;
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }
    }
}
