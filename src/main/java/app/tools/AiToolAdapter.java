/*
 * Shows a list of AI tool entries in a RecyclerView and sends taps back to a ToolClickListener.
 * `onCreateViewHolder` inflates one row binding per holder, and `onBindViewHolder` fills that row
 * from the item at its position. Optional texts are hidden when blank, the thumbnail comes from
 * the app's assets, and the like icon follows what ToolStorage reports for the item's id. Each
 * bind installs three click handlers that forward to `onDetailsClick`, `onFavoriteClick` and
 * `onOpenClick` with the bound item. `replaceItems` edits the shared item list in place and
 * redraws every row.
 */
package app.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import models.AiKit;

import dialogs.ToolClickListener;
import dialogs.ToolStorage;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.binding.ItemAiToolBinding;

public final class AiToolAdapter extends RecyclerView.Adapter<AiToolAdapter.AiToolViewHolder> {

    private Context context;

    /**
     * This is the caller's own list, not a copy, so `clear` and `addAll` in `replaceItems` also
     * change the list the caller holds.
     */
    private ArrayList<AiKit> aiKit;
    private ToolClickListener onToolClickListener;

    public AiToolAdapter(Context context, ArrayList<AiKit> aiKit, ToolClickListener onToolClickListener) {

        this.context = context;
        this.aiKit = aiKit;
        this.onToolClickListener = onToolClickListener;
    }

    public final class AiToolViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout getMainLayout() {
            return mainLayout;
        }

        private LinearLayout mainLayout;

        public final ImageView getLikeIcon() {
            return likeIcon;
        }

        private ImageView likeIcon;

        public final ImageView getProductImage() {
            return productImage;
        }

        private ImageView productImage;

        public final LinearLayout getLikeLayout() {
            return likeLayout;
        }

        private LinearLayout likeLayout;

        public final LinearLayout getVisitLayout() {
            return visitLayout;
        }

        private LinearLayout visitLayout;

        public final TextView getDescriptionText() {
            return descriptionText;
        }

        private TextView descriptionText;

        public final TextView getPriceText() {
            return priceText;
        }

        private TextView priceText;

        public final TextView getNameText() {
            return nameText;
        }

        private TextView nameText;

