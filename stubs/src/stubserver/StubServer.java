// Stand-in for the app's content server, which can't be had: answers the app's requests from in-memory state.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves the app's HTTP requests from an in-memory model loaded from stubs/site.json, with
 * registered users kept in a map keyed by their random hex LoginStr. handle splits the request
 * path and answers /img/<name>.png and the utility image paths with a one-colour 8x8 PNG, its
 * colour taken from the hash of the name or query. Other paths become a lower-cased "dir/page" key
 * with any extension dropped, and route gets that key plus the merged query, form or multipart
 * parameters; route tries its fixed endpoints first, then each Area in the order the constructor
 * added them, until one gives non-null. A GET that nothing answers falls back to a file under
 * stubs/www and otherwise to 404, and any exception becomes a 500 carrying its text. Routing runs
 * under the server's lock, as do the user and site accessors, so tests may edit site() between
 * requests. start is the only way to build one, and it attaches the PushServer that push() and
 * stop() rely on.
 */
public final class StubServer {
    static { System.setProperty("java.awt.headless", "true"); }

    private static final List<String> URL_KEYS = Arrays.asList("Url", "IconUrl", "Image", "Icon", "DownURL");
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final JSONObject site;
    private final List<JSONObject> notices, listItems;
    private final Map<String, JSONObject> users = new LinkedHashMap<>(); // keyed by LoginStr
    private int userSeq = 10000;
    private final List<Area> areas = new ArrayList<>();

    /** The area of that class, for areas that read each other's state. */
    <T extends Area> T area(Class<T> type) {
        for (Area a : areas) if (type.isInstance(a)) return type.cast(a);
        return null;
    }

    /** The endpoints of one part of the site; answer gives null for a path that isn't its own. */
    interface Area {
        JSONObject answer(String key, Map<String, String> q) throws Exception;
    }

    private StubServer(int port) throws Exception {
        site = new JSONObject(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8));
        notices = list(site.optJSONArray("Notices"));
        listItems = list(site.optJSONArray("ListItems"));
        for (JSONObject u : list(site.optJSONArray("Users"))) users.put(u.getString("LoginStr"), u);
        areas.add(new ContentArea(this));
        areas.add(new ModuleArea(this));
        areas.add(new AccountArea(this));
        areas.add(new ShopArea(this));
        areas.add(new OrderArea(this));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static File dataFile() {
        return dataFile("site.json");
    }

    /** stubs/<name> (a file or folder) under the working directory, or beside the file named by -Dstub.data. */
    static File dataFile(String name) {
        File f = new File("stubs/" + name);
        if (f.exists()) return f;
        String prop = System.getProperty("stub.data");
        if (prop != null && new File(new File(prop).getParentFile(), name).exists()) return new File(new File(prop).getParentFile(), name);
        throw new IllegalStateException("stub data not found: " + f.getAbsolutePath() + " (or set -Dstub.data)");
    }

    // ---- public API ----

    /** The push server's replacement, started and stopped with this server. */
    private PushServer push;

    public PushServer push() { return push; }

    public static StubServer start(int port) { return start(port, 0); }

