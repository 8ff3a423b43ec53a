/*
 * Shows the user's saved AI tools in a two-column grid and keeps it in step with ToolStorage.
 * onCreate builds the toolbar and the adapter first, then loads all stored tools. Pull-to-refresh
 * and a favorite tap on a card reload the same way through showFavorites, which picks between the
 * grid and an empty screen. Opening a tool or its details goes through startActivityWithAd.
 * Leaving the screen shows an interstitial before returning to HomeActivity.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import app.tools.AiToolAdapter;
import app.ui.binding.FavoriteBinding;

import androidx.appcompat.content.res.AppCompatResources;

import dialogs.AppUtils;
import dialogs.DialogUtils;
import dialogs.ToolClickListener;
import dialogs.ToolStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;

import models.AiKit;

public final class FavoriteActivity extends BaseBindingActivity<FavoriteBinding> {

    /**
     * Created in setupRecycler; showFavorites only touches the list once this is set, so
     * setupRecycler must run before the first load.
     */
    private AiToolAdapter adapter;

    // List to store favorite AI tools
    private ArrayList<AiKit> favoriteTools = new ArrayList<>();

    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent(this, HomeActivity.class);
        // The home screen opens, and this one finishes, only from the callback passed to
        // showInterstitial.
        AdsManager.getInstance().showInterstitial(this, () -> {
            // Slides the home screen in from right to left while this screen gets no exit
            // animation.
            startActivity(mIntent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.anim_right_to_left, R.anim.no_animation).toBundle());
            finish();
        });
    }

    @Override
    public FavoriteBinding inflateBinding() {
        return FavoriteBinding.inflate(getLayoutInflater());
    }

    // Called when the activity is first created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        setupRecycler();

        AdsManager.getInstance().loadBannerAd(this);

        // One storage handler is shared by the first load and the refresh listener below.
        final ToolStorage appDBHandler = new ToolStorage(this);
        showFavorites(appDBHandler.getAll());


        // Every pull reloads the full stored list rather than patching the grid.
        getBinding().swipeRefresh.setOnRefreshListener(() -> showFavorites(appDBHandler.getAll()));
    }

    /**
     * Shows the loading dialog on every call, then switches between the grid and the empty screen
     * and dismisses it.
     * A null list also shows an error message; an empty list only shows the empty screen.
     */
    private void showFavorites(List<AiKit> items) {

        // getLoadingDialog must not return null here; requireNonNull throws instead of skipping
        // the dialog.
        DialogUtils.controller.showDialog(this, Objects.requireNonNull(getLoadingDialog()));

        if (adapter != null) {
            getBinding().swipeRefresh.setRefreshing(true);
            if (items != null) {
                getBinding().swipeRefresh.setRefreshing(false);

                // A list with items shows the grid and hides the empty screen; zero items hide the
                // grid instead.
                if (items.size() > 0) {
                    getBinding().swipeRefresh.setVisibility(View.VISIBLE);
                    getBinding().emptyScreen.getRoot().setVisibility(View.GONE);
                    if (adapter != null) {
                        // The cast needs the list from ToolStorage to be an ArrayList; any other
                        // List type throws ClassCastException.
                        adapter.replaceItems(true, (ArrayList<AiKit>) items);

                    }
                } else {
                    getBinding().swipeRefresh.setVisibility(View.GONE);
                    showEmptyState();
                }

            } else {
                getBinding().swipeRefresh.setVisibility(View.GONE);
                showEmptyState();

                AppUtils.instance.showMessage("NO RESPONSE", getString(R.string.str_error_message));

            }
        }
        // Dismissed on every path, including when adapter is still null and nothing else changed.
        DialogUtils.controller.dismissDialog(this, getLoadingDialog());
    }

    /**
     * Fills the shared empty layout with the favorites image and texts each time it is shown.
     */
    private void showEmptyState() {
        getBinding().emptyScreen.getRoot().setVisibility(View.VISIBLE);
        getBinding().emptyScreen.emptyImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_empty));
        getBinding().emptyScreen.emptyText.setText(getString(R.string.txt_empty));
        getBinding().emptyScreen.noProductText.setText(getString(R.string.txt_no_tools));

    }

    private void setupRecycler() {
        // Two cards per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        getBinding().favoritesList.setLayoutManager(layoutManager);

        // Initialize the adapter and pass the list of tools
        adapter = new AiToolAdapter(this, favoriteTools, new ToolClickListener() {
            @Override
            public void onToolOpen(@NonNull String name, @NonNull String link) {
                Intent mVisitNowIntent = new Intent(FavoriteActivity.this, WebDirectActivity.class);
                mVisitNowIntent.putExtra("visit_now_link", link);
                mVisitNowIntent.putExtra("tool_name", name);
                startActivityWithAd(mVisitNowIntent);
            }

            @Override
            public void onToolFavorite(@NonNull String id, AiKit aiKit) {
                final ToolStorage appDBHandler = new ToolStorage(FavoriteActivity.this);
                final Gson gson = new Gson();
                // Writes the tool as JSON under its id, then reloads every stored tool so the grid
                // reflects the write.
                appDBHandler.save(id, gson.toJson(aiKit));
                showFavorites(appDBHandler.getAll());
            }

            @Override
            public void onToolDetails(@NonNull String id, @NonNull String name, int position, AiKit aiKit) {
                Intent mToolDetailsIntent = new Intent(FavoriteActivity.this, ToolDetailsActivity.class);
                // The whole AiKit goes into the intent as an extra, so it must be a type an Intent
                // can carry, Parcelable or Serializable.
                mToolDetailsIntent.putExtra("AiKit", aiKit);
                mToolDetailsIntent.putExtra("tool_id", id);
                startActivityWithAd(mToolDetailsIntent);
            }
        });

        getBinding().favoritesList.setAdapter(adapter);
    }

    // Set up toolbar
    private void setupToolbar() {
        getBinding().toolbar.titleText.setText(getResources().getString(R.string.txt_fav_tool_list));
        getBinding().toolbar.titleText.setTextColor(getResources().getColor(R.color.textcolor));
        getBinding().toolbar.backButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_back));
        // The toolbar back button follows the same ad-then-home path as the system back key.
        getBinding().toolbar.backButton.setOnClickListener(view -> onBackPressed());
    }
}
