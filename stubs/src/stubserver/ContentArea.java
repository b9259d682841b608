package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The content part of the site replacement: the html page of a type-2 action (a list row's page
 * from site.json, other pages and the commodity/post/person detail pages from content.json), the
 * next pages of a post's comments and forwards, the forms of type-3 actions with their submit
 * (kept in memory) and the options of a spinner that hang on another's choice (/action/Catalog).
 */
public final class ContentArea implements StubServer.Area {
    private final StubServer server;
    private final JSONObject pages, details, forms, catalogs;
    /** Accepted form submits: {"ActionID", "Values": {key: value}}, in order. */
    private final List<JSONObject> submits = new ArrayList<>();

    ContentArea(StubServer server) throws Exception {
        this.server = server;
        JSONObject data = new JSONObject(new String(java.nio.file.Files.readAllBytes(StubServer.dataFile("content.json").toPath()), "UTF-8"));
        pages = data.getJSONObject("Pages");
        details = data.getJSONObject("Details");
        forms = data.getJSONObject("Forms");
        catalogs = data.getJSONObject("Catalogs");
    }

    /** The content area of a running server, for tests that look at what it holds. */
    public static ContentArea of(StubServer server) { return server.area(ContentArea.class); }

    /** The accepted form submits so far. */
    public synchronized List<JSONObject> submits() { return Collections.unmodifiableList(new ArrayList<>(submits)); }

    public JSONObject answer(String key, Map<String, String> q) throws Exception {
        switch (key) {
            case "content/htmlpage": return htmlPage(q);
            case "content/apiform": return apiForm(q);
            case "content/apiformsubmit": return submit(q);
            case "action/catalog": return catalog(q);
            default: return null;
        }
    }

    // ---- /content/HtmlPage ----

    private JSONObject htmlPage(Map<String, String> q) throws Exception {
        String id = String.valueOf(StubServer.num(q.get("ActionID"), -1));
        if (details.has(id)) return detailPage(details.getJSONObject(id), q);
        JSONObject row = row(StubServer.num(id, -1));
        String title;
        List<String> parts = new ArrayList<>();
        JSONArray actions = new JSONArray();
        if (row != null) {
            title = row.optString("Title");
            String icon = row.optString("Icon");
            int width = StubServer.num(q.get("Width"), 280);
            parts.add("<h3>" + title + "</h3><p><small>" + row.optString("AddDate") + "</small></p>"
                    + (icon.isEmpty() || "1".equals(q.get("NoOptimize")) ? "" : "<p><img src=\"" + server.abs(icon) + "\" width=\"" + width + "\"/></p>")
                    + "<p>" + row.optString("Summary") + "</p>");
        } else if (pages.has(id)) {
            // An article's later pages are its "MorePages"; its reload link "reload:PageParam=%26Single%3D1"
            // (the form AppHelper.parseUrl reads) asks for the whole article as one page.
            JSONObject p = pages.getJSONObject(id);
            title = p.optString("Title");
            parts.add(p.optString("Html"));
            JSONArray more = p.optJSONArray("MorePages");
            for (int i = 0; more != null && i < more.length(); i++) parts.add(more.getString(i));
            if ("1".equals(q.get("Single"))) parts = Collections.singletonList(String.join("", parts));
            JSONArray ids = p.optJSONArray("ActionItems");
            for (int i = 0; ids != null && i < ids.length(); i++) actions.put(detailAction(ids.getInt(i)));
        } else {
            return server.status(false, "内容不存在");
        }
        int n = StubServer.num(q.get("Page"), 1);
        if (n > parts.size()) return server.status(false, "没有更多内容", true, true);
        String html = parts.get(n - 1).replace("href=\"/", "href=\"" + server.baseUrl() + "/");
        JSONObject r = page(title).put("Page", new JSONObject().put("Title", title).put("Html", html)).put("ActionItems", actions);
        r.getJSONObject("StatusInfo").put("IsEnd", n == parts.size());
        return r.put("PageInfo", StubServer.pageInfo(n, 1, parts.size()));
    }

