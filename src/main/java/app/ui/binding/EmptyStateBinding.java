/*
 * Wraps an already inflated empty-state layout whose root is a RelativeLayout, giving typed access
 * to its image, container and two text views. There is no inflate method, so a caller builds the
 * view tree first and passes its root to bind; FragmentMainBinding does this for its nested empty
 * screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyMain;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView noProductText;

  private EmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyMain, @NonNull TextView emptyText,
      @NonNull TextView noProductText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyMain = emptyMain;
    this.emptyText = emptyText;
    this.noProductText = noProductText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view; if both llEmptyMain and tvEmpty are absent, only llEmptyMain is reported.
    missingId: {
      id = R.id.ivEmptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.llEmptyMain;
      LinearLayout emptyMain = ViewBindings.findChildViewById(rootView, id);
      if (emptyMain == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvNoProduct;
      TextView noProductText = ViewBindings.findChildViewById(rootView, id);
      if (noProductText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new EmptyStateBinding((RelativeLayout) rootView, emptyImage, emptyMain, emptyText,
          noProductText);
    }
    // getResourceName turns the numeric id into its readable name, such as one ending in
    // id/llEmptyMain, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
