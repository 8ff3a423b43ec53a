/*
 * Binds a single-text filter item. inflate builds the tree from R.layout.item_filters, and bind
 * requires a RelativeLayout root holding a tvFilters child, which it exposes as filtersText.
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

public final class ItemFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filtersText;

  private ItemFiltersBinding(@NonNull RelativeLayout rootView, @NonNull TextView filtersText) {
    this.rootView = rootView;
    this.filtersText = filtersText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params. Attaching happens in the next
    // step, only when attachToParent is true, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFilters;
      TextView filtersText = ViewBindings.findChildViewById(rootView, id);
      if (filtersText == null) {
        break missingId;
      }

      return new ItemFiltersBinding((RelativeLayout) rootView, filtersText);
    }
    // There is only one lookup, so any break means tvFilters is missing and the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
