/*
 * Renders ChatMessage objects in two row layouts: getItemViewType sorts each entry by its type
 * string, onCreateViewHolder inflates the matching row, and onBindViewHolder fills its text and
 * attaches the shared long-click listener. The adapter reads the caller's list as given, so
 * changes to that list need the usual notify calls.
 */
package chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import java.util.List;

/** Shows the chat, user and bot messages each with their own layout. */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageHolder> {
    private static final int VIEW_USER = 0;
    private static final int VIEW_BOT = 1;

    private final List<ChatMessage> messages;
    private final View.OnLongClickListener longClickListener;

    public ChatAdapter(List<ChatMessage> messages, View.OnLongClickListener longClickListener) {
        this.messages = messages;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only TYPE_USER selects the user layout; TYPE_BOT, any other string or a null type falls
        // back to the bot layout.
        return ChatMessage.TYPE_USER.equals(messages.get(position).getType()) ? VIEW_USER : VIEW_BOT;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_USER ? R.layout.item_chat_user : R.layout.item_chat_bot;
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.text.setText(messages.get(position).getMessage());
        // The listener goes on the text view, so it receives the TextView as its view and long
        // presses elsewhere in the row are not caught.
        holder.text.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView text;

        MessageHolder(View itemView) {
            super(itemView);
            // Both row layouts must contain R.id.message_text; otherwise text is null and binding
            // throws.
            text = itemView.findViewById(R.id.message_text);
        }
    }
}
