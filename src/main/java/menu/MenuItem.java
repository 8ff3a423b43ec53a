package menu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** One entry of the drawer list; T is the view holder it binds. */
public abstract class MenuItem<T extends RecyclerView.ViewHolder> {
    private boolean selected;

    /**
     * Returns this so calls can be chained; MenuAdapter sets it for every item.
     */
    public MenuItem<T> setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public abstract T createViewHolder(ViewGroup parent);

    /**
     * Reads isSelected(), so a change shows only after the item is bound again.
     */
    public abstract void bindViewHolder(T holder);
}
