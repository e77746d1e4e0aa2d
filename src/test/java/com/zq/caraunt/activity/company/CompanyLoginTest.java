/*
 * Runs operator sign-in end to end against StubServer. The first test signs in, waits for the
 * company tab to show the car park's name, then starts the app again. It expects a second sign-in
 * request with no user input, and checks that the password never appears in a request line. The
 * second test sends a malformed account, a malformed password and a wrong password, then checks
 * each toast and that no login was stored.
 */
package com.zq.caraunt.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.utils.ConfigHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.junit.Test;

import stubserver.StubServer;

/** J16: operator sign-in from the Mine tab, the company tab, and the stored operator's sign-in at the next start. */
public class CompanyLoginTest extends OperatorTestBase {

    @Test
    public void signInOpensCompanyTabAndNextStartSignsInAgain() throws Exception {
        // Server log lines arrive on the stub's handler threads while this thread reads the list,
        // hence the concurrent list.
        List<String> logins = new CopyOnWriteArrayList<String>();
        // Saved here and restored in finally so that later tests keep the original log sink.
        Consumer<String> log = StubServer.log;
        StubServer.log = line -> {
            // && binds tighter than ||, so this keeps POSTs to RLoginUser.ashx plus any line
            // containing the password, including a GET whose URL carries it.
            if (line.startsWith("POST") && line.contains("RLoginUser.ashx") || line.contains("jinsha123")) {
                logins.add(line);
            }
        };
        try {
            final MainActivity main = signIn("jinsha", "jinsha123");
            waitFor(() -> texts(main.findViewById(R.id.layout_tv_name)).contains("金砂公园停车场"));

            final MainActivity next = start();
            // One entry for the manual sign-in and one for the automatic sign-in at the second
            // start.
            waitFor(() -> logins.size() == 2);
            assertFalse("the password goes in the form body, not the URL", logins.toString().contains("jinsha123"));
            next.findViewById(R.id.rbMine).performClick();
            assertNull(nextStarted(next));
            waitFor(() -> next.findViewById(R.id.layout_tv_name) != null
                    && texts(next.findViewById(R.id.layout_tv_name)).contains("金砂公园停车场"));
        } finally {
            StubServer.log = log;
        }
    }

    @Test
    public void accountAndPasswordChecksThenServerRefusal() throws Exception {
        Activity[] screens = openCompanyLogin(start());
        final Activity form = screens[1];
        // The first two checks are asserted without waiting, so the app must reject them before
        // any request; only the wrong password reaches the server, hence the waitFor.
        submit(form, "jin sha", "jinsha123");
        assertEquals("账号格式不正确", toast());
        submit(form, "jinsha", "12345");
        assertEquals("密码格式不正确", toast());
        submit(form, "jinsha", "wrong-pass");
        waitFor(() -> toast() != null);
        assertEquals("登录账号或密码错误", toast());
        assertFalse(form.isFinishing());
        assertNull(ConfigHelper.GetCompanyLoginInfo(form));
    }
}
