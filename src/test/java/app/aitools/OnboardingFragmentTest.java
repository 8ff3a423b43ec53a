/*
 * Walks the intro pager and checks how it ends: the Next and Done buttons and the page dots across
 * four pages, Done opening the chat screen and being remembered so a later splash goes straight to
 * chat, and a recreated intro still holding one onboarding fragment whose pages animate.
 */
package app.aitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ChatGPTNewActivity;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.IntroActivity;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.SplashActivity;

import dialogs.AppConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class OnboardingFragmentTest {
    @Test
    public void nextWalksFourPagesAndDoneOpensChatAndIsRemembered() {
        TestSupport.startApp();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        View next = intro.findViewById(R.id.btnNext);
        View done = intro.findViewById(R.id.btnDone);

        // Next shows on pages 0 to 2 and Done only on page 3, the last; Next is tapped only while
        // visible, three times in all.
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertOnlyDotLit(intro, page);
            assertEquals(page < 3 ? View.VISIBLE : View.GONE, next.getVisibility());
            assertEquals(page < 3 ? View.GONE : View.VISIBLE, done.getVisibility());
            if (page < 3) {
                next.performClick();
            }
        }
        done.performClick();

        // No interstitial is loaded yet, so the chat screen opens at once.
        assertEquals(ChatGPTNewActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Done must record onboarding as finished, which the splash check below relies on.
        assertTrue(AppConfig.instance.isOnboardingDone());

        // A fresh splash after onboarding must start the chat screen, not the intro.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent restart = TestSupport.nextStarted(splash, 20);
        assertEquals(ChatGPTNewActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void recreatedIntroHoldsOneOnboardingWhosePagesStillAnimate() {
        TestSupport.startApp();
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        // Recreating restores the fragments the first instance added; exactly one fragment in the
        // activity's manager shows that setup did not add a second onboarding on top of the
        // restored one.
        controller.recreate();
        IntroActivity intro = controller.get();
        List<Fragment> shown = intro.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());

        ((ViewPager) intro.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The pages live in the child fragment manager of that single onboarding fragment; the
        // Introduction2 page must carry a title animation after the pager moves to page 1.
        Fragment page = shown.get(0).getChildFragmentManager().getFragments().stream()
                .filter(Introduction2.class::isInstance).findFirst().get();
        assertNotNull(((Introduction2) page).getTitleView().getAnimation());
        assertOnlyDotLit(intro, 1);
    }

    /**
     * Exactly four dots must exist and only the one at the given page may have the selected
     * colour; for page 2 the expected pattern is off, off, on, off.
     */
    private static void assertOnlyDotLit(IntroActivity intro, int page) {
        ViewGroup dots = intro.findViewById(R.id.llDots);
        assertEquals(4, dots.getChildCount());
        int lit = ContextCompat.getColor(intro, R.color.dot_select);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == page, ((TextView) dots.getChildAt(i)).getCurrentTextColor() == lit);
        }
    }
}
