package stubserver;

import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The module part of the site replacement: the designed (module) pages by DynaID
 * (/content/DynaPage) and the shake cards (/content/Shake), both from module.json.
 */
public final class ModuleArea implements StubServer.Area {
    private static final String[] PAGE_KEYS = {"BGColor", "BGIMG", "OrgHtml", "ColorSchema"};
    private final StubServer server;
    private final Map<Integer, JSONObject> pages = new HashMap<>();
    private final List<JSONObject> cards;
    private final SecureRandom random = new SecureRandom();
    /** The cards handed out so far, in order (each a shake's answer). */
    private final List<JSONObject> shaken = new ArrayList<>();

    ModuleArea(StubServer server) throws Exception {
        this.server = server;
        JSONObject data = new JSONObject(new String(Files.readAllBytes(StubServer.dataFile("module.json").toPath()), "UTF-8"));
        for (JSONObject p : StubServer.list(data.optJSONArray("Pages"))) pages.put(p.getInt("DynaID"), p);
        cards = StubServer.list(data.optJSONArray("ShakeCards"));
    }

    /** The module area of a running server, for tests that look at what it holds. */
    public static ModuleArea of(StubServer server) { return server.area(ModuleArea.class); }

    /** Titles of the shake cards handed out so far. */
    public synchronized List<String> shakenTitles() {
        List<String> out = new ArrayList<>();
        for (JSONObject c : shaken) out.add(c.optString("Title"));
        return out;
    }

    public JSONObject answer(String key, Map<String, String> q) throws Exception {
        switch (key) {
            case "content/dynapage": return dynaPage(q);
            case "content/shake": return shake(q);
            default: return null;
        }
    }

    /** The page DynaID: its modules (ModuleID = kind, ModuleStyle, at most PageSize MItems each) and looks. */
    private JSONObject dynaPage(Map<String, String> q) throws Exception {
        JSONObject page = pages.get(StubServer.num(q.get("DynaID"), -1));
        if (page == null) return server.status(false, "页面不存在");
        int size = Math.max(1, StubServer.num(q.get("PageSize"), 20));
        JSONArray modules = new JSONArray();
        for (JSONObject m : StubServer.list(page.optJSONArray("ModuleItems"))) {
            JSONArray items = new JSONArray();
            for (JSONObject it : StubServer.list(m.optJSONArray("MItems"))) {
                if (items.length() == size) break;
                items.put(((JSONObject) server.abs(null, it)).put("ImageUrl", server.abs(it.optString("ImageUrl"))));
            }
            modules.put(new JSONObject().put("ModuleID", m.getInt("ModuleID"))
                    .put("ModuleStyle", m.optJSONObject("ModuleStyle")).put("MItems", items));
        }
        JSONObject r = server.status(true, "").put("ModuleItems", modules);
        for (String k : PAGE_KEYS) if (page.has(k)) r.put(k, server.abs(k, page.get(k)));
        return r;
    }

    /** One card of the kind UIControl asks for (11 goods, 12 book, 18 weibo user, 19 picture), never the last one given. */
    private JSONObject shake(Map<String, String> q) throws Exception {
        int style = StubServer.num(q.get("UIControl"), 0);
        List<JSONObject> pool = new ArrayList<>();
        for (JSONObject c : cards) if (c.optInt("Style") == style) pool.add(c);
        JSONObject last = shaken.isEmpty() ? null : shaken.get(shaken.size() - 1);
        if (pool.size() > 1) pool.remove(last);
        if (pool.isEmpty()) return server.status(false, "附近暂时没有卡片，请稍后再摇");
        JSONObject card = pool.get(random.nextInt(pool.size()));
        shaken.add(card);
        JSONObject item = new JSONObject().put("Title", card.optString("Title"))
                .put("Detail", server.abs(null, card.getJSONObject("Detail")))
                .put("ActionItems", server.abs(null, card.optJSONArray("ActionItems")));
        return server.status(true, "").put("PageInfo", StubServer.pageInfo(1, 1, 1)).put("Items", new JSONArray().put(item));
    }
}
