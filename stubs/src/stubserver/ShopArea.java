package stubserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shop part of the site replacement (stubs/shop.json): phone-code login, goods detail,
 * favourites, comments, the cart per user, and orders from "buy now" or from the cart.
 */
final class ShopArea implements StubServer.Area {
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, JSONObject> goods = new LinkedHashMap<>(), shops = new HashMap<>();
    private final List<JSONObject> comments = new ArrayList<>();
    private final Map<String, List<JSONObject>> carts = new HashMap<>(), orders = new HashMap<>(); // by LoginStr
    private final Map<Long, Set<String>> favourites = new HashMap<>(); // goods id -> LoginStrs
    private final Map<String, Long> userIds = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final Set<String> identities = new HashSet<>(); // issued, not yet used order identities
    private long seq = 100;

    ShopArea(StubServer server) throws Exception {
        this.server = server;
        JSONObject data = new JSONObject(new String(Files.readAllBytes(StubServer.dataFile("shop.json").toPath()), StandardCharsets.UTF_8));
        for (JSONObject s : StubServer.list(data.getJSONArray("Shops"))) shops.put(s.getLong("ShopID"), s);
        for (JSONObject g : StubServer.list(data.getJSONArray("Goods"))) goods.put(g.getLong("ID"), g);
        comments.addAll(StubServer.list(data.getJSONArray("Comments")));
    }

    /** The orders the user submitted, oldest first: TID, ShopID, ShopName, SellerID, Status, Items, Total, Freight, ReceiverID, Comment, CreateTime. */
    List<JSONObject> orders(String loginStr) {
        return new ArrayList<>(orders.getOrDefault(loginStr, new ArrayList<>()));
    }

    public JSONObject answer(String key, Map<String, String> q) throws Exception {
        if (!key.startsWith("weshop/")) return null;
        String login = q.get("LoginStr");
        JSONObject user = server.findUserByLogin(login);
        switch (key) {
            case "weshop/login/wsuserloginsendphonecode": return sendCode(q);
            case "weshop/login/wsuserloginbyphone": return loginByPhone(q);
            case "weshop/item/wsitemdetail": return detail(q, login);
            case "weshop/item/wscommentlist": return commentList(q, login);
            case "weshop/order/wsshopcartlistsimple": return user == null ? server.status(false, "请先登录") : server.status(true, "").put("Count", cart(login).size());
        }
        if (!key.matches("weshop/(item|order)/ws(userfav|comment|shopcart|ordercart|orderconfirm|ordersubmit).*")) return null;
        if (user == null) return server.status(false, "请先登录");
        switch (key) {
            case "weshop/item/wsuserfavadd": return favourite(q, login, true);
            case "weshop/item/wsuserfavdel": return favourite(q, login, false);
            case "weshop/item/wscommentadd": return addComment(q, login, user);
            case "weshop/item/wscommentdel": return deleteComment(q, login);
            case "weshop/order/wsshopcartadd": return cartAdd(q, login);
            case "weshop/order/wsshopcartlist": return cartList(login);
            case "weshop/order/wsshopcarteditnum": return cartEdit(q, login);
            case "weshop/order/wsshopcartdel": return cart(login).remove(line(q, login)) ? server.status(true, "删除成功") : server.status(false, "购物车中没有该商品");
            case "weshop/order/wsordercartconfirm": return cartConfirm(q, login);
            case "weshop/order/wsordercartsubmit": return cartSubmit(q, login);
            case "weshop/order/wsorderconfirm": return confirm(q, login);
            case "weshop/order/wsordersubmit": return submit(q, login);
            default: return null;
        }
    }

    // ---- login ----

    private JSONObject sendCode(Map<String, String> q) throws Exception {
        String phone = p(q, "phone");
        if (!phone.matches("1\\d{10}")) return server.status(false, "手机号码格式不正确");
        if (!phoneCodes.containsKey(phone)) phoneCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        // The text message's stand-in: the code also comes back in the answer (the app doesn't read it).
        return server.status(true, "验证码已发送").put("Code", phoneCodes.get(phone));
    }

