/*
 * Shows one of three tag lists as rows of a RecyclerView and reports taps on them to an
 * ItemClickListener. The pricing list is used when it is non-null and non-empty, otherwise the
 * feature list, otherwise the deal list, and getItemCount, onBindViewHolder and dispatchClick all
 * apply this same order. onCreateViewHolder inflates a row whose TextView is kept by
 * FeatureViewHolder. onBindViewHolder fills that view with the chosen item's label and an icon
 * picked by comparing the label with string resources, then installs a click listener that hands
 * the item and its position to dispatchClick, which passes the label and the position as text to
 * the listener.
 */
package app.pricing;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import models.FeatureModel;
import models.PromptModel;
import models.TipModel;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import dialogs.ItemClickListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import app.ui.binding.ItemPricingFeatureBinding;

public final class FeaturePricingAdapter extends RecyclerView.Adapter<FeaturePricingAdapter.FeatureViewHolder> {

    /**
     * Used only to look up string and drawable resources while binding rows.
     */
    private final Context context;
    /**
     * The constructor requires only featureTags to be non-null; pricingTags and dealTags may be
     * null, and a null or empty list counts as absent when choosing which list to show.
     */
    private List<FeatureModel> featureTags;
    private List<PromptModel> pricingTags;
    private List<TipModel> dealTags;
    /**
     * One listener receives taps from whichever list is shown.
     */
    private ItemClickListener pricingClickListener;

    /**
     * Decides which ref to read with the same precedence as onBindViewHolder, so when pricingTags
     * is non-empty it reads pricingRef, the only ref binding filled in that case.
     */
    private static void dispatchClick(
            FeaturePricingAdapter adapter,
            Ref.ObjectRef<PromptModel> pricingRef,
            int position,
            Ref.ObjectRef<FeatureModel> featureRef,
            Ref.ObjectRef<TipModel> dealRef,
            View view) {
        // Each check throws if its argument is null, naming the argument in the message.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(pricingRef, "$pricingRef");
        Intrinsics.checkNotNullParameter(featureRef, "$featureRef");
        Intrinsics.checkNotNullParameter(dealRef, "$dealRef");
        ItemClickListener itemClickListener;
        String label;
        // The lists are checked again at click time, not taken from bind time; if a list has
        // become empty or non-empty since binding, the ref chosen here was left unfilled and
        // checkNotNull throws.
        if (!(adapter.pricingTags == null || adapter.pricingTags.isEmpty())) {
            itemClickListener = adapter.pricingClickListener;
            PromptModel promptModel = pricingRef.element;
            Intrinsics.checkNotNull(promptModel);
            label = promptModel.getLabel();
        } else {
            if (!(adapter.featureTags == null || adapter.featureTags.isEmpty())) {
                itemClickListener = adapter.pricingClickListener;
                FeatureModel featureModel = featureRef.element;
                Intrinsics.checkNotNull(featureModel);
                label = featureModel.getLabel();
            } else {
                itemClickListener = adapter.pricingClickListener;
                TipModel tipModel = dealRef.element;
                Intrinsics.checkNotNull(tipModel);
                label = tipModel.getLabel();
            }
        }
        // A null label throws here before the listener is called; rows with a null label are bound
        // as GONE.
        Intrinsics.checkNotNull(label);
        // The position is the one captured when the row was bound, sent as decimal text, for
        // example 3 becomes "3".
        itemClickListener.onItemClick(label, String.valueOf(position));
    }

    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held so binding does not have to look the view up again each time a row is reused.
         */
        private final TextView textView;

