/*
 * Builds the home screen with a left navigation drawer whose five entries come from two resource
 * arrays, one of icons and one of titles, loaded in onCreate before the menu items are made.
 * Selecting an entry closes the drawer and, by position, shows the tools fragment, opens favorites
 * or the about screen behind an interstitial, opens the chat screen, or starts an email draft.
 * After any choice the container is replaced with a fragment. Back closes an open drawer first and
 * otherwise moves to the chat screen.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import drawer.DrawerHelper;
import drawer.DrawerHelperBuilder;

import app.aitools.AiToolsFragment;
import app.ui.binding.MainBinding;

import dialogs.AppConfig;

import java.util.Arrays;
import java.util.Objects;

import menu.MenuAdapter;
import menu.MenuItem;
import menu.SimpleMenuItem;

public final class HomeActivity extends BaseBindingActivity<MainBinding> implements MenuAdapter.OnMenuItemSelectedListener {

    /**
     * Built in onCreate; onItemSelected and onBackPressed use it, so both depend on onCreate
     * having run.
     */
    private DrawerHelper drawerHelper;
    /**
     * Empty until onCreate fills icons and titles from resources; createItem and onItemSelected
     * index into them by menu position, so each array needs at least five entries.
     */
    private Drawable[] icons = new Drawable[]{};
    private String[] titles = new String[]{};

    /**
     * Menu positions 1 to 4; with selectedItem they match the cases in onItemSelected.
     */
    private final int itemOneIndex = 1;
    private final int itemTwoIndex = 2;
    private final int itemThreeIndex = 3;
    private final int itemFourIndex = 4;
    /**
     * Position 0 is the entry marked selected when the drawer is built.
     */
    private int selectedItem = 0;

    private int getColorCompat(int color) {
        return ContextCompat.getColor(this, color);
    }

    /**
     * Builds one drawer entry from the icon and title at the same index; a null icon slot throws
     * through requireNonNull. Icons keep the same tint whether selected or not, while text
     * switches from the secondary to the primary color.
     */
    private MenuItem<?> createItem(int index) {
        return new SimpleMenuItem(Objects.requireNonNull(icons[index]), titles[index])
                .setTextTint(getColorCompat(R.color.textColorSecondary))
                .setSelectedTextTint(getColorCompat(R.color.textColorPrimary))
                .setIconTint(getColorCompat(R.color.dot_select))
                .setSelectedIconTint(getColorCompat(R.color.dot_select));
    }

    private void openChatGptActivity() {
        startActivity(new Intent(this, ChatGPTNewActivity.class));
        // The chat screen appears without animation while this one slides down, and finish ends
        // Home so it is not left behind the chat screen.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        finish();
    }

    private void openFavoritesWithAd() {
        // Favorites opens, and this screen finishes, only after the interstitial step calls back.
        AdsManager.getInstance().showInterstitial(this,  () -> {
            startActivity(new Intent(this, FavoriteActivity.class));
            finish();
        });
    }

    private Drawable[] loadIcons() {
        // Each entry of the icon array is read as a drawable resource id; the TypedArray must be
        // recycled once read, which happens after the loop.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] iconsArray = new Drawable[typedArray.length()];
        for (int i = 0; i < iconsArray.length; i++) {
            int drawableId = typedArray.getResourceId(i, 0);
            // getResourceId returns the default 0 for entries that are not resources, and such
            // slots stay null.
            if (drawableId != 0) {

                iconsArray[i] = ContextCompat.getDrawable(this, drawableId);
            }
        }
        typedArray.recycle();
        return iconsArray;
    }

    private String[] loadTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    @Override
    public MainBinding inflateBinding() {
        return MainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Clears the ads flag that SplashActivity sets to true.
        AppConfig.instance.setAdsEnabled(false);

        setSupportActionBar(findViewById(R.id.toolbar));

        findViewById(R.id.ivChatGPT).setOnClickListener(v -> openChatGptActivity());
        findViewById(R.id.favourite).setOnClickListener(v -> openFavoritesWithAd());

        drawerHelper = new DrawerHelperBuilder(this)
                .setToolbarIconVisible(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.menu_left_drawer)
                .build();

        // Must load before the adapter below, since createItem reads both arrays.
        icons = loadIcons();
        titles = loadTitles();

        // Five entries, positions 0 to 4, with the first pre-selected; this list order fixes the
        // positions onItemSelected receives.
        final MenuAdapter adapter = new MenuAdapter(Arrays.asList(
                createItem(selectedItem).setSelected(true),
                createItem(itemOneIndex),
                createItem(itemTwoIndex),
                createItem(itemThreeIndex),
                createItem(itemFourIndex)
        ));
        adapter.setOnItemSelectedListener(this);

        RecyclerView mList = findViewById(R.id.mlistRecyclerView);
        // Nested scrolling is off so the list does not pass its scrolls on to a parent.
        mList.setNestedScrollingEnabled(false);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);

        adapter.setSelectedPosition(selectedItem);
    }


    @Override
    public void onItemSelected(int position) {
        // Default blank fragment; cases 1, 2 and 4 leave it, so the container is cleared while the
        // new screen opens, and any position past 4 does the same.
        Fragment fragment = new Fragment();

        drawerHelper.close();

        switch (position) {
            case 0:
                Log.e("TAG 00", "onItemSelected: " + titles[position]);
                fragment = AiToolsFragment.Companion.newInstance(titles[position]);
                break;

            case 1:
                Log.e("TAG 11", "onItemSelected: " + titles[position]);
                AdsManager.getInstance().showInterstitial(this, () -> {
                    startActivity(new Intent(this, FavoriteActivity.class));
                    finish();
                });
                break;

            case 2:
                Log.e("TAG 22", "onItemSelected: " + titles[position]);
                openChatGptActivity();
                break;

            case 3:
                // Case 3 both shows the tools fragment titled with this entry and starts an email
                // draft.
                fragment = AiToolsFragment.Companion.newInstance(titles[position]);
                Log.e("TAG 33", "onItemSelected: " + fragment);


                // ACTION_SENDTO with the address, subject and body as extras opens a compose
                // screen in a mail app.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject here...");
                intent.putExtra(Intent.EXTRA_TEXT, getPackageName() + "\n" + "Your message here...");

                // With no app able to take the intent, startActivity throws
                // ActivityNotFoundException, shown here as a short toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show();
                }
                break;


            case 4:
                Log.e("TAG 44", "onItemSelected: " + titles[position]);
                AdsManager.getInstance().showInterstitial(this, () -> {
                    startActivity(new Intent(this, AboutUsActivity.class));
                    finish();
                });
                break;
        }
        // Runs for every position, after any navigation above has started.
        showFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; a second back then goes to the chat screen and
        // finishes Home.
        if (drawerHelper.isOpen()) {
            drawerHelper.close();
        } else {
            openChatGptActivity();
        }
    }

    private void showFragment(Fragment selectedFragment) {
        // replace drops whatever fragment was in the container; commit schedules the change rather
        // than applying it at once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, selectedFragment)
                .commit();
    }
}
