/*
 * Runs a chat screen where typed or spoken questions are sent as JSON to a chat-completions HTTP
 * endpoint and the answers are listed in a RecyclerView, optionally read aloud. onSendClick or the
 * recognizer's onResults passes a question to sendToApi, which appends a typing placeholder,
 * builds the conversation from ChatMemory and posts it asynchronously with OkHttp;
 * onResponseReceived then swaps the placeholder for the answer. Non-premium questions cost one
 * credit from the "balance" shared preferences, and an empty balance opens a reward dialog where a
 * watched ad adds two credits. The API key comes from Firebase Remote Config.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dialogs.AppConfig;
import dialogs.LoadingDialog;
import dialogs.VoiceProgressDialog;

import app.purchase.InAppPurchaseDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import chat.ChatAdapter;
import chat.ChatMemory;
import chat.ChatMessage;

/**
 * Implements both listener interfaces, so the text-to-speech engine reports its readiness through
 * onInit and the speech recognizer reports every event to this same activity.
 */
public class ChatGPTNewActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, RecognitionListener {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public TextToSpeech textToSpeech;
    public SpeechRecognizer speechRecognizer;
    LottieAnimationView homeAnimation;
    EditText queryInput;
    ImageView micButton, sendButton;
    List<ChatMessage> messages;
    RecyclerView recyclerView;
    /**
     * Overwritten by handleRemoteConfig after a successful fetch; any request made before that
     * uses this initial value in its Authorization header.
     */
    String apiKey = "";
    private LoadingDialog typingDialog;
    public VoiceProgressDialog listeningDialog;

    ChatAdapter chatAdapter;
    public ChatMemory chatMemory;
    /**
     * Incremented by every mic or send tap and reset to 0 once it reaches 10.
     */
    int clickCount = 0;

