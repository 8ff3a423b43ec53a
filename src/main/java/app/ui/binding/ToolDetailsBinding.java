/*
 * Binds the activity_tool_details layout to fourteen references: three RecyclerViews, six
 * TextViews, two ImageViews, a FrameLayout, a LinearLayout and the included toolbar. Both inflate
 * overloads produce a tree and hand it to bind. bind resolves every ID in a fixed sequence, wraps
 * the toolbar subtree in ToolbarBinding and constructs the binding only once all succeed. The
 * first unresolved ID aborts with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

/**
 * Binding for activity_tool_details. The toolbar is an included layout bound through
 * ToolbarBinding; the banner and native-ad shimmer views are looked up by AdsManager, not here.
 */
public final class ToolDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final FrameLayout flNative;

  /**
   * Holds the LinearLayout with ID llRelated; code that uses mainLayout is working with that view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView pricingList;

  @NonNull
  public final TextView pricingText;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final ImageView shareNowImage;

  @NonNull
  public final TextView subscriptionPrice;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView toolName;

  /**
   * Holds a ToolbarBinding built from the view with ID toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView visitToolText;

  /**
   * Parameters come in the order the IDs are checked in bind, not the order the fields are
   * declared in; adding a view means adding a lookup, a parameter and an assignment in matching
   * places.
   */
  private ToolDetailsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flNative,
      @NonNull ImageView shareNowImage, @NonNull ImageView thumbImage,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView featureList,
      @NonNull RecyclerView pricingList, @NonNull RecyclerView relatedList,
      @NonNull ToolbarBinding toolbar, @NonNull TextView description, @NonNull TextView featureText,
      @NonNull TextView pricingText, @NonNull TextView subscriptionPrice,
      @NonNull TextView toolName, @NonNull TextView visitToolText) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.shareNowImage = shareNowImage;
    this.thumbImage = thumbImage;
    this.mainLayout = mainLayout;
    this.featureList = featureList;
    this.pricingList = pricingList;
    this.relatedList = relatedList;
    this.toolbar = toolbar;
    this.description = description;
    this.featureText = featureText;
    this.pricingText = pricingText;
    this.subscriptionPrice = subscriptionPrice;
    this.toolName = toolName;
    this.visitToolText = visitToolText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, which bind needs; the manual addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tool_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and id tracks the current one, so a failure names the first
    // absent view.
    missingId: {
      // IDs are checked in alphabetical order of their names, from flNative to tvVisitTool; a new
      // lookup needs its own id assignment and null check to keep the failure message right.
      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.ivShareNow;
      ImageView shareNowImage = ViewBindings.findChildViewById(rootView, id);
      if (shareNowImage == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.llRelated;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rvFeature;
      RecyclerView featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.rvPricing;
      RecyclerView pricingList = ViewBindings.findChildViewById(rootView, id);
      if (pricingList == null) {
        break missingId;
      }

      id = R.id.rvRelated;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout; ToolbarBinding.bind
      // may itself throw for a missing child before the text views below are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.tvPricing;
      TextView pricingText = ViewBindings.findChildViewById(rootView, id);
      if (pricingText == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPrice;
      TextView subscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      id = R.id.tvToolName;
      TextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      id = R.id.tvVisitTool;
      TextView visitToolText = ViewBindings.findChildViewById(rootView, id);
      if (visitToolText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast then throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ToolDetailsBinding((RelativeLayout) rootView, flNative, shareNowImage, thumbImage,
          mainLayout, featureList, pricingList, relatedList, binding_toolbar, description,
          featureText, pricingText, subscriptionPrice, toolName, visitToolText);
    }
    // Example: with the first seven views found and the toolbar absent, id holds R.id.toolbar, so
    // the message names that ID and no text view is ever looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