    private JSONObject loginByPhone(Map<String, String> q) throws Exception {
        String phone = p(q, "phone"), code = phoneCodes.get(phone);
        if (code == null || !code.equals(p(q, "code"))) return server.status(false, "验证码错误");
        phoneCodes.remove(phone);
        JSONObject u = server.findUserByName(phone);
        if (u == null) u = server.createUser(phone, String.format("%06d", random.nextInt(1000000)), ""); // new user under the phone number
        return server.status(true, "登录成功").put("LoginStr", u.getString("LoginStr")).put("UserName", u.getString("UserName"));
    }

    // ---- goods, favourites, comments ----

    private JSONObject detail(Map<String, String> q, String login) throws Exception {
        JSONObject g = goods.get(num(p(q, "ItemID")));
        if (g == null) return server.status(false, "商品不存在");
        long id = g.getLong("ID");
        JSONObject shop = shops.get(g.getLong("ShopID"));
        JSONArray skus = g.getJSONArray("Skus"), names = new JSONArray(), items = new JSONArray(), likers = new JSONArray();
        for (JSONObject s : StubServer.list(skus)) {
            names.put(s.getString("Name"));
            items.put(new JSONObject().put("SkuID", s.getLong("SkuID")).put("Stock", s.getInt("Stock")).put("Price", s.getString("Price")));
        }
        Set<String> fans = fans(id);
        for (String f : fans) if (likers.length() < 6) likers.put(liker(f));
        JSONObject d = new JSONObject().put("ID", id).put("Gid", g.getLong("Gid")).put("Title", g.getString("Title"))
                .put("Pictures", server.abs("Url", g.getJSONArray("Pictures")))
                .put("Price", price(g, g.getString("Price"))).put("OrgPrice", price(g, g.getString("OrgPrice")))
                .put("Freight", new JSONObject().put("Type", 0).put("Fee", g.getString("Freight")))
                .put("HasSku", skus.length() > 0).put("HasSubSku", false)
                .put("SkuGroups", new JSONArray().put(new JSONObject().put("Name", g.optString("SkuGroup")).put("SubName", "")))
                .put("SkuNames", names).put("SubSkuNames", new JSONArray()).put("SkuItems", items).put("Storage", stock(g, -1))
                .put("Liked", fans.contains(login)).put("LikeCount", fans.size()).put("Likers", likers);
        JSONArray latest = new JSONArray(), recommends = new JSONArray();
        List<JSONObject> all = commentsOf(id);
        for (int i = 0; i < Math.min(3, all.size()); i++) latest.put(comment(all.get(i), login));
        for (JSONObject o : goods.values()) {
            if (o != g && recommends.length() < 3) recommends.put(new JSONObject().put("Picture", server.abs(o.getJSONArray("Pictures").getString(0)))
                    .put("Price", price(o, o.getString("Price"))).put("Url", goodsAction(o)));
        }
        JSONArray pics = new JSONArray();
        for (JSONObject pic : StubServer.list(g.getJSONArray("DescPictures"))) pics.put(server.abs(null, pic));
        return server.status(true, "").put("Detail", d).put("Discounts", g.getJSONArray("Discounts"))
                .put("Comments", new JSONObject().put("Items", latest).put("More", new JSONObject().put("Type", 220)
                        .put("Title", "全部评价").put("Url", "Comments&ItemID=" + id + "&ShopID=" + g.getLong("ShopID"))))
                .put("Shop", new JSONObject().put("ShopID", shop.getLong("ShopID")).put("Name", shop.getString("Name"))
                        .put("Comment", shop.getString("Comment")).put("Picture", server.abs(shop.getString("Picture"))))
                .put("Description", new JSONObject().put("Html", g.getString("Html")).put("Pictures", pics))
                .put("Params", g.getJSONArray("Params")).put("Recommends", recommends).put("PageTitle", g.getString("Title"));
    }

    private JSONObject favourite(Map<String, String> q, String login, boolean add) throws Exception {
        JSONObject g = goods.get(num(p(q, "ItemId")));
        if (g == null) return server.status(false, "商品不存在");
        Set<String> fans = fans(g.getLong("ID"));
        if (add ? !fans.add(login) : !fans.remove(login)) return server.status(false, add ? "您已收藏过该商品" : "您没有收藏该商品");
        return server.status(true, add ? "收藏成功" : "已取消收藏").put("User", liker(login));
    }

