// Stand-in for the app's backend server (the "aaccomonline" module!method API), and for the outside parties
// around it: the SMS gateway (codes are printed), the one-click-login check (token "jv:<phone>"), the RongCloud
// token/IM transport (im!connect / im!poll), and the patient side and operators (admin!* hooks).
// Plain JDK HTTP server; all state lives in memory, seeded from a JSON data file.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's "module!method" endpoints over plain HTTP on the loopback address only, and
 * also serves uploaded files and text pages. Members, orders, wallet logs, withdrawals, uploaded
 * files, SMS codes and IM inboxes live only in memory, seeded from the JSON data file, so they are
 * lost when the process stops. The admin! endpoints let a test act as the patient side and the
 * operators. SMS sending, JiGuang one-click login and RongCloud are each handled inside this
 * process rather than by those services.
 */
public class BackendServer {
    static final String BASE = "/aaccomonline/";
    static final Set<Integer> GENERIC = new HashSet<>(Arrays.asList(0, 1, 2, 13, 14, 15));
    /** Keys whose values are stored resource names (or outside URLs) and go out as URLs. */
    static final Set<String> IMG = new HashSet<>(Arrays.asList("headImg", "patientHeadImg", "identityCardFront",
            "identityCardSide", "hospitalizationInvoice", "medicineRecipe", "proof", "freightImgSet", "physicalReport",
            "taskIcon", "deadTaskIcon", "taskCommentIcon1", "ico"));
    static final long MIN = 60_000L, CODE_TTL = 5 * MIN, VERIFIED_TTL = 10 * MIN, PAY_WINDOW = 30 * MIN, SECRET_OK = 10 * MIN;
    static final String[] WITHDRAW_STATES = {"审核中", "已到账", "已驳回"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final JSONObject data;
    private final List<JSONObject> members = new ArrayList<>(), orders = new ArrayList<>(),
            logs = new ArrayList<>(), withdrawals = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JSONObject> codes = new HashMap<>();   // SMS token -> {phone, code, time}
    private final Map<String, String> lastCodes = new HashMap<>();   // phone -> last code
    private final Map<String, Long> verified = new HashMap<>();      // phone -> time its ownership was shown
    private final Map<Integer, JSONArray> inbox = new HashMap<>();   // member id -> pending IM messages
    private final SecureRandom rnd = new SecureRandom();
    private int seq = 1000, orderSeq, memberSeq;
    private String base;

    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Form fields of one request. */
    static class F {
        final Map<String, String> m;

        F(Map<String, String> m) {
            this.m = m;
        }

        String opt(String k, String d) {
            String v = m.get(k);
            return v == null ? d : v.trim();
        }

        String s(String k) throws Fail {
            String v = opt(k, "");
            if (v.isEmpty()) throw new Fail(1004, "缺少参数: " + k);
            return v;
        }

        long l(String k) throws Fail {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                throw new Fail(1004, "参数错误: " + k);
            }
        }

        int i(String k) throws Fail {
            return (int) l(k);
        }

        int i(String k, int d) throws Fail {
            return opt(k, "").isEmpty() ? d : i(k);
        }
    }

