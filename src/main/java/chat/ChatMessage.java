package chat;

/** One line of the chat, from the user or from the bot. */
public class ChatMessage {
    /**
     * ChatAdapter checks only for TYPE_USER; every other type is drawn as a bot message.
     */
    public static final String TYPE_USER = "user";
    public static final String TYPE_BOT = "bot";

    private final String message;
    private final String type;

    public ChatMessage(String message, String type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