    private JSONObject commentList(Map<String, String> q, String login) throws Exception {
        List<JSONObject> all = commentsOf(num(p(q, "ItemID")));
        int page = Math.max(1, (int) num(p(q, "Page"))), size = Math.max(1, StubServer.num(p(q, "PageSize"), 20));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.put(comment(all.get(i), login));
        return server.status(true, "", page * size >= all.size(), all.isEmpty()).put("Comments", items)
                .put("PageInfo", StubServer.pageInfo(page, size, all.size()));
    }

    private JSONObject addComment(Map<String, String> q, String login, JSONObject user) throws Exception {
        long id = num(p(q, "ItemID"));
        String text = p(q, "Content").trim();
        if (!goods.containsKey(id)) return server.status(false, "商品不存在");
        if (text.isEmpty()) return server.status(false, "评论内容不能为空");
        JSONObject c = new JSONObject().put("ID", ++seq).put("ItemID", id).put("UserID", userId(login)).put("Login", login)
                .put("Name", user.getString("UserName")).put("Type", 2).put("Content", text)
                .put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        comments.add(c);
        return server.status(true, "评论成功").put("Comment", comment(c, login));
    }

    private JSONObject deleteComment(Map<String, String> q, String login) throws Exception {
        for (JSONObject c : comments) {
            if (c.getLong("ID") == num(p(q, "CommentID"))) {
                if (!login.equals(c.optString("Login"))) return server.status(false, "只能删除自己的评论");
                comments.remove(c);
                return server.status(true, "删除成功");
            }
        }
        return server.status(false, "评论不存在");
    }

    // ---- cart ----

    private JSONObject cartAdd(Map<String, String> q, String login) throws Exception {
        JSONObject g = goods.get(num(p(q, "ItemID")));
        if (g == null) return server.status(false, "商品不存在");
        long sku = num(p(q, "SkuId"));
        int n = (int) num(p(q, "Num")), stock = stock(g, sku);
        if (stock < 0) return server.status(false, "请选择商品规格");
        JSONObject line = null;
        for (JSONObject l : cart(login)) if (l.getLong("ItemID") == g.getLong("ID") && l.getLong("SkuID") == sku) line = l;
        int total = n + (line == null ? 0 : line.getInt("Num"));
        if (n <= 0) return server.status(false, "购买数量必须大于0");
        if (total > stock) return server.status(false, "库存不足");
        if (line == null) cart(login).add(line = new JSONObject().put("CartID", ++seq).put("ItemID", g.getLong("ID")).put("SkuID", sku));
        line.put("Num", total);
        return server.status(true, "已加入购物车").put("CartCount", cart(login).size());
    }

    private JSONObject cartList(String login) throws Exception {
        Map<Long, JSONObject> byShop = new LinkedHashMap<>();
        for (JSONObject l : cart(login)) {
            JSONObject g = goods.get(l.getLong("ItemID")), shop = shops.get(g.getLong("ShopID"));
            JSONObject s = byShop.get(shop.getLong("ShopID"));
            if (s == null) byShop.put(shop.getLong("ShopID"), s = new JSONObject().put("ShopID", shop.getLong("ShopID"))
                    .put("ShopName", shop.getString("Name")).put("Items", new JSONArray()));
            s.getJSONArray("Items").put(new JSONObject().put("CartID", l.getLong("CartID")).put("Title", g.getString("Title"))
                    .put("SkuFullName", skuName(g, l.getLong("SkuID"))).put("Image", server.abs(g.getJSONArray("Pictures").getString(0)))
                    .put("Price", price(g, unitPrice(g, l.getLong("SkuID")))).put("Num", l.getInt("Num"))
                    .put("StoreCount", stock(g, l.getLong("SkuID"))).put("Url", goodsAction(g)));
        }
        return server.status(true, "", true, byShop.isEmpty()).put("Shops", new JSONArray(byShop.values()));
    }

