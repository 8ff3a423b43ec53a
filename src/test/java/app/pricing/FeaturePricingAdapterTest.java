/*
 * Builds FeaturePricingAdapter from lists of pricing, feature and related tags and checks which
 * list it shows, the icon chosen for each label, that blank labels are hidden, that a tapped chip
 * reports its label and row, and that a rebound chip drops its earlier icon.
 */
package app.pricing;

import static com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ToolCatalogueTest.icon;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.FeatureModel;
import models.PromptModel;
import models.TipModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeaturePricingAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> clicks = new ArrayList<>();

    private static <T> List<T> tags(Class<T[]> type, String labels) {
        // Turns comma-separated labels into a JSON array for Gson: "Copywriting,Deals" becomes
        // [{"label": "Copywriting"}, {"label": "Deals"}]; a trailing comma yields an empty last
        // label, and "Lifetime, " ends with a label of one space.
        return Arrays.asList(new Gson().fromJson("[{\"label\": \"" + labels.replace(",", "\"}, {\"label\": \"") + "\"}]", type));
    }

    private FeaturePricingAdapter adapter(List<FeatureModel> features, List<PromptModel> pricing, List<TipModel> related) {
        return new FeaturePricingAdapter(context, features, pricing, related, (label, row) -> clicks.add(label + "@" + row));
    }

    private TextView bind(FeaturePricingAdapter adapter, int position) {
        // A fresh holder with view type 0 is made for each bind, so an earlier bind cannot affect
        // what this one shows.
        FeaturePricingAdapter.FeatureViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.getTextView();
    }

    /** Each row as "label icon", or "hidden". */
    private String rows(FeaturePricingAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TextView chip = bind(adapter, i);
            // Chips that are not visible count as hidden; the icon helper names the left compound
            // drawable, with "-" for none.
            rows.add(chip.getVisibility() != View.VISIBLE ? "hidden" : chip.getText() + " " + icon(chip.getCompoundDrawables()[0]));
        }
        return String.join(", ", rows);
    }

    @Test
    public void showsPricingElseFeaturesElseRelatedAndReportsTheTappedLabel() {
        List<FeatureModel> features = tags(FeatureModel[].class, "API");
        List<TipModel> related = tags(TipModel[].class, "Copywriting,Deals");

        FeaturePricingAdapter pricing = adapter(features, tags(PromptModel[].class, "Free,Paid"), related);
        // Pricing wins while it has tags; the tap on row 1 is reported as label Paid with row 1.
        assertEquals("Free ic_free, Paid ic_paid", rows(pricing));
        bind(pricing, 1).performClick();
        assertEquals(List.of("Paid@1"), clicks);
        // An empty pricing list falls back to features; with features empty and pricing null, the
        // related tags show without icons; with nothing left there are no rows.
        assertEquals("API ic_api", rows(adapter(features, new ArrayList<>(), related)));
        assertEquals("Copywriting -, Deals -", rows(adapter(new ArrayList<>(), null, related)));
        assertEquals("", rows(adapter(new ArrayList<>(), null, null)));
    }

    @Test
    public void mapsEachLabelToItsIconAndHidesBlankOnes() {
        // Free Trial shares the freemium icon and Contact for Pricing the paid icon; Lifetime gets
        // none, and the last label, a single space, is hidden.
        assertEquals("Free ic_free, Freemium ic_freemium, Free Trial ic_freemium, Paid ic_paid, "
                        + "Contact for Pricing ic_paid, Deals ic_deal, Lifetime -, hidden",
                rows(adapter(new ArrayList<>(), tags(PromptModel[].class,
                        "Free,Freemium,Free Trial,Paid,Contact for Pricing,Deals,Lifetime, "), null)));
        assertEquals("Waitlist ic_waitlist, Open Source ic_open_source, Mobile App ic_mobile, "
                        + "Discord Community ic_discord, API ic_api, No Signup Required ic_no_signup, "
                        + "Browser Extension ic_browser, Plugins -, hidden",
                rows(adapter(tags(FeatureModel[].class,
                        "Waitlist,Open Source,Mobile App,Discord Community,API,No Signup Required,Browser Extension,Plugins,"), null, null)));

        // A recycled chip bound again to a label with no icon shows none.
        FeaturePricingAdapter pricing = adapter(new ArrayList<>(), tags(PromptModel[].class, "Free,Lifetime"), null);
        FeaturePricingAdapter.FeatureViewHolder holder = pricing.onCreateViewHolder(new FrameLayout(context), 0);
        pricing.onBindViewHolder(holder, 0);
        // Binding Free and then Lifetime to the same holder must clear the icon set by the first
        // bind.
        pricing.onBindViewHolder(holder, 1);
        assertEquals("-", icon(holder.getTextView().getCompoundDrawables()[0]));
    }
}
