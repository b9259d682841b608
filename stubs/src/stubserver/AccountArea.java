package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The account part of the site replacement: user name and password changes of the logged-in user,
 * the software update check, the new-content check of the background service and the share forms.
 * Seeded from account.json; users are the server's own.
 */
public final class AccountArea implements StubServer.Area {
    private final StubServer server;
    private final JSONObject soft, targets;
    private final List<JSONObject> messages;
    /** Shares asked for (share2aiidnew), each sent once its form is submitted (ShareSubmit). */
    final List<JSONObject> shares = new ArrayList<>();

    AccountArea(StubServer server) throws Exception {
        this.server = server;
        JSONObject data = new JSONObject(new String(java.nio.file.Files.readAllBytes(StubServer.dataFile("account.json").toPath()), "UTF-8"));
        soft = data.getJSONObject("Soft");
        targets = data.getJSONObject("ShareTargets");
        messages = StubServer.list(data.getJSONArray("Messages"));
    }

    /** The shares whose form was sent, as stored (ShareType, Title, ActionItem, ImgUrl, Content), for tests. */
    public static List<JSONObject> sentShares(StubServer server) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (server) { for (JSONObject s : server.area(AccountArea.class).shares) if (s.optBoolean("Sent")) out.add(s); }
        return out;
    }

    public JSONObject answer(String key, Map<String, String> q) throws Exception {
        switch (key) {
            case "passport/usernameedit": return nameEdit(q);
            case "passport/userpswedit": return passwordEdit(q);
            case "content/softupdate": return softUpdate(q);
            case "content/newcheck": return newCheck(q);
            case "content/share2aiidnew": return shareForm(q);
            case "content/sharesubmit": return shareSubmit(q);
            default: return null;
        }
    }

    /** PassWord (current) and NewUserName of the user of LoginStr; answers the (unchanged) LoginStr. */
    private JSONObject nameEdit(Map<String, String> q) throws Exception {
        JSONObject u = server.findUserByLogin(q.get("LoginStr"));
        String name = q.getOrDefault("NewUserName", "").trim();
        if (u == null) return server.status(false, "请先登录");
        if (!u.optString("Password").equals(q.get("PassWord"))) return server.status(false, "密码错误");
        if (name.isEmpty()) return server.status(false, "新用户名不能为空");
        JSONObject other = server.findUserByName(name);
        if (other != null && other != u) return server.status(false, "用户名已存在");
        u.put("UserName", name);
        return server.status(true, "用户名修改成功").put("LoginStr", u.getString("LoginStr")).put("UserName", name);
    }

    private JSONObject passwordEdit(Map<String, String> q) throws Exception {
        JSONObject u = server.findUserByLogin(q.get("LoginStr"));
        String pw = q.getOrDefault("NewPassWord", "");
        if (u == null) return server.status(false, "请先登录");
        if (!u.optString("Password").equals(q.get("OldPassWord"))) return server.status(false, "原密码错误");
        if (pw.trim().isEmpty()) return server.status(false, "新密码不能为空");
        u.put("Password", pw);
        return server.status(true, "密码修改成功");
    }

    /** A VersionCode below the current version gets its download URL; otherwise URL is "". */
    private JSONObject softUpdate(Map<String, String> q) throws Exception {
        if (StubServer.num(q.get("VersionCode"), 0) < soft.getInt("VersionCode")) {
            return server.status(true, soft.optString("Message")).put("URL", server.abs(soft.getString("URL")))
                    .put("VersionName", soft.optString("VersionName"));
        }
        return server.status(true, "当前已是最新版本").put("URL", "");
    }

    /** Messages newer than LastID: their count, the newest one's text and target, its id as NewLastID. */
    private JSONObject newCheck(Map<String, String> q) throws Exception {
        long last = Long.parseLong(q.getOrDefault("LastID", "0").replaceAll("\\D", "0"));
        JSONObject newest = null;
        int count = 0;
        for (JSONObject m : messages) {
            if (m.getLong("ID") <= last) continue;
            count++;
            if (newest == null || m.getLong("ID") > newest.getLong("ID")) newest = m;
        }
        JSONObject r = server.status(true, "", true, count == 0).put("NewCount", count)
                .put("NewLastID", String.valueOf(newest == null ? last : newest.getLong("ID")));
        if (newest != null) {
            r.put("NewContent", newest.optString("Content")).put("ZhuiType", newest.optInt("ZhuiType")).put("ZhuiID", newest.optInt("ZhuiID"));
        }
        return r;
    }

    /** A new message after the newest one, found from now on by the new-content check. */
    void addMessage(String content, int zhuiType, int zhuiId) throws Exception {
        long id = 0;
        for (JSONObject m : messages) id = Math.max(id, m.getLong("ID"));
        messages.add(new JSONObject().put("ID", id + 1).put("Content", content).put("ZhuiType", zhuiType).put("ZhuiID", zhuiId));
    }

    /** The share form of an item for a target (sharetype 1–4): a message field filled with title and description, and its send button. */
    private JSONObject shareForm(Map<String, String> q) throws Exception {
        String target = targets.optString(q.getOrDefault("sharetype", ""), "");
        if (target.isEmpty()) return server.status(false, "不支持的分享方式");
        String title = q.getOrDefault("title", ""), desc = q.getOrDefault("description", "");
        JSONObject share = new JSONObject().put("ID", shares.size() + 1).put("ShareType", StubServer.num(q.get("sharetype"), 0))
                .put("Title", title).put("ActionItem", q.getOrDefault("ActionItem", "")).put("ImgUrl", q.getOrDefault("imgurl", ""))
                .put("Sent", false);
        shares.add(share);
        String text = title + (desc.isEmpty() || desc.equals(title) ? "" : " " + desc);
        JSONArray entries = new JSONArray()
                .put(new JSONObject().put("Key", "Content").put("Type", 6).put("Title", "分享内容").put("Value", text)
                        .put("ImageSource", share.getString("ImgUrl")));
        JSONObject send = new JSONObject().put("Title", "发送").put("Name", "发送");
        return server.status(true, "").put("Title", "分享到" + target).put("DisplayMode", 0).put("Entries", entries)
                .put("ActionItems", new JSONArray().put(send)).put("FormUrl", "/content/ShareSubmit.aspx?ShareID=" + share.getInt("ID"));
    }

    private JSONObject shareSubmit(Map<String, String> q) throws Exception {
        int id = StubServer.num(q.get("ShareID"), 0);
        if (id < 1 || id > shares.size()) return server.status(false, "分享已失效");
        String content = q.getOrDefault("Content", "").trim();
        if (content.isEmpty()) return server.status(false, "分享内容不能为空");
        shares.get(id - 1).put("Content", content).put("ShareType", StubServer.num(q.get("ShareType"), shares.get(id - 1).getInt("ShareType"))).put("Sent", true);
        return server.status(true, "分享成功");
    }
}
