/*
 * Binds one user and one bot message and checks that each gets its own view type, shows its text,
 * and that only the user row is aligned to the end.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {
    @Test
    public void userAndBotMessagesUseTheirOwnLayouts() {
        ChatAdapter adapter = new ChatAdapter(List.of(new ChatMessage("Hi", ChatMessage.TYPE_USER),
                new ChatMessage("Hello!", ChatMessage.TYPE_BOT)), view -> false);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // The view type comes from the message, so creating each holder with its message's type
        // yields the user and bot layouts.
        ChatAdapter.MessageHolder user = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(user, 0);
        ChatAdapter.MessageHolder bot = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(bot, 1);

        assertEquals("Hi", user.text.getText().toString());
        assertEquals("Hello!", bot.text.getText().toString());
        // The mask keeps only the horizontal bits of the gravity, so a vertical setting such as
        // center_vertical does not affect the comparison with END.
        assertEquals(Gravity.END, ((LinearLayout) user.itemView).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertNotEquals(Gravity.END, ((LinearLayout) bot.itemView).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }
}
