package dialogs;

import models.AiKit;

/** Actions on one tool of a tool list. */
public interface ToolClickListener {
    void onToolOpen(String name, String link);

    void onToolDetails(String id, String name, int position, AiKit aiKit);

    void onToolFavorite(String id, AiKit aiKit);
}
