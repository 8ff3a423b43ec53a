/*
 * Binds the main fragment layout. inflate builds the view tree from R.layout.fragment_main and
 * hands the root to bind, which finds ten required child views in a fixed order and wraps the
 * empty-state area in its own EmptyStateBinding. The result exposes the banner and native frames,
 * the two RecyclerViews and the nested empty-state binding. bind throws as soon as a required view
 * is missing, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final EmptyStateBinding emptyScreen;

  @NonNull
  public final FrameLayout flNativeSmall;

  @NonNull
  public final FrameLayout flNativeSmallMax;

  @NonNull
  public final RecyclerView rvAllTools;

  @NonNull
  public final RecyclerView rvSeachTools;

  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout bottom,
      @NonNull CardView cvNative, @NonNull EmptyStateBinding emptyScreen,
      @NonNull FrameLayout flNativeSmall, @NonNull FrameLayout flNativeSmallMax,
      @NonNull RecyclerView rvAllTools, @NonNull RecyclerView rvSeachTools,
      @NonNull ShimmerFrameLayout shimmerContainerBanner,
      @NonNull ShimmerFrameLayout shimmerContainerSmall) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.emptyScreen = emptyScreen;
    this.flNativeSmall = flNativeSmall;
    this.flNativeSmallMax = flNativeSmallMax;
    this.rvAllTools = rvAllTools;
    this.rvSeachTools = rvSeachTools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit
    // parent. The actual addView is left to the next step, so only attachToParent decides whether
    // the root is attached.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the first missing
    // view, which the code after this block reports.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cvNative;
      CardView cvNative = ViewBindings.findChildViewById(rootView, id);
      if (cvNative == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      // Looked up as a plain View because it is handed to EmptyStateBinding.bind. That method
      // needs a RelativeLayout root holding ivEmptyImage, llEmptyMain, tvEmpty and tvNoProduct.
      View emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }
      // If a child of the empty screen is missing, EmptyStateBinding.bind throws its own
      // NullPointerException naming that child. The exception propagates from here instead of
      // going through the missingId path, and the lookups after this line never run.
      EmptyStateBinding binding_emptyScreen = EmptyStateBinding.bind(emptyScreen);

      id = R.id.flNativeSmall;
      FrameLayout flNativeSmall = ViewBindings.findChildViewById(rootView, id);
      if (flNativeSmall == null) {
        break missingId;
      }

      id = R.id.flNativeSmallMax;
      FrameLayout flNativeSmallMax = ViewBindings.findChildViewById(rootView, id);
      if (flNativeSmallMax == null) {
        break missingId;
      }

      id = R.id.rvAllTools;
      RecyclerView rvAllTools = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTools == null) {
        break missingId;
      }

      id = R.id.rvSeachTools;
      RecyclerView rvSeachTools = ViewBindings.findChildViewById(rootView, id);
      if (rvSeachTools == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_container_small;
      ShimmerFrameLayout shimmerContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSmall == null) {
        break missingId;
      }

      return new FragmentMainBinding((RelativeLayout) rootView, bannerContainer, bottom, cvNative,
          binding_emptyScreen, flNativeSmall, flNativeSmallMax, rvAllTools, rvSeachTools,
          shimmerContainerBanner, shimmerContainerSmall);
    }
    // Reached only through a break. The message names the resource, for example one ending in
    // id/rvAllTools when that RecyclerView is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
