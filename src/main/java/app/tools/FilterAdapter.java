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

/**
 * Lists filter labels as tabs and tracks one selected position.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private FilterAdapter.FilterClickListener onFilterClickListner;

    private ArrayList<String> arrayLists;
    /**
     * Starts at 0, so the first filter is drawn as selected before any tap.
     */
    private int selectedPosition;

    public interface FilterClickListener {
        void onFilterSelected(int position, String filter);
    }

    /**
     * The context is not kept; the list is held by reference, not copied.
     */
    public FilterAdapter(Context context, ArrayList<String> arrayLists, FilterClickListener onFilterClickListner) {
        this.arrayLists = arrayLists;
        this.onFilterClickListner = onFilterClickListner;
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final TextView getFilterText() {
            return filterText;
        }

        private TextView filterText;

        public FilterViewHolder(ItemFiltersBinding binding) {
            super(binding.getRoot());
            TextView textView = binding.filtersText;
            this.filterText = textView;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onItemClick(FilterAdapter.this, FilterViewHolder.this, view);
                }
            });
        }
    }

    private static final void onItemClick(FilterAdapter this$0, FilterViewHolder holder, View view) {
        // The tapped position becomes selected before the listener is told, and a full refresh
        // then repaints every tab so only one shows the selected background.
        this$0.setSelectedPosition(holder.getLayoutPosition());
        FilterClickListener listener = this$0.getOnFilterClickListner();
        int w = holder.getLayoutPosition();
        String filter = this$0.getArrayLists().get(holder.getLayoutPosition());
        listener.onFilterSelected(w, filter);
        this$0.notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFiltersBinding inflate = ItemFiltersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.arrayLists.size();
    }

    public final ArrayList<String> getArrayLists() {
        return this.arrayLists;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public final FilterClickListener getOnFilterClickListner() {
        return this.onFilterClickListner;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.getFilterText().setText(this.arrayLists.get(position));
        // Only the item at selectedPosition gets the selected background; all others are reset,
        // which matters because holders are recycled.
        holder.getFilterText().setBackgroundResource(this.selectedPosition == position ? R.drawable.ic_tab_select : R.drawable.ic_tab_unselect);
    }
}
