/*
 * Binds a one-line pricing feature item from R.layout.item_pricing_feature. inflate creates the
 * view tree and passes its root to bind, which requires a RelativeLayout root and a tvPriceFeature
 * child before returning a binding that exposes that text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

public final class ItemPricingFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView priceFeatureText;

  private ItemPricingFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView priceFeatureText) {
    this.rootView = rootView;
    this.priceFeatureText = priceFeatureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the root joins parent at
    // most once. It still gets layout params made for parent.
    View root = inflater.inflate(R.layout.item_pricing_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricingFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPriceFeature;
      TextView priceFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (priceFeatureText == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here rather than
      // the NullPointerException below.
      return new ItemPricingFeatureBinding((RelativeLayout) rootView, priceFeatureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
