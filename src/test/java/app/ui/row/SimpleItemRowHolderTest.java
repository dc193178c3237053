/*
 * Checks SimpleItemRowHolder under Robolectric in two ways. Theme border settings loaded through
 * ConfigManager become the holder's border width in pixels and its colour. In inline mode, binding
 * a programme sets the cell's width from the programme's segment times. holder() inflates
 * item_row_image into a FrameLayout on the app instance, and width() binds a Content parsed by the
 * shared Gson, then reads the width back.
 */
package app.ui.row;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.codes.app.App;
import com.electric.now.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonParser;

import app.ConfigManager;
import app.core.net.ApiClient;
import app.model.Content;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SimpleItemRowHolderTest {
    /** An EPG cell (inline row) bound to a programme, as the section screen binds it; its width. */
    static int width(SimpleItemRowHolder holder, String times) {
        // The times fragment is spliced in after the fixed type and id fields, so it must be
        // complete key/value pairs with no leading comma. The holder is always bound at position
        // 0.
        holder.bind(0, ApiClient.gson.fromJson("{\"type\":\"news\",\"id\":\"n\"," + times + "}", Content.class));
        // The width is read from the layout params, so the check relies on bind setting those
        // params on the item view.
        return holder.itemView.getLayoutParams().width;
    }

    static SimpleItemRowHolder holder(boolean inline) {
        ItemRowHolder.RowConfig config = new ItemRowHolder.RowConfig();
        config.parent = new FrameLayout(App.instance);
        config.layoutRes = R.layout.item_row_image;
        config.inlineMode = inline;
        return new SimpleItemRowHolder(config);
    }

    @Test
    public void themeBorderGivesTheRowItsThicknessAndColour() {
        // The config is global and is loaded before the holder is built, because the assertions
        // read the border fields right after construction and never call bind.
        ConfigManager.load(JsonParser.parseString("{theme:{content_border_enabled:true,content_border_color:'#FF0000',content_border_thickness:3}}").getAsJsonObject());
        SimpleItemRowHolder holder = holder(false);
        // The thickness of 3 is in dp, so it is compared after the same dp-to-pixel conversion;
        // '#FF0000' comes back as the opaque ARGB value 0xFFFF0000.
        assertEquals(AppUtils.dpToPx(3), holder.borderWidth);
        assertEquals(0xFFFF0000, holder.borderColor);
    }

    @Test
    public void epgCellWidthsFollowProgrammeTimes() {
        SimpleItemRowHolder holder = holder(true);
        // Epoch seconds, the unit the segment time strings use.
        long now = System.currentTimeMillis() / 1000;
        // The theme's hour width (default 50 % of the screen) stands for one hour of programme.
        int hour = AppUtils.percentToWidth(50);
        // Running: the time left (ten seconds over the half hour, so a second that ticks over
        // before the bind changes no pixel).
        assertEquals((int) (1810 / 3600f * hour), width(holder, "\"segment_start_time\":\"" + (now - 1800) + "\",\"segment_end_time\":\"" + (now + 1810) + "\""));
        // Not started yet: its whole duration.
        assertEquals((int) (5400 / 3600f * hour), width(holder, "\"segment_start_time\":\"" + (now + 600) + "\",\"segment_duration\":\"5400\""));
        // Ended, or more than six hours left: no width.
        assertEquals(0, width(holder, "\"segment_start_time\":\"" + (now - 7200) + "\",\"segment_end_time\":\"" + (now - 60) + "\""));
        // 7 × 3600 = 25200 seconds left, which is over the six-hour limit of 21600, so the width
        // is 0. In the first check, if hour were 540 px, then 1810 / 3600 × 540 = 271.5, which
        // truncates to 271.
        assertEquals(0, width(holder, "\"segment_start_time\":\"" + (now - 60) + "\",\"segment_end_time\":\"" + (now + 7 * 3600) + "\""));
        // No times: one hour.
        assertEquals(hour, width(holder, "\"name\":\"x\""));
    }
}
