/*
 * Builds the fixed catalogue of 22 clock designs, each given as an id plus five drawables: a face
 * image and its background, hour, minute and second layers. Every call creates fresh Clock objects
 * in the same order and returns them as a List through Kotlin's toList. The order of entries, not
 * only the id, fixes each design's list position.
 */
package app.language;

import com.velritia.analogclock.clocklivewallpaper.R;
import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ClockList {

    public List<Clock> buildClocks() {
        ArrayList<Clock> list = new ArrayList<>();

        // The first two positions hold ids 0 and 1 with the img_clock_20 and img_clock_21 drawable
        // sets, so these higher-numbered sets come before the lower-numbered ones in the list.
        list.add(new Clock(0, R.drawable.img_clock_20, R.drawable.img_clock_20_bg, R.drawable.img_clock_20_hr, R.drawable.img_clock_20_min, R.drawable.img_clock_20_sec));
        list.add(new Clock(1, R.drawable.img_clock_21, R.drawable.img_clock_21_bg, R.drawable.img_clock_21_hr, R.drawable.img_clock_21_min, R.drawable.img_clock_21_sec));
        // Position 2 carries id -1 and reuses the img_clock_1 drawables that the next line also
        // gives to id 3; no entry has id 2.
        list.add(new Clock(-1, R.drawable.img_clock_1, R.drawable.img_clock_1_bg, R.drawable.img_clock_1_hr, R.drawable.img_clock_1_min, R.drawable.img_clock_1_sec));
        // From this position to the end each id equals its list position. From id 4 onward the
        // drawable set number is the id minus 2, so id 10 uses img_clock_8 and id 21 uses
        // img_clock_19.
        list.add(new Clock(3, R.drawable.img_clock_1, R.drawable.img_clock_1_bg, R.drawable.img_clock_1_hr, R.drawable.img_clock_1_min, R.drawable.img_clock_1_sec));
        list.add(new Clock(4, R.drawable.img_clock_2, R.drawable.img_clock_2_bg, R.drawable.img_clock_2_hr, R.drawable.img_clock_2_min, R.drawable.img_clock_2_sec));
        list.add(new Clock(5, R.drawable.img_clock_3, R.drawable.img_clock_3_bg, R.drawable.img_clock_3_hr, R.drawable.img_clock_3_min, R.drawable.img_clock_3_sec));
        list.add(new Clock(6, R.drawable.img_clock_4, R.drawable.img_clock_4_bg, R.drawable.img_clock_4_hr, R.drawable.img_clock_4_min, R.drawable.img_clock_4_sec));
        list.add(new Clock(7, R.drawable.img_clock_5, R.drawable.img_clock_5_bg, R.drawable.img_clock_5_hr, R.drawable.img_clock_5_min, R.drawable.img_clock_5_sec));
        list.add(new Clock(8, R.drawable.img_clock_6, R.drawable.img_clock_6_bg, R.drawable.img_clock_6_hr, R.drawable.img_clock_6_min, R.drawable.img_clock_6_sec));
        list.add(new Clock(9, R.drawable.img_clock_7, R.drawable.img_clock_7_bg, R.drawable.img_clock_7_hr, R.drawable.img_clock_7_min, R.drawable.img_clock_7_sec));
        list.add(new Clock(10, R.drawable.img_clock_8, R.drawable.img_clock_8_bg, R.drawable.img_clock_8_hr, R.drawable.img_clock_8_min, R.drawable.img_clock_8_sec));
        list.add(new Clock(11, R.drawable.img_clock_9, R.drawable.img_clock_9_bg, R.drawable.img_clock_9_hr, R.drawable.img_clock_9_min, R.drawable.img_clock_9_sec));
        list.add(new Clock(12, R.drawable.img_clock_10, R.drawable.img_clock_10_bg, R.drawable.img_clock_10_hr, R.drawable.img_clock_10_min, R.drawable.img_clock_10_sec));
        list.add(new Clock(13, R.drawable.img_clock_11, R.drawable.img_clock_11_bg, R.drawable.img_clock_11_hr, R.drawable.img_clock_11_min, R.drawable.img_clock_11_sec));
        list.add(new Clock(14, R.drawable.img_clock_12, R.drawable.img_clock_12_bg, R.drawable.img_clock_12_hr, R.drawable.img_clock_12_min, R.drawable.img_clock_12_sec));
        list.add(new Clock(15, R.drawable.img_clock_13, R.drawable.img_clock_13_bg, R.drawable.img_clock_13_hr, R.drawable.img_clock_13_min, R.drawable.img_clock_13_sec));
        list.add(new Clock(16, R.drawable.img_clock_14, R.drawable.img_clock_14_bg, R.drawable.img_clock_14_hr, R.drawable.img_clock_14_min, R.drawable.img_clock_14_sec));
        list.add(new Clock(17, R.drawable.img_clock_15, R.drawable.img_clock_15_bg, R.drawable.img_clock_15_hr, R.drawable.img_clock_15_min, R.drawable.img_clock_15_sec));
        list.add(new Clock(18, R.drawable.img_clock_16, R.drawable.img_clock_16_bg, R.drawable.img_clock_16_hr, R.drawable.img_clock_16_min, R.drawable.img_clock_16_sec));
        list.add(new Clock(19, R.drawable.img_clock_17, R.drawable.img_clock_17_bg, R.drawable.img_clock_17_hr, R.drawable.img_clock_17_min, R.drawable.img_clock_17_sec));
        list.add(new Clock(20, R.drawable.img_clock_18, R.drawable.img_clock_18_bg, R.drawable.img_clock_18_hr, R.drawable.img_clock_18_min, R.drawable.img_clock_18_sec));
        // The last entry, id 21 at position 21, makes 22 clocks in all.
        list.add(new Clock(21, R.drawable.img_clock_19, R.drawable.img_clock_19_bg, R.drawable.img_clock_19_hr, R.drawable.img_clock_19_min, R.drawable.img_clock_19_sec));

        // Returns the entries as a List via Kotlin's toList, keeping insertion order.
        return CollectionsKt.toList(list);
    }
}
