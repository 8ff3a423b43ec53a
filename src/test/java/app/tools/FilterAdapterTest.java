/*
 * Checks that the category chips keep exactly one selected chip, marked by its selected-tab
 * background, and that the selection moves to whichever chip was tapped last.
 */
package app.tools;

import static com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ToolCatalogueTest.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {
    private static String selected(RecyclerView chips) {
        List<String> marks = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Each chip becomes X when its background is the selected-tab drawable and _
            // otherwise, so "__X_" means only the third chip is selected.
            marks.add(icon(chips.getChildAt(i).findViewById(R.id.tvFilters).getBackground()).equals("ic_tab_select") ? "X" : "_");
        }
        return String.join("", marks);
    }

    @Test
    public void onlyTheLastTappedChipIsSelected() {
        RecyclerView chips = openHome(TOOLS).findViewById(R.id.rvSeachTools);
        // All Tools starts selected before any tap.
        assertEquals("X___", selected(chips));

        chips.getChildAt(2).performClick();
        idle();
        assertEquals("__X_", selected(chips));
        chips.getChildAt(3).performClick();
        idle();
        assertEquals("___X", selected(chips));
    }
}
