/*
 * Drives a RecyclerView from a list of menu items: each item creates and binds its own view
 * holder, and a tap on a row marks that row's item selected, clears the others, redraws every row
 * and reports the position to the listener.
 */
package menu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The drawer list: one item selected at a time; a tap selects it and tells the listener. */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MenuItem<?>> items;
    private OnMenuItemSelectedListener listener;

    public interface OnMenuItemSelectedListener {
        void onItemSelected(int position);
    }

    public MenuAdapter(List<MenuItem<?>> items) {
        this.items = items;
    }

    public void setOnItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Any position outside the list, such as -1 from a row that has no adapter position at tap
     * time, deselects every item; the listener is still called with that value.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position, so onCreateViewHolder asks the item at that position for
        // its own holder, and a holder is only ever rebound at the position it was created for.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return items.get(viewType).createViewHolder(parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MenuItem) items.get(position)).bindViewHolder(holder);
        holder.itemView.setOnClickListener(v -> setSelectedPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
