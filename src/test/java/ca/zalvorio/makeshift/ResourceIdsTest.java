package ca.zalvorio.makeshift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The code names some resources by number (ids of the original build); res/values/public.xml pins them and
 * tools/ResTypeSwap.java puts anim at type 0x01 and attr at 0x04. A few of them resolve to the right type and name.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsFromTheCodeResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // LoginCall: getString(2131886688), getString(2131886689)
        assertEquals("string/login_signing_in", typeAndName(res, 2131886688));
        assertFalse(res.getString(2131886689).isEmpty());
        // ExchangeShiftsAcceptDayActivity: getString(2131886368, bids.size())
        assertEquals("Offers (3)", res.getString(2131886368, 3));
        // overridePendingTransition(2130771980, 2130771981)
        assertEquals("anim/slide_in_from_right", typeAndName(res, 2130771980));
        assertNotNull(res.getAnimation(2130771981));
        // AvailabilityButton: drawable state attr, colours, dimen, backgrounds
        assertEquals("attr/state_availability_checked", typeAndName(res, 2130969615));
        assertEquals("color/availability_button_text", typeAndName(res, 2131099712));
        assertEquals("dimen/availability_button_height", typeAndName(res, 2131165284));
        assertEquals("drawable/availability_button_selector", typeAndName(res, 2131230829));
        assertNotNull(res.getDrawable(2131230828, null));
        // LoginCall / TokenExchangeCall: getBoolean(2131034117)
        assertFalse(res.getBoolean(2131034117));
        assertEquals("plurals/dashboard_shifts_title", typeAndName(res, 2131755009));
        assertEquals("menu/notifications_menu", typeAndName(res, 2131623945));
        // InputFieldView: inflate(context, 2131558524, this) and its views 2131362278, 2131362279
        assertEquals("layout/input_field_view", typeAndName(res, 2131558524));
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131558524, null);
        assertNotNull((TextView) view.findViewById(2131362278));
        assertNotNull((TextView) view.findViewById(2131362279));
        assertEquals("id/tag_listeners", typeAndName(res, 2131362501));
    }

    private static String typeAndName(Resources res, int id) {
        return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
    }
}