    private JSONObject cartEdit(Map<String, String> q, String login) throws Exception {
        JSONObject l = line(q, login);
        if (l == null) return server.status(false, "购物车中没有该商品");
        int n = (int) num(p(q, "Num"));
        if (n <= 0) return server.status(false, "购买数量必须大于0");
        if (n > stock(goods.get(l.getLong("ItemID")), l.getLong("SkuID"))) return server.status(false, "库存不足");
        l.put("Num", n);
        return server.status(true, "修改成功");
    }

    // ---- orders ----

    private JSONObject cartConfirm(Map<String, String> q, String login) throws Exception {
        List<JSONObject> lines = lines(p(q, "CartIDs"), login);
        if (lines.isEmpty()) return server.status(false, "请选择要结算的商品");
        Map<Long, JSONObject> sellers = new LinkedHashMap<>();
        StringBuilder ids = new StringBuilder();
        for (JSONObject l : lines) {
            JSONObject g = goods.get(l.getLong("ItemID")), shop = shops.get(g.getLong("ShopID"));
            JSONObject s = sellers.get(shop.getLong("ShopID"));
            // What the seller's order will cost (as addLine totals it): its goods plus the freight of its first goods.
            if (s == null) sellers.put(shop.getLong("ShopID"), s = new JSONObject().put("SellerID", shop.getLong("SellerID"))
                    .put("SellerNick", shop.getString("Name")).put("TotalPrice", Double.parseDouble(g.getString("Freight"))).put("Items", new JSONArray()));
            double sum = Double.parseDouble(unitPrice(g, l.getLong("SkuID"))) * l.getInt("Num");
            s.put("TotalPrice", s.getDouble("TotalPrice") + sum);
            s.getJSONArray("Items").put(new JSONObject().put("Title", g.getString("Title")).put("Quantity", l.getInt("Num"))
                    .put("SkuFullName", skuName(g, l.getLong("SkuID"))).put("Price", price(g, unitPrice(g, l.getLong("SkuID"))))
                    .put("PayType", 1).put("PayName", "在线支付").put("ShippingType", 1).put("ShippingName", "快递"));
            ids.append(ids.length() == 0 ? "" : ",").append(l.getLong("CartID"));
        }
        JSONObject address = receiver(login);
        JSONObject r = server.status(true, "").put("HasAddress", address != null).put("OrderIdentity", identity())
                .put("CartID", ids.toString()).put("ExtraParams", "").put("CurrencySymbol", "¥").put("Sellers", new JSONArray(sellers.values()));
        return address == null ? r : r.put("Address", address);
    }

