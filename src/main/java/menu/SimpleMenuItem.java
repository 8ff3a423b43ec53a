/*
 * Inflates a row with an icon and a title and colours both from four tint values, chosen by the
 * selection flag that MenuAdapter sets. The tint setters return the item so they can be chained
 * after the constructor, and they take effect on the next bind, since bindViewHolder reads the
 * fields each time.
 */
package menu;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

/** A drawer entry with an icon and a title, tinted by its selected state. */
public class SimpleMenuItem extends MenuItem<SimpleMenuItem.ViewHolder> {
    private final Drawable icon;
    private final String title;
    /**
     * Each tint is a colour int and stays 0 until its setter runs; 0 is fully transparent, so an
     * unset text tint makes the title invisible.
     */
    private int textTint;
    private int selectedTextTint;
    private int iconTint;
    private int selectedIconTint;

    public SimpleMenuItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public SimpleMenuItem setTextTint(int textTint) {
        this.textTint = textTint;
        return this;
    }

    public SimpleMenuItem setSelectedTextTint(int selectedTextTint) {
        this.selectedTextTint = selectedTextTint;
        return this;
    }

    public SimpleMenuItem setIconTint(int iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    public SimpleMenuItem setSelectedIconTint(int selectedIconTint) {
        this.selectedIconTint = selectedIconTint;
        return this;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.title.setText(title);
        // Read on every bind; MenuAdapter rebinds all rows after a selection change, so both tints
        // switch together.
        holder.title.setTextColor(isSelected() ? selectedTextTint : textTint);
        holder.icon.setImageDrawable(icon);
        holder.icon.setColorFilter(isSelected() ? selectedIconTint : iconTint);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.menu_icon);
            title = itemView.findViewById(R.id.menu_title);
        }
    }
}
