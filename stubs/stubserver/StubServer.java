// Stands in for the app's servers (REST, SOAP, pay and sign-in pages, push host); reached as an HTTP proxy on this machine.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.xml.parsers.DocumentBuilderFactory;

public class StubServer {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SVC = "http://service.example/", WS = "http://ws.example/";
    private static final String PN = "http://service.server.androidpn.org/";
    /** SOAP operation -> {path, namespace}. */
    private static final Map<String, String[]> SOAP = new HashMap<String, String[]>();

    static {
        route("/AppInfor.asmx", SVC, "GetParam");
        route("/User/Pushs.asmx", SVC, "GetList", "Switch");
        route("/Shop/Company/Param.asmx", SVC, "GetPushURL");
        route("/Common/CommonConfig.asmx", "http://webservice.example/", "GetScanRedirectConfig");
        route("/UserCenter.asmx", WS, "IsHavePwd", "ChangePwd");
        route("/User/LoginAndReg.asmx", WS, "VerifyLgnCon", "GSBindUnBlund", "GSUpdateLgnCon");
        route("/User/Person.asmx", WS, "GetPersonInfo");
        route("/User/VerifyCode.asmx", WS, "GenVerifyCode", "GSCheckCode");
        route("/interface/ZQGS_AgreementManager.asmx", "http://partnerservice.example/", "CheckAgreement");
        route("/service/DevBind/DevBindService", PN, "AddBind", "UnBind");
    }

    /** Receives the server's log lines, the verification codes among them; a test may replace it. */
    public static volatile Consumer<String> log = System.out::println;
    private static volatile StubServer current;

    private final String host = System.getProperty("stubserver.host", "127.0.0.1");
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final ServerSocket push;
    private final Backend backend;
    /** Push host: device token -> binding, token -> open connection, user code -> waiting notifications. */
    private final Map<String, JSONObject> bindings = new HashMap<String, JSONObject>();
    private final Map<String, Writer> conns = new HashMap<String, Writer>();
    private final Map<String, List<JSONObject>> queue = new HashMap<String, List<JSONObject>>();
    private int noteId;

    private StubServer(int port) throws IOException {
        backend = new Backend(this, loadSeed());
        InetAddress addr = InetAddress.getByName(host);
        push = new ServerSocket(Integer.getInteger("stubserver.pushPort", 0), 50, addr);
        http = HttpServer.create(new InetSocketAddress(addr, port), 50);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        Thread t = new Thread(s::acceptPush, "stub-push");
        t.setDaemon(true);
        t.start();
        current = s;
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("StubServer on " + s.host + " port " + s.port() + ", push port " + s.pushPort());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int pushPort() {
        return push.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            push.close();
            synchronized (this) {
                for (Writer w : conns.values()) {
                    w.close();
                }
            }
        } catch (IOException ignored) {
        }
        if (current == this) {
            current = null;
        }
    }

    /** Test hook: the billing stand-in's "paid" (invoice or reservation id); false if nothing unpaid was found. */
    public static boolean markPaid(String invoiceOrServiceId) {
        return current.backend.markPaid(invoiceOrServiceId);
    }

    /** Test hook: sends a notification to the devices bound to userCode (queued until one is connected). */
    public static void push(String userCode, String title, String message, String uri) {
        current.send(userCode, title, message, uri);
    }

    /** Test hook: the live data (seed plus services, invoices, feedback, codes). */
    public static JSONObject db() {
        return current.backend.db;
    }

    private static void route(String path, String ns, String... ops) {
        for (String op : ops) {
            SOAP.put(op, new String[]{path, ns});
        }
    }