        public AiToolViewHolder(ItemAiToolBinding binding) {
            super(binding.getRoot());
            this.mainLayout = binding.mainContainer;
            this.visitLayout = binding.visitContainer;
            this.priceText = binding.subscriptionPrice;
            this.nameText = binding.toolName;
            this.descriptionText = binding.description;
            this.likeLayout = binding.likeContainer;
            this.productImage = binding.productImage;
            this.likeIcon = binding.likeIcon;

        }

    }

    /**
     * Sends the item's name and link to the listener. Intrinsics.checkNotNull throws a
     * NullPointerException if either is null, so an item without a link throws on tap rather than
     * calling the listener.
     */
    private static final void onOpenClick(AiToolAdapter adapter, AiKit model, View view) {
        ToolClickListener toolClickListener = adapter.onToolClickListener;
        String name = model.getName();
        Intrinsics.checkNotNull(name);
        String url = model.getLink();
        Intrinsics.checkNotNull(url);
        toolClickListener.onToolOpen(name, url);
    }

    /**
     * Only the id must be non-null, because the name goes through String.valueOf, so a null name
     * arrives as the text "null". The position is the one captured when the row was bound, not the
     * holder's current one.
     */
    private static final void onDetailsClick(AiToolAdapter adapter, AiKit model, int position, View view) {
        ToolClickListener toolClickListener = adapter.onToolClickListener;
        String id = model.getId();
        Intrinsics.checkNotNull(id);
        toolClickListener.onToolDetails(id, String.valueOf(model.getName()), position, model);

    }

    /**
     * The stored flag is read before `onToolFavorite` runs, so anything the listener writes to
     * storage does not affect the icon chosen here.
     */
    private static final void onFavoriteClick(ToolStorage appDBHandler, AiKit model, AiToolViewHolder holder,
                                              AiToolAdapter adapter, View view) {
        String id = model.getId();
        Intrinsics.checkNotNull(id);
        // Switch the icon to the opposite of the stored state.
        if (appDBHandler.isFavorite(id)) {
            holder.getLikeIcon().setImageDrawable(AppCompatResources.getDrawable(adapter.context, R.drawable.ic_unlike));
        } else {
            holder.getLikeIcon().setImageDrawable(AppCompatResources.getDrawable(adapter.context, R.drawable.ic_like));
        }
        ToolClickListener toolClickListener = adapter.onToolClickListener;
        toolClickListener.onToolFavorite(id, model);


    }

    @Override
    public AiToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToParent` is false because RecyclerView attaches the row to the parent itself.
        ItemAiToolBinding binding = ItemAiToolBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AiToolViewHolder(binding);
    }

    /**
     * With `isClear` false the new items are appended, so 5 current items plus 3 new ones gives 8.
     * With `isClear` true the list ends up holding just the 3 new ones. Either way every visible
     * row is rebound.
     */
    public final void replaceItems(boolean isClear, ArrayList<AiKit> data) {
        if (isClear) {
            this.aiKit.clear();
        }
        this.aiKit.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return aiKit.size();
    }

    @Override
    public void onBindViewHolder(AiToolViewHolder holder, int position) {
        // A fresh ToolStorage is created on each bind, and the like click handler for this row
        // captures that same instance.
        ToolStorage appDBHandler = new ToolStorage(context);
        final AiKit model = aiKit.get(position);
        String name = model.getName();
        // A null name is passed to TextUtils.isEmpty as null, and trimming first means a name made
        // only of spaces also hides the title.
        if (!TextUtils.isEmpty(name == null ? null : StringsKt.trim(name).toString())) {
            holder.getNameText().setVisibility(View.VISIBLE);
            holder.getNameText().setText(model.getName());
        } else {
            holder.getNameText().setVisibility(View.GONE);
        }
        // The flag must be exactly "1", since ignoreCase is false. Any other value, including
        // null, hides the price even when a price is set.
        if (StringsKt.equals(model.getSubscriptionEnabled(), "1", false)) {
            String price = model.getSubscriptionPrice();
            if (!TextUtils.isEmpty(price == null ? null : StringsKt.trim(price).toString())) {
                holder.getPriceText().setVisibility(View.VISIBLE);
                holder.getPriceText().setText(model.getSubscriptionPrice());
            } else {
                holder.getPriceText().setVisibility(View.GONE);
            }
        } else {
            holder.getPriceText().setVisibility(View.GONE);
        }
        String description = model.getDescription();
        if (!TextUtils.isEmpty(description == null ? null : StringsKt.trim(description).toString())) {
            // A description stored as the text "null" counts as missing.
            if (!String.valueOf(model.getDescription()).equals("null")) {
                holder.getDescriptionText().setVisibility(View.VISIBLE);
                holder.getDescriptionText().setText(model.getDescription());
            } else {
                holder.getDescriptionText().setVisibility(View.GONE);
            }
        } else {
            holder.getDescriptionText().setVisibility(View.GONE);
        }
        // Thumbnails are bundled as assets named after the tool id.
        try {
            // For an id of 42 the asset path is "thumbs/42.webp". This lookup runs before the id's
            // null check further down.
            InputStream thumbnailStream = this.context.getAssets().open("thumbs/" + model.getId() + ".webp");
            Drawable thumbnail = Drawable.createFromStream(thumbnailStream, null);
            // The drawable is fully decoded from the stream here, before the stream is closed, so
            // Glide receives a built Drawable rather than the stream.
            Glide.with(this.context).load(thumbnail).placeholder(R.drawable.loading2).into(holder.getProductImage());
            thumbnailStream.close();
        } catch (IOException unused) {
            // A missing thumbnail shows the placeholder instead of a recycled holder's old picture;
            // the like icon and click listeners below are still bound for this item.
            Glide.with(this.context).load((Drawable) null).placeholder(R.drawable.loading2).into(holder.getProductImage());
        }
        String id = model.getId();
        // A null id throws here, after the texts and image of this row have already been set.
        Intrinsics.checkNotNull(id);
        if (!appDBHandler.isFavorite(id)) {
            holder.getLikeIcon().setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.ic_unlike));
        } else {
            holder.getLikeIcon().setImageDrawable(AppCompatResources.getDrawable(this.context, R.drawable.ic_like));
        }
        // The handlers capture this bind's model, position and storage. Every bind replaces all
        // three listeners, so a recycled holder never fires for the item it showed before.
        holder.getMainLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view1) {
                onDetailsClick(AiToolAdapter.this, model, position, view1);
            }
        });
        holder.getLikeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view1) {
                onFavoriteClick(appDBHandler, model, holder, AiToolAdapter.this, view1);
            }
        });
        holder.getVisitLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view1) {
                onOpenClick(AiToolAdapter.this, model, view1);
            }
        });
    }
}
