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

import androidx.fragment.app.d_2;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import java.util.List;

import dialogs.AppConfig;
import dialogs.AppUtils;
import v1.BillingProcessor;
import v1.PurchaseInfo;
import v1.SkuDetails;

public class InAppPurchaseDialog extends d_2 {
    private BillingProcessor billingProcessor;
    TextView tvPriceWeekly, tvPriceMonthly, tvPriceLifetime;
    ImageView closeDialog;
    LinearLayout linMonthly, linWeekly, linLifetime;
    TextView declarationText ;
    private boolean isBillingReady = false;
    View view ;

    @Override
    public int X1() {
        return R.style.FullScreenDialog;
    }

    public void setupLinks() {
        declarationText.setClickable(true);
        declarationText.setMovementMethod(LinkMovementMethod.getInstance());

        String text = X(R.string.term_privacy);
        String terms = X(R.string.terms_of_use);
        String privacy = X(R.string.privacy_policy);

        Spannable spannable = new SpannableString(text);

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
               openTermsUrl();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(R().getColor(R.color.hyperLink));
                ds.isUnderlineText();
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openTermsUrl();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(R().getColor(R.color.hyperLink));
                ds.isUnderlineText();
            }
        };

        int privacyStart = text.indexOf(privacy);
        int privacyEnd = privacyStart + privacy.length();
        spannable.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int termsStart = text.indexOf(terms);
        int termsEnd = termsStart + terms.length();
        spannable.setSpan(termsSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        declarationText.setText(spannable);
    }

    @Override
    public void u0(Bundle savedInstanceState) {
        super.u0(savedInstanceState);
        E1(true);
    }

    @Override
    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.flagment_in_app_purchase_dialog, container, false);

        linWeekly = view.findViewById(R.id.linWeekly);
        linMonthly = view.findViewById(R.id.linMonthly);
        linLifetime = view.findViewById(R.id.linLifetime);

        tvPriceWeekly = view.findViewById(R.id.tvPriceWeekly);
        tvPriceMonthly = view.findViewById(R.id.tvPriceMonthly);
        tvPriceLifetime = view.findViewById(R.id.tvPriceLifetime);
        declarationText = view.findViewById(R.id.tv_declaration);
        closeDialog = view.findViewById(R.id.close_dialog);

        setupLinks();

        linWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBillingReady) {
                    Toast.makeText(q(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                billingProcessor.w0(q(), "for_weekly_subscription_id_here");
            }
        });

        linMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBillingReady) {
                    Toast.makeText(q(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                billingProcessor.w0(q(), "for_monthly_subscription_id_here");
            }
        });

        linLifetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBillingReady) {
                    Toast.makeText(q(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                billingProcessor.w0(q(), "for_lifetime_subscription_id_here");
            }
        });
        closeDialog.setOnClickListener(view1 -> onCloseClicked(view1));

        if (AppUtils.hasBottomInset(q())) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) declarationText.getLayoutParams();
            param.setMargins(0, 0, 0, AppUtils.getBottomInset(q()));
            declarationText.setLayoutParams(param);
        }
        setupBilling();

        return view;
    }
    private void setupBilling() {
        billingProcessor = new BillingProcessor(q(), "your_licence_key_here",BillingConfig.licenceKey, new BillingProcessor.IBillingHandler() {
            @Override
            public void onBillingInitialized() {
                isBillingReady = true;
                Log.d("TAG_TAG", "onBillingInitialized");

                billingProcessor.Q("for_weekly_subscription_id_here",
                        new BillingProcessor.ISkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {
                                if (skuDetails == null || skuDetails.isEmpty()) {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Weekly Failed to load SKU details");
                                } else {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Weekly " + skuDetails);
                                    tvPriceWeekly.setText(skuDetails.get(0).x);
                                }
                            }

                            @Override
                            public void onSkuDetailsError(String errorMessage) {
                                Log.d("TAG_TAG", "onSkuDetailsError => Weekly " + errorMessage);
                            }
                        });
                billingProcessor.Q("for_monthly_subscription_id_here",
                        new BillingProcessor.ISkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {
                                if (skuDetails == null || skuDetails.isEmpty()) {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Monthly Failed to load SKU details");
                                } else {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Monthly " + skuDetails);
                                    tvPriceMonthly.setText(skuDetails.get(0).x);
                                }
                            }

                            @Override
                            public void onSkuDetailsError(String errorMessage) {
                                Log.d("TAG_TAG", "onSkuDetailsError => Monthly " + errorMessage);
                            }
                        });
                billingProcessor.Q("for_lifetime_subscription_id_here",
                        new BillingProcessor.ISkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {
                                if (skuDetails == null || skuDetails.isEmpty()) {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Lifetime Failed to load SKU details");
                                } else {
                                    Log.d("TAG_TAG", "onSkuDetailsResponse => Lifetime " + skuDetails);
                                    tvPriceLifetime.setText(skuDetails.get(0).x);
                                }
                            }

                            @Override
                            public void onSkuDetailsError(String errorMessage) {
                                Log.d("TAG_TAG", "onSkuDetailsError => Lifetime " + errorMessage);
                            }
                        });
            }


            @Override
            public void onProductPurchased(String productId, PurchaseInfo details) {
                Log.d("TAG_TAG", "onProductPurchased =>" + productId);
                AppConfig.instance.setPurchased(true);

            }

            @Override
            public void onPurchaseHistoryRestored() {

                final List<String> subscriptions = billingProcessor.i0();
                for (String sku : subscriptions) {
                    Log.d("TAG_TAG", "Owned Managed Product: " + sku);
                }



            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Toast.makeText(q(), "Needed your licence key subscription ID", Toast.LENGTH_SHORT).show();

            }
        });

    }
    private void onCloseClicked(View view) {
        V1();
    }
    private void openTermsUrl() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/terms-and-conditions"));
        O1(browserIntent);
    }
}