    // ------------------------------------------------------------------ life cycle

    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    private BackendServer(int port, File dataFile) throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            load();
        } catch (Exception e) {
            throw new IOException("bad data file " + dataFile + ": " + e, e);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE, this::exchange);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        base = url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for that phone (null if none). */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File f = new File(args.length > 1 ? args[1] : "stubs/backend/data.json");
        System.out.println("Backend stand-in at " + start(port, f).url());
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(BASE.length());
        String type = "application/json;charset=UTF-8";
        byte[] out;
        int status = 200;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            String host = ex.getRequestHeaders().getFirst("Host");
            synchronized (this) {
                base = host == null ? url() : "http://" + host + BASE;
                if (path.startsWith("files/")) {
                    String name = path.substring(6);
                    out = files.get(name);
                    type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
                } else if (path.startsWith("page/")) {
                    String text = data.getJSONObject("texts").optString(path.substring(5), null);
                    out = text == null ? null : ("<html><head><meta charset=\"utf-8\"></head><body>"
                            + text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>")
                            + "</body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=UTF-8";
                } else {
                    out = call(path, form(buf.toString("UTF-8"))).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
            if (out == null) {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> form(String body) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    /** Runs one endpoint ("module!method") on form fields and returns the reply envelope (HTTP and tests share it). */
    public synchronized JSONObject call(String path, Map<String, String> form) {
        JSONObject r = new JSONObject();
        try {
            for (JSONObject o : orders) expire(o);
            Object body = route(path, new F(form));
            r.put("code", 1000).put("state", 1).put("code_msg", "成功").put("body", body);
        } catch (Exception e) {
            int code = e instanceof Fail ? ((Fail) e).code : 1500;
            String msg = e instanceof Fail ? e.getMessage() : "服务器错误";
            if (!(e instanceof Fail)) e.printStackTrace();
            try {
                r.put("code", code).put("state", 0).put("code_msg", msg).put("body", msg);
            } catch (Exception ignored) {
            }
        }
        return r;
    }

    private Object route(String p, F f) throws Exception {
        switch (p) {
            // ---- login, session, profile
            case "securityCode!securityCode": return securityCode(f);
            case "accompany!loginCode": return phoneOk(checkCode(f));
            case "accompany!bindPhone": return bindPhone(f);
            case "jiGuang!getJGPhone": return jgPhone(f);
            case "accompany!login": return login(f);
            case "accompany!platformLogin": return platformLogin(f);
            case "accompany!autoLogin": return profile(me(f));
            case "accompany!bindPlatform": bind(me(f), f); return "绑定成功";
            case "accompany!changePhone": return changePhone(f);
            // ---- real-name authentication
            case "accompany!editInfoData": return editInfo(f);
            case "accompany!getInfoData": return infoData(me(f));
            case "accompany!completionByInfo": return completion(f);
            case "system!uploadFile": return upload(f);
            // ---- orders
            case "accompanyOrder!orderAssignPage": return assignPage(f);
            case "accompanyOrder!unProcessOrderPage": return unProcessPage(f);
            case "accompanyOrder!buyOrderPage": return buyOrderPage(f);
            case "accompanyOrder!getAccompanyOrderById": return detail(visible(me(f), f.i("id")));
            case "accompanyOrder!receiveOrder": return receive(f);
            case "accompanyOrder!registerOrder": return register(f);
            case "accompanyOrder!startOrderSevice": return startService(f);
            case "accompanyOrder!orderTaskSet": return tasks(mine(me(f), f.i("buyOrderId")));
            case "accompanyOrder!finishTask": return finishTask(f);
            case "accompanyOrder!finishOrder": return finishOrder(f);
            case "buyOrder!editOrderNote": return editNote(f);
            case "orderPatientCaseReport!addCaseReport": return addCaseReport(f);
            case "orderPatientCaseReport!caseReport": return caseReport(f);
            case "orderInsure!finshOrderInsure": return done(active(f, 17), 3);
            case "orderComboService!finshOrderComboService": return result(f, 11, "orderComboServiceKey", "serviceResultInquiry");
            case "orderEnquiryDiagnosis!finshOrderEnquiryDiagnosis": return result(f, 12, "orderEnquiryDiagnosisKey", "serviceResultInquiry");
            case "orderErrand!finshOrderErrandService": return result(f, 4, "orderErrandServiceKey", "transactHandItem");
            case "orderPickUpResults!finshOrderPickUpResults": return shipped(f, 3, "orderPickUpResultsKey");
            case "orderMedicine!finshOrderMedicine": return shipped(f, 16, "orderMedicineKey");
            case "orderMedicalRecordHome!finshOrderMedicalRecordHome": return recordHome(f);
            // ---- dictionaries and texts
            case "hospital!getHospitalSet": return hospitals(f);
            case "hospitalAbteilung!getHospitalAbteilungPage": return departments(f);
            case "field!getRegisterTypeSet": return data.getJSONArray("registerTypes");
            case "hospitalDoctorType!hospitalDoctorTypeAll": return data.getJSONArray("doctorTypes");
            case "sysDictionaries!getDictionaresSet": return new JSONObject().put("dictKey", data.getJSONArray("provinces"));
            case "agencyManage!getAgencyManageSet": return agencies(f);
            case "protocol!getProtocol": return new JSONObject().put("serverPrivacyPolicyKey", base + "page/privacyPolicy")
                    .put("serverUserAgreementKey", base + "page/userAgreement").put("thatCommitmentKey", base + "page/thatCommitment");
            case "serverUserAgreement!serverUserAgreement": return text("userAgreement", "serverUserAgreementKey");
            case "serverPrivacyPolicy!serverPrivacyPolicy": return text("privacyPolicy", "serverPrivacyPolicyKey");
            case "thatCommitment!thatCommitment": return text("thatCommitment", "thatCommitmentKey");
            // ---- bank cards, pay password, wallet
            case "accompanyBankCard!bankCardType": return cardType(f.s("bankCardNo"));
            case "accompanyBankCard!addBankCard": return addCard(f);
            case "accompanyBankCard!bankCardPage": return cardPage(f);
            case "accompanyBankCard!unbindBankCard": me(f).getJSONArray("cards").remove(cardIndex(me(f), f.i("id"))); return "解绑成功";
            case "accompany!setupPaySecret": return setupSecret(f);
            case "accompany!verifyPaySecret": return verifySecret(f);
            case "accompany!validPhone": return validPhone(f);
            case "accompany!isVerifySecret": return new JSONObject().put("isVerifySecret", me(f).optString("paySecret").isEmpty() ? 0 : 1);
            case "accompanyMemberWallet!getAccompanyWalletBySignature": return wallet(me(f));
            case "accompany!incomeMain": return incomeMain(f);
            case "accompanyMemberWalletLog!accompanyMemberWalletLogPage": return logPage(f, f.i("operateType", -1), "");
            case "accompany!incomeLog": return logPage(f, 0, f.opt("month", ""));
            case "accompany!incomeLogInfo": return incomeInfo(f);
            case "accompanyMemberWithdraw!applyWithDraw": return applyWithdraw(f);
            case "accompanyMemberWithdraw!withDrawPage": return withdrawPage(f);
            case "accompanyMemberWithdraw!withDraw": return withdrawOut(withdrawal(me(f), f.i("id")));
            // ---- RongCloud stand-in
            case "rongYun!getToken": return new JSONObject().put("token", imToken(me(f)));
            case "rongYun!getRongInfo": return rongInfo(f.s("id"));
            case "im!connect": return new JSONObject().put("userId", "a" + byImToken(f.s("token")).getInt("id"));
            case "im!poll": return poll(f);
            default:
                if (p.startsWith("admin!")) return admin(p.substring(6), f);
                throw new Fail(1404, "接口不存在: " + p);
        }
    }

    // ------------------------------------------------------------------ data helpers

    private void load() throws Exception {
        JSONArray a = data.getJSONArray("members");
        for (int i = 0; i < a.length(); i++) {
            JSONObject m = a.getJSONObject(i);
            memberSeq = Math.max(memberSeq, m.getInt("id"));
            members.add(defaults(m));
        }
        a = data.getJSONArray("orders");
        for (int i = 0; i < a.length(); i++) orderSeq = Math.max(orderSeq, a.getJSONObject(i).getInt("id"));
        for (int i = 0; i < a.length(); i++) newOrder(a.getJSONObject(i));
    }

    private JSONObject defaults(JSONObject m) throws Exception {
        String ph = m.getString("phone");
        Object[] kv = {"nickName", "用户" + ph.substring(Math.max(0, ph.length() - 4)), "headImg", "", "sex", 1,
                "companyName", "", "signature", token(), "authenticationState", 0, "editOperate", 0, "rejectCause", "",
                "platforms", new JSONArray(), "cards", new JSONArray(), "paySecret", "", "secretOkUntil", 0L,
                "balance", 0L, "totalIncome", 0L, "servicePersonNum", 0, "scoreSum", 0, "scoreCount", 0};
        for (int i = 0; i < kv.length; i += 2) if (!m.has((String) kv[i])) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private String token() {
        return String.format("%016x%016x", rnd.nextLong(), rnd.nextLong());
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String fmtMin(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    static String yuan(long cents) {
        return (cents < 0 ? "-" : "") + Math.abs(cents) / 100 + "." + String.format("%02d", Math.abs(cents) % 100);
    }

    static long cents(String yuan) throws Fail {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new Fail(1004, "金额格式错误");
        }
    }

    static JSONObject copy(JSONObject o) throws Exception {
        return new JSONObject(o.toString());
    }

    static JSONObject find(JSONArray a, String key, int v) throws Exception {
        for (int i = 0; a != null && i < a.length(); i++) if (a.getJSONObject(i).optInt(key, -1) == v) return a.getJSONObject(i);
        return null;
    }

    private String url(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : base + "files/" + name;
    }

    /** Turns stored resource names under IMG keys into URLs, in place (call on copies). */
    private Object urls(Object v) throws Exception {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                Object x = o.get(k);
                if (IMG.contains(k) && x instanceof String) o.put(k, url((String) x));
                else if (IMG.contains(k) && x instanceof JSONArray)
                    for (int i = 0; i < ((JSONArray) x).length(); i++) ((JSONArray) x).put(i, url(((JSONArray) x).getString(i)));
                else urls(x);
            }
        } else if (v instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) v).length(); i++) urls(((JSONArray) v).get(i));
        }
        return v;
    }

    private JSONObject page(List<JSONObject> rows, F f, String key) throws Exception {
        return page(rows, f, key, 10);
    }

    private JSONObject page(List<JSONObject> rows, F f, String key, int defStep) throws Exception {
        int num = Math.max(1, f.i("pageNum", 1)), step = Math.max(1, f.i("pageStep", defStep));
        JSONArray a = new JSONArray();
        for (int i = (num - 1) * step; i < Math.min(rows.size(), num * step); i++) a.put(rows.get(i));
        return new JSONObject().put(key, a).put("pageNum", num).put("pageStep", step)
                .put("pageCount", Math.max(1, (rows.size() + step - 1) / step)).put("total", rows.size());
    }

    // ------------------------------------------------------------------ members and login

    private JSONObject me(F f) throws Exception {
        String sig = f.opt("signature", "");
        for (JSONObject m : members) if (!sig.isEmpty() && sig.equals(m.getString("signature"))) return m;
        throw new Fail(1001, "登录已失效");
    }

    private JSONObject byPhone(String phone) throws Exception {
        for (JSONObject m : members) if (m.getString("phone").equals(phone)) return m;
        return null;
    }

    private JSONObject memberById(int id) throws Exception {
        for (JSONObject m : members) if (m.getInt("id") == id) return m;
        throw new Fail(1005, "会员不存在");
    }

    /** The member a phone belongs to; a new phone makes a new member (with the given WeChat profile, if any). */
    private JSONObject memberFor(String phone, F wx) throws Exception {
        JSONObject m = byPhone(phone);
        if (m != null) return m;
        m = new JSONObject().put("id", ++memberSeq).put("phone", phone);
        if (wx != null && !wx.opt("nickName", "").isEmpty()) m.put("nickName", wx.opt("nickName", ""));
        if (wx != null) m.put("headImg", wx.opt("headImg", "")).put("sex", wx.i("sex", 1) == 2 ? 2 : 1);
        members.add(defaults(m));
        return m;
    }

    private static String phone(F f) throws Fail {
        String p = f.s("phone");
        if (!p.matches("1\\d{10}")) throw new Fail(1004, "手机号码格式错误");
        return p;
    }

    private JSONObject securityCode(F f) throws Exception {
        String phone = phone(f);
        JSONObject old = codes.get(f.opt("token", ""));
        if (old != null && old.getString("phone").equals(phone) && now() - old.getLong("time") < MIN)
            throw new Fail(1003, "验证码发送过于频繁，请稍后再试");
        codes.remove(f.opt("token", ""));
        String tok = token(), code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(tok, new JSONObject().put("phone", phone).put("code", code).put("time", now()));
        lastCodes.put(phone, code);
        // No text message goes out: the code is only printed to standard output and kept in
        // lastCodes for lastCode(phone), whereas a real SMS gateway delivers it to the handset.
        System.out.println("SMS to " + phone + ": " + code);
        return new JSONObject().put("token", tok).put("phone", phone).put("validTime", 60);
    }

    /** Checks (and uses up) the SMS code of the form; returns the phone it was sent to. */
    private String checkCode(F f) throws Exception {
        String phone = f.s("phone");
        JSONObject c = codes.get(f.s("token"));
        if (c == null || !c.getString("phone").equals(phone)) throw new Fail(1006, "请先获取验证码");
        if (now() - c.getLong("time") > CODE_TTL) {
            codes.remove(f.s("token"));
            throw new Fail(1006, "验证码已过期");
        }
        if (!c.getString("code").equals(f.s("securityCode"))) throw new Fail(1006, "验证码错误");
        codes.remove(f.s("token"));
        return phone;
    }

    private JSONObject phoneOk(String phone) throws Exception {
        verified.put(phone, now());
        return new JSONObject().put("phone", phone);
    }

    private JSONObject bindPhone(F f) throws Exception {
        String phone = checkCode(f);
        bind(memberFor(phone, f), f);
        return phoneOk(phone);
    }

    private void bind(JSONObject m, F f) throws Exception {
        int type = f.i("platform");
        String openId = f.s("openId");
        JSONObject other = byPlatform(type, openId);
        if (other != null && other != m) throw new Fail(1003, "该账号已绑定其他手机号");
        JSONArray keep = new JSONArray(), ps = m.getJSONArray("platforms");
        for (int i = 0; i < ps.length(); i++) if (ps.getJSONObject(i).getInt("platformType") != type) keep.put(ps.get(i));
        keep.put(new JSONObject().put("platformType", type).put("openId", openId).put("nickName", f.opt("nickName", "")));
        m.put("platforms", keep);
    }

    private JSONObject byPlatform(int type, String openId) throws Exception {
        for (JSONObject m : members) {
            JSONArray ps = m.getJSONArray("platforms");
            for (int i = 0; i < ps.length(); i++)
                if (ps.getJSONObject(i).getInt("platformType") == type && ps.getJSONObject(i).getString("openId").equals(openId)) return m;
        }
        return null;
    }

    private JSONObject jgPhone(F f) throws Exception {
        String t = f.s("loginToken");
        // The phone number is read straight from the token text, and any token of the form jv:
        // plus an 11-digit number starting with 1 passes. JiGuang's one-click login instead has
        // the server send the login token to JiGuang's verification API, which returns the phone
        // number in encrypted form.
        if (!t.matches("jv:1\\d{10}")) throw new Fail(1003, "一键登录校验失败");
        return phoneOk(t.substring(3));
    }

    private JSONObject login(F f) throws Exception {
        String phone = phone(f);
        Long t = verified.get(phone);
        if (t == null || now() - t > VERIFIED_TTL) throw new Fail(1003, "请先验证手机号");
        return profile(memberFor(phone, null));
    }

    private JSONObject platformLogin(F f) throws Exception {
        JSONObject m = byPlatform(f.i("platform"), f.s("openId"));
        if (m == null) throw new Fail(1002, "未绑定手机");
        return profile(m);
    }

    private JSONObject profile(JSONObject m) throws Exception {
        JSONObject key = new JSONObject().put("id", m.getInt("id")).put("rongId", "a" + m.getInt("id"))
                .put("nickName", m.getString("nickName")).put("headImg", url(m.getString("headImg")))
                .put("phone", m.getString("phone")).put("sex", m.getInt("sex"))
                .put("authenticationState", m.getInt("authenticationState")).put("editOperate", m.getInt("editOperate"))
                .put("companyName", m.getString("companyName"));
        int n = m.getInt("scoreCount");
        JSONObject nature = new JSONObject().put("servicePersonNum", m.getInt("servicePersonNum"))
                .put("overallMeritStr", n == 0 ? "5.0" : String.format("%.1f", m.getDouble("scoreSum") / n))
                .put("totalIncomeFeeCent", yuan(m.getLong("totalIncome")));
        return new JSONObject().put("signature", m.getString("signature")).put("accompanyMemberKey", key)
                .put("accompanyNatureKey", nature).put("accompanyMemberPlatformKey", m.getJSONArray("platforms"));
    }

    private JSONObject changePhone(F f) throws Exception {
        JSONObject m = me(f);
        String phone = checkCode(f);
        if (byPhone(phone) != null && byPhone(phone) != m) throw new Fail(1003, "该手机号已被注册");
        m.put("phone", phone);
        return new JSONObject().put("phone", phone);
    }

    // ------------------------------------------------------------------ authentication and files

    private String editInfo(F f) throws Exception {
        JSONObject m = me(f);
        int st = m.getInt("authenticationState");
        if (st == 2) throw new Fail(1003, "认证信息审核中，请勿重复提交");
        if (st == 1 && m.getInt("editOperate") != 1) throw new Fail(1003, "已通过实名认证");
        JSONObject prov = find(data.getJSONArray("provinces"), "id", f.i("provinceId"));
        JSONObject city = prov == null ? null : find(prov.getJSONArray("childrenList"), "id", f.i("cityId"));
        JSONObject agency = find(data.getJSONArray("agencies"), "id", f.i("agencyId"));
        if (city == null) throw new Fail(1003, "地区信息错误");
        if (agency == null || agency.getInt("cityId") != city.getInt("id")) throw new Fail(1003, "所属机构错误");
        JSONArray reports = new JSONArray();
        for (String r : f.opt("physicalReport", "").split("#")) if (!r.trim().isEmpty()) reports.put(r.trim());
        m.put("auth", new JSONObject().put("nickName", f.s("nickName")).put("phone", f.s("phone")).put("sex", f.i("sex"))
                .put("homeAddress", f.opt("homeAddress", "")).put("companyName", f.opt("companyName", ""))
                .put("provinceId", prov.getInt("id")).put("provinceName", prov.getString("dictName"))
                .put("cityId", city.getInt("id")).put("cityName", city.getString("dictName"))
                .put("agencyId", agency.getInt("id")).put("agencyName", agency.getString("agencyName"))
                .put("headImg", f.opt("headImg", "")).put("identityCardNo", f.opt("identityCardNo", ""))
                .put("identityCardFront", f.s("identityCardFront")).put("identityCardSide", f.s("identityCardFrontSide"))
                .put("jobState", f.i("jobState", -1)).put("jobExperience", f.opt("jobExperience", ""))
                .put("intimacyHospital", f.opt("intimacyHospital", "")).put("physicalReport", reports));
        m.put("authenticationState", 2).put("editOperate", 0).put("rejectCause", "");
        return "认证信息提交成功";
    }

    private JSONObject infoData(JSONObject m) throws Exception {
        JSONObject a = m.has("auth") ? copy(m.getJSONObject("auth")) : new JSONObject();
        Object[] kv = {"nickName", m.getString("nickName"), "phone", m.getString("phone"), "sex", m.getInt("sex"),
                "homeAddress", "", "companyName", m.getString("companyName"), "provinceId", 0, "provinceName", "",
                "cityId", 0, "cityName", "", "agencyId", 0, "agencyName", "", "headImg", m.getString("headImg"),
                "identityCardNo", "", "identityCardFront", "", "identityCardSide", "", "jobState", -1,
                "jobExperience", "", "intimacyHospital", "", "physicalReport", new JSONArray()};
        for (int i = 0; i < kv.length; i += 2) if (!a.has((String) kv[i])) a.put((String) kv[i], kv[i + 1]);
        a.put("authenticationState", m.getInt("authenticationState")).put("editOperate", m.getInt("editOperate"))
                .put("rejectCause", m.getString("rejectCause"));
        return (JSONObject) urls(a);
    }

    private String completion(F f) throws Exception {
        JSONObject m = me(f);
        if (m.getInt("authenticationState") != 1 || !m.has("auth")) throw new Fail(1003, "请先完成实名认证");
        m.getJSONObject("auth").put("jobState", f.i("jobState", -1))
                .put("jobExperience", f.opt("jobExperience", "")).put("intimacyHospital", f.opt("intimacyHospital", ""));
        return "信息提交成功";
    }

    private JSONObject upload(F f) throws Exception {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(f.s("file"));
        } catch (IllegalArgumentException e) {
            throw new Fail(1004, "文件格式错误");
        }
        if (bytes.length == 0) throw new Fail(1004, "文件为空");
        String ext = f.opt("fileType", "jpg").replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        String name = "d" + f.i("directory", 0) + "_" + (++seq) + "_" + token().substring(0, 8) + "." + (ext.isEmpty() ? "jpg" : ext);
        files.put(name, bytes);
        return new JSONObject().put("url", url(name)).put("resourceName", name);
    }

    // ------------------------------------------------------------------ orders

    /** Makes an order from a spec (data file entry or admin!addOrder form), sections copied from the type's template. */
    private JSONObject newOrder(JSONObject spec) throws Exception {
        int type = spec.getInt("serviceType");
        JSONObject tpl = data.getJSONObject("orderTemplates").optJSONObject(GENERIC.contains(type) ? "generic" : "" + type);
        if (tpl == null) throw new Fail(1004, "不支持的服务类型");
        int id = spec.has("id") ? spec.getInt("id") : ++orderSeq;
        int mid = spec.optInt("accompanyMemberId", 0);
        long now = now();
        JSONObject o = new JSONObject().put("id", id).put("serviceType", type)
                .put("serviceName", data.getJSONObject("serviceNames").optString("" + type, tpl.optString("serviceName")))
                .put("price", spec.has("price") ? cents(spec.getString("price")) : cents(tpl.getString("price")))
                .put("state", spec.optInt("state", 0)).put("receiveState", spec.optInt("receiveState", mid > 0 ? 1 : 0))
                .put("payState", spec.optInt("payState", GENERIC.contains(type) ? 0 : 2)).put("payType", 1).put("refundState", 0)
                .put("registrationState", spec.optInt("registrationState", 0)).put("accompanyMemberId", mid)
                .put("patientMemberId", tpl.getInt("patientMemberId")).put("orderNote", spec.optString("orderNote", ""))
                .put("createTime", now - spec.optLong("createdAgo", 0) * 1000).put("startTime", now + spec.optLong("startIn", 3600) * 1000)
                .put("assignTime", now).put("tasks", new JSONArray()).put("sections", copy(tpl.getJSONObject("sections")));
        o.put("orderNo", "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date(o.getLong("createTime"))) + String.format("%06d", id));
        JSONObject extra = spec.optJSONObject("sections");
        for (Iterator<String> it = extra == null ? null : extra.keys(); it != null && it.hasNext(); ) {
            String k = it.next();
            JSONObject into = o.getJSONObject("sections").optJSONObject(k), from = extra.getJSONObject(k);
            if (into == null) o.getJSONObject("sections").put(k, into = new JSONObject());
            for (Iterator<String> i2 = from.keys(); i2.hasNext(); ) {
                String k2 = i2.next();
                into.put(k2, from.get(k2));
            }
        }
        o.put("assigned", spec.optJSONArray("assignedTo") != null ? spec.getJSONArray("assignedTo") : new JSONArray());
        if (o.getInt("receiveState") == 1 && o.getInt("payState") != 2) o.put("payDeadline", now + PAY_WINDOW);
        if (GENERIC.contains(type) && o.getInt("state") >= 1) makeTasks(o, o.getInt("state") >= 2);
        if (spec.has("caseReport")) o.put("caseReport", spec.getJSONObject("caseReport"));
        orders.add(o);
        if (mid > 0 && (o.getInt("state") == 2 || o.getInt("state") == 3)) credit(o);
        return o;
    }

    /** Unpaid accepted escort orders are cancelled when the patient's payment window runs out. */
    private void expire(JSONObject o) throws Exception {
        if (o.getInt("state") == 0 && o.getInt("receiveState") == 1 && o.getInt("payState") != 2
                && o.optLong("payDeadline", Long.MAX_VALUE) < now()) {
            o.put("state", 4).put("cancelCause", "超时未支付");
            push(o.getInt("accompanyMemberId"), o, "order_cancel");
        }
    }

    private JSONObject order(int id) throws Exception {
        for (JSONObject o : orders) if (o.getInt("id") == id) return o;
        throw new Fail(1005, "订单不存在");
    }

    private static boolean assignedTo(JSONObject o, int mid) throws Exception {
        JSONArray a = o.getJSONArray("assigned");
        for (int i = 0; i < a.length(); i++) if (a.getInt(i) == mid) return true;
        return false;
    }

    /** An order the member has accepted or been dispatched. */
    private JSONObject visible(JSONObject m, int id) throws Exception {
        JSONObject o = order(id);
        if (o.getInt("accompanyMemberId") != m.getInt("id") && !assignedTo(o, m.getInt("id"))) throw new Fail(1005, "订单不存在");
        return o;
    }

    /** An order the member has accepted. */
    private JSONObject mine(JSONObject m, int id) throws Exception {
        JSONObject o = order(id);
        if (o.getInt("accompanyMemberId") != m.getInt("id")) throw new Fail(1005, "订单不存在");
        return o;
    }

    private JSONObject patient(JSONObject o) throws Exception {
        JSONObject p = find(data.getJSONArray("patients"), "id", o.getInt("patientMemberId"));
        return p != null ? p : new JSONObject().put("id", 0).put("nickName", "").put("headImg", "");
    }

    private String section(JSONObject o, String key, String... sections) throws Exception {
        for (String s : sections) {
            JSONObject x = o.getJSONObject("sections").optJSONObject(s);
            if (x != null && !x.optString(key).isEmpty()) return x.getString(key);
        }
        return "";
    }

    private long fromStart(JSONObject o) throws Exception {
        return Math.max(0, (o.getLong("startTime") - now() + 999) / 1000);
    }

    private JSONObject row(JSONObject o) throws Exception {
        String hospital = section(o, "hospitalName", "orderHospitalInfoKey", "orderRegistrationKey", "orderPatientKey");
        String name = section(o, "patientName", "orderPatientKey", "orderPatientInfoKey");
        String head = url(patient(o).getString("headImg"));
        int id = o.getInt("id");
        return new JSONObject().put("id", id).put("buyOrderId", id).put("orderNo", o.getString("orderNo"))
                .put("name", hospital.isEmpty() ? o.getString("serviceName") : hospital).put("orderName", hospital)
                .put("serviceName", o.getString("serviceName")).put("serviceType", o.getInt("serviceType"))
                .put("patientName", name).put("patientMemberId", o.getInt("patientMemberId"))
                .put("headImg", head).put("patientHeadImg", head).put("accompanyMemberId", o.getInt("accompanyMemberId"))
                .put("state", o.getInt("state")).put("payState", o.getInt("payState")).put("receiveState", o.getInt("receiveState"))
                .put("registrationState", o.getInt("registrationState")).put("priceCent", yuan(o.getLong("price")))
                .put("createTimeStr", fmt(o.getLong("createTime"))).put("assignCompleteTimeStr", fmt(o.getLong("assignTime")))
                .put("expectTimeStr", fmtMin(o.getLong("startTime"))).put("serviceStartTimer", o.getLong("startTime"))
                .put("systemTime", now()).put("fromServiceStartTimer", fromStart(o));
    }

    private List<JSONObject> rows(List<JSONObject> list) throws Exception {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : list) r.add(row(o));
        return r;
    }

    private JSONObject assignPage(F f) throws Exception {
        int mid = me(f).getInt("id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : orders) if (o.getInt("state") == 0 && o.getInt("receiveState") == 0 && assignedTo(o, mid)) l.add(o);
        l.sort(Comparator.comparingLong((JSONObject o) -> -o.optLong("assignTime")));
        return page(rows(l), f, "OrderAssignPageKey");
    }

    private JSONObject unProcessPage(F f) throws Exception {
        int mid = me(f).getInt("id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : orders)
            if (o.getInt("accompanyMemberId") == mid && o.getInt("state") == 0 && o.getInt("payState") == 2 && GENERIC.contains(o.getInt("serviceType"))) l.add(o);
        l.sort(Comparator.comparingLong((JSONObject o) -> o.optLong("startTime")));
        return page(rows(l), f, "buyOrderKey");
    }

    private JSONObject buyOrderPage(F f) throws Exception {
        int mid = me(f).getInt("id"), type = f.i("type", 0);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : orders) {
            int s = o.getInt("state");
            boolean paid = o.getInt("payState") == 2;
            boolean in = type == 1 ? s == 0 && !paid : type == 2 ? s == 1 || s == 2 || s == 0 && paid : type == 3 ? s == 3 : type != 4 || s == 4;
            if (o.getInt("accompanyMemberId") == mid && in) l.add(o);
        }
        l.sort(Comparator.comparingInt((JSONObject o) -> -o.optInt("id")));
        return page(rows(l), f, "buyOrderKey");
    }

    private JSONObject detail(JSONObject o) throws Exception {
        JSONObject b = copy(o.getJSONObject("sections"));
        for (Iterator<String> it = b.keys(); it.hasNext(); ) {
            JSONObject s = b.optJSONObject(it.next());
            if (s == null) continue;
            if (s.has("expectTimeStr")) s.put("expectTimeStr", fmtMin(o.getLong("startTime")));
            if (s.has("serviceTimeStr")) s.put("serviceTimeStr", fmtMin(o.getLong("startTime")));
            if (s.has("orderNote")) s.put("orderNote", o.getString("orderNote"));
        }
        boolean unpaid = o.getInt("payState") != 2 && o.getInt("state") == 0;
        b.put("orderInfoKey", new JSONObject().put("id", o.getInt("id")).put("orderNo", o.getString("orderNo"))
                .put("serviceType", o.getInt("serviceType")).put("serviceName", o.getString("serviceName"))
                .put("state", o.getInt("state")).put("receiveState", o.getInt("receiveState")).put("payState", o.getInt("payState"))
                .put("payType", o.getInt("payType")).put("refundState", o.getInt("refundState"))
                .put("registrationState", o.getInt("registrationState")).put("priceCent", yuan(o.getLong("price")))
                .put("orderNote", o.getString("orderNote")).put("createTimeStr", fmt(o.getLong("createTime")))
                .put("mId", "p" + o.getInt("patientMemberId")).put("accompanyMemberId", o.getInt("accompanyMemberId"))
                .put("fromServiceStartTimer", fromStart(o)).put("serviceStartTimer", o.getLong("startTime")).put("systemTime", now())
                .put("paySurplusTimer", unpaid ? Math.max(0, (o.optLong("payDeadline", now()) - now()) / 1000) : 0)
                .put("cancelCause", o.optString("cancelCause")));
        return (JSONObject) urls(b);
    }

    private String receive(F f) throws Exception {
        JSONObject m = me(f);
        int mid = m.getInt("id");
        if (m.getInt("authenticationState") != 1) throw new Fail(1003, "请先完成实名认证");
        JSONObject o = order(f.i("buyOrderId"));
        if (o.getInt("state") == 4) throw new Fail(1003, "订单已取消");
        if (o.getInt("receiveState") != 0 || o.getInt("state") != 0)
            throw new Fail(1003, o.getInt("accompanyMemberId") == mid ? "您已接过该订单" : "订单已被接");
        if (!assignedTo(o, mid)) throw new Fail(1003, "该订单未派给您");
        o.put("receiveState", 1).put("accompanyMemberId", mid).put("receiveTime", now());
        if (!GENERIC.contains(o.getInt("serviceType"))) o.put("state", 1);
        else if (o.getInt("payState") != 2) o.put("payDeadline", now() + PAY_WINDOW);
        return "接单成功";
    }

    /** A generic (escort) order of this member, accepted and not started. */
    private JSONObject waiting(F f) throws Exception {
        JSONObject o = mine(me(f), f.i("buyOrderId"));
        if (!GENERIC.contains(o.getInt("serviceType")) || o.getInt("state") != 0) throw new Fail(1003, "订单状态不允许此操作");
        return o;
    }

    private String register(F f) throws Exception {
        JSONObject o = waiting(f);
        JSONObject pk = o.getJSONObject("sections").optJSONObject("orderPatientKey");
        if (pk != null && pk.optInt("patientId") != f.i("patientId")) throw new Fail(1003, "就诊人信息不符");
        JSONArray hs = data.getJSONArray("hospitals");
        JSONObject h = find(hs, "id", f.i("hospitalId")), parent = null, dept = null;
        if (h == null) throw new Fail(1003, "医院不存在");
        for (int i = 0; i < hs.length() && dept == null; i++) {
            JSONArray ps = hs.getJSONObject(i).getJSONArray("abteilungKey");
            for (int j = 0; j < ps.length() && dept == null; j++)
                if ((dept = find(ps.getJSONObject(j).getJSONArray("childrenList"), "id", f.i("abteilungId"))) != null) parent = ps.getJSONObject(j);
        }
        JSONObject doctor = find(data.getJSONArray("doctorTypes"), "id", f.i("doctorTypeId"));
        JSONObject kind = find(data.getJSONArray("registerTypes"), "id", f.i("type", 1));
        if (dept == null) throw new Fail(1003, "科室不存在");
        if (doctor == null) throw new Fail(1003, "医生职称不存在");
        if (kind == null) throw new Fail(1003, "挂号类型不存在");
        long t = f.l("patientTime");
        o.getJSONObject("sections").put("orderRegistrationKey", new JSONObject().put("hospitalId", h.getInt("id"))
                .put("hospitalName", h.getString("hospitalName")).put("abteilungId", dept.getInt("id"))
                .put("abteilungName", dept.getString("name")).put("abteilungParentName", parent.getString("name"))
                .put("patientTime", t).put("patientTimeStr", fmtMin(t)).put("doctorName", f.s("doctorName"))
                .put("type", kind.getInt("id")).put("typeName", kind.getString("name"))
                .put("doctoryTypeId", doctor.getInt("id")).put("doctorTypeName", doctor.getString("doctorTypeName")));
        o.put("registrationState", 1);
        return "挂号信息提交成功";
    }

    private String startService(F f) throws Exception {
        JSONObject o = waiting(f);
        if (o.getInt("payState") != 2) throw new Fail(1003, "订单未支付");
        if (o.getInt("serviceType") <= 1 && o.getInt("registrationState") == 0) throw new Fail(1003, "请先填写挂号信息");
        if (fromStart(o) > 0) throw new Fail(1003, "未到服务开始时间");
        o.put("state", 1);
        makeTasks(o, false);
        return "服务已开始";
    }

    private void makeTasks(JSONObject o, boolean done) throws Exception {
        JSONArray tpl = data.getJSONArray("taskTempletes"), tasks = new JSONArray();
        for (int i = 0; i < tpl.length(); i++) {
            JSONObject t = copy(tpl.getJSONObject(i));
            tasks.put(new JSONObject().put("id", ++seq).put("buyOrderId", o.getInt("id")).put("taskTempleteId", t.getInt("id"))
                    .put("taskStep", t.getInt("taskStep")).put("taskName", t.getString("taskName"))
                    .put("taskIcon", t.optString("taskIcon")).put("deadTaskIcon", t.optString("deadTaskIcon"))
                    .put("taskCommentIcon1", t.optString("taskCommentIcon1")).put("state", done ? 1 : 0).put("time", now()));
        }
        o.put("tasks", tasks);
    }

    private JSONArray tasks(JSONObject o) throws Exception {
        JSONArray out = new JSONArray(o.getJSONArray("tasks").toString());
        for (int i = 0; i < out.length(); i++) out.getJSONObject(i).put("createTimeStr", fmt(out.getJSONObject(i).getLong("time")));
        return (JSONArray) urls(out);
    }

    private String finishTask(F f) throws Exception {
        JSONObject o = mine(me(f), f.i("buyOrderId"));
        if (o.getInt("state") != 1) throw new Fail(1003, "订单不在服务中");
        JSONObject t = find(o.getJSONArray("tasks"), "id", f.i("id"));
        if (t == null || t.getInt("taskTempleteId") != f.i("taskTempleteId", t.getInt("taskTempleteId"))) throw new Fail(1005, "任务不存在");
        if (t.getInt("state") == 1) throw new Fail(1003, "该任务已完成");
        t.put("state", 1).put("time", now());
        return "任务完成";
    }

    private JSONObject finishOrder(F f) throws Exception {
        JSONObject o = mine(me(f), f.i("buyOrderId"));
        if (!GENERIC.contains(o.getInt("serviceType")) || o.getInt("state") != 1) throw new Fail(1003, "订单不在服务中");
        if (!o.has("caseReport")) return new JSONObject().put("bindKey", 13023);
        done(o, 2);
        return new JSONObject().put("message", "服务已完成");
    }

    /** A special-type order of this member that is accepted and not finished. */
    private JSONObject active(F f, int type) throws Exception {
        JSONObject o = mine(me(f), f.i("buyOrderId"));
        if (o.getInt("serviceType") != type || o.getInt("state") > 1) throw new Fail(1003, "订单状态不允许此操作");
        return o;
    }

    /** Ends the service: new state, and the order's price goes to the member's wallet. */
    private String done(JSONObject o, int state) throws Exception {
        o.put("state", state);
        credit(o);
        return "提交成功";
    }

    private void credit(JSONObject o) throws Exception {
        JSONObject m = memberById(o.getInt("accompanyMemberId"));
        long p = o.getLong("price");
        m.put("balance", m.getLong("balance") + p).put("totalIncome", m.getLong("totalIncome") + p)
                .put("servicePersonNum", m.getInt("servicePersonNum") + 1);
        log(m, 0, o.getInt("id"), p);
        o.put("finishTime", now());
    }

    private void log(JSONObject m, int type, int operateId, long amount) throws Exception {
        logs.add(new JSONObject().put("id", ++seq).put("memberId", m.getInt("id")).put("operateType", type)
                .put("operateId", operateId).put("money", amount).put("balance", m.getLong("balance")).put("time", now()));
    }

    private JSONArray names(String joined) {
        JSONArray a = new JSONArray();
        for (String s : joined.split("#")) if (!s.trim().isEmpty()) a.put(s.trim());
        return a;
    }

    /** Types 4, 11, 12: the member's written result; the order then waits for the patient's evaluation. */
    private String result(F f, int type, String key, String field) throws Exception {
        JSONObject o = active(f, type);
        o.getJSONObject("sections").getJSONObject(key).put(field, f.s(field));
        return done(o, 2);
    }

    private String shipped(F f, int type, String key) throws Exception {
        JSONObject o = active(f, type), s = o.getJSONObject("sections").getJSONObject(key);
        s.put("awbNo", f.s("awbNo")).put("proof", names(f.opt("proof", "")));
        JSONObject addr = s.optJSONObject("patientUsualAddressDto");
        if (addr != null) s.put("address", addr.optString("address"));
        return done(o, 3);
    }

    private String recordHome(F f) throws Exception {
        JSONObject m = me(f), o = visible(m, f.i("buyOrderId"));
        if (o.getInt("serviceType") != 10 || o.getInt("state") > 2) throw new Fail(1003, "订单状态不允许此操作");
        if (o.getInt("accompanyMemberId") != m.getInt("id")) {
            if (o.getInt("receiveState") != 0) throw new Fail(1003, "订单已被接");
            o.put("receiveState", 1).put("accompanyMemberId", m.getInt("id"));
        }
        o.getJSONObject("sections").getJSONObject("orderMedicalRecordHomeKey").put("freightNo", f.s("freightNo"))
                .put("freightImgSet", names(f.opt("freightImg", "")));
        return done(o, 3);
    }

    private String editNote(F f) throws Exception {
        JSONObject o = order(f.i("buyOrderId"));
        String note = f.opt("orderNote", "");
        if (note.length() > 200) throw new Fail(1003, "备注不能超过200字");
        o.put("orderNote", note);
        return "备注成功";
    }

    private String addCaseReport(F f) throws Exception {
        JSONObject o = mine(me(f), f.i("buyOrderId"));
        if (o.getInt("state") == 4) throw new Fail(1003, "订单已取消");
        o.put("caseReport", new JSONObject().put("content", f.s("content"))
                .put("inspectContent", f.opt("inspectContent", "")).put("diagnoseContent", f.opt("diagnoseContent", "")));
        return "病情描述提交成功";
    }

    private JSONObject caseReport(F f) throws Exception {
        JSONObject o = visible(me(f), f.i("buyOrderId"));
        if (!o.has("caseReport")) throw new Fail(1005, "暂无病情描述");
        return o.getJSONObject("caseReport");
    }

    // ------------------------------------------------------------------ dictionaries

    private JSONArray hospitals(F f) throws Exception {
        JSONArray hs = data.getJSONArray("hospitals"), out = new JSONArray();
        int type = f.i("serviceType", -1);
        for (int i = 0; i < hs.length(); i++) {
            JSONObject h = hs.getJSONObject(i);
            JSONArray types = h.optJSONArray("serviceTypes");
            boolean ok = types == null || type < 0;
            for (int j = 0; !ok && j < types.length(); j++) ok = types.getInt(j) == type;
            if (ok) out.put(new JSONObject().put("id", h.getInt("id")).put("hospitalName", h.getString("hospitalName"))
                    .put("price", h.getInt("price")).put("priceCent", yuan(h.getInt("price"))));
        }
        return out;
    }

    private JSONObject departments(F f) throws Exception {
        JSONObject h = find(data.getJSONArray("hospitals"), "id", f.i("hospitalId"));
        if (h == null) throw new Fail(1005, "医院不存在");
        JSONArray ps = new JSONArray(h.getJSONArray("abteilungKey").toString());
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < ps.length(); i++) {
            JSONObject p = ps.getJSONObject(i).put("hospitalId", h.getInt("id"));
            for (int j = 0; j < p.getJSONArray("childrenList").length(); j++) p.getJSONArray("childrenList").getJSONObject(j).put("hospitalId", h.getInt("id"));
            l.add(p);
        }
        return page(l, f, "abteilungKey", 1000);
    }

    private JSONObject agencies(F f) throws Exception {
        JSONArray a = data.getJSONArray("agencies"), out = new JSONArray();
        int city = f.i("cityId", -1);
        for (int i = 0; i < a.length(); i++)
            if (a.getJSONObject(i).getInt("cityId") == city)
                out.put(new JSONObject().put("id", a.getJSONObject(i).getInt("id")).put("agencyName", a.getJSONObject(i).getString("agencyName")));
        return new JSONObject().put("agencyKey", out);
    }

    private JSONObject text(String name, String key) throws Exception {
        return new JSONObject().put(key, base + "page/" + name).put("content", data.getJSONObject("texts").getString(name));
    }

    // ------------------------------------------------------------------ bank cards, pay password, wallet

    private JSONObject cardType(String no) throws Exception {
        no = no.replaceAll("\\s", "");
        JSONArray bins = data.getJSONArray("bankCardBins");
        JSONObject best = null;
        for (int i = 0; i < bins.length(); i++) {
            JSONObject b = bins.getJSONObject(i);
            if (no.matches("\\d{15,19}") && no.startsWith(b.getString("prefix"))
                    && (best == null || b.getString("prefix").length() > best.getString("prefix").length())) best = b;
        }
        if (best == null) throw new Fail(1005, "无法识别的银行卡");
        return new JSONObject().put("bankCardNo", no).put("bankCardTempleteId", best.getInt("bankCardTempleteId"))
                .put("bankCardTempleteName", best.getString("bankCardTempleteName")).put("bankCardTypeId", best.getInt("bankCardTypeId"))
                .put("bankCardTypeName", best.getString("bankCardTypeName")).put("ico", url(best.optString("ico")));
    }

    private String addCard(F f) throws Exception {
        JSONObject m = me(f), t = cardType(f.s("bankCardNo"));
        if (m.getInt("authenticationState") != 1) throw new Fail(1003, "请先完成实名认证");
        if (t.getInt("bankCardTempleteId") != f.i("bankCardTempleteId") || t.getInt("bankCardTypeId") != f.i("bankCardTypeId"))
            throw new Fail(1003, "银行卡信息不符");
        if (m.has("auth") && !m.getJSONObject("auth").getString("nickName").equals(f.s("cardHolder")))
            throw new Fail(1003, "持卡人须与实名认证姓名一致");
        JSONArray cards = m.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++)
            if (cards.getJSONObject(i).getString("bankCardNo").equals(t.getString("bankCardNo"))) throw new Fail(1003, "该银行卡已添加");
        cards.put(t.put("id", ++seq).put("cardHolder", f.s("cardHolder")).put("phone", phone(f)));
        return "银行卡添加成功";
    }

    private JSONObject cardPage(F f) throws Exception {
        JSONArray cards = me(f).getJSONArray("cards");
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < cards.length(); i++) l.add(copy(cards.getJSONObject(i)));
        return page(l, f, "bankCardKey");
    }

    private int cardIndex(JSONObject m, int id) throws Exception {
        JSONArray cards = m.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) if (cards.getJSONObject(i).getInt("id") == id) return i;
        throw new Fail(1005, "银行卡不存在");
    }

    private String setupSecret(F f) throws Exception {
        JSONObject m = me(f);
        String secret = f.s("secret");
        if (!secret.matches("\\d{6}")) throw new Fail(1004, "支付密码须为6位数字");
        if (!m.getString("paySecret").isEmpty() && m.getLong("secretOkUntil") < now())
            throw new Fail(1003, "请先验证原支付密码或手机号");
        m.put("paySecret", secret).put("secretOkUntil", 0L);
        return "支付密码设置完成";
    }

    private String verifySecret(F f) throws Exception {
        JSONObject m = me(f);
        if (m.getString("paySecret").isEmpty()) throw new Fail(1003, "尚未设置支付密码");
        if (!m.getString("paySecret").equals(f.s("secret"))) throw new Fail(1003, "支付密码错误");
        m.put("secretOkUntil", now() + SECRET_OK);
        return "支付密码验证成功";
    }

    private String validPhone(F f) throws Exception {
        JSONObject m = me(f);
        if (!m.getString("phone").equals(f.s("phone"))) throw new Fail(1003, "手机号与账号不符");
        checkCode(f);
        m.put("secretOkUntil", now() + SECRET_OK);
        return "手机验证成功";
    }

    private JSONObject wallet(JSONObject m) throws Exception {
        long pending = 0, out = 0;
        for (JSONObject w : withdrawals)
            if (w.getInt("memberId") == m.getInt("id")) {
                if (w.getInt("state") == 0) pending += w.getLong("money");
                if (w.getInt("state") == 1) out += w.getLong("money");
            }
        return new JSONObject().put("accountBalanceMoneyCent", yuan(m.getLong("balance")))
                .put("totalIncomeFeeCent", yuan(m.getLong("totalIncome"))).put("withdrawingMoneyCent", yuan(pending))
                .put("withdrawMoneyCent", yuan(out)).put("isVerifySecret", m.getString("paySecret").isEmpty() ? 0 : 1);
    }

    private JSONObject incomeMain(F f) throws Exception {
        JSONObject m = me(f);
        String month = f.opt("month", "");
        long sum = 0;
        for (JSONObject l : logs)
            if (l.getInt("memberId") == m.getInt("id") && l.getInt("operateType") == 0 && fmt(l.getLong("time")).startsWith(month)) sum += l.getLong("money");
        return wallet(m).put("month", month).put("incomeFeeCent", yuan(sum));
    }

    private JSONObject logOut(JSONObject l) throws Exception {
        long money = l.getLong("money");
        return new JSONObject().put("id", l.getInt("id")).put("operateType", l.getInt("operateType"))
                .put("operateId", l.getInt("operateId")).put("moneyCent", (money > 0 ? "+" : "") + yuan(money))
                .put("accountBalanceMoneyCent", yuan(l.getLong("balance"))).put("createTimeStr", fmt(l.getLong("time")))
                .put("name", l.getInt("operateType") == 0 ? "订单收入" : money < 0 ? "提现" : "提现退回");
    }

    private JSONObject logPage(F f, int type, String month) throws Exception {
        int mid = me(f).getInt("id");
        long sum = 0;
        List<JSONObject> l = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            JSONObject e = logs.get(i);
            if (e.getInt("memberId") == mid && (type < 0 || e.getInt("operateType") == type) && fmt(e.getLong("time")).startsWith(month)) {
                l.add(logOut(e));
                sum += e.getLong("money");
            }
        }
        return page(l, f, "dataKey").put("sumMoneyCent", yuan(sum));
    }

    private JSONObject incomeInfo(F f) throws Exception {
        JSONObject m = me(f);
        int id = f.i("id");
        for (JSONObject l : logs)
            if (l.getInt("memberId") == m.getInt("id") && l.getInt("operateType") == 0 && l.getInt("operateId") == id) {
                JSONObject o = order(id);
                return logOut(l).put("buyOrderId", id).put("orderNo", o.getString("orderNo")).put("serviceName", o.getString("serviceName"))
                        .put("patientName", row(o).getString("patientName")).put("priceCent", yuan(o.getLong("price")));
            }
        throw new Fail(1005, "记录不存在");
    }

    private JSONObject applyWithdraw(F f) throws Exception {
        JSONObject m = me(f);
        JSONObject card = m.getJSONArray("cards").getJSONObject(cardIndex(m, f.i("bankCardId")));
        long money = cents(f.s("money"));
        if (m.getString("paySecret").isEmpty()) throw new Fail(1003, "请先设置支付密码");
        if (!m.getString("paySecret").equals(f.s("secret"))) throw new Fail(1003, "支付密码错误");
        if (money <= 0) throw new Fail(1004, "提现金额须大于0");
        if (money > m.getLong("balance")) throw new Fail(1003, "余额不足");
        m.put("balance", m.getLong("balance") - money);
        JSONObject w = new JSONObject().put("id", ++seq).put("memberId", m.getInt("id")).put("money", money).put("state", 0)
                .put("bankCardNo", card.getString("bankCardNo")).put("bankCardTempleteName", card.getString("bankCardTempleteName"))
                .put("withdrawOrderNo", "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + seq)
                .put("time", now()).put("rejectCause", "");
        withdrawals.add(w);
        log(m, 1, w.getInt("id"), -money);
        return withdrawOut(w);
    }

    private JSONObject withdrawal(JSONObject m, int id) throws Exception {
        for (JSONObject w : withdrawals) if (w.getInt("id") == id && (m == null || w.getInt("memberId") == m.getInt("id"))) return w;
        throw new Fail(1005, "提现记录不存在");
    }

    private JSONObject withdrawOut(JSONObject w) throws Exception {
        String no = w.getString("bankCardNo");
        return new JSONObject().put("id", w.getInt("id")).put("withdrawOrderNo", w.getString("withdrawOrderNo"))
                .put("name", "提现到" + w.getString("bankCardTempleteName") + "(" + no.substring(no.length() - 4) + ")")
                .put("withdrawMoneyCent", yuan(w.getLong("money"))).put("withdrawState", w.getInt("state"))
                .put("withdrawStateName", WITHDRAW_STATES[w.getInt("state")]).put("createTimeStr", fmt(w.getLong("time")))
                .put("withdrawCompleteTimeStr", w.has("doneTime") ? fmt(w.getLong("doneTime")) : "")
                .put("bankCardNo", no).put("bankCardTempleteName", w.getString("bankCardTempleteName"))
                .put("rejectCause", w.getString("rejectCause"))
                .put("accountBalanceMoneyCent", yuan(memberById(w.getInt("memberId")).getLong("balance")));
    }

    private JSONObject withdrawPage(F f) throws Exception {
        int mid = me(f).getInt("id");
        List<JSONObject> l = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) if (withdrawals.get(i).getInt("memberId") == mid) l.add(withdrawOut(withdrawals.get(i)));
        return page(l, f, "WithDrawPageKey");
    }

    // ------------------------------------------------------------------ IM (RongCloud stand-in)

    private String imToken(JSONObject m) throws Exception {
        // The token is a random string made here once per member and then reused. RongCloud tokens
        // are issued by RongCloud's server API when the app server registers the user there.
        if (!m.has("imToken")) m.put("imToken", "im" + token());
        return m.getString("imToken");
    }

    private JSONObject byImToken(String t) throws Exception {
        for (JSONObject m : members) if (t.equals(m.optString("imToken"))) return m;
        throw new Fail(1001, "token 无效");
    }

    private JSONObject rongInfo(String id) throws Exception {
        JSONObject u = null;
        if (id.matches("a\\d+")) u = memberById(Integer.parseInt(id.substring(1)));
        else if (id.matches("p\\d+")) u = find(data.getJSONArray("patients"), "id", Integer.parseInt(id.substring(1)));
        else if (id.equals("system")) u = new JSONObject().put("nickName", "系统消息").put("headImg", "");
        if (u == null) throw new Fail(1005, "用户不存在");
        return new JSONObject().put("id", id).put("nickName", u.getString("nickName")).put("headImg", url(u.getString("headImg")));
    }

    private JSONArray poll(F f) throws Exception {
        // Each pending message is handed out once, because the whole inbox is removed on poll;
        // with RongCloud the client SDK gets messages over its own connection to RongCloud's
        // servers, not by polling the app backend.
        JSONArray a = inbox.remove(byImToken(f.s("token")).getInt("id"));
        return a == null ? new JSONArray() : a;
    }

    private void message(int mid, String type, String from, String text) throws Exception {
        if (mid <= 0) return;
        if (!inbox.containsKey(mid)) inbox.put(mid, new JSONArray());
        inbox.get(mid).put(new JSONObject().put("conversationType", type).put("senderUserId", from).put("content", text));
    }

    private void push(int mid, JSONObject o, String event) throws Exception {
        JSONObject j = new JSONObject().put("buyOrderId", o.getInt("id")).put("eventName", event);
        if (event.equals("order_assign_success")) j.put("serviceType", o.getInt("serviceType"));
        message(mid, "SYSTEM", "system", j.toString());
    }

    // ------------------------------------------------------------------ admin hooks (patient side, operators)

    private JSONObject target(F f) throws Exception {
        if (!f.opt("memberId", "").isEmpty()) return memberById(f.i("memberId"));
        JSONObject m = byPhone(f.s("phone"));
        if (m == null) throw new Fail(1005, "会员不存在");
        return m;
    }

    private Object admin(String what, F f) throws Exception {
        switch (what) {
            case "addOrder": {
                JSONObject spec = new JSONObject(f.m);
                spec.remove("id");
                spec.remove("sections");
                spec.put("accompanyMemberId", f.opt("memberId", "").isEmpty() && f.opt("phone", "").isEmpty() ? 0 : target(f).getInt("id"));
                return new JSONObject().put("buyOrderId", newOrder(spec).getInt("id"));
            }
            case "assignOrder": {
                JSONObject o = order(f.i("buyOrderId")), m = target(f);
                if (o.getInt("state") != 0 || o.getInt("receiveState") != 0) throw new Fail(1003, "订单不可派单");
                if (!assignedTo(o, m.getInt("id"))) o.getJSONArray("assigned").put(m.getInt("id"));
                o.put("assignTime", now());
                push(m.getInt("id"), o, "order_assign_success");
                return "派单成功";
            }
            case "payOrder": {
                JSONObject o = order(f.i("buyOrderId"));
                if (o.getInt("state") != 0 || o.getInt("payState") == 2) throw new Fail(1003, "订单不可支付");
                o.put("payState", 2);
                push(o.getInt("accompanyMemberId"), o, "order_pay_success");
                return "支付成功";
            }
            case "evaluateOrder": {
                JSONObject o = order(f.i("buyOrderId"));
                if (o.getInt("state") != 2) throw new Fail(1003, "订单不可评价");
                int score = Math.max(1, Math.min(5, f.i("score", 5)));
                JSONObject m = memberById(o.getInt("accompanyMemberId"));
                m.put("scoreSum", m.getInt("scoreSum") + score).put("scoreCount", m.getInt("scoreCount") + 1);
                o.put("state", 3).put("score", score);
                push(m.getInt("id"), o, "order_evaluate");
                return "评价成功";
            }
            case "cancelOrder": {
                JSONObject o = order(f.i("buyOrderId"));
                if (o.getInt("state") >= 2) throw new Fail(1003, "订单不可取消");
                o.put("state", 4).put("cancelCause", f.opt("cause", "用户取消"));
                if (o.getInt("payState") == 2) o.put("payState", 3).put("refundState", 1);
                push(o.getInt("accompanyMemberId"), o, "order_cancel");
                return "取消成功";
            }
            case "moveStartTime": {
                JSONObject o = order(f.i("buyOrderId"));
                o.put("startTime", now() + f.l("startIn") * 1000);
                return new JSONObject().put("fromServiceStartTimer", fromStart(o));
            }
            case "completeWithdraw":
            case "rejectWithdraw": {
                JSONObject w = withdrawal(null, f.i("id"));
                if (w.getInt("state") != 0) throw new Fail(1003, "提现已处理");
                w.put("state", what.equals("completeWithdraw") ? 1 : 2).put("doneTime", now());
                if (what.equals("rejectWithdraw")) {
                    JSONObject m = memberById(w.getInt("memberId"));
                    m.put("balance", m.getLong("balance") + w.getLong("money"));
                    w.put("rejectCause", f.opt("cause", "提现被驳回"));
                    log(m, 1, w.getInt("id"), w.getLong("money"));
                }
                return withdrawOut(w);
            }
            case "approveAuthentication":
            case "rejectAuthentication": {
                JSONObject m = target(f);
                if (m.getInt("authenticationState") != 2) throw new Fail(1003, "没有待审核的认证");
                JSONObject a = m.getJSONObject("auth");
                if (what.equals("rejectAuthentication")) {
                    m.put("authenticationState", 3).put("editOperate", 1).put("rejectCause", f.opt("cause", "认证信息有误"));
                } else {
                    m.put("authenticationState", 1).put("editOperate", 0).put("rejectCause", "")
                            .put("nickName", a.getString("nickName")).put("sex", a.getInt("sex")).put("companyName", a.getString("companyName"));
                    if (!a.getString("headImg").isEmpty()) m.put("headImg", a.getString("headImg"));
                }
                return "审核完成";
            }
            case "sendMessage":
                message(target(f).getInt("id"), "PRIVATE", f.s("fromUserId"), f.s("text"));
                return "发送成功";
            case "sendSystem":
                message(target(f).getInt("id"), "SYSTEM", "system", f.s("text"));
                return "发送成功";
            default:
                throw new Fail(1404, "接口不存在: admin!" + what);
        }
    }
}
