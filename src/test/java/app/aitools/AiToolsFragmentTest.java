/*
 * Opens the home screen with given tool data and checks the category chips and the tool grid: the
 * chip list, each row's name, price and description, an image on every row, filtering by chip, and
 * the empty state for unreadable or empty data.
 */
package app.aitools;

import static com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ToolCatalogueTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.HomeActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AiToolsFragmentTest {
    @Test
    public void gridShowsEveryToolAndChipsFilterByCategory() {
        HomeActivity home = openHome(TOOLS);
        RecyclerView chips = home.findViewById(R.id.rvSeachTools);
        RecyclerView grid = home.findViewById(R.id.rvAllTools);

        // "Writing" and "writing" get separate chips after the fixed "All Tools" chip, so chips
        // are built from categories exactly as written.
        assertEquals(List.of("All Tools", "Writing", "Image", "writing"), column(chips, R.id.tvFilters));
        assertEquals(List.of("Quill", "Pixel", "Scribe", "Inkwell"), column(grid, R.id.tvToolName));
        assertEquals(Arrays.asList("$9/month", null, "$3", null), column(grid, R.id.tvSubscriptionPrice));
        assertEquals(Arrays.asList("Writes drafts", null, null, "Edits prose"), column(grid, R.id.tvDescription));
        for (int i = 0; i < 4; i++) {
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.ivProductImage)).getDrawable());
        }

        // The Writing chip shows three tools although a separate lowercase chip exists, so the
        // filter is expected to match categories without regard to case; tapping chip 0 later
        // restores the full list.
        chips.getChildAt(1).performClick();
        idle();
        assertEquals(List.of("Quill", "Scribe", "Inkwell"), column(grid, R.id.tvToolName));
        chips.getChildAt(2).performClick();
        idle();
        assertEquals(List.of("Pixel"), column(grid, R.id.tvToolName));
        chips.getChildAt(0).performClick();
        idle();
        assertEquals(List.of("Quill", "Pixel", "Scribe", "Inkwell"), column(grid, R.id.tvToolName));
    }

    @Test
    public void unreadableToolDataShowsTheEmptyStateAndToolsWithoutCategoryGetNoChip() {
        // Text that is not tool data still yields the All Tools chip, and tapping it shows the
        // empty screen.
        HomeActivity home = openHome("not tool data");
        RecyclerView chips = home.findViewById(R.id.rvSeachTools);
        assertEquals(List.of("All Tools"), column(chips, R.id.tvFilters));
        chips.getChildAt(0).performClick();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyScreen).getVisibility());

        // Inkwell has no category, so it gets no chip and is left out when the Writing chip
        // filters the grid.
        home = openHome("{\"aiKits\": [" + QUILL + ", {\"id\": \"4\", \"name\": \"Inkwell\"}]}");
        chips = home.findViewById(R.id.rvSeachTools);
        assertEquals(List.of("All Tools", "Writing"), column(chips, R.id.tvFilters));
        chips.getChildAt(1).performClick();
        idle();
        assertEquals(List.of("Quill"), column(home.findViewById(R.id.rvAllTools), R.id.tvToolName));
    }

    @Test
    public void toolDataWithoutToolsShowsTheEmptyState() {
        HomeActivity home = openHome("{\"aiKits\": []}");

        View empty = home.findViewById(R.id.emptyScreen);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(home.getString(R.string.txt_no_tools), ((TextView) empty.findViewById(R.id.tvNoProduct)).getText().toString());
        // Empty tool data lays out no rows, shows the no-tools message and leaves only the All
        // Tools chip.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvAllTools)).getChildCount());
        assertEquals(List.of("All Tools"), column(home.findViewById(R.id.rvSeachTools), R.id.tvFilters));
    }
}
