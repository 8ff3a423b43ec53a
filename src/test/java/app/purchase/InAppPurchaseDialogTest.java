/*
 * Opens the purchase dialog from the chat screen's premium button and checks each part: every plan
 * is visible and refused with a toast while premium stays off, the two links in the declaration
 * text each open an https page in a browser, and close removes the dialog fragment.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ChatGPTNewActivity;

import dialogs.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseDialogTest {
    @Test
    public void plansAreRefusedLinksOpenBrowserAndCloseDismisses() {
        TestSupport.startApp();
        ChatGPTNewActivity chat = Robolectric.buildActivity(ChatGPTNewActivity.class).setup().get();
        chat.findViewById(R.id.tvPremium).performClick();
        // The dialog is added through the fragment manager, so the main looper is idled before it
        // is looked up by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        InAppPurchaseDialog dialog = (InAppPurchaseDialog) chat.getSupportFragmentManager()
                .findFragmentByTag(InAppPurchaseDialog.class.getName());
        View root = dialog.getView();

        for (int id : new int[]{R.id.linWeekly, R.id.linMonthly, R.id.linLifetime}) {
            // Clearing the toast record each round makes sure every plan raises its own toast
            // rather than one left from the previous tap.
            ShadowToast.reset();
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
            root.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Needed your licence key subscription ID", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(AppConfig.instance.isPremium());

        TextView declaration = root.findViewById(R.id.tv_declaration);
        Spanned text = (Spanned) declaration.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // onClick is called directly on each span and must start an ACTION_VIEW intent with an
            // https address.
            link.onClick(declaration);
            Intent browser = shadowOf(chat).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https", browser.getData().getScheme());
            // Each link opens its own page.
            String word = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // The span whose text equals the privacy policy string must open an address containing
            // privacy, and the other span must not.
            assertEquals(word.equals(chat.getString(R.string.privacy_policy)), browser.getDataString().contains("privacy"));
        }

        root.findViewById(R.id.close_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chat.getSupportFragmentManager().findFragmentByTag(InAppPurchaseDialog.class.getName()));
    }
}