        public FeatureViewHolder(ItemPricingFeatureBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            textView = binding.priceFeatureText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.priceFeatureText");
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    public FeaturePricingAdapter(Context context, List<FeatureModel> featureTags,
                                 List<PromptModel> pricingTags,
                                 List<TipModel> dealTags,
                                 ItemClickListener onFeaturePricingClickListener) {
        // pricingTags and dealTags are stored without a check, so either may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(featureTags, "feature");
        Intrinsics.checkNotNullParameter(onFeaturePricingClickListener, "onFeaturePricingClickListener");
        this.context = context;
        this.featureTags = featureTags;
        this.pricingTags = pricingTags;
        this.dealTags = dealTags;
        this.pricingClickListener = onFeaturePricingClickListener;
    }

    // Pricing tags take precedence, then feature tags, then deal tags.
    @Override
    public int getItemCount() {
        // If both pricingTags and featureTags are null or empty, the count is that of dealTags, none
        // when it is null; featureTags is checked non-null by the constructor.
        return (pricingTags == null || pricingTags.isEmpty()) ?
                (((featureTags == null || featureTags.isEmpty()) ? (dealTags == null ? 0 : dealTags.size()) : featureTags.size())) : (pricingTags.size());
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {

        // Throws if the holder is null, before any list is read.
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Fresh holders on each bind give every row's click lambda its own references; only the
        // ref of the shown list receives an element, and the other two stay empty.
        Ref.ObjectRef<PromptModel> pricingRef = new Ref.ObjectRef<PromptModel>();
        Ref.ObjectRef<FeatureModel> featureRef = new Ref.ObjectRef<FeatureModel>();
        Ref.ObjectRef<TipModel> dealRef = new Ref.ObjectRef<TipModel>();
        // Only the deal list is read when both the pricing and feature lists are null or empty.
        if ((pricingTags == null || pricingTags.isEmpty())) {
            if ((featureTags == null || featureTags.isEmpty())) {
                // dealTags is non-null here: with the other two lists absent and dealTags null,
                // getItemCount returns 0 and no position is bound.
                dealRef.element = dealTags.get(position);
                // A label that is null or only whitespace hides the row, for example "  " trims to
                // "" and gives GONE; the old text is left in place, only the visibility changes.
                if (TextUtils.isEmpty(dealRef.element.getLabel() == null ? null : StringsKt.trim(dealRef.element.getLabel()).toString())) {
                    holder.getTextView().setVisibility(View.GONE);
                } else {
                    holder.getTextView().setVisibility(View.VISIBLE);
                    holder.getTextView().setText(dealRef.element.getLabel());
                    // Deal rows get no icon and a bordered background instead, which the other two
                    // lists never set.
                    holder.getTextView().setCompoundDrawables(null, null, null, null);
                    holder.getTextView().setBackground(context.getResources().getDrawable(R.drawable.ic_bg_select_border));
                }
            } else {
                // featureTags is non-empty here, so the position is within the count getItemCount
                // reported for it.
                featureRef.element = featureTags.get(position);
                if (TextUtils.isEmpty(featureRef.element.getLabel() == null ? null : StringsKt.trim(featureRef.element.getLabel()).toString())) {
                    holder.getTextView().setVisibility(View.GONE);
                } else {
                    holder.getTextView().setVisibility(View.VISIBLE);
                    holder.getTextView().setText(featureRef.element.getLabel());
                    // The label must equal a string resource exactly, case included, in the
                    // current locale before it gets an icon.
                    if (Intrinsics.areEqual(featureRef.element.getLabel(), context.getResources().getString(R.string.txt_waitlist))) {
                        // The intrinsic-bounds variant sizes the icon to its own dimensions and
                        // places it at the start of the text.
                        holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_waitlist), null, null, null);
                    } else if (Intrinsics.areEqual(featureRef.element.getLabel(), context.getResources().getString(R.string.txt_open_source))) {
                        holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_open_source), null, null, null);
                    } else if (Intrinsics.areEqual(featureRef.element.getLabel(), context.getResources().getString(R.string.txt_mobile_app))) {
                        holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_mobile), null, null, null);
                    } else if (Intrinsics.areEqual(featureRef.element.getLabel(), context.getResources().getString(R.string.txt_discord_community))) {
                        holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_discord), null, null, null);
                    } else if (Intrinsics.areEqual(featureRef.element.getLabel(), context.getResources().getString(R.string.txt_api))) {
                        holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_api), null, null, null);
                    } else if (Intrinsics.areEqual(featureRef.element.getLabel(), context.getResources().getString(R.string.txt_no_signup_required))) {
                        holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_no_signup), null, null, null);
                    } else if (Intrinsics.areEqual(featureRef.element.getLabel(), context.getResources().getString(R.string.txt_browser_extension))) {
                        holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_browser), null, null, null);
                    } else {
                        // A label matching none of the known strings clears the drawable a
                        // recycled holder had for another row.
                        holder.getTextView().setCompoundDrawables(null, null, null, null);
                    }
                }
            }
        } else {
            // The pricing list wins whenever it has items, even if the other lists are non-empty
            // as well.
            pricingRef.element = pricingTags.get(position);
            if (TextUtils.isEmpty(pricingRef.element.getLabel() == null ? null : StringsKt.trim(pricingRef.element.getLabel()).toString())) {
                holder.getTextView().setVisibility(View.GONE);
            } else {
                holder.getTextView().setVisibility(View.VISIBLE);
                holder.getTextView().setText(pricingRef.element.getLabel());

                // Six labels map to four icons: a free trial shares the freemium icon, and
                // contact-for-pricing shares the paid icon.
                if (Intrinsics.areEqual(pricingRef.element.getLabel(), context.getResources().getString(R.string.txt_free))) {
                    holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_free), null, null, null);
                } else if (Intrinsics.areEqual(pricingRef.element.getLabel(), context.getResources().getString(R.string.txt_freemium))) {
                    holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_freemium), null, null, null);
                } else if (Intrinsics.areEqual(pricingRef.element.getLabel(), context.getResources().getString(R.string.txt_free_trial))) {
                    holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_freemium), null, null, null);
                } else if (Intrinsics.areEqual(pricingRef.element.getLabel(), context.getResources().getString(R.string.txt_paid))) {
                    holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_paid), null, null, null);
                } else if (Intrinsics.areEqual(pricingRef.element.getLabel(), context.getResources().getString(R.string.txt_contact_for_pricing))) {
                    holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_paid), null, null, null);
                } else if (Intrinsics.areEqual(pricingRef.element.getLabel(), context.getResources().getString(R.string.txt_deals))) {
                    holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_deal), null, null, null);
                } else {
                    // An unmatched label clears any icon left on a recycled holder by another row.
                    holder.getTextView().setCompoundDrawables(null, null, null, null);
                }

            }


        }

        // Set on every bind, replacing the listener a reused view had; the lambda keeps the
        // position as bound, so it is not updated if items move without a rebind.
        holder.getTextView().setOnClickListener(view ->
                dispatchClick(FeaturePricingAdapter.this, pricingRef, position, featureRef, dealRef, view));
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view to its parent itself.
        ItemPricingFeatureBinding binding = ItemPricingFeatureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        // The holder keeps only the TextView; the binding is not stored.
        return new FeatureViewHolder(binding);
    }
}