    /** Starts the server on that port (0: a free one) and the push server on pushPort (0: a free one). */
    public static StubServer start(int port, int pushPort) {
        try {
            StubServer s = new StubServer(port);
            s.push = new PushServer(s, pushPort);
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot start stub server", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); push.stop(); }

    /** Copy of the registered users, keyed by LoginStr. Each user: UserName, Password, LoginStr, DevName, PushToken. */
    public synchronized Map<String, JSONObject> users() { return new LinkedHashMap<>(users); }

    public synchronized int userCount() { return users.size(); }

    /** The site's data as loaded from site.json; tests may change it (e.g. its "Launch"). */
    public synchronized JSONObject site() { return site; }

    public synchronized JSONObject findUserByLogin(String loginStr) { return loginStr == null ? null : users.get(loginStr); }

    public synchronized JSONObject findUserByName(String userName) {
        for (JSONObject u : users.values()) if (u.optString("UserName").equalsIgnoreCase(userName)) return u;
        return null;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 9100);
        System.out.println(s.baseUrl() + " (push server port " + s.push().port() + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] parts = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            if (parts.length == 2 && parts[0].equalsIgnoreCase("img") && parts[1].toLowerCase().endsWith(".png")) {
                send(ex, 200, "image/png", png(parts[1]));
                return;
            }
            // The image services (map picture, original image, image proxy): a picture made from the query.
            if (parts.length == 2 && parts[0].equalsIgnoreCase("utility") && parts[1].toLowerCase().matches("(staticmap|imageshow|imagedown)(\\..*)?")) {
                send(ex, 200, "image/png", png(String.valueOf(ex.getRequestURI().getRawQuery())));
                return;
            }
            JSONObject answer = null;
            if (parts.length >= 2) { // "dir/page", or "weshop/dir/page" for the shop's three-part paths
                String last = parts[parts.length - 1], page = last.contains(".") ? last.substring(0, last.indexOf('.')) : last;
                Map<String, String> q = params(ex);
                String dir = String.join("/", Arrays.copyOf(parts, parts.length - 1));
                synchronized (this) { answer = route((dir + "/" + page).toLowerCase(), q); }
            }
            if (answer == null && "GET".equalsIgnoreCase(ex.getRequestMethod()) && page(ex, parts)) return;
            if (answer == null) send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The HTML site of the whole-app web mode: a file of stubs/www (for "/" the start page that
     * Launch.Page names, index.html when it is empty); Jump.<ext>?Url=<page> sends the browser on
     * to that page. False when there is no such page.
     */
    private boolean page(HttpExchange ex, String[] parts) throws IOException {
        String path = String.join("/", parts);
        if (path.toLowerCase().matches("jump\\.[a-z]+")) {
            String to = params(ex).getOrDefault("Url", "");
            if (to.isEmpty()) return false;
            ex.getResponseHeaders().set("Location", to);
            send(ex, 302, "text/plain; charset=utf-8", new byte[0]);
            return true;
        }
        if (path.isEmpty()) {
            JSONObject launch;
            synchronized (this) { launch = site.optJSONObject("Launch"); }
            path = launch == null || launch.optString("Page").isEmpty() ? "index.html" : launch.optString("Page");
        }
        File www = dataFile("www").getCanonicalFile(), f = new File(www, path).getCanonicalFile();
        if (!f.isFile() || !f.toPath().startsWith(www.toPath())) return false;
        send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(f.toPath()));
        return true;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        parseInto(q, ex.getRequestURI().getRawQuery());
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            try (InputStream in = ex.getRequestBody()) {
                byte[] body = in.readAllBytes();
                if (type.startsWith("multipart/form-data")) parseParts(q, body, type.substring(type.indexOf("boundary=") + 9));
                else parseInto(q, new String(body, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /**
     * A multipart body: a text part becomes q[name]; a file part becomes q[name] = its size in
     * bytes and q[name + ".filename"] = its file name.
     */
    private static void parseParts(Map<String, String> q, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                q.put(name.group(1), String.valueOf(value.length()));
                q.put(name.group(1) + ".filename", file.group(1));
            } else {
                q.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseInto(Map<String, String> q, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
    }

    private JSONObject route(String key, Map<String, String> q) throws Exception {
        switch (key) {
            case "utility/notify": return notify(q);
            case "passport/userregauto": return regAuto(q);
            case "passport/userlogin": return login(q);
            case "passport/userreg": return reg(q);
            case "apns/bind": return bind(q);
            case "content/zidlist": return zidList(q);
            case "content/contentitem": return contentItem(q);
            case "content/actionitem":
            case "content/share2actionitem": return actionItem(q);
            case "content/list": return listPage(q);
            default:
                for (Area area : areas) {
                    JSONObject answer = area.answer(key, q);
                    if (answer != null) return answer;
                }
                return null;
        }
    }

    // ---- endpoints ----

    private JSONObject notify(Map<String, String> q) throws Exception {
        int lastId = num(q.get("LastID"), 0), size = Math.max(1, num(q.get("PageSize"), 10));
        List<JSONObject> newer = new ArrayList<>();
        for (JSONObject n : notices) if (n.getInt("NotifyID") > lastId) newer.add(n);
        newer.sort((a, b) -> Integer.compare(a.optInt("NotifyID"), b.optInt("NotifyID")));
        JSONArray items = new JSONArray();
        int newLast = lastId;
        for (JSONObject n : newer.subList(0, Math.min(size, newer.size()))) {
            items.put(new JSONObject().put("NotifyID", n.getInt("NotifyID")).put("NotifyTxt", n.optString("NotifyTxt"))
                    .put("DownURL", abs(n.optString("DownURL"))));
            newLast = Math.max(newLast, n.getInt("NotifyID"));
        }
        return status(true, "", newer.size() <= size, newer.isEmpty())
                .put("PageInfo", pageInfo(1, size, newer.size()))
                .put("NewLastID", newLast).put("Items", items);
    }

    private JSONObject regAuto(Map<String, String> q) throws Exception {
        String name;
        do { name = "u" + (++userSeq); } while (findUserByName(name) != null);
        return userAnswer(createUser(name, String.format("%06d", random.nextInt(1000000)), q.get("DevName")), "注册成功");
    }

    private JSONObject reg(Map<String, String> q) throws Exception {
        String name = q.getOrDefault("UserName", "").trim();
        String pw = q.containsKey("Password") ? q.get("Password") : q.containsKey("PassWord") ? q.get("PassWord") : q.getOrDefault("Psw", "");
        if (name.isEmpty() || pw.isEmpty()) return status(false, "用户名和密码不能为空");
        if (findUserByName(name) != null) return status(false, "用户名已存在");
        return userAnswer(createUser(name, pw, q.get("DevName")), "注册成功");
    }

    private JSONObject login(Map<String, String> q) throws Exception {
        if (q.containsKey("u")) {
            JSONObject u = findUserByName(q.get("u"));
            String pw = q.containsKey("p") ? q.get("p") : q.getOrDefault("Psw", "");
            if (u == null || !u.optString("Password").equals(pw)) return status(false, "用户名或密码错误");
            return userAnswer(u, "登录成功");
        }
        JSONObject u = findUserByLogin(q.get("LoginStr"));
        return u == null ? status(false, "登录已失效") : userAnswer(u, "登录成功");
    }

    private JSONObject bind(Map<String, String> q) throws Exception {
        JSONObject u = findUserByLogin(q.get("LoginStr"));
        if (u == null) return status(false, "登录已失效");
        String token = q.getOrDefault("TOKEN", "");
        if (token.isEmpty()) return status(false, "缺少TOKEN");
        u.put("PushToken", token);
        return status(true, "绑定成功");
    }

    private JSONObject zidList(Map<String, String> q) throws Exception {
        int zid = num(q.get("ZID"), 0), size = Math.max(1, num(q.get("PageSize"), 20));
        JSONArray items = new JSONArray();
        for (JSONObject g : groups()) {
            if ((zid == 0 || g.getInt("ID") == zid) && items.length() < size) items.put(contentItemJson(g));
        }
        if (zid != 0 && items.length() == 0) return status(false, "内容不存在");
        JSONObject launch = new JSONObject().put("Mode", 0).put("Page", "").put("BackgroundColor", 0).put("Duration", 0)
                .put("FullScreen", false).put("Landscape", false).put("Portrait", true);
        JSONObject over = site.optJSONObject("Launch");
        if (over != null) for (Iterator<String> it = over.keys(); it.hasNext(); ) { String k = it.next(); launch.put(k, abs(k, over.get(k))); }
        JSONArray foot = new JSONArray();
        for (JSONObject a : footer()) foot.put(abs(null, a));
        JSONObject r = status(true, "", true, items.length() == 0)
                .put("Launch", launch).put("ContentItems", items).put("ActionItems", foot)
                .put("Html", "").put("ListStyle", site.optInt("ListStyle")).put("HideAccount", site.optBoolean("HideAccount"));
        for (String k : new String[] {"Html", "Adv", "ModulePage"}) if (site.has(k)) r.put(k, abs(k, site.get(k)));
        return r;
    }

    private JSONObject contentItem(Map<String, String> q) throws Exception {
        JSONObject g = group(num(q.get("ID"), -1));
        return g == null ? status(false, "内容不存在") : status(true, "").put("ContentItem", contentItemJson(g));
    }

    private JSONObject actionItem(Map<String, String> q) throws Exception {
        JSONObject a = action(num(q.get("AIID"), -1));
        if (a == null) {
            for (JSONObject it : listItems) if (it.getInt("ID") == num(q.get("AIID"), -1)) a = itemAction(it);
        }
        return a == null ? status(false, "内容不存在") : status(true, "").put("ActionItem", abs(null, a));
    }

    /**
     * A page of the list ActionID (site.json's groups, or ListPages.Lists): its rows (ListItems and
     * ListPages.Rows; Detail, Image and a row's own Action when given), or, for a list with
     * Categories, the categories as Entries until SourceID names one, then that category's rows;
     * a list named in ListPages.Labels carries that label strip with its own label current.
     */
    private JSONObject listPage(Map<String, String> q) throws Exception {
        int actionId = num(q.get("ActionID"), -1);
        JSONObject a = action(actionId), more = site.optJSONObject("ListPages");
        if (a == null && more != null) for (JSONObject l : list(more.optJSONArray("Lists"))) if (l.optInt("ActionID") == actionId) a = l;
        if (a == null || a.optInt("Type") != 1) return status(false, "内容不存在");
        int page = Math.max(1, num(q.get("Page"), 1)), size = Math.max(1, num(q.get("PageSize"), 10));
        String source = q.getOrDefault("SourceID", "");
        List<JSONObject> cats = list(a.optJSONArray("Categories")), rows = new ArrayList<>(listItems);
        boolean inCategory = false;
        for (JSONObject c : cats) inCategory |= c.optString("ID").equals(source);
        if (more != null) rows.addAll(list(more.optJSONArray("Rows")));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject it : rows) {
            if (it.optInt("ActionID") == actionId && (!inCategory || it.optString("Category").equals(source))) all.add(it);
        }
        boolean entries = !cats.isEmpty() && !inCategory;
        if (entries) all = cats;
        int pages = (all.size() + size - 1) / size;
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject it = all.get(i);
            if (entries) { items.put(abs(null, it)); continue; }
            JSONObject row = new JSONObject().put("Title", it.optString("Title")).put("Summary", it.optString("Summary"))
                    .put("Icon", abs(it.optString("Icon"))).put("AddDate", it.optString("AddDate"))
                    .put("ActionItems", new JSONArray().put(it.has("Action") ? abs(null, it.get("Action")) : itemAction(it)));
            for (String k : new String[] {"Image", "Detail"}) if (it.has(k)) row.put(k, abs(k, it.get(k)));
            items.put(row);
        }
        JSONObject r = status(true, "", page >= pages, all.isEmpty())
                .put("PageInfo", pageInfo(page, size, all.size()))
                .put("Title", a.optString("Title")).put(entries ? "Entries" : "Items", items)
                .put("MenuItems", site.optJSONArray("PageMenuItems") == null ? new JSONArray() : site.getJSONArray("PageMenuItems"));
        List<JSONObject> labels = list(more == null ? null : more.optJSONArray("Labels"));
        boolean labelled = false;
        for (JSONObject l : labels) labelled |= l.optInt("ActionID") == actionId;
        if (labelled) {
            JSONArray strip = new JSONArray();
            for (JSONObject l : labels) strip.put(((JSONObject) abs(null, l)).put("IsCurrent", l.optInt("ActionID") == actionId));
            r.put("Labels", strip);
        }
        return r;
    }

    // ---- helpers ----

    JSONObject createUser(String name, String pw, String devName) throws Exception {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        JSONObject u = new JSONObject().put("UserName", name).put("Password", pw).put("LoginStr", token.toString())
                .put("DevName", devName == null ? "" : devName).put("PushToken", "");
        users.put(token.toString(), u);
        return u;
    }

    private JSONObject userAnswer(JSONObject u, String msg) throws Exception {
        JSONObject r = status(true, msg).put("LoginStr", u.getString("LoginStr")).put("UserName", u.getString("UserName"));
        return msg.equals("注册成功") ? r.put("Password", u.getString("Password")) : r;
    }

    /** The site's content groups and footer actions as its data holds them now (tests may change them). */
    private List<JSONObject> groups() throws Exception { return list(site.optJSONArray("Groups")); }

    private List<JSONObject> footer() throws Exception { return list(site.optJSONArray("Footer")); }

    JSONObject group(int id) throws Exception {
        for (JSONObject g : groups()) if (g.optInt("ID") == id) return g;
        return null;
    }

    JSONObject action(int id) throws Exception {
        for (JSONObject g : groups()) for (JSONObject a : list(g.optJSONArray("ActionItems"))) if (a.optInt("ActionID") == id) return a;
        for (JSONObject a : footer()) if (a.optInt("ActionID") == id) return a;
        return null;
    }

    /** The html-page action (Type 2) that opens one list item; ActionID is the item's ID, SourceID its list action. */
    private JSONObject itemAction(JSONObject it) throws Exception {
        return new JSONObject().put("Type", 2).put("ActionID", it.getInt("ID")).put("SourceID", it.optInt("ActionID"))
                .put("Name", it.optString("Title")).put("Title", it.optString("Title"))
                .put("Description", it.optString("Summary")).put("Image", abs(it.optString("Icon")));
    }

    private JSONObject contentItemJson(JSONObject g) throws Exception {
        JSONObject c = (JSONObject) abs(null, g);
        c.put("Title", g.optString("Title")).put("Summary", g.optString("Summary")).put("IconID", g.optInt("IconID"))
                .put("IconUrl", abs(g.optString("IconUrl"))).put("CacheKey", g.optString("CacheKey", "group" + g.optInt("ID")));
        if (!c.has("ActionItems")) c.put("ActionItems", new JSONArray());
        return c;
    }

    JSONObject status(boolean ok, String msg) throws Exception { return status(ok, msg, true, false); }

    JSONObject status(boolean ok, String msg, boolean isEnd, boolean empty) throws Exception {
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", ok).put("Message", msg)
                .put("IsEnd", isEnd).put("Empty", empty).put("ActionItems", new JSONArray()));
    }

    static JSONObject pageInfo(int page, int size, int total) throws Exception {
        return new JSONObject().put("CurrentPage", page).put("TotalPages", (total + size - 1) / size)
                .put("PageSize", size).put("TotalCounts", total);
    }

    /** Site-relative url ("/img/x.png") made absolute against this server. */
    String abs(String s) { return s != null && s.startsWith("/") ? baseUrl() + s : (s == null ? "" : s); }

    /** Deep copy of a data value, making url-valued strings absolute. */
    Object abs(String key, Object v) throws Exception {
        if (v instanceof JSONObject) {
            JSONObject src = (JSONObject) v, out = new JSONObject();
            for (Iterator<String> it = src.keys(); it.hasNext(); ) { String k = it.next(); out.put(k, abs(k, src.get(k))); }
            return out;
        }
        if (v instanceof JSONArray) {
            JSONArray src = (JSONArray) v, out = new JSONArray();
            for (int i = 0; i < src.length(); i++) out.put(abs(key, src.get(i)));
            return out;
        }
        return v instanceof String && URL_KEYS.contains(key) ? abs((String) v) : v;
    }

    static List<JSONObject> list(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static int num(String s, int dflt) {
        try { return s == null || s.trim().isEmpty() ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = name.toLowerCase().hashCode() & 0xFFFFFF;
        for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
