/*
 * Full-screen dialog selling weekly, monthly and lifetime subscriptions through BillingManager.
 * onCreateView binds the views, makes the terms and privacy phrases clickable, wires each product
 * row, adds bottom margin for the system inset and finally starts billing. The rows refuse
 * purchases with a toast until onBillingInitialized sets isBillingReady. That callback also
 * requests each product's details and copies the first returned price into its label. A reported
 * purchase sets the app-wide purchased flag in AppConfig.
 */
package app.purchase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import java.util.List;

import dialogs.AppConfig;
import dialogs.AppUtils;
import billing.BillingManager;
import billing.BillingManager.SkuDetails;
import billing.PurchaseRecord;

public class InAppPurchaseDialog extends DialogFragment {
    /**
     * Created in setupBilling at the end of onCreateView; null before that.
     */
    private BillingManager billingProcessor;
    /**
     * Price labels, filled asynchronously by the SKU detail callbacks.
     */
    TextView tvPriceWeekly, tvPriceMonthly, tvPriceLifetime;
    ImageView closeDialog;
    LinearLayout linMonthly, linWeekly, linLifetime;
    TextView declarationText ;
    /**
     * Set true only in onBillingInitialized and never reset, so row clicks are refused until
     * billing reports ready.
     */
    private boolean isBillingReady = false;
    View view ;

    @Override
    public int getTheme() {
        return R.style.FullScreenDialog;
    }

