package stubserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order part of the site replacement: per user (LoginStr) the orders (seeded from orders.json,
 * plus those ShopArea took), receiver addresses, uploaded pictures and conversations; regions and
 * the seeded data come from stubs/orders.json. Answers /weshop/order/..., /weshop/user/...,
 * /api/PicUpload and /pay/PayGet (keyed by their last two path parts).
 */
final class OrderArea implements StubServer.Area {
    private final StubServer server;
    private final JSONObject data;
    private final Map<String, JSONObject> states = new HashMap<>();
    private long seq = 1;

    OrderArea(StubServer server) {
        this.server = server;
        try {
            data = new JSONObject(new String(Files.readAllBytes(StubServer.dataFile("orders.json").toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("orders.json", e);
        }
    }

    /** The user's state {Orders, Addresses, Pictures, Partners}, seeded on first use; null = not logged in. */
    JSONObject state(String loginStr) throws Exception {
        if (server.findUserByLogin(loginStr) == null) return null;
        JSONObject s = states.get(loginStr);
        if (s != null) return s;
        s = new JSONObject().put("Orders", new JSONArray()).put("Addresses", new JSONArray())
                .put("Pictures", new JSONObject()).put("Partners", new JSONArray(data.getJSONArray("Partners").toString()));
        List<JSONObject> templates = StubServer.list(data.getJSONArray("Orders"));
        for (int i = 0; i < data.optInt("SeedOrderCount", templates.size()); i++) {
            JSONObject o = new JSONObject(templates.get(i % templates.size()).toString());
            o.put("ID", 7001 + i).put("OrderNumber", "2026120" + (7001 + i))
                    .put("CreateTime", String.format("2026-11-%02d 10:00:00", 28 - i % 28));
            s.getJSONArray("Orders").put(o);
        }
        states.put(loginStr, s);
        return s;
    }

    public JSONObject answer(String key, Map<String, String> q) throws Exception {
        String[] parts = key.split("/");
        if (parts.length < 2) return null;
        String dir = parts[parts.length - 2], page = parts[parts.length - 1];
        if (!(dir.equals("order") || dir.equals("user") || dir.equals("api") || dir.equals("pay"))) return null;
        switch (page) {
            case "wsorderlist": case "wsorderdetail": case "wslogisticinfo": case "wsorderfinish": case "wsorderargue":
            case "wsordernotifysendgoods": case "wsorderpay": case "picupload": case "payget": case "wsreceiverlist":
            case "wsreceiveradd": case "wsreceiveredit": case "wsregionlist": case "wsmsglastlist": case "wsmsghistory":
            case "wsmsgadd":
                break;
            default:
                return null;
        }
        if (page.equals("wsregionlist")) return regions(StubServer.num(q.get("Code"), 1));
        if (page.equals("payget")) return payGet(q);
        JSONObject s = state(q.get("LoginStr"));
        if (s == null) return server.status(false, "请先登录");
        takeSubmittedOrders(q.get("LoginStr"), s);
        switch (page) {
            case "wsorderlist": return orderList(s, q);
            case "wsorderdetail": return orderDetail(s, q);
            case "wslogisticinfo": return logistics(s, q);
            case "wsorderfinish": return finish(s, q);
            case "wsorderargue": return argue(s, q);
            case "wsordernotifysendgoods": return sendGoods(s, q);
            case "wsorderpay": return pay(s, q);
            case "picupload": return upload(s, q);
            case "wsreceiverlist": return server.status(true, "", true, s.getJSONArray("Addresses").length() == 0)
                    .put("Items", s.getJSONArray("Addresses"));
            case "wsreceiveradd": return saveAddress(s, q, true);
            case "wsreceiveredit": return saveAddress(s, q, false);
            case "wsmsglastlist": return inbox(s, q);
            case "wsmsghistory": return history(s, q);
            default: return sendMessage(s, q);
        }
    }

    /** Orders ShopArea took for this user (cart / buy now) that this area doesn't hold yet. */
    private void takeSubmittedOrders(String loginStr, JSONObject s) throws Exception {
        ShopArea shop = server.area(ShopArea.class);
        if (shop == null) return;
        JSONArray held = s.getJSONArray("Orders");
        for (JSONObject t : shop.orders(loginStr)) {
            Map<String, String> one = new HashMap<>();
            one.put("OID", String.valueOf(t.getLong("TID")));
            if (order(s, one) != null) continue;
            JSONObject receiver = new JSONObject();
            for (JSONObject a : StubServer.list(s.getJSONArray("Addresses")))
                if (a.getLong("ID") == t.optLong("ReceiverID")) receiver.put("ReceiverName", a.getString("ReceiverName"))
                        .put("ReceiverTel", a.getString("MobileNumber")).put("ReceiverAddress", a.getString("FullAddress"));
            JSONArray goods = new JSONArray();
            for (JSONObject i : StubServer.list(t.getJSONArray("Items")))
                goods.put(new JSONObject().put("ItemID", i.getLong("ItemID")).put("Description", i.getString("Title"))
                        .put("ImageUrl", i.getString("Picture")).put("SkuName", i.optString("SkuName"))
                        .put("Price", Double.parseDouble(i.getString("Price"))).put("Quantity", i.getInt("Num")));
            JSONObject o = new JSONObject().put("ID", t.getLong("TID")).put("ShopName", t.getString("ShopName"))
                    .put("SellerID", t.getLong("SellerID")).put("Status", t.getString("Status")).put("Receiver", receiver)
                    .put("Goods", goods).put("Freight", Double.parseDouble(t.optString("Freight", "0"))).put("Logistics", new JSONArray())
                    .put("OrderNumber", "2026" + t.getLong("TID")).put("CreateTime", t.getString("CreateTime"));
            for (int i = held.length(); i > 0; i--) held.put(i, held.get(i - 1)); // newest first
            held.put(0, o);
        }
    }

    private JSONObject order(JSONObject s, Map<String, String> q) throws Exception {
        long id = StubServer.num(q.containsKey("OID") ? q.get("OID") : q.get("TID"), -1);
        for (JSONObject o : StubServer.list(s.getJSONArray("Orders"))) if (o.getLong("ID") == id) return o;
        return null;
    }

    private static double total(JSONObject o) throws Exception {
        double t = o.optDouble("Freight", 0);
        for (JSONObject g : StubServer.list(o.getJSONArray("Goods"))) t += g.getDouble("Price") * g.getInt("Quantity");
        return t;
    }

    private static JSONObject action(int type, String title, String param) throws Exception {
        return new JSONObject().put("Type", type).put("Title", title).put("Name", title).put("ActionParam", param);
    }

    /** The order's buttons: what its status allows next (a Sold order is one the user sells). */
    private JSONArray actions(JSONObject o) throws Exception {
        String oid = "OID=" + o.getLong("ID");
        JSONArray a = new JSONArray();
        switch (o.getString("Status")) {
            case "待付款": a.put(action(235, "付款", "TID=" + o.getLong("ID") + "&toUID=" + o.getLong("SellerID"))); break;
            case "已发货": a.put(action(233, "查看物流", oid)).put(action(234, "确认收货", oid)); break;
            case "待发货": a.put(o.optBoolean("Sold") ? action(236, "发货", oid) : action(237, "申诉", oid)); break;
            default: a.put(action(233, "查看物流", oid)); break;
        }
        return a;
    }

    private JSONObject orderList(JSONObject s, Map<String, String> q) throws Exception {
        List<JSONObject> all = StubServer.list(s.getJSONArray("Orders"));
        int page = Math.max(1, StubServer.num(q.get("Page"), 1)), size = Math.max(1, StubServer.num(q.get("PageSize"), 20));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject o = all.get(i);
            JSONArray goods = new JSONArray();
            for (JSONObject g : StubServer.list(o.getJSONArray("Goods")))
                goods.put(new JSONObject().put("ItemID", g.getLong("ItemID")).put("OrderID", o.getLong("ID"))
                        .put("ImageUrl", server.abs(g.getString("ImageUrl"))).put("Description", g.getString("Description")));
            items.put(new JSONObject().put("ID", o.getLong("ID")).put("ShopName", o.getString("ShopName"))
                    .put("StatusText", o.getString("Status")).put("TotalPrice", total(o)).put("SellerID", o.getLong("SellerID"))
                    .put("Goods", goods).put("ActionItems", actions(o))
                    .put("DetailAction", action(238, "订单详情", "OID=" + o.getLong("ID"))));
        }
        return server.status(true, "", page * size >= all.size(), all.isEmpty())
                .put("PageInfo", StubServer.pageInfo(page, size, all.size())).put("Items", items);
    }

    private JSONObject orderDetail(JSONObject s, Map<String, String> q) throws Exception {
        JSONObject o = order(s, q);
        if (o == null) return server.status(false, "订单不存在");
        JSONArray items = new JSONArray();
        for (JSONObject g : StubServer.list(o.getJSONArray("Goods")))
            items.put(new JSONObject().put("GoodsID", g.getLong("ItemID")).put("ItemID", g.getLong("ItemID"))
                    .put("OrderID", o.getLong("ID")).put("ImageUrl", server.abs(g.getString("ImageUrl")))
                    .put("StatusName", o.getString("Status")).put("Description", g.getString("Description"))
                    .put("SkuName", g.getString("SkuName")).put("Price", g.getDouble("Price")).put("Quantity", g.getInt("Quantity"))
                    .put("ActionItems", new JSONArray().put(action(245, "联系卖家", "&toUID=" + o.getLong("SellerID"))))
                    .put("DetailAction", new JSONObject().put("Type", 202).put("SourceID", String.valueOf(g.getLong("ItemID")))));
        JSONArray page = new JSONArray().put(action(240, "联系卖家", "&toUID=" + o.getLong("SellerID")));
        for (int i = 0; i < actions(o).length(); i++) page.put(actions(o).get(i));
        return server.status(true, "").put("Items", items).put("Receiver", o.getJSONObject("Receiver"))
                .put("OrderInfo", new JSONObject().put("CreateTime", o.getString("CreateTime")).put("OrderNumber", o.getString("OrderNumber")))
                .put("ActionItems", page).put("Evaluation", o.optJSONObject("Evaluation"));
    }

    /** Tracking steps newest first; Date is "" when the day is the one of the step above. */
    private JSONObject logistics(JSONObject s, Map<String, String> q) throws Exception {
        JSONObject o = order(s, q);
        if (o == null) return server.status(false, "订单不存在");
        List<JSONObject> steps = StubServer.list(o.getJSONArray("Logistics"));
        JSONArray items = new JSONArray();
        String day = null;
        for (int i = steps.size() - 1; i >= 0; i--) {
            String time = steps.get(i).getString("Time"), d = time.substring(0, 10);
            items.put(new JSONObject().put("Date", d.equals(day) ? "" : d).put("Time", time).put("Info", steps.get(i).getString("Info")));
            day = d;
        }
        return server.status(true, "", true, steps.isEmpty()).put("Items", items);
    }

    /** Confirms receipt: the order is finished and holds the evaluation (text and uploaded picture ids). */
    private JSONObject finish(JSONObject s, Map<String, String> q) throws Exception {
        JSONObject o = order(s, q);
        if (o == null) return server.status(false, "订单不存在");
        if (!o.getString("Status").equals("已发货")) return server.status(false, "该订单不能确认收货");
        JSONArray pics = new JSONArray();
        for (String id : q.getOrDefault("PicIds", "").split(",")) {
            if (id.isEmpty()) continue;
            if (!s.getJSONObject("Pictures").has(id)) return server.status(false, "图片不存在");
            pics.put(id);
        }
        o.put("Status", "已完成").put("Evaluation", new JSONObject().put("Msg", q.getOrDefault("msg", "")).put("PicIds", pics));
        return server.status(true, "确认收货成功");
    }

    private JSONObject argue(JSONObject s, Map<String, String> q) throws Exception {
        JSONObject o = order(s, q);
        if (o == null) return server.status(false, "订单不存在");
        if (o.optBoolean("Sold")) return server.status(false, "该订单不能申诉");
        if (q.getOrDefault("msg", "").trim().isEmpty()) return server.status(false, "请填写申诉内容");
        o.put("Status", "申诉中").put("Argue", q.get("msg"));
        return server.status(true, "申诉已提交");
    }

    private JSONObject sendGoods(JSONObject s, Map<String, String> q) throws Exception {
        JSONObject o = order(s, q);
        if (o == null) return server.status(false, "订单不存在");
        if (!o.optBoolean("Sold") || !o.getString("Status").equals("待发货")) return server.status(false, "该订单不能发货");
        o.put("Status", "已发货");
        o.getJSONArray("Logistics").put(new JSONObject().put("Time", now()).put("Info", "卖家已发货"));
        return server.status(true, "已通知买家发货");
    }

    /** Pay parameters of a waiting order (or of the batch TIDs); the order stays unpaid until paid. */
    private JSONObject pay(JSONObject s, Map<String, String> q) throws Exception {
        String tids = q.getOrDefault("TIDs", "null");
        double fee = 0;
        List<String> ids = new ArrayList<>();
        if (!tids.equals("null") && !tids.isEmpty()) for (String t : tids.split(",")) { if (!t.isEmpty()) ids.add(t); }
        else ids.add(q.getOrDefault("TID", ""));
        for (String id : ids) {
            Map<String, String> one = new HashMap<>();
            one.put("OID", id);
            JSONObject o = order(s, one);
            if (o == null || !o.getString("Status").equals("待付款")) return server.status(false, "订单不需要付款");
            fee += total(o);
        }
        return server.status(true, "").put("OrderNO", Long.parseLong(ids.get(0))).put("Subject", "订单" + String.join(",", ids))
                .put("Fee", String.format("%.2f", fee)).put("PayType", StubServer.num(q.get("PayType"), 1))
                .put("Param3", "").put("OrderInfo", "out_trade_no=" + String.join(",", ids) + "&total_fee=" + String.format("%.2f", fee));
    }

    /** The payment of a pay action of orders.json's PayActions: its own Fee and Title. */
    private JSONObject payGet(Map<String, String> q) throws Exception {
        int id = StubServer.num(q.get("ActionID"), -1);
        JSONObject a = null;
        for (JSONObject p : StubServer.list(data.optJSONArray("PayActions"))) if (p.getInt("ActionID") == id) a = p;
        if (a == null) return server.status(false, "该项目无需付款");
        return server.status(true, "").put("OrderNO", id).put("Subject", a.optString("Title"))
                .put("Fee", a.getString("Fee")).put("PayType", StubServer.num(q.get("PayType"), 1)).put("Param3", "")
                .put("OrderInfo", "subject=" + a.optString("Title") + "&total_fee=" + a.getString("Fee"));
    }

    /** A multipart upload: each file part is stored as one picture; answers their ids. */
    private JSONObject upload(JSONObject s, Map<String, String> q) throws Exception {
        JSONArray items = new JSONArray();
        for (String k : new ArrayList<>(q.keySet())) {
            if (!k.endsWith(".filename")) continue;
            String name = k.substring(0, k.length() - 9), id = "pic" + (seq++);
            s.getJSONObject("Pictures").put(id, new JSONObject().put("FileName", q.get(k)).put("Size", StubServer.num(q.get(name), 0)));
            items.put(new JSONObject().put("ID", id));
        }
        return items.length() == 0 ? server.status(false, "没有上传文件") : server.status(true, "").put("Items", items);
    }

    private JSONObject region(int id) throws Exception {
        for (JSONObject r : StubServer.list(data.getJSONArray("Regions"))) if (r.getInt("ID") == id) return r;
        return null;
    }

    private JSONObject regions(int code) throws Exception {
        JSONArray items = new JSONArray();
        for (JSONObject r : StubServer.list(data.getJSONArray("Regions")))
            if (r.getInt("Parent") == code) items.put(new JSONObject().put("ID", r.getInt("ID")).put("Name", r.getString("Name")).put("Code", r.getInt("ID")));
        return server.status(true, "", true, items.length() == 0).put("Items", items);
    }

    /** Adds (add) or updates a receiver; a default one clears the others' default. */
    private JSONObject saveAddress(JSONObject s, Map<String, String> q, boolean add) throws Exception {
        JSONObject p = region(StubServer.num(q.get("Province"), 0)), c = region(StubServer.num(q.get("City"), 0)),
                d = region(StubServer.num(q.get("District"), 0));
        if (p == null || c == null || d == null || c.getInt("Parent") != p.getInt("ID") || d.getInt("Parent") != c.getInt("ID"))
            return server.status(false, "请选择所在地区");
        String name = q.getOrDefault("receiverName", "").trim(), mobile = q.getOrDefault("mobileNumber", "").trim();
        if (name.isEmpty() || !mobile.matches("1\\d{10}")) return server.status(false, "请填写收货人和11位手机号");
        JSONArray list = s.getJSONArray("Addresses");
        JSONObject a = null;
        if (add) {
            a = new JSONObject().put("ID", seq++);
            list.put(a);
        } else {
            for (JSONObject x : StubServer.list(list)) if (x.getLong("ID") == StubServer.num(q.get("ID"), -1)) a = x;
            if (a == null) return server.status(false, "地址不存在");
        }
        boolean def = "true".equalsIgnoreCase(q.get("IsDefault")) || list.length() == 1;
        if (def) for (JSONObject x : StubServer.list(list)) x.put("IsDefault", false);
        a.put("ReceiverName", name).put("MobileNumber", mobile).put("Address", q.getOrDefault("address", ""))
                .put("PostCode", q.getOrDefault("postCode", "")).put("ProvinceID", p.getInt("ID")).put("CityID", c.getInt("ID"))
                .put("DistrictID", d.getInt("ID")).put("AreaCode", q.getOrDefault("areaCode", ""))
                .put("PhoneNumber", q.getOrDefault("phoneNumber", "")).put("PhoneExt", q.getOrDefault("phoneExt", ""))
                .put("IsDefault", def).put("FullAddress", p.getString("Name") + " " + c.getString("Name") + " " + d.getString("Name")
                        + " " + q.getOrDefault("address", ""));
        return server.status(true, add ? "添加成功" : "保存成功").put("ID", a.getLong("ID"));
    }

    /** The partner toUID names: a known one, or the seller of one of the user's orders (a new conversation). */
    private JSONObject partner(JSONObject s, Map<String, String> q) throws Exception {
        long uid = StubServer.num(q.containsKey("toUID") ? q.get("toUID") : q.get("ToUID"), -1);
        for (JSONObject p : StubServer.list(s.getJSONArray("Partners"))) if (p.getLong("UserID") == uid) return p;
        for (JSONObject o : StubServer.list(s.getJSONArray("Orders"))) {
            if (o.getLong("SellerID") != uid || uid == 0) continue;
            JSONObject p = new JSONObject().put("UserID", uid).put("Name", o.getString("ShopName"))
                    .put("Avatar", "/img/seller" + uid + ".png").put("Unread", 0).put("History", new JSONArray());
            s.getJSONArray("Partners").put(p);
            return p;
        }
        return null;
    }

    /** The last message with each partner, newest conversation first. */
    private JSONObject inbox(JSONObject s, Map<String, String> q) throws Exception {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject p : StubServer.list(s.getJSONArray("Partners"))) if (p.getJSONArray("History").length() > 0) all.add(p);
        all.sort((a, b) -> last(b).optString("Time").compareTo(last(a).optString("Time")));
        int page = Math.max(1, StubServer.num(q.get("Page"), 1)), size = Math.max(1, StubServer.num(q.get("PageSize"), 20));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JSONObject p = all.get(i), m = last(p);
            items.put(new JSONObject().put("UserID", p.getLong("UserID")).put("Name", p.getString("Name"))
                    .put("Avatar", server.abs(p.getString("Avatar"))).put("UnreadCount", p.getInt("Unread"))
                    .put("Content", m.getString("Content")).put("Time", m.getString("Time")));
        }
        return server.status(true, "", page * size >= all.size(), all.isEmpty())
                .put("PageInfo", StubServer.pageInfo(page, size, all.size())).put("Items", items);
    }