    /**
     * True for typed questions and false after a mic tap; onResponseReceived speaks an answer only
     * when it is false.
     */
    Boolean isTextInput = true;
    LinearLayout creditBalanceLayout;
    TextView balanceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatgpt_new);
        messages = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler_view);
        creditBalanceLayout = findViewById(R.id.linCreditBalance);
        homeAnimation = findViewById(R.id.homeAnimation2);
        balanceText = findViewById(R.id.balanceTXT);
        queryInput = findViewById(R.id.query);
        sendButton = findViewById(R.id.btnSend);
        micButton = findViewById(R.id.btnAudio);
        // The engine starts asynchronously and calls onInit on this activity when it is ready or
        // has failed.
        textToSpeech = new TextToSpeech(this, this);
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);
        typingDialog = new LoadingDialog(this);
        listeningDialog = new VoiceProgressDialog(this);

        AdsManager.getInstance().loadSmallNativeAd(this, findViewById(R.id.flNativeSmall));

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 30 second minimum interval, fetchAndActivate may reuse values fetched less than
        // 30 seconds earlier instead of contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(30)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // handleRemoteConfig runs for both success and failure, so a failed fetch shows its toast
        // and also reaches the failure listener, which only logs.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> handleRemoteConfig(remoteConfig, task))
                .addOnFailureListener(ChatGPTNewActivity::logRemoteConfigError);

        // Premium users never see the upgrade label; for others it is shown and tappable.
        if (AppConfig.instance.isPremium()) {
            findViewById(R.id.tvPremium).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvPremium).setVisibility(View.VISIBLE);
            findViewById(R.id.tvPremium).setOnClickListener(this::onPremiumDialogClick);
        }

        // Whichever listener ends up on tvPremium, a tap leads to showRewardFragment.
        findViewById(R.id.tvPremium).setOnClickListener(this::onPremiumTextClick);
        findViewById(R.id.ivMenu).setOnClickListener(this::openHome);
        findViewById(R.id.getMoreTXT).setOnClickListener(this::onGetCreditsClick);

        // The credit bar is shown only when the user is not premium.
        if (AppConfig.instance.isPremium()) {
            creditBalanceLayout.setVisibility(View.GONE);
        } else {
            creditBalanceLayout.setVisibility(View.VISIBLE);
        }
        // The label is read from stored credits, e.g. a stored 5 gives "5 credits available...".
        balanceText.setText(getCredits() + " credits available...");

        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mic and send buttons take turns: an empty field shows the mic, any character
                // swaps it for send.
                if (queryInput.length() < 1) {
                    sendButton.setVisibility(View.GONE);
                    micButton.setVisibility(View.VISIBLE);
                } else {
                    micButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Set up onClickListener for the microphone button
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount = clickCount + 1;

                // Without RECORD_AUDIO the tap only requests it with code 200; listening starts on
                // a later tap once granted, and no credit is taken on this one.
                if (ContextCompat.checkSelfPermission(ChatGPTNewActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted, ask for permission
                    ActivityCompat.requestPermissions(ChatGPTNewActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
                } else {
                    if (!AppConfig.instance.isPremium()) {
                        // A non-premium user needs at least one credit: a stored 1 becomes 0 and
                        // listening starts, while a stored 0 opens the reward dialog instead.
                        if (getCredits() > 0) {
                            int deducted = getCredits() - 1;
                            setCredits(deducted);
                            balanceText.setText(deducted + " credits available...");
                            // Marks this question as spoken so the reply will be read aloud.
                            isTextInput = false;
                            listeningDialog.show();
                            listeningDialog.setVoiceText("in listening");
                            // Stops any reply still being read before the recognizer starts
                            // listening.
                            if (textToSpeech.isSpeaking()) {
                                textToSpeech.stop();
                            }
                            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                            // Partial results are requested so onPartialResults can keep updating
                            // the listening dialog while the user speaks.
                            intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "in listening");
                            // If no recognition service is available the dialog is closed; the
                            // credit already deducted stays spent.
                            try {
                                speechRecognizer.startListening(intent);
                            } catch (ActivityNotFoundException e) {
                                listeningDialog.dismiss();
                                System.out.println("Speech recognition not supported on this device");
                            }
                        } else {
                            // display dialog to get more coins
                            showRewardDialog("GET CREDITS!", ChatGPTNewActivity.this);
                        }

                    } else {
                        // The premium branch skips the balance check, and setCredits stores
                        // nothing for premium users, so only the label shows the lower figure.
                        int deducted = getCredits() - 1;
                        setCredits(deducted);
                        balanceText.setText(deducted + " credits available...");
                        isTextInput = false;
                        listeningDialog.show();
                        listeningDialog.setVoiceText("in listening");
                        if (textToSpeech.isSpeaking()) {
                            textToSpeech.stop();
                        }
                        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "in listening");
                        try {
                            speechRecognizer.startListening(intent);
                        } catch (ActivityNotFoundException e) {
                            listeningDialog.dismiss();
                            System.out.println("Speech recognition not supported on this device");
                        }
                    }
                }
                if (clickCount >= 10) {

                    clickCount = 0;
                }
            }
        });
        // Both constructor arguments come from string resources; parseInt throws
        // NumberFormatException if conversation_max_tokens is not a plain integer.
        chatMemory = new ChatMemory(Integer.parseInt(getString(R.string.conversation_max_tokens)), getString(R.string.character_desc));
        // Returning false leaves long-clicks on chat items unconsumed.
        chatAdapter = new ChatAdapter(messages, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        recyclerView.setAdapter(chatAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the input
        // field.
        llm.setStackFromEnd(true);
        recyclerView.setLayoutManager(llm);
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryInput.length() < 1) {
                    sendButton.setVisibility(View.GONE);
                    micButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                    micButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The send button only forwards to onSendClick, which holds the credit logic.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClick();
            }
        });
    }

    /**
     * Finishing after starting HomeActivity removes this screen, so Back from home does not return
     * here.
     */
    private void openHome(View view) {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        finish();
    }

    private void onPremiumTextClick(View view) {
        showRewardFragment();
    }

    private void onPremiumDialogClick(View view) {
        showRewardFragment();

    }

    /**
     * Must run on the main thread because it changes the list the adapter shows; postMessage
     * guarantees that. The home animation is hidden once any message exists.
     */
    private void addMessage(String message, String type) {
        messages.add(new ChatMessage(message, type));
        chatAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(chatAdapter.getItemCount());
        homeAnimation.setVisibility(chatAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    public void postMessage(String data, String type) {
        // runOnUiThread runs the block at once when already on the main thread and queues it
        // otherwise, so posts from one thread appear in call order.
        runOnUiThread(() -> {
            addMessage(data, type);
        });
    }

    private static void logRemoteConfigError(Exception exception) {
        Log.e("Splash: ", "RemoteData: " + exception.getMessage());
    }

    /**
     * The fetched "api_key" value replaces apiKey only when the task succeeded; otherwise the user
     * is told to check the connection and the old value remains.
     */
    private void handleRemoteConfig(FirebaseRemoteConfig remoteConfig, Task<Boolean> task) {
        if (task.isSuccessful()) {
            apiKey = remoteConfig.getString("api_key");
            Log.e("REMOTECONFIG_DATA: ", "api_key fetched");

        } else {
            Toast.makeText(this, "Connection error. Please check your internet connection!", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // onPause shuts the engine down, so a new one is made here; the instance from onCreate is
        // also replaced on the first resume.
        textToSpeech.shutdown();
        textToSpeech = new TextToSpeech(this, this);
        balanceText.setText(getCredits() + " credits available...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 matches the mic button's request; neither outcome starts listening.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
            }
        }
    }

    public void sendToApi(String question) {
        try {

            // "clear memory" in any letter case resets ChatMemory and returns before a placeholder
            // is added, so onResponseReceived is not involved and both dialogs are closed here.
            if (question.compareToIgnoreCase("Clear Memory") == 0) {
                chatMemory.clear();
                postMessage("Memory cleared", ChatMessage.TYPE_BOT);
                listeningDialog.dismiss();
                typingDialog.dismiss();
                return;
            } else {
                // The placeholder goes straight into the list without notifying the adapter; it
                // must stay the last item, because onResponseReceived removes the last item.
                // Example: [user "Hi", Typing] becomes [user "Hi", answer].
                messages.add(new ChatMessage(getString(R.string.Typing), ChatMessage.TYPE_BOT));
            }

            // buildConversation can throw JSONException, caught by the outer catch; the request is
            // then never sent and the placeholder and dialogs stay.
            JSONArray conversationArray = chatMemory.buildConversation(question);

            JSONObject jsonBodyDetails = new JSONObject();
            try {
                // max_tokens caps the reply at 1200 tokens; temperature 0.9 with top_p 1 allows
                // fairly varied answers.
                jsonBodyDetails.put("model", "gpt-3.5-turbo");
                jsonBodyDetails.put("messages", conversationArray);
                jsonBodyDetails.put("max_tokens", 1200);
                jsonBodyDetails.put("temperature", 0.9);
                jsonBodyDetails.put("top_p", 1);
                jsonBodyDetails.put("frequency_penalty", 0.0);
                jsonBodyDetails.put("presence_penalty", 0.0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Create an OkHttpClient with a custom timeout
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            // The endpoint can be replaced through the "chat.api.url" system property; the key is
            // sent as a bearer token.
            Request request = new Request.Builder()
                    .url(System.getProperty("chat.api.url", "https://api.openai.com/v1/chat/completions"))
                    .addHeader("Authorization", "Bearer " + apiKey)
                    .post(RequestBody.create(jsonBodyDetails.toString(), JSON_MEDIA_TYPE))
                    .build();

            // enqueue returns immediately; both callbacks run on an OkHttp worker thread, not the
            // main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network errors and timeouts show the generic failure string in place of the
                    // placeholder.
                    onResponseReceived(getString(R.string.failed_load_response));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {

                        try {
                            // The body can be read only once, so it is parsed straight into one
                            // JSONObject.
                            JSONObject responseObject = new JSONObject(response.body().string());

                            JSONArray choicesArray = responseObject.getJSONArray("choices");

                            JSONObject usageObject = responseObject.getJSONObject("usage");
                            int total_tokens = usageObject.getInt("total_tokens");
                            int completion_tokens = usageObject.getInt("completion_tokens");
                            String result = "";
                            // A reply with 0 completion tokens counts as a failure even if choices
                            // are present.
                            if (completion_tokens > 0) {
                                // Only the first choice is used.
                                JSONObject choiceObject = choicesArray.getJSONObject(0);
                                JSONObject messageObject = choiceObject.getJSONObject("message");
                                result = messageObject.getString("content");

                                // ChatMemory receives the untrimmed text and the total token count
                                // of the exchange, while the chat shows the trimmed text.
                                chatMemory.addAssistantReply(total_tokens, result);
                                onResponseReceived(result.trim());
                            } else {
                                onResponseReceived(getString(R.string.failed_load_response));
                            }
                        } catch (JSONException exp) {
                            // A missing key or malformed JSON shows the generic failure string
                            // instead of crashing.
                            exp.printStackTrace();
                            onResponseReceived(getString(R.string.failed_load_response));
                        }
                    } else {
                        try {
                            // Error response
                            JSONObject errorObject = new JSONObject(response.body().string());
                            JSONObject errorDetailsObject = errorObject.getJSONObject("error");
                            Log.e("API_RESPONSE", errorDetailsObject.getString("message"));
                            onResponseReceived("FAIL : " + errorDetailsObject.getString("message"));

                        } catch (JSONException exp) {
                            exp.printStackTrace();
                            onResponseReceived(getString(R.string.failed_load_response));
                        }

                    }
                }
            });
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Each call removes exactly one item and adds one, so it must follow exactly one placeholder
     * from sendToApi. Both dialogs are closed whichever kind of input started the request.
     */
    public void onResponseReceived(String response) {
        // Called on OkHttp's thread: the list is changed on the main thread, before the answer.
        runOnUiThread(() -> messages.remove(messages.size() - 1));
        postMessage(response, ChatMessage.TYPE_BOT);
        listeningDialog.dismiss();
        typingDialog.dismiss();

        // Stop any ongoing speech, otherwise read the answer aloud for voice input
        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        } else if (!response.isEmpty() && !isTextInput) {

            // QUEUE_FLUSH drops anything still queued, so only this answer is spoken.
            textToSpeech.speak(response, TextToSpeech.QUEUE_FLUSH, null, null);
        }

    }


    @Override
    public void onDestroy() {
        // Releases the recognizer and the speech engine; neither may be used after this.
        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        speechRecognizer.destroy();
        textToSpeech.shutdown();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Shuts the engine down on every pause; onResume builds a new one.
        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        textToSpeech.shutdown();
        super.onPause();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Voice output is fixed to US English whatever the device locale; unsupported or
            // missing data is only printed.
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                System.out.println("Language not supported");
            }
        } else {
            System.out.println("Failed to initialize TextToSpeech");
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    /**
     * Any recognizer error closes the listening dialog; the credit taken for this attempt is not
     * returned.
     */
    @Override
    public void onError(int error) {
        System.out.println("Speech recognition error: " + error);
        listeningDialog.dismiss();
    }

    @Override
    public void onResults(Bundle results) {
        // Only the first recognition result is used; it is shown as the user's message and then
        // sent, with the listening dialog left open until onResponseReceived closes it.
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches != null && !matches.isEmpty()) {

            String spokenText = matches.get(0);
            postMessage(spokenText, ChatMessage.TYPE_USER);
            sendToApi(spokenText);

        } else {
            listeningDialog.dismiss();
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // This callback is invoked when partial hypotheses are available
        listeningDialog.show();
        ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches != null && !matches.isEmpty()) {

            String partialText = matches.get(0);
            listeningDialog.setVoiceText(partialText);
            // Update the dialog with the partial hypothesis
        } else {
            // An empty partial result closes the dialog, though listening may continue.
            listeningDialog.dismiss();
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    public void onSendClick() {
        clickCount = clickCount + 1;
        // A typed question's answer is not read aloud.
        isTextInput = true;

        // Premium users skip the balance check; the deduction below changes only the label, since
        // setCredits ignores premium users.
        if (AppConfig.instance.isPremium()) {
            int deducted = getCredits() - 1;
            setCredits(deducted);
            balanceText.setText(deducted + " credits available...");
            // The question is trimmed before use; clearing the field afterwards makes the watcher
            // bring the mic button back.
            String question = queryInput.getText().toString().trim();
            typingDialog.show();
            postMessage(question, ChatMessage.TYPE_USER);
            queryInput.setText("");
            sendToApi(question);
        } else {
            // At 1 credit the question is sent and 0 is stored; at 0 the reward dialog opens and
            // nothing is sent.
            if (getCredits() > 0) {
                int deducted = getCredits() - 1;
                setCredits(deducted);
                balanceText.setText(deducted + " credits available...");
                String question = queryInput.getText().toString().trim();

                typingDialog.show();
                postMessage(question, ChatMessage.TYPE_USER);
                queryInput.setText("");
                sendToApi(question);
            } else {
                // display dialog to get more coins
                showRewardDialog("GET CREDITS!", this);
            }

        }
        if (clickCount >= 10) {

            clickCount = 0;
        }
    }

    public void setCredits(int credits) {
        // Writes only for non-premium users; commit writes synchronously, so getCredits sees the
        // new value at once.
        if (!AppConfig.instance.isPremium()) {
            SharedPreferences.Editor prefs = getSharedPreferences("balance",
                    MODE_PRIVATE).edit();
            prefs.putInt("credits", credits);
            prefs.commit();
        }
    }


    public int getCredits() {
        SharedPreferences prefs = getSharedPreferences("balance",
                MODE_PRIVATE);
        // Returns 0 when nothing was stored, so a non-premium user with no saved balance gets the
        // reward dialog on the first question.
        return prefs.getInt("credits", 0);
    }

    private void onGetCreditsClick(View view) {
        showRewardDialog("GET CREDITS!", this);
    }

    /**
     * Builds a new dialog on each call; all three buttons dismiss it first, then watch-ad shows a
     * rewarded ad and subscribe opens the purchase dialog.
     */
    public void showRewardDialog(String title, Activity m) {
        Dialog dialog = new Dialog(m);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rewardpopup);
        // Turning on outside-touch cancelling lets a tap outside close the dialog despite the call
        // above.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView body = dialog.findViewById(R.id.body);
        body.setText(title);
        ImageView noBtn = dialog.findViewById(R.id.cancel_linear);
        TextView yesBtn = dialog.findViewById(R.id.watch_linear);
        TextView subscribeBtn = dialog.findViewById(R.id.subscribe_linear);
        TextView coinCnt = dialog.findViewById(R.id.cointxt);
        coinCnt.setText("You will get 2 coins for each watched ads");

        yesBtn.setOnClickListener((v) -> onWatchAdClick(dialog, v));

        subscribeBtn.setOnClickListener((v) -> onSubscribeClick(dialog, v));

        noBtn.setOnClickListener((v) -> onCancelRewardClick(dialog, v));

        dialog.show();
    }

    private void onWatchAdClick(Dialog dialog, View v) {
        dialog.dismiss();
        // The callback reports whether the reward was earned; only then are credits added.
        AdsManager.getInstance().showRewarded(this, new AdsManager.RewardCallback() {
            @Override
            public void onResult(boolean rewarded) {
                if (rewarded) {
                    // Adds 2 to the stored balance, e.g. 0 becomes 2, and refreshes the label from
                    // storage.
                    setCredits(getCredits() + Integer.parseInt("2"));
                    Toast.makeText(ChatGPTNewActivity.this, "You got 2 credits!", Toast.LENGTH_LONG).show();
                    balanceText.setText(getCredits() + " credits available...");
                } else {
                    Toast.makeText(ChatGPTNewActivity.this, "Something went wrong!!", Toast.LENGTH_LONG).show();

                    // A failed or unrewarded ad reopens the reward dialog so the user can try
                    // again.
                    showRewardDialog("GET CREDITS!", ChatGPTNewActivity.this);
                }
            }
        });
    }

    private static void onCancelRewardClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onSubscribeClick(Dialog dialog, View v) {
        dialog.dismiss();
        showRewardFragment();
    }

    /**
     * Removes any fragment found under this class's tag, adds the transaction to the back stack so
     * Back closes the purchase dialog, and show commits the transaction.
     */
    public void showRewardFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(ChatGPTNewActivity.class.getName());

        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        InAppPurchaseDialog oneTimePlanDialog = new InAppPurchaseDialog();

        oneTimePlanDialog.show(transaction, InAppPurchaseDialog.class.getName());
    }

}
