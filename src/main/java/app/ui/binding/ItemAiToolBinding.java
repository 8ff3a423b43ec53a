/*
 * Binds one list-item layout showing a tool card. inflate builds the tree from
 * R.layout.item_ai_tool_layout, and bind checks eleven child ids in a fixed order before
 * constructing the binding. Callers reach the text views, images and containers through public
 * final fields, and the RelativeLayout root through getRoot. Each inflate call produces a fresh
 * tree and a new binding, so a binding belongs to a single item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

public final class ItemAiToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout visitContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView subscriptionPrice;

  @NonNull
  public final TextView toolName;

  private ItemAiToolBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardPlaces1,
      @NonNull ImageView likeIcon, @NonNull ImageView productImage, @NonNull ImageView visitIcon,
      @NonNull LinearLayout likeContainer, @NonNull LinearLayout mainContainer,
      @NonNull LinearLayout visitContainer, @NonNull ImageView thumb,
      @NonNull TextView description, @NonNull TextView subscriptionPrice,
      @NonNull TextView toolName) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.productImage = productImage;
    this.likeContainer = likeContainer;
    this.mainContainer = mainContainer;
    this.visitContainer = visitContainer;
    this.description = description;
    this.subscriptionPrice = subscriptionPrice;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed with attach set to false so the inflater sizes the root for that parent.
   * Attaching is left to the explicit addView below, which runs only when attachToParent is true.
   */
  @NonNull
  public static ItemAiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiToolBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and on a break it still holds the id that failed. The
    // eleven checks run in order, so a layout missing both thumb and tvToolName reports thumb.
    missingId: {
      id = R.id.cardPlaces1;
      CardView cardPlaces1 = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaces1 == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.ivVisit;
      ImageView ivVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivVisit == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.llVisit;
      LinearLayout visitContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // The cast requires the inflated root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new ItemAiToolBinding((RelativeLayout) rootView, cardPlaces1, likeIcon, productImage,
          ivVisit, likeContainer, mainContainer, visitContainer, thumb, description,
          subscriptionPrice, toolName);
    }
    // Reached only when a lookup breaks out of the block. getResourceName maps the stored id to
    // its resource name, for example one ending in id/tvSubscriptionPrice, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
