// Stands in for the app's backend data and operations: in-memory car parks, users, reservations, invoices, codes.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Backend {
    static final String RESULT_URL = "http://b.carhost.example/Pay/Result.aspx";
    private static final String[] USER_KEYS = {"UserId", "UserCode", "UserName", "NickName", "Logo", "Tel", "Email",
            "Status", "IsSa", "CreateTime", "ModifyTime"};
    private static final String[] PROVIDER_KEYS = {"ProviderId", "ProviderName", "UserId", "SkuId", "LatestSnapshotId",
            "AreaId", "District", "Street", "FullAddress", "Tel", "Lat", "Lon", "Property1", "Pirce", "Unit", "BookFee",
            "BookRemainTime", "SisDescript", "ServiceType", "ShowDescript", "AllowBook", "Validated"};
    private static final String[] STOCK_KEYS = {"ProviderId", "SkuId", "UserId", "RemainCount", "MaxCount", "ModifyTime"};
    /** Per state 1..6: DetailsStatus, StatusDescription, PayState, RefoundState. */
    private static final String[][] STATES = {null, {"未付款", "待支付订金", "0", "0"}, {"已付款", "车位保留中", "1", "0"},
            {"已完成", "已到场", "1", "0"}, {"已取消", "商家已取消", "0", "0"}, {"已取消(待退款)", "商家已取消，订金待退还", "1", "0"},
            {"已取消(已退款)", "订金已退还", "1", "1"}};

    private final StubServer server;
    final JSONObject db;
    private final Random random = new Random();
    private int nextId = 100000;

    Backend(StubServer server, JSONObject seed) {
        this.server = server;
        this.db = seed;
        for (String name : new String[]{"services", "invoices", "feedback", "codes"}) {
            db.put(name, new JSONArray());
        }
        for (JSONObject u : list("users")) {
            initUser(u);
        }
        for (JSONObject p : list("providers")) {
            p.putIfAbsent("ServiceType", "2");
            p.put("ModifyTime", now());
            JSONArray times = new JSONArray();
            for (Object w : p.getJSONArray("Windows")) {
                JSONObject t = new JSONObject();
                t.put("StartTime", "2000-01-01 " + ((JSONArray) w).getString(0) + ":00");
                t.put("EndTime", "2000-01-01 " + ((JSONArray) w).getString(1) + ":00");
                times.add(t);
            }
            p.put("SkuEffectiveTime", times);
        }
    }

    static final class Refuse extends RuntimeException {
        final Object result;

        Refuse(String reason, Object result) {
            super(reason);
            this.result = result;
        }
    }

    private static Refuse refuse(String reason) {
        return new Refuse(reason, null);
    }

    // ---------------------------------------------------------------- REST

    synchronized JSONObject rest(String handler, Map<String, String> q) {
        JSONObject env = new JSONObject(true);
        env.put("Action", q.get("a"));
        try {
            Object result = restOp(handler + "." + q.get("a"), q);
            env.put("State", "1");
            env.put("StateDescript", "");
            env.put("Result", result);
        } catch (Refuse e) {
            env.put("State", "0");
            env.put("StateDescript", e.getMessage());
            env.put("Result", e.result);
        }
        return env;
    }

    private Object restOp(String op, Map<String, String> q) {
        String uid = q.get("userid");
        switch (op) {
            case "RLoginUser.Login":
                return login(q);
            case "RLoginUser.LS": {
                for (JSONObject c : list("companies")) {
                    if (c.getString("NickName").equals(q.get("NickName")) && c.getString("pwd").equals(q.get("pwd"))) {
                        return providerInfo(find("providers", "ProviderId", c.getString("ProviderId")), c.getString("UserCode"));
                    }
                }
                throw refuse("登录账号或密码错误");
            }
            case "RLoginUser.CNN": {
                JSONObject u = find("users", "UserId", q.get("UserId"));
                String name = trim(q.get("NickName"));
                if (u == null) {
                    throw new Refuse("用户不存在", bindOk(false));
                }
                if (!name.matches("[\\p{IsHan}A-Za-z0-9]{2,20}")) {
                    throw new Refuse("昵称格式不正确", bindOk(false));
                }
                u.put("NickName", name);
                u.put("ModifyTime", now());
                return bindOk(true);
            }
            case "RExternalLogin.ed": {
                JSONObject u = find("users", "UserCode", q.get("UserCode"));
                String type = q.get("LoginType"), openId = q.get("OpenId");
                if (u == null) {
                    throw refuse("用户不存在");
                }
                if (!platform(type) || openId == null) {
                    throw refuse("绑定信息不完整");
                }
                JSONObject holder = userByThird(type, openId);
                if (holder != null && holder != u) {
                    throw refuse("该账号已绑定其他用户");
                }
                if (third(u, type) != null) {
                    throw refuse("已绑定该平台");
                }
                return addThird(u, type, openId);
            }
            case "RUserProperty.getCarArea": {
                JSONArray areas = new JSONArray();
                JSONArray names = db.getJSONArray("carAreas");
                for (int i = 0; i < names.size(); i++) {
                    JSONObject a = new JSONObject();
                    a.put("Id", String.valueOf(i + 1));
                    a.put("Area", names.getString(i));
                    areas.add(a);
                }
                JSONObject r = new JSONObject();
                r.put("List", areas);
                return r;
            }
            case "RUserProperty.add": {
                JSONObject u = find("users", "UserId", q.get("UserId"));
                String plate = trim(q.get("StringValue"));
                if (u == null) {
                    throw new Refuse("用户不存在", bindOk(false));
                }
                if (!"1".equals(q.get("propertyType")) || !plate.matches("\\S{2,10}")) {
                    throw new Refuse("车牌号码格式不正确", bindOk(false));
                }
                JSONArray props = u.getJSONArray("Properties");
                props.removeIf(o -> "1".equals(((JSONObject) o).getString("PropertyType")));
                JSONObject p = new JSONObject();
                p.put("PropertyId", id());
                p.put("UserId", u.getString("UserId"));
                p.put("PropertyType", "1");
                p.put("StringValue", plate);
                props.add(p);
                return bindOk(true);
            }
            case "RAppVersion.g": {
                JSONObject best = null;
                for (JSONObject v : list("appVersions")) {
                    if (v.getString("AppType").equals(q.get("AppType"))
                            && (best == null || v.getIntValue("VersionCode") > best.getIntValue("VersionCode"))) {
                        best = v;
                    }
                }
                if (best == null) {
                    throw refuse("没有版本信息");
                }
                return best;
            }
            case "RServiceProvider.np":
                return nearBy(q);
            case "RServiceProvider.s": {
                String kw = q.get("keyword");
                if (kw == null) {
                    throw refuse("请输入关键字");
                }
                JSONArray r = new JSONArray();
                for (JSONObject p : list("providers")) {
                    boolean hit = false;
                    for (String k : new String[]{"ProviderName", "Street", "FullAddress"}) {
                        hit |= p.getString(k).toLowerCase().contains(kw.toLowerCase());
                    }
                    if (hit && (q.get("AreaId") == null || q.get("AreaId").equals(p.getString("AreaId")))) {
                        r.add(providerInfo(p, ""));
                    }
                }
                return r;
            }
            case "RServiceProvider.g": {
                JSONObject p = find("providers", "ProviderId", q.get("ProviderId"));
                if (p == null) {
                    throw refuse("停车场不存在");
                }
                return providerInfo(p, "");
            }
            case "RProviderStock.g": {
                JSONObject p;
                if (q.get("skuid") != null) {
                    p = find("providers", "SkuId", q.get("skuid"));
                } else {
                    JSONObject s = find("services", "ServiceId", q.get("ServiceId"));
                    p = s == null ? null : find("providers", "ProviderId", s.getString("ProviderId"));
                }
                if (p == null) {
                    throw refuse("库存不存在");
                }
                return stock(p);
            }
            case "RProviderStock.ed":
                return editStock(q, uid);
            case "RServices.cap": {
                JSONObject[] up = check(uid, q, false);
                JSONObject s = create(up[0], up[1], q, 2);
                JSONObject inv = find("invoices", "InvoiceId", s.getString("InvoiceId"));
                inv.put("State", "1");
                addStock(up[1], -s.getIntValue("ItemCount"));
                return inv;
            }
            case "RServices.l":
                return orders(q, uid);
            case "RServices.g": {
                JSONObject s = find("services", "ServiceId", q.get("s"));
                if (s == null) {
                    throw refuse("订单不存在");
                }
                if (uid == null || !uid.equals(s.getString("UserId")) && !uid.equals(operatorOf(s))) {
                    throw refuse("无权查看该订单");
                }
                return item(s);
            }
            case "RServices.pc":
            case "RServices.cmp":
            case "RServices.rf":
            case "RServices.uc":
                return control(q.get("a"), q.get("ServiceId"), uid);
            case "RServiceItems.ubrt": {
                JSONObject s = find("services", "ItemId", q.get("i"));
                int brt = posInt(q.get("brt"));
                if (s == null || !s.getString("UserId").equals(uid)) {
                    throw new Refuse("无权操作此订单", bindOk(false));
                }
                if (s.getIntValue("State") > 2 || !"1".equals(s.getString("AllowUCExpectedTime"))) {
                    throw new Refuse("当前状态不能延长保留时间", bindOk(false));
                }
                if (brt < 1 || brt > 60) {
                    throw new Refuse("延长时间不正确", bindOk(false));
                }
                int keep = s.getIntValue("BookRemainTime") + brt;
                s.put("BookRemainTime", String.valueOf(keep));
                s.put("ProviderExpectedTime", plusMinutes(s.getString("UserExpectedTime"), keep));
                s.put("AllowUCExpectedTime", "0");
                return bindOk(true);
            }
            case "RPaymentInvoice.g": {
                JSONObject inv = find("invoices", "InvoiceId", q.get("InvoiceId"));
                if (inv == null || !inv.getString("UserId").equals(uid)) {
                    throw refuse("订单不存在");
                }
                String[] why = {null, null, "订单已取消", "订单已退款"};
                int state = inv.getIntValue("State");
                if (state == 1) {
                    return inv;
                }
                throw new Refuse(state == 0 ? "订单未支付" : why[state], inv);
            }
            case "RFeedback.add": {
                String text = trim(q.get("c"));
                if (find("users", "UserId", uid) == null && find("companies", "UserId", uid) == null) {
                    throw refuse("用户不存在");
                }
                if (text.isEmpty() || text.length() > 500) {
                    throw refuse("反馈内容应为1-500个字");
                }
                JSONObject f = new JSONObject();
                f.put("FeedbackId", id());
                f.put("UserId", uid);
                f.put("NickName", q.getOrDefault("n", ""));
                f.put("Content", text);
                f.put("CreateTime", now());
                list("feedback").add(f);
                return f;
            }
            default:
                throw refuse("不支持的操作");
        }
    }

    private JSONObject login(Map<String, String> q) {
        String code = q.get("UserCode"), type = q.get("LoginType"), openId = q.get("OpenId");
        JSONObject u = find("users", "UserCode", code);
        if (u == null && openId != null) {
            u = userByThird(type, openId);
        }
        if (u == null) {
            if (code == null || openId == null || !platform(type)) {
                throw refuse("登录信息不完整");
            }
            u = new JSONObject();
            u.put("UserId", id());
            u.put("UserCode", code);
            u.put("UserName", q.getOrDefault("UserName", ""));
            initUser(u);
            list("users").add(u);
        }
        if (platform(type) && openId != null && userByThird(type, openId) == null && third(u, type) == null) {
            addThird(u, type, openId);
        }
        if (u.getString("NickName").isEmpty()) {
            u.put("NickName", q.getOrDefault("NickName", "车主" + u.getString("UserId")));
        }
        if (u.getString("Logo").isEmpty()) {
            u.put("Logo", q.getOrDefault("Pic", ""));
        }
        JSONObject r = new JSONObject();
        r.put("UserInfo", pick(u, USER_KEYS));
        r.put("UserPropertyList", u.getJSONArray("Properties"));
        r.put("ThirdInfo", u.getJSONArray("Thirds"));
        if (!"1".equals(u.getString("Status"))) {
            throw new Refuse("账号已停用", r);
        }
        return r;
    }

    private JSONArray nearBy(Map<String, String> q) {
        String area = q.get("AreaId");
        final Double lat = dbl(q.get("lat")), lon = dbl(q.get("lon"));
        Double range = dbl(q.get("Range"));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject p : list("providers")) {
            if (q.get("ServiceType") != null && !q.get("ServiceType").equals(p.getString("ServiceType"))) {
                continue;
            }
            if (area != null ? area.equals(p.getString("AreaId"))
                    : lat == null || lon == null || distance(p, lat, lon) <= (range == null ? 5000 : range)) {
                found.add(p);
            }
        }
        if (lat != null && lon != null) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(distance(a, lat, lon), distance(b, lat, lon));
                }
            });
        }
        JSONArray r = new JSONArray();
        for (JSONObject p : found) {
            r.add(providerInfo(p, ""));
        }
        return r;
    }

    private JSONObject editStock(Map<String, String> q, String uid) {
        JSONObject p = find("providers", "SkuId", q.get("skuid"));
        if (p == null || !p.getString("ProviderId").equals(q.get("p"))) {
            throw refuse("库存不存在");
        }
        int count = posInt(q.get("count"));
        int remain = p.getIntValue("RemainCount"), max = p.getIntValue("MaxCount");
        boolean plus = "plus".equals(q.get("op"));
        String why = !p.getString("UserId").equals(uid) ? "无权操作"
                : count <= 0 || !plus && !"minus".equals(q.get("op")) ? "参数不正确"
                : plus && remain + count > max ? "剩余车位不能超过总车位数"
                : !plus && remain - count < 0 ? "剩余车位已为0" : null;
        if (why != null) {
            throw new Refuse(why, stock(p));
        }
        addStock(p, plus ? count : -count);
        return stock(p);
    }

    private JSONObject orders(Map<String, String> q, String uid) {
        String p = q.get("p"), tab = q.get("s"), kw = q.get("kw"), st = q.get("st");
        if (p == null && uid == null) {
            throw refuse("缺少查询条件");
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        List<JSONObject> all = list("services");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject s = all.get(i);
            int state = s.getIntValue("State");
            if ((p != null ? p.equals(s.getString("ProviderId")) : uid.equals(s.getString("UserId")))
                    && (st == null || st.equals(s.getString("ServiceType")))
                    && (tab == null || "1".equals(tab) && (state == 2 || state == 3) || "2".equals(tab) && state == 1
                    || "3".equals(tab) && state >= 4)
                    && (kw == null || s.getString("StringValue").toLowerCase().contains(kw.toLowerCase()))) {
                rows.add(s);
            }
        }
        int pi = Math.max(1, posInt(q.get("pi"))), ps = posInt(q.get("ps"));
        ps = ps <= 0 ? 10 : Math.min(ps, 50);
        JSONArray items = new JSONArray();
        for (int i = (pi - 1) * ps; i < Math.min(rows.size(), pi * ps); i++) {
            items.add(item(rows.get(i)));
        }
        JSONObject r = new JSONObject();
        r.put("Items", items);
        r.put("PageIndex", String.valueOf(pi));
        r.put("PageSize", String.valueOf(ps));
        r.put("TotalCount", String.valueOf(rows.size()));
        return r;
    }

    private JSONObject control(String a, String serviceId, String uid) {
        JSONObject s = find("services", "ServiceId", serviceId);
        boolean byUser = "uc".equals(a);
        if (s == null || !(byUser ? s.getString("UserId") : operatorOf(s)).equals(uid)) {
            throw new Refuse("无权操作此订单", bindOk(false));
        }
        int from = s.getIntValue("State");
        int to = "cmp".equals(a) ? (from == 2 ? 3 : 0) : "rf".equals(a) ? (from == 5 ? 6 : 0)
                : from == 1 ? 4 : from == 2 ? 5 : 0;
        if (to == 0) {
            throw new Refuse("rf".equals(a) && from == 4 ? "该订单未付款，无需退款" : "当前状态不能执行该操作", bindOk(false));
        }
        setState(s, to);
        if (byUser && to == 4) {
            s.put("StatusDescription", "用户已取消");
        }
        JSONObject inv = find("invoices", "InvoiceId", s.getString("InvoiceId"));
        JSONObject p = find("providers", "ProviderId", s.getString("ProviderId"));
        if (to == 4 || to == 6) {
            inv.put("State", to == 4 ? "2" : "3");
            inv.put("ModifyTime", now());
        }
        if (to == 5) {
            addStock(p, s.getIntValue("ItemCount"));
        }
        if (!byUser) {
            String park = "您在" + p.getString("ProviderName") + "的预订";
            notifyUser(s, "cmp".equals(a) ? park + "已被商家确认" : "rf".equals(a) ? park + "订金已退还"
                    : park + (from == 1 ? "已被商家取消" : "已被商家取消，订金将退还"));
        }
        return bindOk(true);
    }

    private void notifyUser(JSONObject s, String content) {
        JSONObject u = find("users", "UserId", s.getString("UserId"));
        JSONArray off = u.getJSONArray("PushOff");
        if (off.contains(99) || off.contains(2)) {
            return;
        }
        JSONObject m = new JSONObject(true);
        m.put("title", "停车预订通知");
        m.put("content", content);
        m.put("pushid", s.getString("ServiceId"));
        m.put("type", "0");
        m.put("companyid", s.getString("ProviderId"));
        server.send(u.getString("UserCode"), "停车预订通知", m.toJSONString(), "new:order");
    }

    // ---------------------------------------------------------------- reservations and pay pages

    /** The checks R14 and the pay page share; returns {user, provider}. */
    private JSONObject[] check(String userId, Map<String, String> q, boolean paid) {
        JSONObject u = find("users", "UserId", userId);
        if (u == null || !"1".equals(u.getString("Status"))) {
            throw refuse("用户不存在");
        }
        JSONObject p = find("providers", "LatestSnapshotId", q.get("SnapshotId"));
        if (p == null) {
            throw refuse("价格已变更，请刷新");
        }
        if (!p.getBooleanValue("Validated") || !p.getBooleanValue("AllowBook")) {
            throw refuse("该停车场暂不支持预订");
        }
        if (plate(u).isEmpty()) {
            throw refuse("请先设置车牌号码");
        }
        int n = posInt(q.get("ItemCount"));
        if (n <= 0 || n > p.getIntValue("RemainCount")) {
            throw refuse("车位已满");
        }
        Date time = parse(q.get("UserExpectedTime"));
        if (time == null) {
            throw refuse("到达时间格式不正确");
        }
        if (!inWindow(p, time)) {
            throw refuse("所选时间不在可预订时段");
        }
        boolean free = new BigDecimal(p.getString("BookFee")).signum() <= 0;
        if (paid == free) {
            throw refuse(paid ? "该车位无需支付订金" : "该车位需支付订金");
        }
        return new JSONObject[]{u, p};
    }

    private JSONObject create(JSONObject u, JSONObject p, Map<String, String> q, int state) {
        JSONObject s = new JSONObject();
        int n = posInt(q.get("ItemCount"));
        String total = new BigDecimal(p.getString("BookFee")).multiply(BigDecimal.valueOf(n))
                .stripTrailingZeros().toPlainString();
        s.put("ServiceId", id());
        s.put("ItemId", id());
        s.put("UserId", u.getString("UserId"));
        s.put("ProviderId", p.getString("ProviderId"));
        s.put("SkuId", p.getString("SkuId"));
        s.put("SnapshotId", p.getString("LatestSnapshotId"));
        s.put("ItemCount", String.valueOf(n));
        s.put("UserExpectedTime", q.get("UserExpectedTime"));
        s.put("BookRemainTime", p.getString("BookRemainTime"));
        s.put("ProviderExpectedTime", plusMinutes(q.get("UserExpectedTime"), p.getIntValue("BookRemainTime")));
        s.put("BookFee", p.getString("BookFee"));
        s.put("TotalPrice", total);
        s.put("DiscountFee", "0");
        s.put("TotalPayment", total);
        s.put("StringValue", plate(u));
        s.put("PropertyType", "1");
        s.put("ServiceType", p.getString("ServiceType"));
        s.put("AllowUCExpectedTime", "1");
        s.put("CreateTime", now());
        s.put("SysMemo", "");
        s.put("UserMemo", "");
        s.put("sissBRTime", "");
        setState(s, state);
        list("services").add(s);
        invoice(s, q.getOrDefault("invoiceType", "3"));
        return s;
    }

    private JSONObject invoice(JSONObject s, String type) {
        JSONObject inv = new JSONObject();
        inv.put("InvoiceId", id());
        inv.put("UserId", s.getString("UserId"));
        inv.put("InvoiceType", type);
        inv.put("Fee", s.getString("TotalPayment"));
        inv.put("State", "0");
        inv.put("CreateTime", now());
        inv.put("ModifyTime", now());
        inv.put("ItemType", "2");
        inv.put("ItemId", s.getString("ItemId"));
        inv.put("ParentInvoiceId", "");
        inv.put("Platform", "Android");
        inv.put("ProviderId", s.getString("ProviderId"));
        inv.put("PayType", "");
        inv.put("PayCode", "");
        inv.put("FromProvider", "0");
        list("invoices").add(inv);
        s.put("InvoiceId", inv.getString("InvoiceId"));
        return inv;
    }

    /** Pay/Pay.aspx in both forms: makes (or finds) the unpaid reservation and invoice; never pays. */
    synchronized String[] payPage(Map<String, String> q) {
        try {
            JSONObject s = null;
            if (q.get("ServiceId") != null) {
                s = find("services", "ServiceId", q.get("ServiceId"));
                if (s == null || !s.getString("UserId").equals(q.get("UserId")) || s.getIntValue("State") != 1) {
                    throw refuse("订单不存在或无需支付");
                }
            } else {
                JSONObject[] up = check(q.get("UserId"), q, true);
                for (JSONObject o : list("services")) {
                    if (o.getString("UserId").equals(q.get("UserId")) && o.getIntValue("State") == 1
                            && o.getString("SnapshotId").equals(q.get("SnapshotId"))
                            && o.getString("UserExpectedTime").equals(q.get("UserExpectedTime"))) {
                        s = o;
                    }
                }
                if (s == null) {
                    s = create(up[0], up[1], q, 1);
                }
            }
            JSONObject inv = find("invoices", "InvoiceId", s.getString("InvoiceId"));
            if (inv == null || inv.getIntValue("State") != 0) {
                inv = invoice(s, "3");
            }
            String id = inv.getString("InvoiceId");
            return new String[]{"订单支付", "<p>" + StubServer.esc(find("providers", "ProviderId", s.getString("ProviderId"))
                    .getString("ProviderName")) + "</p><p>订单号 " + id + "</p><p>金额 ￥" + inv.getString("Fee")
                    + "</p><p>这是支付替身页面，不收取任何费用。</p><a id=\"result\" href=\"" + RESULT_URL + "?order_code="
                    + id + "\">返回商户</a>"};
        } catch (Refuse e) {
            return new String[]{"支付失败", "<p>" + StubServer.esc(e.getMessage()) + "</p>"};
        }
    }

    synchronized String resultText(String invoiceId) {
        JSONObject inv = find("invoices", "InvoiceId", invoiceId);
        return inv == null ? "订单不存在" : new String[]{"未支付", "已支付", "订单已取消", "订单已退款"}[inv.getIntValue("State")];
    }

    /** A test's stand-in for the billing service: pays the unpaid invoice (by invoice or reservation id). */
    synchronized boolean markPaid(String id) {
        JSONObject s = find("services", "ServiceId", id);
        JSONObject inv = find("invoices", "InvoiceId", s == null ? id : s.getString("InvoiceId"));
        if (inv == null || inv.getIntValue("State") != 0) {
            return false;
        }
        s = find("services", "InvoiceId", inv.getString("InvoiceId"));
        if (s == null || s.getIntValue("State") != 1) {
            return false;
        }
        inv.put("State", "1");
        inv.put("PayType", "stand-in");
        inv.put("PayCode", "P" + id());
        inv.put("ModifyTime", now());
        setState(s, 2);
        addStock(find("providers", "ProviderId", s.getString("ProviderId")), -s.getIntValue("ItemCount"));
        return true;
    }

    // ---------------------------------------------------------------- SOAP (answers are the JSON text of <opResult>)

    synchronized JSONObject soap(String op, Map<String, String> p) {
        JSONObject u = find("users", "UserId", p.get("UserID") != null ? p.get("UserID") : p.get("userID"));
        switch (op) {
            case "GetParam": {
                JSONObject r = ret("0", "");
                r.putAll(db.getJSONObject("param"));
                return r;
            }
            case "CheckAgreement": {
                JSONObject a = db.getJSONObject("agreement");
                JSONObject r = new JSONObject();
                r.put("result", a.getString("Version").equals(p.get("version")) ? "" : a);
                return r;
            }
            case "GetScanRedirectConfig": {
                JSONObject r = ret("0", "");
                r.put("scconfig", db.getJSONObject("scanConfig"));
                return r;
            }
            case "GetPushURL": {
                JSONObject r = ret("0", "");
                r.put("info", server.pushInfo());
                return r;
            }
            case "GetList": {
                if (u == null) {
                    JSONObject r = ret("-1", "用户不存在");
                    r.put("list", new JSONArray());
                    return r;
                }
                JSONArray items = new JSONArray();
                for (Object t : u.getJSONArray("PushOff")) {
                    JSONObject i = new JSONObject();
                    i.put("pushtype", t);
                    items.add(i);
                }
                JSONObject r = ret("0", "");
                r.put("list", items);
                return r;
            }
            case "Switch": {
                int type = posInt(p.get("PushType"));
                String status = p.get("status");
                if (u == null || !(type >= 1 && type <= 5 || type == 99) || !"1".equals(status) && !"0".equals(status)) {
                    return ret("-1", "设置失败");
                }
                JSONArray off = u.getJSONArray("PushOff");
                off.remove((Object) type);
                if ("0".equals(status)) {
                    off.add(type);
                }
                return ret("0", "设置成功");
            }
            case "GetPersonInfo": {
                if (u == null) {
                    return ret("-1", "用户不存在");
                }
                JSONObject r = ret("0", "");
                r.put("username", u.getString("UserName"));
                r.put("nickname", u.getString("NickName"));
                r.put("headimg", u.getString("Logo"));
                r.put("sex", "");
                r.put("brithday", "0001-01-01");
                r.put("mobile", u.getString("Mobile"));
                r.put("mail", u.getString("Email"));
                JSONObject qq = third(u, "1"), wb = third(u, "2");
                r.put("qqid", qq == null ? "" : qq.getString("PlatformUserKey"));
                r.put("qqnickname", "");
                r.put("weiboid", wb == null ? "" : wb.getString("PlatformUserKey"));
                r.put("weibonickname", "");
                r.put("truename", "");
                r.put("cardcode", "");
                r.put("drivercarddate", "0001-01-01");
                return r;
            }
            case "VerifyLgnCon": {
                if (u == null) {
                    return ret("-1", "用户不存在");
                }
                String stored = u.getString("2".equals(p.get("type")) ? "PayPassword" : "LoginPassword");
                return stored.isEmpty() ? ret("-1", "2".equals(p.get("type")) ? "您还未设置支付密码" : "您还未设置登录密码")
                        : stored.equals(p.get("pwd")) ? ret("0", "验证成功") : ret("-1", "密码错误");
            }
            case "IsHavePwd":
                return u == null ? ret("-1", "用户不存在") : ret("0", u.getString("LoginPassword").isEmpty() ? "0" : "1");
            case "ChangePwd": {
                String nw = p.getOrDefault("NewPassword", ""), old = p.getOrDefault("OldPassword", "");
                String why = u == null || !u.getString("UserCode").equals(p.get("token")) ? "身份验证失败"
                        : !nw.equals(p.getOrDefault("ConfirmPassword", "")) ? "两次输入的密码不一致"
                        : nw.length() < 6 || nw.length() > 16 ? "密码长度应为6-16位"
                        : "0".equals(p.get("setPass")) && !u.getString("LoginPassword").equals(old) ? "原密码错误"
                        : "0".equals(p.get("setPass")) && nw.equals(old) ? "新密码不能与原密码相同" : null;
                if (why != null) {
                    return ret("0", why);
                }
                u.put("LoginPassword", nw);
                return ret("1", "设置成功");
            }
            case "GenVerifyCode":
                return genCode(u, p);
            case "GSCheckCode": {
                if (u == null || !u.getString("UserCode").equals(p.get("token"))) {
                    return ret("-1", "身份验证失败");
                }
                JSONObject c = code(p.get("number"), p.get("chkType"));
                if (c == null || c.getIntValue("attempts") >= 5 || !c.getString("code").equals(p.get("chkCode"))) {
                    if (c != null) {
                        c.put("attempts", c.getIntValue("attempts") + 1);
                    }
                    return ret("-1", "验证码错误或已过期");
                }
                c.put("verified", true);
                u.put("VerifiedAt", System.currentTimeMillis());
                return ret("0", "验证成功");
            }
            case "GSBindUnBlund": {
                String number = p.getOrDefault("number", "");
                if (u == null || !u.getString("UserCode").equals(p.get("token"))) {
                    return ret("-1", "身份验证失败");
                }
                if ("7".equals(p.get("chkType")) && !number.isEmpty() && number.equals(u.getString("Mobile"))) {
                    u.put("Mobile", "");
                    return ret("0", "解绑成功");
                }
                JSONObject c = code(number, "6");
                JSONObject holder = find("users", "Mobile", number);
                if (!"6".equals(p.get("chkType")) || c == null || !c.getString("code").equals(p.get("chkCode"))) {
                    return ret("-1", "验证码错误或已过期");
                }
                if (holder != null && holder != u) {
                    return ret("-1", "该手机号已被绑定");
                }
                c.put("used", true);
                u.put("Mobile", number);
                return ret("0", "绑定成功");
            }
            case "GSUpdateLgnCon": {
                String pwd = p.getOrDefault("pwd", "");
                if (u == null || !u.getString("UserCode").equals(p.get("token")) || !"2".equals(p.get("type"))) {
                    return ret("-1", "身份验证失败");
                }
                if (System.currentTimeMillis() - u.getLongValue("VerifiedAt") > 10 * 60 * 1000) {
                    return ret("-1", "请先完成手机验证");
                }
                if (pwd.isEmpty() || pwd.length() > 16) {
                    return ret("-1", "密码长度应为1-16位");
                }
                u.put("PayPassword", pwd);
                u.remove("VerifiedAt");
                return ret("0", "设置成功");
            }
            default:
                return null;
        }
    }

    private JSONObject genCode(JSONObject u, Map<String, String> p) {
        String number = p.getOrDefault("number", ""), type = p.getOrDefault("contentType", "");
        JSONObject holder = find("users", "Mobile", number);
        JSONObject last = code(number, type);
        String why = u == null ? "用户不存在"
                : "1".equals(p.get("numType")) && !number.matches("1\\d{10}") ? "手机号码格式不正确"
                : "4".equals(type) && !number.equals(u.getString("Mobile")) ? "该手机号不是您绑定的号码"
                : "6".equals(type) && holder != null && holder != u ? "该手机号已被绑定"
                : last != null && System.currentTimeMillis() - last.getLongValue("created") < 60 * 1000 ? "请稍后再获取验证码"
                : null;
        if (why != null) {
            return ret("-1", why);
        }
        JSONObject c = new JSONObject();
        c.put("number", number);
        c.put("numType", p.get("numType"));
        c.put("contentType", type);
        c.put("UserID", u.getString("UserId"));
        c.put("code", String.format("%06d", random.nextInt(1000000)));
        c.put("created", System.currentTimeMillis());
        c.put("attempts", 0);
        list("codes").add(c);
        StubServer.log.accept("SMS to " + number + " (contentType " + type + "): " + c.getString("code"));
        return ret("0", "验证码已发送");
    }

    /** The newest unused, unexpired code sent to number for that content type. */
    private JSONObject code(String number, String type) {
        List<JSONObject> codes = list("codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JSONObject c = codes.get(i);
            if (c.getString("number").equals(number) && c.getString("contentType").equals(type)) {
                boolean alive = !c.getBooleanValue("used")
                        && System.currentTimeMillis() - c.getLongValue("created") < 10 * 60 * 1000;
                return alive ? c : null;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private List<JSONObject> list(String name) {
        return (List<JSONObject>) (List<?>) db.getJSONArray(name);
    }

    private JSONObject find(String table, String key, String value) {
        for (JSONObject o : list(table)) {
            if (value != null && value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    private static void initUser(JSONObject u) {
        for (String k : new String[]{"UserName", "NickName", "Logo", "Tel", "Email", "LoginPassword", "PayPassword", "Mobile"}) {
            u.putIfAbsent(k, "");
        }
        u.putIfAbsent("Status", "1");
        u.putIfAbsent("IsSa", false);
        u.putIfAbsent("CreateTime", now());
        u.putIfAbsent("ModifyTime", now());
        u.putIfAbsent("PushOff", new JSONArray());
        u.putIfAbsent("Thirds", new JSONArray());
        u.putIfAbsent("Properties", new JSONArray());
        for (Object o : u.getJSONArray("Thirds")) {
            ((JSONObject) o).put("UserId", u.getString("UserId"));
            ((JSONObject) o).putIfAbsent("ThirdId", "3" + ((JSONObject) o).getString("PlatformId") + u.getString("UserId"));
        }
        for (Object o : u.getJSONArray("Properties")) {
            ((JSONObject) o).put("UserId", u.getString("UserId"));
            ((JSONObject) o).putIfAbsent("PropertyId", "4" + u.getString("UserId"));
        }
    }

    private JSONObject addThird(JSONObject u, String type, String openId) {
        JSONObject t = new JSONObject();
        t.put("ThirdId", id());
        t.put("PlatformId", type);
        t.put("PlatformUserKey", openId);
        t.put("UserId", u.getString("UserId"));
        u.getJSONArray("Thirds").add(t);
        return t;
    }

    private static JSONObject third(JSONObject u, String type) {
        for (Object o : u.getJSONArray("Thirds")) {
            if (((JSONObject) o).getString("PlatformId").equals(type)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject userByThird(String type, String openId) {
        for (JSONObject u : list("users")) {
            JSONObject t = third(u, type);
            if (t != null && t.getString("PlatformUserKey").equals(openId)) {
                return u;
            }
        }
        return null;
    }

    private static String plate(JSONObject u) {
        for (Object o : u.getJSONArray("Properties")) {
            if ("1".equals(((JSONObject) o).getString("PropertyType"))) {
                return ((JSONObject) o).getString("StringValue");
            }
        }
        return "";
    }

    private String operatorOf(JSONObject s) {
        return find("providers", "ProviderId", s.getString("ProviderId")).getString("UserId");
    }

    private JSONObject providerInfo(JSONObject p, String userCode) {
        JSONObject info = new JSONObject(true);
        info.put("SerarNearByProviderResult", pick(p, PROVIDER_KEYS));
        info.put("ProviderStock", stock(p));
        info.put("SkuEffectiveTime", p.getJSONArray("SkuEffectiveTime"));
        info.put("UserCode", userCode);
        return info;
    }

    private static JSONObject stock(JSONObject p) {
        return pick(p, STOCK_KEYS);
    }

    private static void addStock(JSONObject p, int delta) {
        int remain = p.getIntValue("RemainCount") + delta;
        p.put("RemainCount", String.valueOf(Math.max(0, Math.min(remain, p.getIntValue("MaxCount")))));
        p.put("ModifyTime", now());
    }

    private JSONObject item(JSONObject s) {
        JSONObject o = (JSONObject) s.clone();
        o.remove("InvoiceId");
        JSONObject p = find("providers", "ProviderId", s.getString("ProviderId"));
        for (String k : new String[]{"ProviderName", "AreaId", "District", "Street", "FullAddress", "Lat", "Lon"}) {
            o.put(k, p.getString(k));
        }
        JSONObject u = find("users", "UserId", s.getString("UserId"));
        for (String k : new String[]{"UserName", "NickName", "Logo"}) {
            o.put(k, u.getString(k));
        }
        return o;
    }

    private static void setState(JSONObject s, int state) {
        s.put("State", String.valueOf(state));
        s.put("DetailsStatus", STATES[state][0]);
        s.put("StatusDescription", STATES[state][1]);
        s.put("PayState", STATES[state][2]);
        s.put("RefoundState", STATES[state][3]);
        if (state > 2) {
            s.put("AllowUCExpectedTime", "0");
        }
    }

    private static boolean inWindow(JSONObject p, Date time) {
        JSONArray windows = p.getJSONArray("Windows");
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        int m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        for (Object o : windows) {
            String[] from = ((JSONArray) o).getString(0).split(":"), to = ((JSONArray) o).getString(1).split(":");
            if (m >= Integer.parseInt(from[0]) * 60 + Integer.parseInt(from[1])
                    && m <= Integer.parseInt(to[0]) * 60 + Integer.parseInt(to[1])) {
                return true;
            }
        }
        return windows.isEmpty();
    }

    private static double distance(JSONObject p, double lat, double lon) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(p.getDoubleValue("Lat"));
        double dLon = Math.toRadians(p.getDoubleValue("Lon") - lon);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) {
            r.put(k, o.containsKey(k) ? o.get(k) : "");
        }
        return r;
    }

    private static JSONObject bindOk(boolean ok) {
        JSONObject r = new JSONObject();
        r.put("Sucessed", ok ? "1" : "0");
        return r;
    }

    private static JSONObject ret(String ret, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("ret", ret);
        r.put("msg", msg);
        return r;
    }

    private static boolean platform(String type) {
        return "1".equals(type) || "2".equals(type);
    }

    private String id() {
        return String.valueOf(++nextId);
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static int posInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Double dbl(String s) {
        try {
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        return f;
    }

    static String now() {
        return format().format(new Date());
    }

    private static Date parse(String s) {
        try {
            return s == null ? null : format().parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String plusMinutes(String time, int minutes) {
        Date d = parse(time);
        return d == null ? "" : format().format(new Date(d.getTime() + minutes * 60000L));
    }
}
