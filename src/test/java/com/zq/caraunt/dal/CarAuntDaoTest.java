/*
 * Drives CarAuntDao through StubServer and checks three things: how a refused or accepted stock
 * change comes back, what query string a call sends, and that every failure reaches the callback
 * as null. Every call goes through answer(), which waits for the callback and checks that it ran
 * on the main thread. The tests change shared state: StubServer.db() rows, the StubServer.log
 * hook, the http.proxyPort property and the base URL of the ZQHttpRestClient singleton. Each test
 * puts that state back, in finally blocks where the test could fail midway, so later tests still
 * reach StubServer with the seed data.
 */
package com.zq.caraunt.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zq.caraunt.AppTestBase;
import com.zq.caraunt.config.UrlConfig;
import com.zq.caraunt.model.caraunt.CompanyListResult;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.caraunt.model.caraunt.RFeedBackResult;
import com.zq.caraunt.model.caraunt.UpdateStockResult;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.service.ZQHttpRestClient.IHttpResult;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.junit.Test;

import stubserver.StubServer;

/** The REST rules every job rests on: the query the DAO builds, State deciding success, failures as null on the main thread. */
public class CarAuntDaoTest extends AppTestBase {

    /** Runs one DAO call and returns what reached its callback, checking it arrived on the main thread. */
    @SuppressWarnings("unchecked")
    static <T> T answer(Consumer<IHttpResult<T>> call) throws Exception {
        // Slot 0 holds the result and slot 1 the thread the callback ran on. An array is used
        // because the lambda may only capture an effectively final local.
        final Object[] got = new Object[2];
        call.accept(r -> {
            got[0] = r;
            got[1] = Thread.currentThread();
        });
        // The wait is on the thread slot, not the result slot, because a failed call delivers a
        // null result and would otherwise never end the wait.
        waitFor(() -> got[1] != null);
        assertSame(Looper.getMainLooper().getThread(), got[1]);
        // The cast is unchecked, so a wrongly typed result only fails where the caller uses it.
        return (T) got[0];
    }

    /**
     * Binding port 0 takes a free ephemeral port. Closing the socket right away leaves nothing
     * listening there, so a connection to it is refused.
     */
    static int closedPort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        s.close();
        return s.getLocalPort();
    }

    static CompanyLoginResult park1001() throws Exception {
        // A known-good lookup of park 1001, used as the baseline that the failure cases must turn
        // into null.
        return answer(cb -> CarAuntDao.GetInstance(null).GetCompany(context(), "1001", cb));
    }

    @Test
    public void stateDecidesSuccessAndItsReasonReachesTheCaller() throws Exception {
        // Index 1 of providers is the row these stock calls change. RemainCount is stored as a
        // string, so it is compared as text and parsed only for the arithmetic.
        JSONObject park = (JSONObject) StubServer.db().getJSONArray("providers").get(1);
        String before = park.getString("RemainCount");

        // Instance 9001 is refused: State "0" and the description reach the caller, the result
        // still carries the unchanged count, and the database row stays as it was.
        UpdateStockResult refused = answer(cb -> CarAuntDao.GetInstance("9001").UpdateStockAdd(context(), "5002", "1", "1002", cb));
        assertEquals("0", refused.getState());
        assertEquals("无权操作", refused.getStateDescript());
        assertEquals(before, refused.getResult().getRemainCount());
        assertEquals(before, park.getString("RemainCount"));

        // Instance 9002 is allowed. With a seed count of "3", the add gives 4 and the sub brings
        // it back to "3", so later tests see the seed value. The add must run before the sub.
        UpdateStockResult added = answer(cb -> CarAuntDao.GetInstance("9002").UpdateStockAdd(context(), "5002", "1", "1002", cb));
        assertEquals("1", added.getState());
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(park.getString("RemainCount")));
        UpdateStockResult back = answer(cb -> CarAuntDao.GetInstance("9002").UpdateStockSub(context(), "5002", "1", "1002", cb));
        assertEquals(before, back.getResult().getRemainCount());
    }

    @Test
    public void queryGoesOutAsTheDaoBuildsIt() throws Exception {
        // The argument given to GetInstance is stored as UserId. The content has outer spaces plus
        // & and +, which would split or change a query string if they were not encoded.
        RFeedBackResult sent = answer(cb -> CarAuntDao.GetInstance("1").GetFeedback(context(), "测试车主", " 车位 很好&方便+1 ", cb));
        assertEquals("1", sent.getState());
        JSONArray feedback = StubServer.db().getJSONArray("feedback");
        // The newest row is the one this call just added.
        JSONObject row = feedback.getJSONObject(feedback.size() - 1);
        assertEquals("1", row.getString("UserId"));
        assertEquals("测试车主", row.getString("NickName"));
        // The & and + come back intact and the outer spaces are gone.
        assertEquals("车位 很好&方便+1", row.getString("Content"));

        // A copy-on-write list is used because StubServer writes log lines from its own threads
        // while the test reads them.
        List<String> lines = new CopyOnWriteArrayList<String>();
        StubServer.log = lines::add;
        try {
            CompanyListResult found = answer(cb -> CarAuntDao.GetInstance(null).GetCompanySearch(context(), "金砂", null, cb));
            assertEquals("1001", found.getResult().get(0).getSerarNearByProviderResult().getProviderId());
            // The log line can arrive after the callback, so the test waits for it separately.
            waitFor(() -> lines.stream().anyMatch(l -> l.contains("RServiceProvider")));
        } finally {
            StubServer.log = System.out::println;
        }
        String line = lines.stream().filter(l -> l.contains("RServiceProvider")).findFirst().get();
        assertTrue(line, line.startsWith("GET http://b.carhost.example/R/RServiceProvider.ashx?"));
        // 金砂 must go out percent-encoded as UTF-8.
        assertTrue(line, line.contains("a=s") && line.contains("keyword=%E9%87%91%E7%A0%82"));
        // Null arguments are left out of the query entirely, not sent as the text "null".
        assertFalse(line, line.contains("AreaId") || line.contains("userid"));
    }

    @Test
    public void failedAnswersReachTheCallerAsNull() throws Exception {
        // The property is saved here so every exit path can restore it.
        String proxyPort = System.getProperty("http.proxyPort");
        try {
            // Pointing the proxy at a closed port makes the connection fail before any reply.
            System.setProperty("http.proxyPort", String.valueOf(closedPort()));
            assertNull(park1001());
            // The proxy is restored before the next case, so each case changes only one thing.
            System.setProperty("http.proxyPort", proxyPort);

            // The singleton is rebound to a path StubServer does not answer as the DAO expects.
            // The timeout is 60 000.
            ZQHttpRestClient.Instance("http://b.carhost.example/gone/", 60 * 1000);
            assertNull(park1001());

            // This host replies with something other than the DAO's JSON, and that reply must also
            // become null.
            ZQHttpRestClient.Instance("http://www.portal.example/", 60 * 1000);
            assertNull(park1001());
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
            // Instance rebinds the client that every later DAO call uses, so skipping this would
            // break other tests.
            ZQHttpRestClient.Instance(UrlConfig.Base_Url, 60 * 1000);
        }
        // This proves the restore worked.
        assertNotNull(park1001().getResult());
    }
}
