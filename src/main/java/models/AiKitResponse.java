package models;

import java.util.List;

/** The tool data: a list of tools. */
public class AiKitResponse {
    /**
     * Read from the "aiKits" key. It stays null if that key is missing.
     */
    private List<AiKit> aiKits;

    public List<AiKit> getAiKits() {
        return aiKits;
    }
}