    private static JSONObject last(JSONObject p) {
        try {
            JSONArray h = p.getJSONArray("History");
            return h.getJSONObject(h.length() - 1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page (newest first) of the conversation with a partner; reading it clears the unread count. */
    private JSONObject history(JSONObject s, Map<String, String> q) throws Exception {
        JSONObject p = partner(s, q);
        if (p == null) return server.status(false, "用户不存在");
        List<JSONObject> all = StubServer.list(p.getJSONArray("History"));
        int page = Math.max(1, StubServer.num(q.get("Page"), 1)), size = Math.max(1, StubServer.num(q.get("PageSize"), 10));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.put(message(p, all.get(all.size() - 1 - i), all.size() - i));
        p.put("Unread", 0);
        return server.status(true, "", page * size >= all.size(), all.isEmpty())
                .put("PageInfo", StubServer.pageInfo(page, size, all.size())).put("Items", items).put("Attachments", new JSONArray());
    }

    private JSONObject message(JSONObject p, JSONObject m, long id) throws Exception {
        return new JSONObject().put("ID", p.getLong("UserID") * 1000 + id).put("Incoming", m.getBoolean("Incoming"))
                .put("Avatar", m.getBoolean("Incoming") ? server.abs(p.getString("Avatar")) : "")
                .put("Content", m.getString("Content")).put("Time", m.getString("Time")).put("AttachmentID", 0);
    }

    private JSONObject sendMessage(JSONObject s, Map<String, String> q) throws Exception {
        JSONObject p = partner(s, q);
        if (p == null) return server.status(false, "用户不存在");
        String text = q.getOrDefault("Msg", "").trim();
        if (text.isEmpty()) return server.status(false, "消息不能为空");
        JSONObject m = new JSONObject().put("Incoming", false).put("Content", text).put("Time", now());
        p.getJSONArray("History").put(m);
        return server.status(true, "发送成功").put("Message", message(p, m, p.getJSONArray("History").length()));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
