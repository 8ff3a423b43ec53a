/*
 * Wraps an existing toolbar view, a RelativeLayout root with back, report and title children, and
 * exposes the back button and the title text. There is no inflate method, so callers pass in a
 * view built elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView reportButton, @NonNull RelativeLayout root, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException after ivBack and ivReport are found but before tvToolbarTitle is
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvToolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBinding((RelativeLayout) rootView, backButton, reportButton, root,
          titleText);
    }
    // The message names the first id that failed, with the checks run in the order ivBack,
    // ivReport, tvToolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
