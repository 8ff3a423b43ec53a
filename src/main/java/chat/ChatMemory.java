package chat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation sent with each question: the system text, the kept turns, then the question.
 * Once the server reports more total tokens than maxTokens, the oldest turns are dropped.
 */
public class ChatMemory {
    private final int maxTokens;
    private final String characterDesc;
    private final List<JSONObject> turns = new ArrayList<>();

    public ChatMemory(int maxTokens, String characterDesc) {
        this.maxTokens = maxTokens;
        this.characterDesc = characterDesc;
    }

    /** The messages to send for this question; the question is kept as a turn. */
    public JSONArray buildConversation(String question) throws JSONException {
        // Added before the conversation is built, so the question is the last message and stays
        // for later calls.
        turns.add(message("user", question));
        JSONArray conversation = new JSONArray();
        // The system text is rebuilt each call and never stored, so clear() keeps it.
        conversation.put(message("system", characterDesc));
        for (JSONObject turn : turns) {
            conversation.put(turn);
        }
        return conversation;
    }

    /** Keeps the reply, then drops the oldest turns while the estimated total is past maxTokens. */
    public void addAssistantReply(int totalTokens, String reply) throws JSONException {
        turns.add(message("assistant", reply));
        // Example: reported 1200 with maxTokens 1000; dropping a 400-character turn subtracts 101,
        // leaving 1099, so the next oldest goes too.
        while (totalTokens > maxTokens && !turns.isEmpty()) {
            totalTokens -= estimateTokens(turns.remove(0).getString("content"));
        }
    }

    public void clear() {
        turns.clear();
    }

    /** About four characters a token. */
    private static int estimateTokens(String text) {
        // Rounds down, then adds one: 10 characters count as 3, an empty text as 1.
        return text.length() / 4 + 1;
    }

    private static JSONObject message(String role, String content) throws JSONException {
        return new JSONObject().put("role", role).put("content", content);
    }
}
