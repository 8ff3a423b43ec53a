/*
 * Drives the chat screen end to end under Robolectric against a local chat-completions server. The
 * server's answers echo the question and count the messages it received, so each answer shows how
 * much memory was sent. Each test seeds a credit balance with open, then types and taps send
 * through send. It then waits with await while OkHttp's thread answers and the main looper applies
 * the answer; shown reads the rows the list actually lays out. The tests cover credits and the
 * rewarded ad, clearing memory, error answers, voice input with spoken answers, and the purchase
 * and menu buttons.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.purchase.InAppPurchaseDialog;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import server.ChatCompletionsServer;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ChatGPTNewActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ChatCompletionsServer server;

    /**
     * Every test gets a fresh server and points the app at it through the chat.api.url system
     * property, which tearDown clears again.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        server = new ChatCompletionsServer("sk-local-sample-key");
        server.start();
        System.setProperty("chat.api.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("chat.api.url");
    }

    @Test
    public void askShowsAnswerTakesCreditAndSendsEarlierTurns() throws Exception {
        ChatGPTNewActivity chat = open(3);

        Dialog typing = send(chat, "Hello there");
        assertTrue(typing.isShowing());
        // The answer comes on OkHttp's thread, which hands its changes to the main thread: until
        // that runs, the list holds the question and "Typing…".
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        // The queue size is taken before waiting. A change in it means the answer has been posted
        // to the main thread, and the loop stops there, after at most 100 × 20 ms, without running
        // the looper.
        int queued = queue.internalGetSize();
        for (int i = 0; i < 100 && chat.messages.size() == 2 && queue.internalGetSize() == queued; i++) {
            Thread.sleep(20);
        }
        // The posted work has not run yet, so the list has not grown.
        assertEquals(2, chat.messages.size());
        await(() -> !typing.isShowing());
        // 2 messages received: the system text and the question.
        assertEquals(List.of("Hello there", "You said: Hello there (2 messages received)"), shown(chat));
        // Answering took one credit: 3 became 2.
        assertEquals("2 credits available...", chat.balanceText.getText().toString());

        Dialog again = send(chat, "And again");
        await(() -> !again.isShowing());
        // system text, first question, its answer, follow-up
        assertEquals("You said: And again (4 messages received)", shown(chat).get(3));
    }

    @Test
    public void withoutCreditsWatchingRewardedAdAddsTwoCredits() throws Exception {
        // With zero credits, sending opens the credits dialog instead of the typing one.
        ChatGPTNewActivity chat = open(0);
        // Loads the rewarded ad that the watch button shows; idle runs whatever the load posted to
        // the main looper.
        AdsManager.getInstance().loadRewardedInterstitial(chat);
        idle();

        Dialog credits = send(chat, "Hello there");
        assertEquals("GET CREDITS!", ((TextView) credits.findViewById(R.id.body)).getText().toString());
        // Watching the ad adds two credits to the empty balance.
        credits.findViewById(R.id.watch_linear).performClick();
        idle();
        assertEquals("2 credits available...", chat.balanceText.getText().toString());

        // The question is still in the input, so tapping send again asks it, now with credit; the
        // latest dialog is the typing one.
        chat.sendButton.performClick();
        Dialog typing = ShadowDialog.getLatestDialog();
        await(() -> !typing.isShowing());
        assertEquals(List.of("Hello there", "You said: Hello there (2 messages received)"), shown(chat));
        // The answer spent one of the two credits.
        assertEquals("1 credits available...", chat.balanceText.getText().toString());
    }

    @Test
    public void clearMemoryForgetsEarlierTurnsWithoutServer() throws Exception {
        ChatGPTNewActivity chat = open(3);
        Dialog first = send(chat, "Hello there");
        await(() -> !first.isShowing());

        // "Clear Memory" gets its reply without a request: after a plain idle the reply row is
        // there and the typing dialog is already gone.
        Dialog clearing = send(chat, "Clear Memory");
        idle();
        // Rows: question 0, answer 1, the command 2, its reply 3.
        assertEquals("Memory cleared", shown(chat).get(3));
        assertFalse(clearing.isShowing());

        Dialog next = send(chat, "Fresh start");
        await(() -> !next.isShowing());
        // Only 2 messages reached the server, the system text and this question, so the first
        // exchange was forgotten; rows 4 and 5 are this question and its answer.
        assertEquals("You said: Fresh start (2 messages received)", shown(chat).get(5));
    }

    @Test
    public void wrongKeyUnreadableAnswerAndUnreachableServerShowErrors() throws Exception {
        // Remote Config now supplies a key the server does not accept.
        File config = folder.newFile("remote-config.json");
        Files.writeString(config.toPath(), "{\"api_key\": \"sk-wrong-key\"}");
        TestSupport.useRemoteConfig(config);
        ChatGPTNewActivity chat = open(3);

        Dialog rejected = send(chat, "Hello there");
        await(() -> !rejected.isShowing());
        // The server's error message is shown in the answer row, row 1, after a FAIL prefix.
        assertEquals("FAIL : Incorrect API key provided", shown(chat).get(1));

        // Swapping completions for other in the path gives a reply the screen does not read as an
        // answer, and it shows the failed-to-load text instead.
        System.setProperty("chat.api.url", server.url().replace("completions", "other"));
        Dialog unreadable = send(chat, "Hello there");
        await(() -> !unreadable.isShowing());
        assertEquals(chat.getString(R.string.failed_load_response), shown(chat).get(3));

        // Starting and then stopping a second server leaves a URL with nothing listening, so the
        // request fails to connect.
        ChatCompletionsServer gone = new ChatCompletionsServer("sk-local-sample-key");
        gone.start();
        System.setProperty("chat.api.url", gone.url());
        gone.stop();
        Dialog failed = send(chat, "Hello again");
        await(() -> !failed.isShowing());
        // Each failed exchange still adds a question row and an error row, at 1, 3 and 5.
        assertEquals(chat.getString(R.string.failed_load_response), shown(chat).get(5));
    }

    @Test
    public void spokenQuestionIsSentAndAnswerSpoken() throws Exception {
        ChatGPTNewActivity chat = open(3);
        // Without RECORD_AUDIO the mic button only requests it and does not start listening.
        chat.micButton.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(chat.listeningDialog.isShowing());

        // Once the permission is granted, the next tap shows the listening dialog; the shadow
        // recognizer then delivers the heard text as a finished recognition.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.micButton.performClick();
        assertTrue(chat.listeningDialog.isShowing());
        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>(List.of("What time is it"));
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);

        String answer = "You said: What time is it (2 messages received)";
        // The spoken answer signals that the reply arrived; idle then settles the list and the
        // listening dialog.
        await(() -> answer.equals(shadowOf(chat.textToSpeech).getLastSpokenText()));
        idle();
        assertEquals(List.of("What time is it", answer), shown(chat));
        assertFalse(chat.listeningDialog.isShowing());

        // A typed question afterwards is answered on screen only.
        Dialog typed = send(chat, "And typed");
        await(() -> !typed.isShowing());
        // The spoken list still holds only the one entry.
        assertEquals(List.of(answer), shadowOf(chat.textToSpeech).getSpokenTextList());
    }

    @Test
    public void premiumAndSubscribeOpenPurchaseDialogMenuOpensHome() {
        // Both the Premium label and the credits dialog's subscribe button add the purchase dialog
        // under its class name as tag; system back removes it.
        ChatGPTNewActivity chat = open(0);
        String tag = InAppPurchaseDialog.class.getName();
        chat.findViewById(R.id.tvPremium).performClick();
        idle();
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag(tag));
        chat.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(chat.getSupportFragmentManager().findFragmentByTag(tag));

        chat.findViewById(R.id.getMoreTXT).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_linear).performClick();
        idle();
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag(tag));

        // The menu button starts Home and finishes the chat screen.
        chat.findViewById(R.id.ivMenu).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    /** The chat screen with the given balance, once Remote Config has answered. */
    private static ChatGPTNewActivity open(int credits) {
        // commit writes synchronously, so the balance is in place before the activity is created
        // and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("balance", Context.MODE_PRIVATE)
                .edit().putInt("credits", credits).commit();
        // setup takes the activity through create, start and resume.
        ChatGPTNewActivity chat = Robolectric.buildActivity(ChatGPTNewActivity.class).setup().get();
        idle();
        return chat;
    }

    /** Types the question and taps send; gives the dialog that shows (typing or credits). */
    private static Dialog send(ChatGPTNewActivity chat, String question) {
        chat.queryInput.setText(question);
        chat.sendButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the chat list's rows, laid out as on a screen. */
    private static List<String> shown(ChatGPTNewActivity chat) {
        RecyclerView list = chat.recyclerView;
        // A RecyclerView creates row views only when laid out. 1080 × 1920 leaves room for the
        // rows these tests produce, and rows beyond that height would not be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.message_text)).getText().toString());
        }
        return texts;
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server answers on OkHttp's thread: wait for it, bounded, running the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms of real time, for OkHttp's thread, and advances 50 ms of looper
        // time, for posted and delayed work. The 100 rounds come to about 2 s real and 5 s looper
        // time before the final assert fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
