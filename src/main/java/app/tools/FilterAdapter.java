/*
 * Shows a row of text filters and keeps one of them highlighted. A tap on a row records that row's
 * layout position as the selection and tells the FilterClickListener which index and string were
 * chosen. It then rebinds every row, so `onBindViewHolder` moves the selected background to the
 * new row and gives all other rows the unselected one.
 */
package app.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import java.util.ArrayList;

import app.ui.binding.ItemFiltersBinding;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private FilterAdapter.FilterClickListener onFilterClickListener;

    private ArrayList<String> arrayLists;
    /**
     * This starts at 0, so the first filter is highlighted before any tap. It is never checked
     * against the list size.
     */
    private int selectedPosition;

    public interface FilterClickListener {
        void onFilterSelected(int position, String filter);
    }

    public FilterAdapter(Context context, ArrayList<String> arrayLists, FilterClickListener onFilterClickListener) {
        this.arrayLists = arrayLists;
        this.onFilterClickListener = onFilterClickListener;
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final TextView getFilterText() {
            return filterText;
        }

        private TextView filterText;

        public FilterViewHolder(ItemFiltersBinding binding) {
            super(binding.getRoot());
            this.filterText = binding.filtersText;
            // The listener is set once per holder, not on each bind, so it reads the holder's
            // layout position at tap time instead of a captured value.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onItemClick(FilterAdapter.this, FilterViewHolder.this, view);
                }
            });
        }
    }

    private static final void onItemClick(FilterAdapter adapter, FilterViewHolder holder, View view) {
        adapter.setSelectedPosition(holder.getLayoutPosition());
        FilterClickListener listener = adapter.getOnFilterClickListener();
        int position = holder.getLayoutPosition();
        String filter = adapter.getArrayLists().get(holder.getLayoutPosition());
        listener.onFilterSelected(position, filter);
        // A full refresh is used because both the previously selected row and the newly selected
        // one need new backgrounds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFiltersBinding binding = ItemFiltersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.arrayLists.size();
    }

    public final ArrayList<String> getArrayLists() {
        return this.arrayLists;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final FilterClickListener getOnFilterClickListener() {
        return this.onFilterClickListener;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.getFilterText().setText(this.arrayLists.get(position));
        // The background is set on both branches, so a recycled holder drops a highlight left over
        // from another position.
        holder.getFilterText().setBackgroundResource(this.selectedPosition == position ? R.drawable.ic_tab_select : R.drawable.ic_tab_unselect);
    }
}
