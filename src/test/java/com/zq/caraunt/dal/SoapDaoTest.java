/*
 * Checks the SOAP services built by ZQFactory, mostly against StubServer and sometimes against a
 * short-lived local HttpServer. All HTTP traffic is routed through the http.proxyPort property:
 * pointing it at another port sends every request there whatever the host. The property is always
 * restored to server.port() afterwards. The push switch is flipped back in a finally block so
 * users[0] keeps its seed PushOff list.
 */
package com.zq.caraunt.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zq.caraunt.AppTestBase;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.interfaces.IPush;
import com.zq.caraunt.model.BindResult;
import com.zq.push.model.PushInfoResult;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import stubserver.StubServer;

/** The SOAP rules: the map's keys arrive as parameter names, ret/msg reach the caller, an empty or failed answer is null. */
public class SoapDaoTest extends AppTestBase {

    /** Runs the call with every request answered by a GetList reply whose body holds {@code inner}. */
    private static Object replying(String inner, Callable<?> call) throws Exception {
        // The body is built once, and its exact UTF-8 byte length is sent as the content length.
        byte[] body = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<GetListResponse xmlns=\"http://service.example/\">" + inner + "</GetListResponse></soap:Body></soap:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 on loopback picks a free port for each use.
        HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path and method gets the same canned envelope.
        fake.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fake.start();
        System.setProperty("http.proxyPort", String.valueOf(fake.getAddress().getPort()));
        try {
            return call.call();
        } finally {
            fake.stop(0);
            // The port is reset to the base class's stub server rather than to whatever value was
            // there before.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    @Test
    public void mapKeysArriveAsParameterNamesAndRetReachesTheCaller() throws Exception {
        IPush push = ZQFactory.Instance().CreatePush();
        JSONObject user = StubServer.db().getJSONArray("users").getJSONObject(0);
        try {
            // Switch with "0" returns ret "0" and adds type 99 to the user's PushOff list. GetList
            // still lists type 99, so switching a type off does not remove it from the list.
            assertEquals("0", push.Switch(1, 99, "0").getRet());
            assertTrue(user.getJSONArray("PushOff").contains(99));
            PushInfoResult list = push.GetList(1);
            assertTrue(list.getList().stream().anyMatch(i -> i.getPushtype() == 99));
        } finally {
            // "1" removes 99 from PushOff again, which the check below confirms.
            push.Switch(1, 99, "1");
        }
        assertFalse(user.getJSONArray("PushOff").contains(99));

        // A wrong value returns ret "-1" with the server's message, and the matching value returns
        // "0".
        BindResult wrong = ZQFactory.Instance().CreateUser().VerifyLgnCon(2, 1, "abc124");
        assertEquals("-1", wrong.getRet());
        assertEquals("密码错误", wrong.getMsg());
        assertEquals("0", ZQFactory.Instance().CreateUser().VerifyLgnCon(2, 1, "abc123").getRet());
    }

    @Test
    public void emptyOrFailedAnswersReachTheCallerAsNull() throws Exception {
        IPush push = ZQFactory.Instance().CreatePush();
        // An empty result element gives null.
        assertNull(replying("<GetListResult/>", () -> push.GetList(1)));
        // An element holding only anyType{} also gives null.
        assertNull(replying("<GetListResult>anyType{}</GetListResult>", () -> push.GetList(1)));

        // Refused connection case.
        System.setProperty("http.proxyPort", String.valueOf(CarAuntDaoTest.closedPort()));
        try {
            assertNull(push.GetList(1));
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }

        List<String> lines = new CopyOnWriteArrayList<String>();
        StubServer.log = lines::add;
        try {
            // GetDown is answered with a 500 for this host. The test waits for that log line to
            // show the null came from a server error, not from a request that never went out.
            assertNull(ZQFactory.Instance().CreateAppEnter().GetDown(1));
            waitFor(() -> lines.contains("POST http://jkstinterface.vendor.example/Shop/Index.asmx -> 500"));
        } finally {
            StubServer.log = System.out::println;
        }
    }
}
