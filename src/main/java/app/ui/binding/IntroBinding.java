package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

/**
 * Binding for activity_intro. The root is the fragment container R.id.contentContainer; only the
 * root is kept.
 */
public final class IntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind() constructs this, after casting the root to FrameLayout.
   */
  private IntroBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() sees the root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // The root already carries layout params made from this parent, since the parent was passed
      // to inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // Nothing inside is looked up, so there is no missing-view check; the cast throws if the
    // layout root is not a FrameLayout.
    return new IntroBinding((FrameLayout) rootView);
  }
}