    /**
     * Precondition: declarationText is bound, and term_privacy contains both the terms_of_use and
     * privacy_policy strings. Each span covers the first occurrence; for example, with the text
     * "Terms of Use and Privacy Policy", the privacy span runs from 17 to 31.
     */
    public void setupLinks() {
        declarationText.setClickable(true);
        // Without a link movement method, the ClickableSpans would not receive taps.
        declarationText.setMovementMethod(LinkMovementMethod.getInstance());

        String text = getString(R.string.term_privacy);
        String terms = getString(R.string.terms_of_use);
        String privacy = getString(R.string.privacy_policy);

        Spannable spannable = new SpannableString(text);

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
               openTermsUrl();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link color comes from the hyperLink color resource.
                ds.setColor(getResources().getColor(R.color.hyperLink));
                ds.isUnderlineText();
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyUrl();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.hyperLink));
                ds.isUnderlineText();
            }
        };

        int privacyStart = text.indexOf(privacy);
        int privacyEnd = privacyStart + privacy.length();
        // EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge out of the span.
        spannable.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int termsStart = text.indexOf(terms);
        int termsEnd = termsStart + terms.length();
        spannable.setSpan(termsSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        declarationText.setText(spannable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows the dialog to be cancelled, for example with the back button.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // attachToRoot is false because the fragment adds the returned view itself.
         view = inflater.inflate(R.layout.flagment_in_app_purchase_dialog, container, false);

        linWeekly = view.findViewById(R.id.linWeekly);
        linMonthly = view.findViewById(R.id.linMonthly);
        linLifetime = view.findViewById(R.id.linLifetime);

        tvPriceWeekly = view.findViewById(R.id.tvPriceWeekly);
        tvPriceMonthly = view.findViewById(R.id.tvPriceMonthly);
        tvPriceLifetime = view.findViewById(R.id.tvPriceLifetime);
        declarationText = view.findViewById(R.id.tv_declaration);
        closeDialog = view.findViewById(R.id.close_dialog);

        // Must follow the binding of declarationText, which it configures.
        setupLinks();

        // Each row shows a toast and returns while billing is not ready; otherwise it subscribes
        // with the same product id whose price setupBilling loads.
        linWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBillingReady) {
                    Toast.makeText(getActivity(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                billingProcessor.subscribe(getActivity(), "for_weekly_subscription_id_here");
            }
        });

        linMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBillingReady) {
                    Toast.makeText(getActivity(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                billingProcessor.subscribe(getActivity(), "for_monthly_subscription_id_here");
            }
        });

        linLifetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBillingReady) {
                    Toast.makeText(getActivity(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                billingProcessor.subscribe(getActivity(), "for_lifetime_subscription_id_here");
            }
        });
        closeDialog.setOnClickListener(view1 -> onCloseClicked(view1));

        // Adds a bottom margin equal to the system inset so the declaration text clears it; the
        // cast relies on its parent being a LinearLayout.
        if (AppUtils.hasBottomInset(getActivity())) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) declarationText.getLayoutParams();
            param.setMargins(0, 0, 0, AppUtils.getBottomInset(getActivity()));
            declarationText.setLayoutParams(param);
        }
        // Comes last because its callbacks write into the price labels bound above.
        setupBilling();

        return view;
    }
    private void setupBilling() {
        // The listener below drives readiness, prices, purchases and errors; the second key
        // argument is BillingConfig.licenceKey, which is null.
        billingProcessor = new BillingManager(getActivity(), "your_licence_key_here",BillingConfig.licenceKey, new BillingManager.BillingListener() {
            @Override
            public void onBillingInitialized() {
                // Set before the price queries, so purchasing is enabled even when prices fail to
                // load.
                isBillingReady = true;
                Log.d("TAG_TAG", "onBillingInitialized");

                // The three queries are independent. A null or empty list is only logged and the
                // label keeps its layout text; otherwise the first entry's price is shown.
                billingProcessor.getSkuDetails("for_weekly_subscription_id_here",
                        new BillingManager.ISkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {
                                if (skuDetails == null || skuDetails.isEmpty()) {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Weekly Failed to load SKU details");
                                } else {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Weekly " + skuDetails);
                                    tvPriceWeekly.setText(skuDetails.get(0).price);
                                }
                            }

                            @Override
                            public void onSkuDetailsError(String errorMessage) {
                                Log.d("TAG_TAG", "onSkuDetailsError => Weekly " + errorMessage);
                            }
                        });
                // Same as the weekly query, for the monthly label.
                billingProcessor.getSkuDetails("for_monthly_subscription_id_here",
                        new BillingManager.ISkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {
                                if (skuDetails == null || skuDetails.isEmpty()) {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Monthly Failed to load SKU details");
                                } else {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Monthly " + skuDetails);
                                    tvPriceMonthly.setText(skuDetails.get(0).price);
                                }
                            }

                            @Override
                            public void onSkuDetailsError(String errorMessage) {
                                Log.d("TAG_TAG", "onSkuDetailsError => Monthly " + errorMessage);
                            }
                        });
                // Same as the weekly query, for the lifetime label.
                billingProcessor.getSkuDetails("for_lifetime_subscription_id_here",
                        new BillingManager.ISkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {
                                if (skuDetails == null || skuDetails.isEmpty()) {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Lifetime Failed to load SKU details");
                                } else {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Lifetime " + skuDetails);
                                    tvPriceLifetime.setText(skuDetails.get(0).price);
                                }
                            }

                            @Override
                            public void onSkuDetailsError(String errorMessage) {
                                Log.d("TAG_TAG", "onSkuDetailsError => Lifetime " + errorMessage);
                            }
                        });
            }


            @Override
            public void onProductPurchased(String productId, PurchaseRecord details) {
                Log.d("TAG_TAG", "onProductPurchased =>" + productId);
                AppConfig.instance.setPurchased(true);

            }

            @Override
            public void onPurchaseHistoryRestored() {

                // Only logs the owned ids; purchase state is set only in onProductPurchased.
                final List<String> subscriptions = billingProcessor.listOwnedProducts();
                for (String sku : subscriptions) {
                    Log.d("TAG_TAG", "Owned Managed Product: " + sku);
                }



            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Toast.makeText(getActivity(), "Needed your licence key subscription ID", Toast.LENGTH_SHORT).show();

            }
        });

    }
    private void onCloseClicked(View view) {
        // Closes the dialog through DialogFragment.
        dismiss();
    }
    private void openTermsUrl() {
        // Opens the terms page in whichever app handles ACTION_VIEW for the URL.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/terms-and-conditions"));
        startActivity(browserIntent);
    }

    private void openPrivacyUrl() {
        // Same as openTermsUrl, for the privacy page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/privacy-policy"));
        startActivity(browserIntent);
    }
}
