/*
 * Formats media durations and byte sizes into display text and builds a small anchored popup menu.
 * createMenuPopup is an instance method, while formatDuration and formatSize are static helpers
 * used by the adapters and dialogs.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import movie.tube.hdvideoplayer.R;

import static app.strings.CompressedStrings.decodeString;

public class MediaUtils {

    public ListPopupWindow createMenuPopup(Context context, View anchor){
        ListPopupWindow menuPopup = new ListPopupWindow(context);
        List<Map<String, String>> menuItems = new ArrayList<Map<String, String>>();

        // The menu gets three entries, each a single-key map. SimpleAdapter shows the value stored
        // under the decoded key in item_text.
        if (menuItems.isEmpty()) {
            menuItems.clear();
            Map<String, String> item = new HashMap<String, String>();
            item.put(decodeString(117), decodeString(118));
            menuItems.add(item);
            Map<String, String> item1 = new HashMap<String, String>();
            item1.put(decodeString(119), decodeString(120));
            menuItems.add(item1);
            item = new HashMap<String, String>();
            item.put(decodeString(121), decodeString(122));
            menuItems.add(item);
        }

        SimpleAdapter shareListAdapter = new SimpleAdapter(context, menuItems, R.layout.media_menu_item,
                new String[] { decodeString(123) }, new int[] { R.id.item_text } );

        menuPopup.setAnchorView(anchor);
        menuPopup.setAdapter(shareListAdapter);
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Converts 130 dp to pixels with rounding: at density 2.0, 130*2.0+0.5 = 260.5, which
        // truncates to 260.
        int pixels = (int) (130 * scale + 0.5f);
        menuPopup.setWidth(pixels);
        // The offset aligns the popup's right edge with the anchor's: a 400-pixel anchor and a
        // 260-pixel popup give an offset of 140.
        menuPopup.setHorizontalOffset(anchor.getWidth() - menuPopup.getWidth());
        return menuPopup;
    }

    public static String formatDuration(int duration){
        // duration is in milliseconds. 3,725,000 gives hour 1 and remainder 125,000, then minute 2
        // and remainder 5,000, then seconds 5. The hour pattern is used only when hours exceed
        // zero.
        int hour = duration / (1000*60*60);
        int remain = duration % (1000*60*60);
        int minute = remain / (1000*60);
        remain = remain % (1000*60);
        int seconds = remain / (1000);

        if(hour>0){
            return String.format(decodeString(115), hour, minute,seconds);
        }else{
            return String.format(decodeString(116),minute,seconds);
        }
    }

    public static String formatSize(long size){

        if(size <= 0) return decodeString(107);

        final String[] units = new String[] { decodeString(108), decodeString(109), decodeString(110), decodeString(111), decodeString(112)};
        // digitGroups is the whole number of 1024 powers in size: 1,572,864 gives 2, so the value
        // shown is 1.5 with units[2]. Sizes of 1024^5 or more would index past the five units and
        // throw ArrayIndexOutOfBoundsException.
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat(decodeString(113)).format(size/Math.pow(1024, digitGroups)) + decodeString(114) + units[digitGroups];
    }
}