    private JSONObject cartSubmit(Map<String, String> q, String login) throws Exception {
        String[] cartPart = p(q, "CartID").split("&");
        List<JSONObject> lines = lines(cartPart[0], login);
        if (lines.isEmpty()) return server.status(false, "购物车中没有这些商品");
        JSONObject refused = checkOrder(q);
        if (refused != null) return refused;
        Map<String, String> remarks = new HashMap<>();
        for (String pair : cartPart) if (pair.startsWith("sellerComment_")) remarks.put(pair.substring(14, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        Map<Long, JSONObject> byShop = new LinkedHashMap<>();
        for (JSONObject l : lines) {
            JSONObject g = goods.get(l.getLong("ItemID"));
            JSONObject o = byShop.get(g.getLong("ShopID"));
            if (o == null) {
                byShop.put(g.getLong("ShopID"), o = newOrder(login, g, q));
                o.put("Comment", remarks.getOrDefault(String.valueOf(o.getLong("SellerID")), ""));
            }
            addLine(o, g, l.getLong("SkuID"), l.getInt("Num"));
            cart(login).remove(l);
        }
        StringBuilder tids = new StringBuilder();
        for (JSONObject o : byShop.values()) tids.append(tids.length() == 0 ? "" : ",").append(o.getLong("TID"));
        return server.status(true, "订单已提交").put("NeedPay", true).put("TIDs", tids.toString());
    }

    private JSONObject confirm(Map<String, String> q, String login) throws Exception {
        JSONObject g = goods.get(num(p(q, "ItemID")));
        if (g == null) return server.status(false, "商品不存在");
        long sku = num(p(q, "SkuID"));
        int n = (int) num(p(q, "BuyCount")), stock = stock(g, sku);
        if (stock < 0) return server.status(false, "请选择商品规格");
        if (n <= 0 || n > stock) return server.status(false, n <= 0 ? "购买数量必须大于0" : "库存不足");
        JSONObject shop = shops.get(g.getLong("ShopID")), address = receiver(login);
        JSONObject r = server.status(true, "").put("HasReceiver", address != null).put("OrderIdentity", identity())
                .put("Users", new JSONArray().put(new JSONObject().put("UserID", shop.getLong("SellerID"))))
                .put("Goods", new JSONObject().put("ItemID", g.getLong("ID")).put("SkuID", sku).put("Count", n).put("Stock", stock)
                        .put("Title", g.getString("Title")).put("Picture", server.abs(g.getJSONArray("Pictures").getString(0)))
                        .put("SkuName", skuName(g, sku)).put("Price", price(g, unitPrice(g, sku))))
                .put("Discount", 0).put("Freight", Double.parseDouble(g.getString("Freight"))).put("CurrencySymbol", g.getString("Unit"))
                .put("Deliver", "express").put("DeliverName", "快递")
                .put("ActionItem", new JSONObject().put("Type", 240).put("Title", "联系卖家").put("ActionParam", "&toUID=" + shop.getLong("SellerID")));
        return address == null ? r : r.put("Address", address);
    }

    private JSONObject submit(Map<String, String> q, String login) throws Exception {
        JSONObject g = goods.get(num(p(q, "ItemId")));
        if (g == null) return server.status(false, "商品不存在");
        long sku = num(p(q, "SkuId"));
        int n = (int) num(p(q, "BuyCount")), stock = stock(g, sku);
        if (stock < 0) return server.status(false, "请选择商品规格");
        if (n <= 0 || n > stock) return server.status(false, n <= 0 ? "购买数量必须大于0" : "库存不足");
        JSONObject refused = checkOrder(q);
        if (refused != null) return refused;
        JSONObject o = newOrder(login, g, q).put("Comment", p(q, "BuyComment"));
        addLine(o, g, sku, n);
        return server.status(true, "订单已提交").put("NeedPay", true).put("TID", o.getLong("TID"));
    }

    /** A refusal when the receiver is missing or the order identity was not issued or is used; null when fine. */
    private JSONObject checkOrder(Map<String, String> q) throws Exception {
        if (num(p(q, "ReceiverId")) <= 0) return server.status(false, "请填写收货地址");
        if (!identities.remove(p(q, "OrderIdentity"))) return server.status(false, "订单已提交，请勿重复提交");
        return null;
    }

    private JSONObject newOrder(String login, JSONObject g, Map<String, String> q) throws Exception {
        JSONObject shop = shops.get(g.getLong("ShopID"));
        JSONObject o = new JSONObject().put("TID", ++seq).put("ShopID", shop.getLong("ShopID")).put("ShopName", shop.getString("Name"))
                .put("SellerID", shop.getLong("SellerID")).put("Status", "待付款").put("Items", new JSONArray()).put("Total", "0.00")
                .put("Freight", g.getString("Freight")).put("ReceiverID", num(p(q, "ReceiverId")))
                .put("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.computeIfAbsent(login, k -> new ArrayList<>()).add(o);
        return o;
    }

    /** Adds n of the goods (sku) to the order, takes them from the stock and updates the total (freight included). */
    private void addLine(JSONObject o, JSONObject g, long sku, int n) throws Exception {
        String unit = unitPrice(g, sku);
        o.getJSONArray("Items").put(new JSONObject().put("ItemID", g.getLong("ID")).put("SkuID", sku).put("Title", g.getString("Title"))
                .put("SkuName", skuName(g, sku)).put("Picture", server.abs(g.getJSONArray("Pictures").getString(0))).put("Price", unit).put("Num", n));
        double total = Double.parseDouble(o.getString("Total"));
        if (o.getJSONArray("Items").length() == 1) total += Double.parseDouble(o.getString("Freight"));
        o.put("Total", String.format("%.2f", total + Double.parseDouble(unit) * n));
        JSONObject s = sku(g, sku);
        if (s != null) s.put("Stock", s.getInt("Stock") - n);
        else g.put("Storage", g.getInt("Storage") - n);
    }

    // ---- helpers ----

    /** The user's default receiver (else the first) as the order area lists it, or null when the user has none. */
    private JSONObject receiver(String login) throws Exception {
        Map<String, String> q = new HashMap<>();
        q.put("LoginStr", login);
        OrderArea orderArea = server.area(OrderArea.class);
        JSONObject list = orderArea == null ? null : orderArea.answer("weshop/user/wsreceiverlist", q);
        JSONArray items = list == null ? null : list.optJSONArray("Items");
        if (items == null || items.length() == 0) return null;
        for (JSONObject r : StubServer.list(items)) if (r.optBoolean("IsDefault")) return r;
        return items.getJSONObject(0);
    }

    private String identity() {
        String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        identities.add(id);
        return id;
    }

    private List<JSONObject> cart(String login) {
        return carts.computeIfAbsent(login, k -> new ArrayList<>());
    }

    private JSONObject line(Map<String, String> q, String login) throws Exception {
        for (JSONObject l : cart(login)) if (l.getLong("CartID") == num(p(q, "cartid"))) return l;
        return null;
    }

    /** The user's cart lines whose ids are in the comma-separated list. */
    private List<JSONObject> lines(String ids, String login) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids.split(",")) for (JSONObject l : cart(login)) if (String.valueOf(l.getLong("CartID")).equals(id.trim())) out.add(l);
        return out;
    }

    private List<JSONObject> commentsOf(long goodsId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : comments) if (c.getLong("ItemID") == goodsId) out.add(0, c); // newest first
        return out;
    }

