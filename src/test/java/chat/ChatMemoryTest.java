/*
 * Checks ChatMemory, which builds each request's conversation as a JSON array of role and content
 * objects: its system text first, then the remembered turns, then the new question, which it also
 * remembers. Replies are added with a number that decides when the oldest turns are dropped. clear
 * forgets every turn but keeps the system text.
 */
package chat;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMemoryTest {
    @Test
    public void systemTextFirstThenTurnsAndClearForgetsThem() throws Exception {
        ChatMemory memory = new ChatMemory(1000, "Be brief.");
        memory.buildConversation("q1");
        memory.addAssistantReply(10, "a1");

        assertEquals("[system:Be brief.][user:q1][assistant:a1][user:q2]", roles(memory.buildConversation("q2")));
        memory.clear();
        assertEquals("[system:Be brief.][user:q3]", roles(memory.buildConversation("q3")));
    }

    @Test
    public void dropsOldestTurnsOnlyOncePastMaximum() throws Exception {
        ChatMemory memory = new ChatMemory(100, "Be brief.");
        String longQuestion = "x".repeat(400);
        memory.buildConversation(longQuestion);
        memory.addAssistantReply(100, "a1");
        // The reply's 100 equals the maximum of 100, so nothing is dropped: system text, the
        // 400-character question, a1 and q2 make 4.
        assertEquals(4, memory.buildConversation("q2").length());

        // 150 is past 100, so the oldest turn, the long question, is dropped while a1 stays.
        memory.addAssistantReply(150, "a2");
        assertEquals("[system:Be brief.][assistant:a1][user:q2][assistant:a2][user:q3]",
                roles(memory.buildConversation("q3")));
    }

    private static String roles(JSONArray conversation) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < conversation.length(); i++) {
            text.append('[').append(conversation.getJSONObject(i).getString("role")).append(':')
                    .append(conversation.getJSONObject(i).getString("content")).append(']');
        }
        return text.toString();
    }
}
