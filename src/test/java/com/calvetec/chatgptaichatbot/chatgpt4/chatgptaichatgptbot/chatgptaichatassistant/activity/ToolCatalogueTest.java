/*
 * Exercises the Home screen's tool catalogue and the screens reached from it, on tool data saved
 * into AppConfig before Home opens. The public static helpers build Home on given data, advance
 * the looper, read row texts and drawable names, and check that a navigation waits behind an
 * interstitial until it is dismissed. The tests walk the drawer menu and back handling, and the
 * tool details with tags, visit and share. They also cover the web page, the heart that stores
 * favourites in ToolStorage, and the favourites screen with refresh and its empty state.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import app.ui.binding.ToolDetailsBinding;

import dialogs.AppConfig;
import dialogs.ToolStorage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ToolCatalogueTest {
    /**
     * Single quotes keep the JSON readable and are turned into double quotes. Quill has every
     * field: an enabled subscription price, plus pricing, feature and related tags.
     */
    public static final String QUILL = ("{'id': '1', 'name': 'Quill', 'category': 'Writing', 'description': 'Writes drafts',"
            + " 'link': 'https://quill.example/', 'subscriptionEnabled': '1', 'subscriptionPrice': '$9/month',"
            + " 'pricingEnabled': '1', 'pricingPrompts': [{'label': 'Freemium'}, {'label': 'Paid'}], 'featureEnabled': '1',"
            + " 'featureModels': [{'label': 'API'}, {'label': 'Mobile App'}, {'label': 'Plugins'}],"
            + " 'relatedEnabled': '1', 'relatedTips': [{'label': 'Copywriting'}]}").replace('\'', '"');
    /**
     * Pixel has the text null as description and subscriptionEnabled 0.
     */
    public static final String PIXEL = ("{'id': '2', 'name': 'Pixel', 'category': 'Image', 'description': 'null',"
            + " 'link': 'https://pixel.example/', 'subscriptionEnabled': '0', 'subscriptionPrice': '$5'}").replace('\'', '"');
    /**
     * Scribe's category is lower case, its description is a single space, and it has no link.
     */
    public static final String SCRIBE = ("{'id': '3', 'name': 'Scribe', 'category': 'writing', 'description': ' ',"
            + " 'subscriptionEnabled': '1', 'subscriptionPrice': '$3'}").replace('\'', '"');
    /** Tool data in two categories (one also spelt in lower case), with and without price, description and tags. */
    public static final String TOOLS = "{\"aiKits\": [" + QUILL + ", " + PIXEL + ", " + SCRIBE
            + ", {\"id\": \"4\", \"name\": \"Inkwell\", \"category\": \"Writing\", \"description\": \"Edits prose\"}]}";

    /** Home after a start on this tool data: the tools list shown, an interstitial loaded. */
    public static HomeActivity openHome(String tools) {
        // The data is saved as tool data before Home is built, so Home lists these tools.
        TestSupport.startApp();
        AppConfig.instance.saveRemoteData(tools);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    public static void idle() {
        // Moves the looper clock one second, running work posted with delays up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen an action opens once the interstitial it showed is dismissed, and not before. */
    public static Intent afterAd(Activity activity) {
        // An interstitial is loaded and nothing has started yet, so the action showed the ad
        // instead of leaving. Five seconds of looper time then let the ad be dismissed and the
        // target start.
        assertNotNull(AdsManager.getInstance().interstitialAd);
        assertNull(shadowOf(activity).getNextStartedActivity());
        return TestSupport.nextStarted(activity, 5);
    }

    public static String screen(Intent intent) {
        // Strips the package, so ".activity.HomeActivity" becomes "HomeActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The text of the view with this id in each row of a list, null where hidden. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // GONE and INVISIBLE both count as hidden.
            texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : null);
        }
        return texts;
    }

    /** The name of the drawable resource shown, "-" for none. */
    public static String icon(Drawable drawable) {
        // Robolectric records the resource id a drawable was created from, turned here into its
        // entry name, such as ic_like.
        return drawable == null ? "-" : RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    // Home: the drawer, back, and the chat and favourite buttons.
    @Test
    public void drawerEntriesBackAndButtons() {
        TestSupport.startApp();
        AppConfig.instance.saveRemoteData(TOOLS);
        // Home is entered as in the app, from the chat screen's menu button, using the intent it
        // started.
        ChatGPTNewActivity chat = Robolectric.buildActivity(ChatGPTNewActivity.class).setup().get();
        chat.findViewById(R.id.ivMenu).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView menu = home.findViewById(R.id.mlistRecyclerView);
        // The drawer menu lists five entries, titled from this array in this order, each with its
        // icon.
        String[] titles = home.getResources().getStringArray(R.array.ld_activityScreenTitles);
        String[] icons = {"ic_api", "ic_like", "ic_discord", "ic_mobile", "ic_open_source"};
        assertEquals(List.of(titles), column(menu, R.id.menu_title));
        for (int i = 0; i < 5; i++) {
            assertEquals(icons[i], icon(((ImageView) menu.getChildAt(i).findViewById(R.id.menu_icon)).getDrawable()));
        }

        // Entry 3 composes a mail: a SENDTO intent with a mailto: URI and the support address.
        menu.getChildAt(3).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto:", mail.getAction() + " " + mail.getDataString());
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        idle();
        // With checking on, Robolectric refuses intents that nothing resolves, and the app reports
        // that with a toast; checking is turned off again afterwards.
        shadowOf(home.getApplication()).checkActivities(true); // a device with no mail app
        menu.getChildAt(3).performClick();
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
        shadowOf(home.getApplication()).checkActivities(false);
        idle();
        // Entry 0 shows all tools, the four in TOOLS.
        menu.getChildAt(0).performClick();
        idle();
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rvAllTools)).getAdapter().getItemCount());

        DrawerLayout drawer = (DrawerLayout) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        // With the drawer open, back closes it instead of leaving Home, so nothing is started.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // Closing is animated: up to 20 rounds of a looper second and a scroll step finish the
        // slide.
        for (int i = 0; i < 20 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            idle();
            drawer.computeScroll(); // the drawer's slide, as a drawn frame would run it
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Entries 1 and 4 open favourites and about us behind an interstitial. Entry 2 opens chat
        // straight away, as does back once the drawer is closed.
        menu.getChildAt(1).performClick();
        assertEquals("FavoriteActivity", screen(afterAd(home)));
        menu.getChildAt(4).performClick();
        assertEquals("AboutUsActivity", screen(afterAd(home)));
        menu.getChildAt(2).performClick();
        assertEquals("ChatGPTNewActivity", screen(shadowOf(home).getNextStartedActivity()));
        home.onBackPressed();
        assertEquals("ChatGPTNewActivity", screen(shadowOf(home).getNextStartedActivity()));
        // The favourite button also shows an ad first; the chat button does not.
        home.findViewById(R.id.favourite).performClick();
        assertEquals("FavoriteActivity", screen(afterAd(home)));
        home.findViewById(R.id.ivChatGPT).performClick();
        assertEquals("ChatGPTNewActivity", screen(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void aboutUsBackButtonAndSystemBackGoHome() {
        HomeActivity home = openHome(TOOLS);
        ((RecyclerView) home.findViewById(R.id.mlistRecyclerView)).getChildAt(4).performClick();
        // Built from the intent Home started, as the app would do.
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, afterAd(home)).setup().get();

        // The back arrow and system back both show an ad before returning to Home; the arrow also
        // finishes the screen.
        aboutUs.findViewById(R.id.ivAboutBack).performClick();
        assertEquals("HomeActivity", screen(afterAd(aboutUs)));
        assertTrue(aboutUs.isFinishing());
        aboutUs.onBackPressed();
        assertEquals("HomeActivity", screen(afterAd(aboutUs)));
    }

    /** Each tag as "label icon". */
    private static List<String> tags(RecyclerView list) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tag = list.getChildAt(i).findViewById(R.id.tvPriceFeature);
            // getCompoundDrawables()[0] is the left drawable; a tag without one, such as Plugins
            // or Copywriting, reads as "-".
            tags.add(tag.getText() + " " + icon(tag.getCompoundDrawables()[0]));
        }
        return tags;
    }

    @Test
    public void toolTapOpensDetailsWithTagsVisitShareAndBack() {
        HomeActivity home = openHome(TOOLS);
        ((RecyclerView) home.findViewById(R.id.rvAllTools)).getChildAt(0).findViewById(R.id.llMain).performClick();
        // Row 0 is Quill; tapping it opens the details after an ad.
        ToolDetailsActivity details = Robolectric.buildActivity(ToolDetailsActivity.class, afterAd(home)).setup().get();
        ToolDetailsBinding view = details.getBinding();

        // Name, subscribed price and description as given in QUILL.
        assertEquals("Quill $9/month Writes drafts", view.toolName.getText() + " " + view.subscriptionPrice.getText()
                + " " + view.description.getText());
        assertNotNull(view.thumbImage.getDrawable());
        // Pricing and feature labels with a known icon show it, and the others show none.
        assertEquals(List.of("Freemium ic_freemium", "Paid ic_paid"), tags(view.pricingList));
        assertEquals(List.of("API ic_api", "Mobile App ic_mobile", "Plugins -"), tags(view.featureList));
        assertEquals(List.of("Copywriting -"), tags(view.relatedList));

        // The visit text and the thumbnail both open the web page behind an ad, passing the tool's
        // name and link as extras.
        view.visitToolText.performClick();
        Intent web = afterAd(details);
        assertEquals("WebDirectActivity", screen(web));
        assertEquals("Quill https://quill.example/", web.getStringExtra("tool_name") + " " + web.getStringExtra("visit_now_link"));
        view.thumbImage.performClick();
        assertEquals("https://quill.example/", afterAd(details).getStringExtra("visit_now_link"));

        // Share goes straight to a chooser without an ad, wrapping a SEND intent whose text is the
        // description, a line break and the link.
        view.shareNowImage.performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Writes drafts\nhttps://quill.example/", share.getStringExtra(Intent.EXTRA_TEXT));

        // Back returns to Home behind an ad and finishes the details.
        details.onBackPressed();
        assertEquals("HomeActivity", screen(afterAd(details)));
        assertTrue(details.isFinishing());
    }

    @Test
    public void toolWithoutThumbnailCanBeLikedAndShowsItsDetails() {
        // Quill's data under id 9: the heart stores that id, and the details still show the tags
        // and open the page.
        HomeActivity home = openHome("{\"aiKits\": [" + QUILL.replace("\"id\": \"1\"", "\"id\": \"9\"") + "]}");
        RecyclerView grid = home.findViewById(R.id.rvAllTools);
        tapHeart(grid, 0);
        assertTrue(new ToolStorage(home).isFavorite("9"));

        grid.getChildAt(0).findViewById(R.id.llMain).performClick();
        ToolDetailsActivity details = Robolectric.buildActivity(ToolDetailsActivity.class, afterAd(home)).setup().get();
        assertEquals(List.of("Freemium ic_freemium", "Paid ic_paid"), tags(details.getBinding().pricingList));
        details.getBinding().visitToolText.performClick();
        assertEquals("WebDirectActivity", screen(afterAd(details)));
    }

    @Test
    public void visitOpensTheToolPageUnderItsName() {
        HomeActivity home = openHome(TOOLS);
        ((RecyclerView) home.findViewById(R.id.rvAllTools)).getChildAt(1).findViewById(R.id.llVisit).performClick();
        // Row 1 is Pixel. Its visit button opens the web page from the list after an ad, titled
        // with the tool's name and loading its link.
        WebDirectActivity page = Robolectric.buildActivity(WebDirectActivity.class, afterAd(home)).setup().get();

        assertEquals("Pixel", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
        assertEquals("https://pixel.example/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static void tapHeart(RecyclerView grid, int row) {
        // Taps a row's heart, then lets the list rebind.
        grid.getChildAt(row).findViewById(R.id.llLike).performClick();
        idle();
    }

    private static String heart(RecyclerView grid, int row) {
        // The row's heart drawable: ic_like when stored, ic_unlike when not.
        return icon(((ImageView) grid.getChildAt(row).findViewById(R.id.ivLike)).getDrawable());
    }

    @Test
    public void heartStoresOrRemovesTheToolAndShowsItsState() {
        HomeActivity home = openHome(TOOLS);
        RecyclerView grid = home.findViewById(R.id.rvAllTools);
        ToolStorage storage = new ToolStorage(home);
        assertEquals("ic_unlike", heart(grid, 0));

        tapHeart(grid, 0);
        assertTrue(storage.isFavorite("1"));
        assertEquals("ic_like", heart(grid, 0));
        // The liked state survives a tap on the search row's filter.
        home.findViewById(R.id.rvSeachTools).findViewById(R.id.tvFilters).performClick();
        idle();
        assertEquals("ic_like", heart(grid, 0));
        tapHeart(grid, 0);
        assertFalse(storage.isFavorite("1"));
        assertEquals("ic_unlike", heart(grid, 0));
    }

    @Test
    public void favouritesListRefreshUnfavouriteEmptyStateAndBack() throws Exception {
        HomeActivity home = openHome(TOOLS);
        RecyclerView tools = home.findViewById(R.id.rvAllTools);
        // Quill and Pixel are liked from Home, so favourites opens with them in that order.
        tapHeart(tools, 0);
        tapHeart(tools, 1);
        home.findViewById(R.id.favourite).performClick();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, afterAd(home)).setup().get();
        idle();
        RecyclerView grid = favorites.findViewById(R.id.rvFavorites);
        SwipeRefreshLayout swipe = favorites.findViewById(R.id.swipeRefresh);
        // The loading dialog is gone once the list is shown.
        assertFalse(favorites.getLoadingDialog().isShowing());
        assertEquals(List.of("Quill", "Pixel"), column(grid, R.id.tvToolName));

        // Scribe is stored directly, so only a refresh shows it.
        new ToolStorage(favorites).save("3", SCRIBE);
        // A pull ends, once its animation has run, in the refresh listener; Robolectric runs no view animations.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
        // Reloaded from storage, the list shows the stored order: Quill, Pixel, Scribe.
        assertEquals(List.of("Quill", "Pixel", "Scribe"), column(grid, R.id.tvToolName));

        // Unliking here removes the row at once.
        tapHeart(grid, 0);
        assertEquals(List.of("Pixel", "Scribe"), column(grid, R.id.tvToolName));
        // Two more unlikes empty the list, so the swipe layout hides and the empty screen shows.
        tapHeart(grid, 0);
        tapHeart(grid, 0);
        assertEquals(View.GONE, swipe.getVisibility());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.emptyScreen).getVisibility());

        // Back goes to Home behind an ad and finishes favourites.
        favorites.onBackPressed();
        assertEquals("HomeActivity", screen(afterAd(favorites)));
        assertTrue(favorites.isFinishing());
    }
}
