/*
 * Inflates or wraps activity_favorite and hands out typed references to its list, its
 * pull-to-refresh container and two included sub-layouts. Both inflate overloads end in bind,
 * which looks each required view up below the root and wraps the included ones in their own
 * binding classes. It throws before building anything when one is absent, so a FavoriteBinding
 * instance only ever holds non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

/**
 * Binding for activity_favorite. The toolbar and the empty state are included layouts bound
 * through their own classes, which repeat the missing-ID check on their children.
 */
public final class FavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyScreen;

  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolbar;

  private FavoriteBinding(@NonNull RelativeLayout rootView, @NonNull EmptyStateBinding emptyScreen,
      @NonNull RecyclerView favoritesList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.favoritesList = favoritesList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches, so bind always
    // receives the layout's own root; attaching is done by hand below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and id tracks the current one, so a failure names the first
    // absent view.
    missingId: {
      id = R.id.emptyScreen;
      // The view under this ID is the root of the included layout; EmptyStateBinding.bind may
      // throw for one of its children before the list or toolbar is checked.
      View emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyScreen = EmptyStateBinding.bind(emptyScreen);

      id = R.id.rvFavorites;
      RecyclerView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root cast runs only after every lookup succeeded, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-ID message.
      return new FavoriteBinding((RelativeLayout) rootView, binding_emptyScreen, favoritesList,
          swipeRefresh, binding_toolbar);
    }
    // Example: with rvFavorites absent, id still holds R.id.rvFavorites, so the message ends in
    // that ID's resource name, of the form package:id/rvFavorites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