    private static JSONObject loadSeed() throws IOException {
        String path = System.getProperty("stubserver.seed");
        InputStream in = path != null ? new FileInputStream(path) : StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/stubserver/seed.json");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return JSON.parseObject(out.toString("UTF-8"));
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Reply {
        final int status;
        final String type, body;
        String location;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        Reply r;
        try {
            r = route(ex, uri);
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e));
        }
        byte[] body = r.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.location != null) {
            ex.getResponseHeaders().set("Location", r.location);
        }
        ex.sendResponseHeaders(r.status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
        log.accept(ex.getRequestMethod() + " " + uri + " -> " + r.status);
    }

    private Reply route(HttpExchange ex, URI uri) throws IOException {
        String h = uri.getHost() != null ? uri.getHost()
                : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        h = h.toLowerCase();
        boolean own = uri.getHost() == null || h.equals(host) || h.equals("localhost");
        String path = uri.getPath() == null ? "/" : uri.getPath();
        Map<String, String> q = query(uri.getRawQuery());
        if ("POST".equals(ex.getRequestMethod()) && (own || path.endsWith(".asmx"))) {
            return soap(path, ex.getRequestBody());
        }
        boolean main = own || h.equals("b.carhost.example");
        if (main && path.startsWith("/R/") && path.endsWith(".ashx")) {
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String json = JSON.toJSONString(backend.rest(path.substring(3, path.length() - 5), q),
                    SerializerFeature.DisableCircularReferenceDetect);
            return new Reply(200, "application/json; charset=utf-8", json);
        }
        if (main && path.equalsIgnoreCase("/Pay/Pay.aspx")) {
            String[] p = backend.payPage(q);
            return page(200, p[0], p[1]);
        }
        if (main && path.equalsIgnoreCase("/Pay/Result.aspx")) {
            return page(200, "支付结果", "<p>" + backend.resultText(q.get("order_code")) + "</p>");
        }
        if ((own || h.equals("www.carhost.example")) && path.equalsIgnoreCase("/tdyms.aspx")) {
            return signIn(q);
        }
        if (main || h.equals("b.partner.example")) {
            return page(404, "404", "<p>Not Found</p>");
        }
        return page(200, h + path, "<h1>" + esc(h) + "</h1><p>" + esc(uri.toString()) + "</p>");
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!v.isEmpty()) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), v);
            }
        }
        return q;
    }

    private static Reply page(int status, String title, String body) {
        return new Reply(status, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The partner sign-in / bind page: a form for the account, then a redirect to CallBackUrl with the result. */
    private static Reply signIn(Map<String, String> q) throws UnsupportedEncodingException {
        String cb = q.get("CallBackUrl"), account = q.get("Account"), type = q.get("LoginType"), bind = q.get("BindType");
        if (cb == null) {
            return page(400, "参数错误", "<p>缺少 CallBackUrl</p>");
        }
        String join = cb.contains("?") ? "&" : "?";
        if (account == null) {
            StringBuilder f = new StringBuilder("<form action=\"tdyms.aspx\" method=\"get\">");
            for (Map.Entry<String, String> e : q.entrySet()) {
                f.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"")
                        .append(esc(e.getValue())).append("\">");
            }
            f.append("<p>账号 <input type=\"text\" name=\"Account\"></p><p><input type=\"submit\" value=\"登录\"></p></form>")
                    .append("<a id=\"cancel\" href=\"").append(esc(cb + join + "CloseWoshare=1")).append("\">取消</a>");
            return page(200, "第三方登录", f.toString());
        }
        String why = !"000007".equals(q.get("SiteCode")) ? "站点代码不正确"
                : !"1".equals(type) && !"2".equals(type) ? "登录方式不正确"
                : !account.matches("[\\p{IsHan}\\w]{1,20}") ? "账号格式不正确"
                : bind != null && (!bind.equals(type) || q.get("UserCode") == null) ? "绑定信息不正确" : null;
        Map<String, String> r = new LinkedHashMap<String, String>();
        r.put("ResultCode", why == null ? "1" : "0");
        if (why == null) {
            r.put("Account", account);
            r.put("LoginType", type);
            r.put("NickName", account);
            r.put("OpenId", ("1".equals(type) ? "qq_" : "wb_") + account);
            r.put("Pic", "");
            r.put("UserCode", bind != null ? q.get("UserCode") : "SSO-" + account);
        }
        r.put("msg", why == null ? "" : why);
        StringBuilder target = new StringBuilder(cb).append(join);
        for (Map.Entry<String, String> e : r.entrySet()) {
            target.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        String to = target.substring(0, target.length() - 1);
        Reply rep = page(302, "登录", "<meta http-equiv=\"refresh\" content=\"0;url=" + esc(to) + "\"><a id=\"callback\" href=\""
                + esc(to) + "\">继续</a>");
        rep.location = to;
        return rep;
    }

    // ---------------------------------------------------------------- SOAP 1.1

    private Reply soap(String path, InputStream body) {
        Element op;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            op = child(child(f.newDocumentBuilder().parse(body).getDocumentElement(), "Body"), null);
        } catch (Exception e) {
            return fault("无法解析的请求");
        }
        String name = op.getLocalName();
        String[] to = SOAP.get(name);
        if (to == null || !to[0].equals(path) || !to[1].equals(op.getNamespaceURI())) {
            return fault("不支持的操作 " + name);
        }
        Map<String, String> p = new HashMap<String, String>();
        for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && !n.getTextContent().isEmpty()) {
                p.put(n.getLocalName(), n.getTextContent());
            }
        }
        String tag = PN.equals(to[1]) ? "return" : name + "Result";
        String text = !PN.equals(to[1]) ? JSON.toJSONString(backend.soap(name, p), SerializerFeature.DisableCircularReferenceDetect)
                : "AddBind".equals(name) ? bind(p) : unbind(p);
        return new Reply(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + ENV + "\"><soap:Body><" + name + "Response xmlns=\"" + to[1] + "\"><" + tag + ">" + esc(text) + "</" + tag
                + "></" + name + "Response></soap:Body></soap:Envelope>");
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no " + localName);
    }

    private static Reply fault(String reason) {
        return new Reply(500, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + ENV + "\"><soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(reason)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>");
    }

    // ---------------------------------------------------------------- push host (TCP, one JSON object a line)

    JSONObject pushInfo() {
        JSONObject cfg = backend.db.getJSONObject("push");
        JSONObject i = new JSONObject(true);
        i.put("apikey", cfg.getString("apikey"));
        i.put("xmpphost", host);
        i.put("xmppport", String.valueOf(pushPort()));
        i.put("bindport", String.valueOf(port()));
        i.put("clientName", cfg.getString("clientName"));
        i.put("broadcastAction", "");
        return i;
    }

    private void acceptPush() {
        while (true) {
            try {
                final Socket s = push.accept();
                Thread t = new Thread(() -> serve(s), "stub-push-device");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        String token = null;
        Writer out = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            JSONObject hello = JSON.parseObject(in.readLine());
            if (hello == null || !backend.db.getJSONObject("push").getString("apikey").equals(hello.getString("apikey"))) {
                out.write("{\"ok\":false,\"error\":\"apikey\"}\n");
                out.flush();
                return;
            }
            token = hello.getString("token");
            synchronized (this) {
                out.write("{\"ok\":true}\n");
                out.flush();
                conns.put(token, out);
                JSONObject b = bindings.get(token);
                deliver(b == null ? null : b.getString("PUName"));
            }
            log.accept("push: device " + token + " connected");
            while (in.readLine() != null) {
                continue;
            }
        } catch (IOException | RuntimeException e) {
            log.accept("push: device " + token + " " + e);
        } finally {
            synchronized (this) {
                conns.remove(token, out);
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    synchronized void send(String userCode, String title, String message, String uri) {
        JSONObject n = new JSONObject(true);
        n.put("id", String.valueOf(++noteId));
        n.put("title", title);
        n.put("message", message);
        n.put("uri", uri);
        List<JSONObject> waiting = queue.get(userCode);
        if (waiting == null) {
            queue.put(userCode, waiting = new ArrayList<JSONObject>());
        }
        waiting.add(n);
        log.accept("push: for " + userCode + " " + message);
        deliver(userCode);
    }

    /** Writes the waiting notifications of userCode to each connected device bound to it; once written they are gone. */
    private void deliver(String userCode) {
        List<JSONObject> waiting = queue.get(userCode);
        if (userCode == null || waiting == null) {
            return;
        }
        boolean sent = false;
        for (Map.Entry<String, JSONObject> b : bindings.entrySet()) {
            Writer w = conns.get(b.getKey());
            if (w == null || !userCode.equals(b.getValue().getString("PUName"))) {
                continue;
            }
            try {
                for (JSONObject n : waiting) {
                    n.put("apiKey", b.getValue().getString("PClient"));
                    w.write(n.toJSONString() + "\n");
                }
                w.flush();
                sent = true;
            } catch (IOException e) {
                log.accept("push: write to " + b.getKey() + " failed " + e);
            }
        }
        if (sent) {
            queue.remove(userCode);
        }
    }

    private synchronized String bind(Map<String, String> p) {
        String token = p.get("PDevToken");
        if (token == null) {
            return "0";
        }
        JSONObject b = new JSONObject();
        b.putAll(p);
        if ("未绑定".equals(p.get("PUName"))) {
            b.remove("PUName");
        }
        b.put("BindTime", Backend.now());
        bindings.put(token, b);
        deliver(b.getString("PUName"));
        return "1";
    }

    private synchronized String unbind(Map<String, String> p) {
        JSONObject b = bindings.get(p.get("PDevToken"));
        if (b != null && p.get("PUName") != null && p.get("PUName").equals(b.getString("PUName"))) {
            bindings.remove(p.get("PDevToken"));
        }
        return "1";
    }
}
