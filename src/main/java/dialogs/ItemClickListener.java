/*
 * Callback for a tapped item, given its id and name.
 */
package dialogs;

public interface ItemClickListener {
    void onItemClick(String id, String name);
}
