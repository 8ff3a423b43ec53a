package models;

import java.io.Serializable;

/** A labelled tag of a tool. */
public class TipModel implements Serializable {
    /**
     * A related tag. These chips show their label with no icon.
     */
    private String label;

    public String getLabel() {
        return label;
    }
}
