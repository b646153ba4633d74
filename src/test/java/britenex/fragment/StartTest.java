/*
 * Checks the launch state with an empty backend: the date line, the tutorial grid and the ten-day
 * meditation strip. The strip is read from HomeFragment's private zenDates and ZenDate.state by
 * reflection.
 */
package britenex.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.entity.ZenDate;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class StartTest extends HomeTestBase {

    @Test
    public void launcherShowsDateTutorialsAndTodaysSummary() throws Exception {
        startServer("{}");
        launch();
        // The date must use Locale.CHINA, giving month and day digits with 月 and 日 and a Chinese
        // weekday name.
        assertEquals(new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(new Date()), home.dates.getText().toString());
        assertEquals(8, home.meditationTutorialRecyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) home.meditationTutorialRecyclerView.getLayoutManager()).getSpanCount());
        TextView first = home.meditationTutorialRecyclerView.getChildAt(0).findViewById(R.id.item_name);
        assertEquals("毗卢七支坐", first.getText().toString());

        Field field = HomeFragment.class.getDeclaredField("zenDates");
        field.setAccessible(true);
        List<ZenDate> zenDates = (List<ZenDate>) field.get(home);
        Field state = ZenDate.class.getDeclaredField("state");
        state.setAccessible(true);
        // Ten days are expected, with only index 6 marked 1 and dated today, so today is the
        // seventh entry with three after it. With no records, the summary says no sitting yet
        // today.
        assertEquals(10, zenDates.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(i == 6 ? 1 : 0, state.getInt(zenDates.get(i)));
        }
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), zenDates.get(6).getCreateTime());
        assertEquals("今日还未坐禅", home.zenDateText.getText().toString());
    }
}