    private JSONObject comment(JSONObject c, String login) throws Exception {
        return new JSONObject().put("ID", c.getLong("ID")).put("UserID", c.getLong("UserID")).put("Avatar", server.abs("/img/avatar.png"))
                .put("Name", c.getString("Name")).put("Type", c.getInt("Type")).put("Content", c.getString("Content"))
                .put("Date", c.getString("Date")).put("Deletable", login != null && login.equals(c.optString("Login")));
    }

    private Set<String> fans(long goodsId) {
        return favourites.computeIfAbsent(goodsId, k -> new LinkedHashSet<>());
    }

    private JSONObject liker(String login) throws Exception {
        return new JSONObject().put("ID", userId(login)).put("Avatar", server.abs("/img/avatar.png"));
    }

    private long userId(String login) {
        return userIds.computeIfAbsent(login, k -> 20001L + userIds.size());
    }

    private JSONObject goodsAction(JSONObject g) throws Exception {
        return new JSONObject().put("Type", 202).put("SourceID", String.valueOf(g.getLong("ID"))).put("Title", g.getString("Title"));
    }

    private static JSONObject price(JSONObject g, String amount) throws Exception {
        return new JSONObject().put("Amount", amount).put("Unit", g.getString("Unit"));
    }

    private static JSONObject sku(JSONObject g, long skuId) throws Exception {
        for (JSONObject s : StubServer.list(g.getJSONArray("Skus"))) if (s.getLong("SkuID") == skuId) return s;
        return null;
    }

    /** Stock of the goods' SKU (the goods' own storage when it has no SKUs); -1 = no such SKU. */
    private static int stock(JSONObject g, long skuId) throws Exception {
        JSONArray skus = g.getJSONArray("Skus");
        if (skus.length() == 0) return g.getInt("Storage");
        JSONObject s = sku(g, skuId);
        return s == null ? -1 : s.getInt("Stock");
    }

    private static String unitPrice(JSONObject g, long skuId) throws Exception {
        JSONObject s = sku(g, skuId);
        return s == null ? g.getString("Price") : s.getString("Price");
    }

    private static String skuName(JSONObject g, long skuId) throws Exception {
        JSONObject s = sku(g, skuId);
        return s == null ? "" : g.optString("SkuGroup") + ":" + s.getString("Name");
    }

    /** The parameter of that name, whatever its case ("" when missing). */
    private static String p(Map<String, String> q, String name) {
        for (Map.Entry<String, String> e : q.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return "";
    }

    private static long num(String s) {
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0; }
    }
}
