/*
 * Checks ToolStorage's favourites: save toggles a tool on or off by id, and getAll returns the
 * stored tools in the order they were last added.
 */
package dialogs;

import static com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ToolCatalogueTest.*;
import static org.junit.Assert.*;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import models.AiKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolStorageTest {
    private static List<String> names(List<AiKit> tools) {
        List<String> names = new ArrayList<>();
        tools.forEach(tool -> names.add(tool.getName()));
        return names;
    }

    @Test
    public void saveTogglesAndGetAllReadsToolsBackOldestFirst() {
        Context context = RuntimeEnvironment.getApplication();
        ToolStorage storage = new ToolStorage(context);
        storage.save("2", PIXEL);
        storage.save("1", QUILL);

        // A second ToolStorage on the same context sees id 1, so favourites outlive the instance
        // that saved them.
        assertTrue(new ToolStorage(context).isFavorite("1"));
        assertFalse(storage.isFavorite("3"));
        List<AiKit> all = storage.getAll();
        assertEquals(List.of("Pixel", "Quill"), names(all));
        assertEquals("Freemium", all.get(1).getPricingPrompts().get(0).getLabel());

        // Saving an id that is already stored removes it instead of adding it again.
        storage.save("2", PIXEL);
        assertFalse(storage.isFavorite("2"));
        assertEquals(List.of("Quill"), names(storage.getAll()));
        storage.save("2", PIXEL);
        // Re-adding puts Pixel after Quill, so the order follows the latest save, not the first.
        assertEquals(List.of("Quill", "Pixel"), names(storage.getAll()));
    }
}
