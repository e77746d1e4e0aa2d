/*
 * Adds a plate from the profile screen: the region prefix is picked from a grid filled from the
 * server's region list, and the rest is typed in. The first test saves a plate and reads it back
 * on the profile and in the server's user record. The second runs the empty check, the local
 * pattern check and then the server's refusal, and checks that nothing is stored.
 */
package com.zq.caraunt.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.zq.caraunt.R;
import com.zq.caraunt.model.car.user.AreaShort;

import org.junit.Test;

/** J22: the plate's region comes from the server's list; the empty, pattern and server checks. */
public class CarAddNumTest extends UserCenterTestBase {

    private static CarAddNumActivity open(PersonInfoActivity info) throws Exception {
        info.findViewById(R.id.relative_card).performClick();
        CarAddNumActivity car = follow(info, CarAddNumActivity.class);
        final GridView grid = (GridView) car.findViewById(R.id.gridview_first_word);
        // The grid's adapter is set only after the region list arrives, so its presence marks the
        // screen as loaded.
        waitFor(() -> grid.getAdapter() != null);
        return car;
    }

    private static void pick(CarAddNumActivity car, String region) {
        car.findViewById(R.id.tv_area).performClick();
        GridView grid = (GridView) car.findViewById(R.id.gridview_first_word);
        ListAdapter a = grid.getAdapter();
        // The grid is searched for the entry whose area equals region, and performItemClick is
        // given that index as both position and id. A region that is not listed fails the test
        // with an AssertionError.
        for (int i = 0; i < a.getCount(); i++) {
            if (region.equals(((AreaShort) a.getItem(i)).getArea())) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no region " + region);
    }

    private static void submit(CarAddNumActivity car, String rest) {
        ((EditText) car.findViewById(R.id.et_area)).setText(rest);
        car.findViewById(R.id.layout_tv_ok).performClick();
    }

    @Test
    public void plateWithPickedRegionIsSavedAndShown() throws Exception {
        final PersonInfoActivity info = openProfile("j22plate");
        CarAddNumActivity car = open(info);
        // The region grid holds the 32 entries the server's list supplies.
        assertEquals(32, ((GridView) car.findViewById(R.id.gridview_first_word)).getAdapter().getCount());
        pick(car, "京");
        assertEquals("京", text(car, R.id.tv_area));
        submit(car, "A12345");
        back(info, car);
        waitFor(() -> "京A12345".equals(text(info, R.id.tv_card)));
        // The plate is saved as the first of the user's Properties, with the region and the rest
        // joined into one string.
        assertEquals("京A12345", serverUser("SSO-j22plate").getJSONArray("Properties").getJSONObject(0).getString("StringValue"));
    }

    @Test
    public void emptyMalformedAndRefusedPlatesAreNotSaved() throws Exception {
        PersonInfoActivity info = openProfile("j22bad");
        final CarAddNumActivity car = open(info);
        // A lone space counts as empty.
        submit(car, " ");
        assertEquals("请输入车牌号码", toast());
        submit(car, "A-123");
        assertEquals("请输入正确的车牌号码", toast());
        // This region with a single letter passes the local checks, so the refusal comes from the
        // server and has to be awaited.
        pick(car, "无");
        submit(car, "A");
        waitFor(() -> "车牌号码格式不正确".equals(toast()));
        assertFalse(car.isFinishing());
        // After all three refusals the user's Properties on the server are still empty.
        assertTrue(serverUser("SSO-j22bad").getJSONArray("Properties").isEmpty());
    }
}