    private JSONObject detailPage(JSONObject d, Map<String, String> q) throws Exception {
        JSONObject a = d.getJSONObject("Action");
        JSONObject r = page(a.optString("Title")).put("Page", new JSONObject().put("Title", a.optString("Title")).put("Html", ""));
        if (d.has("CommodityDetail")) r.put("CommodityDetail", abs(d.get("CommodityDetail")));
        if (d.has("PersonDetail")) r.put("PersonDetail", abs(d.get("PersonDetail")));
        if (d.has("WeiboDetail")) {
            int size = d.optInt("PageSize", 10), page = Math.max(1, StubServer.num(q.get("Page"), 1));
            List<JSONObject> comments = StubServer.list(d.getJSONArray("Comments")), forwards = StubServer.list(d.getJSONArray("Forwards"));
            String tab = q.getOrDefault("Tab", "");
            if (tab.equals("Comment") || tab.equals("Forward")) {
                // A further page of one tab; the app reads it from CommentPage either way.
                List<JSONObject> all = tab.equals("Comment") ? comments : forwards;
                return r.put("WeiboDetail", new JSONObject().put("CommentPage", statusPage(a, all, page, size)))
                        .put("PageInfo", StubServer.pageInfo(page, size, all.size()));
            }
            JSONObject w = (JSONObject) abs(d.get("WeiboDetail"));
            w.getJSONObject("Status").put("CommentCount", comments.size()).put("ForwardCount", forwards.size());
            w.put("CommentPage", statusPage(a, comments, 1, size)).put("ForwardPage", statusPage(a, forwards, 1, size));
            r.put("WeiboDetail", w).put("PageInfo", StubServer.pageInfo(1, size, comments.size()));
        }
        return r;
    }

    /** Page of statuses with a MoreLink (the post itself) while more pages follow. */
    private JSONObject statusPage(JSONObject post, List<JSONObject> all, int page, int size) throws Exception {
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.put(abs(all.get(i)));
        JSONObject p = new JSONObject().put("Items", items);
        return page * size < all.size() ? p.put("MoreLink", post) : p;
    }

    private JSONObject page(String title) throws Exception {
        JSONArray menu = server.site().optJSONArray("PageMenuItems");
        return server.status(true, "").put("Title", title).put("MenuItems", menu == null ? new JSONArray() : menu)
                .put("PageInfo", StubServer.pageInfo(1, 1, 1));
    }

    private JSONObject detailAction(int id) throws Exception {
        return details.getJSONObject(String.valueOf(id)).getJSONObject("Action");
    }

    private JSONObject row(int id) throws Exception {
        for (JSONObject it : StubServer.list(server.site().optJSONArray("ListItems"))) if (it.optInt("ID") == id) return it;
        return null;
    }

    // ---- forms ----

    private JSONObject apiForm(Map<String, String> q) throws Exception {
        String id = String.valueOf(StubServer.num(q.get("ActionID"), -1));
        if (!forms.has(id)) return server.status(false, "表单不存在");
        JSONObject f = forms.getJSONObject(id);
        return server.status(true, "").put("Title", f.optString("Title")).put("DisplayMode", 0)
                .put("Entries", f.getJSONArray("Entries")).put("ActionItems", f.getJSONArray("ActionItems")).put("FormUrl", "");
    }

    /** Keeps the values of the form's fields; a required field left empty refuses the submit. */
    private synchronized JSONObject submit(Map<String, String> q) throws Exception {
        String id = String.valueOf(StubServer.num(q.get("ActionID"), -1));
        if (!forms.has(id)) return server.status(false, "表单不存在");
        JSONObject f = forms.getJSONObject(id), values = new JSONObject();
        for (JSONObject e : StubServer.list(f.getJSONArray("Entries"))) {
            String v = q.getOrDefault(e.getString("Key"), "").trim();
            if (v.isEmpty() && e.optBoolean("Required")) return server.status(false, "请填写" + e.optString("Title"));
            values.put(e.getString("Key"), v);
        }
        submits.add(new JSONObject().put("ActionID", Integer.parseInt(id)).put("Values", values));
        return server.status(true, f.optString("Done"));
    }

    /** Options of catalog CataLogID for the parent's choice CataValue. */
    private JSONObject catalog(Map<String, String> q) throws Exception {
        JSONObject c = catalogs.optJSONObject(q.getOrDefault("CataLogID", ""));
        if (c == null) return server.status(false, "目录不存在");
        String value = q.getOrDefault("CataValue", "");
        JSONArray options = c.optJSONArray(value);
        if (options == null) return server.status(false, "没有可选项");
        return server.status(true, "").put("Options", options);
    }

    /** Deep copy making site paths ("/img/...") absolute. */
    private Object abs(Object v) throws Exception {
        if (v instanceof JSONObject) {
            JSONObject src = (JSONObject) v, out = new JSONObject();
            for (Iterator<String> it = src.keys(); it.hasNext(); ) { String k = it.next(); out.put(k, abs(src.get(k))); }
            return out;
        }
        if (v instanceof JSONArray) {
            JSONArray src = (JSONArray) v, out = new JSONArray();
            for (int i = 0; i < src.length(); i++) out.put(abs(src.get(i)));
            return out;
        }
        return v instanceof String && ((String) v).startsWith("/") ? server.abs((String) v) : v;
    }
}
