/*
 * Shows a grid of AI tools read from cached JSON, with a horizontal row of category chips above it
 * that narrows the grid. onViewCreated builds the grid adapter, parses the cache through
 * parseAiKits, fills the grid with showTools, loads ads and then builds the chips. Each chip tap
 * parses the cache again: position 0 passes every tool to showTools, and any other position lets
 * filterByCategory pick the matches. showTools closes the loading dialog that the base class
 * created and switches between the empty screen and the list. Tool taps start a web or details
 * activity through AdsManager, and favorites are saved as JSON by id.
 */
package app.aitools;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ToolDetailsActivity;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.WebDirectActivity;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.binding.FragmentMainBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import dialogs.AppConfig;
import dialogs.AppUtils;
import dialogs.DialogUtils;
import dialogs.ToolClickListener;
import dialogs.ToolStorage;

import models.AiKit;
import models.AiKitResponse;

import app.tools.AiToolAdapter;
import app.tools.FilterAdapter;

/**
 * aiKitList starts empty and is the list given to AiToolAdapter when it is built; later contents
 * reach the adapter through replaceItems.
 */
public final class AiToolsFragment extends BindingFragment<FragmentMainBinding> {
    public static final Companion Companion = new Companion(null);
    private AiToolAdapter toolAdapter;
    /**
     * Chip labels in display order. After setupCategories, index 0 is "All Tools", followed by
     * each distinct category in the order it first appears in the cache.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    private ArrayList<AiKit> aiKitList = new ArrayList<>();

    /**
     * This is a linear, case-sensitive search because ignoreCase is false. So "Writing" and
     * "writing" each get their own chip, but filterByCategory shows the same tools for either one.
     */
    private final boolean containsCategory(String categoryName) {
        int size = this.categoryNames.size();
        int i = 0;
        while (i < size) {
            // Compares the category against each stored name; setupCategories skips a null
            // category before asking.
            if (StringsKt.equals(this.categoryNames.get(i), categoryName, false)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Rebuilds the chip list from scratch on every call. For example, tool categories Writing,
     * Art, Writing, null give All Tools, Writing, Art. It needs the host activity captured in
     * onAttach, or checkNotNull throws.
     */
    private final void setupCategories() {
        this.categoryNames.clear();
        // parseAiKits returns null on bad JSON, which leaves only "All Tools".
        AiKitResponse response = parseAiKits(AppConfig.instance.getCachedData());
        this.categoryNames.add("All Tools");
        int size = response == null ? 0 : response.getAiKits().size();
        for (int i = 0; i < size; i++) {
            String category = response.getAiKits().get(i).getCategory();
            if (category != null && !containsCategory(category)) {
                this.categoryNames.add(category);
            }
        }
        Activity hostActivity = getHostActivity();
        Intrinsics.checkNotNull(hostActivity);
        FilterAdapter filterAdapter = new FilterAdapter(hostActivity, this.categoryNames, new FilterAdapter.FilterClickListener() {
            @Override
            public void onFilterSelected(int position, String categoryName) {
                Intrinsics.checkNotNullParameter(categoryName, "strFilter");
                // Position 0 is the "All Tools" entry.
                if (position == 0) {
                    AiToolsFragment fragment = AiToolsFragment.this;
                    // The cache is parsed again on each tap, so the grid reflects whatever
                    // AppConfig holds at that moment rather than the list parsed in onViewCreated.
                    AiKitResponse response = fragment.parseAiKits(AppConfig.instance.getCachedData());
                    List<AiKit> aiKits = response == null ? null : response.getAiKits();
                    showToolList(fragment, aiKits);
                } else {
                    showFilteredTools(AiToolsFragment.this, categoryName);
                }
            }
        });
        // A single row of category chips.
        getBinding().rvSeachTools.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvSeachTools.setAdapter(filterAdapter);
    }

    /**
     * Always dismisses the loading dialog first, so both the first load and filterByCategory end
     * with it closed. That dialog must exist, which means onCreateView has run. After that,
     * nothing changes while toolAdapter is null, so setupToolList has to run before this. A null
     * list means the cache could not be parsed and also shows an error message; an empty list
     * shows only the empty state.
     */
    private final void showTools(List<AiKit> aiKits) {
        DialogUtils.DialogController dialogController = DialogUtils.controller;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Dialog dialog = this.getLoadingDialog();
        Intrinsics.checkNotNull(dialog);
        dialogController.dismissDialog(activity, dialog);
        this.setLoading(false);
        if (this.toolAdapter != null) {
            if (aiKits != null) {
                if (!aiKits.isEmpty()) {
                    // showEmptyState sets it back to VISIBLE.
                    getBinding().emptyScreen.getRoot().setVisibility(View.GONE);
                    // viewType is private in BindingFragment with no setter, so it stays 1 and
                    // this branch passes true.
                    if (getViewType() == 1) {
                        AiToolAdapter aiToolAdapter = this.toolAdapter;
                        if (aiToolAdapter != null) {
                            aiToolAdapter.replaceItems(true, (ArrayList) aiKits);
                        }
                    } else {
                        AiToolAdapter aiToolAdapter2 = this.toolAdapter;
                        if (aiToolAdapter2 != null) {
                            aiToolAdapter2.replaceItems(false, (ArrayList) aiKits);
                        }
                    }
                } else {
                    showEmptyState();
                }
            } else {
                showEmptyState();
                AppUtils.instance.showMessage("NO RESPONSE", getString(R.string.str_error_message));
            }
        }
    }

    private final void showEmptyState() {
        getBinding().emptyScreen.getRoot().setVisibility(View.VISIBLE);
        getBinding().emptyScreen.emptyImage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_empty));
        getBinding().emptyScreen.emptyText.setText(getString(R.string.txt_empty));
        getBinding().emptyScreen.noProductText.setText(getString(R.string.txt_no_tools));
    }

    /**
     * Sets up a two-column grid. In the callbacks that open a screen, the Intent is built first
     * and the startActivity call is handed to AdsManager.showInterstitial as a callback.
     */
    private final void setupToolList() {
        Activity activity = this.getHostActivity();
        Intrinsics.checkNotNull(activity);
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        getBinding().rvAllTools.setLayoutManager(gridLayoutManager);
        Activity hostActivity = this.getHostActivity();
        Intrinsics.checkNotNull(hostActivity);
        this.toolAdapter = new AiToolAdapter(hostActivity, this.aiKitList, new ToolClickListener() {
            @Override
            public void onToolOpen(String toolName, String link) {
                Intrinsics.checkNotNullParameter(toolName, "name");
                Intrinsics.checkNotNullParameter(link, "link");
                Intent intent = new Intent(requireActivity(), WebDirectActivity.class);
                // These two key strings carry the link and the tool name to WebDirectActivity.
                intent.putExtra("visit_now_link", link);
                intent.putExtra("tool_name", toolName);
                // The new screen enters with the right-to-left animation, and this screen uses no
                // exit animation.
                AdsManager.getInstance().showInterstitial(getHostActivity(), () -> startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(), R.anim.anim_right_to_left, R.anim.no_animation).toBundle()));
            }

            @Override
            public void onToolDetails(String id, String toolName, int position, AiKit aiKit) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(toolName, "name");
                Intrinsics.checkNotNullParameter(aiKit, "aiKit");
                Activity hostActivity = getHostActivity();
                Intrinsics.checkNotNull(hostActivity);
                Intent intent = new Intent(hostActivity, ToolDetailsActivity.class);
                // The AiKit itself is passed as an extra, so this putExtra overload only compiles
                // if AiKit is Serializable or Parcelable.
                intent.putExtra("AiKit", aiKit);
                intent.putExtra("tool_id", id);
                AdsManager.getInstance().showInterstitial(getHostActivity(), () -> startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(), R.anim.anim_right_to_left, R.anim.no_animation).toBundle()));
            }

            @Override
            public void onToolFavorite(String id, AiKit aiKit) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(aiKit, "aiKit");
                // Serializes the whole AiKit with Gson and saves it under the tool id, using a new
                // ToolStorage built on the fragment's context.
                new ToolStorage(getContext()).save(id, new Gson().toJson(aiKit));
            }
        });
        getBinding().rvAllTools.setAdapter(this.toolAdapter);
    }

    /**
     * Shows the loading dialog, then scans the whole cache synchronously for tools whose category
     * equals categoryName under default-locale lower-casing. It hands the matches to showTools,
     * which dismisses the dialog again. Unlike the other callers, it requires the cache to parse
     * into a non-null tool list, because checkNotNull throws otherwise.
     */
    private final void filterByCategory(String categoryName) {
        DialogUtils.DialogController dialogController = DialogUtils.controller;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Dialog dialog = this.getLoadingDialog();
        Intrinsics.checkNotNull(dialog);
        dialogController.showDialog(activity, dialog);
        ArrayList arrayList = new ArrayList();
        AiKitResponse response = parseAiKits(AppConfig.instance.getCachedData());
        Intrinsics.checkNotNull(response);
        List<AiKit> aiKits = response.getAiKits();
        Intrinsics.checkNotNull(aiKits);
        // Matching is case-insensitive under the default locale, e.g. "Writing" matches "writing".
        // A tool with a null category is skipped.
        for (AiKit toolsData : aiKits) {
            String category = toolsData.getCategory();
            String checkString = null;
            Locale locale;
            if (category == null) {
                checkString = null;
            } else {
                locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                checkString = category.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(checkString, "this as java.lang.String).toLowerCase(locale)");
            }
            if (checkString == null) {
                continue;
            }
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerCase = categoryName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (checkString.equals(lowerCase)) {
                arrayList.add(toolsData);
            }
        }
        // When nothing matches, showTools receives an empty list rather than null, so it shows the
        // empty state without the error message.
        showTools(arrayList);
    }

    /**
     * Static bridges that the chip listener calls with the fragment instance to reach the private
     * filterByCategory and showTools.
     */
    public static final void showFilteredTools(AiToolsFragment aiToolsFragment, String categoryName) {
        aiToolsFragment.filterByCategory(categoryName);
    }

    public static final void showToolList(AiToolsFragment aiToolsFragment, List<AiKit> list) {
        aiToolsFragment.showTools(list);
    }

    /**
     * Holds the factory method; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fresh fragment whose arguments Bundle holds the given text under the key
         * "text".
         */
        public final AiToolsFragment newInstance(String text) {
            AiToolsFragment fragment = new AiToolsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", text);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The order matters here: toolAdapter must exist before showTools runs, and the binding
        // and loading dialog are already in place because onCreateView has run.
        setupToolList();
        AiKitResponse response = parseAiKits(AppConfig.instance.getCachedData());
        // Tool data that can't be parsed shows the empty state with its error message.
        List<AiKit> aiKits = response == null ? null : response.getAiKits();
        showTools(aiKits);
        Activity activity = getHostActivity();
        Intrinsics.checkNotNull(activity);
        AdsManager.getInstance().loadInterstitial(activity);
        // The small native ad is placed in this layout's flNativeSmall container.
        AdsManager.getInstance().loadSmallNativeAd(activity, getBinding().flNativeSmall);
        setupCategories();
    }

    @Override
    public FragmentMainBinding createBinding() {
        // Inflates without a parent view; BindingFragment stores the result and returns its root
        // from onCreateView.
        FragmentMainBinding inflate = FragmentMainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    /**
     * Returns null on any parse error instead of throwing; callers show the empty state for it.
     */
    public final AiKitResponse parseAiKits(String json) {
        try {
            Type type = new ToolListTypeToken().getType();
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw, and the catch below logs it and turns it into null.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Log.e("TAG", Intrinsics.stringPlus("Error : ", e.getMessage()));
            e.printStackTrace();
            return null;
        }
    }
}
