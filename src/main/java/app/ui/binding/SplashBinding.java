/*
 * Wraps the activity_splash view tree in a binding that exposes its image and title views. inflate
 * builds the tree and calls bind, which requires both IDs to resolve before it casts the root, so
 * callers get either both views or a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

/**
 * Binding for activity_splash: the picture and the title that SplashActivity fades in.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashBackground;

  @NonNull
  public final TextView title;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashBackground,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.splashBackground = splashBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and addView is done by hand, so the returned root is the layout's own
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and id tracks the current one, so a failure names the first
    // absent view.
    missingId: {
      id = R.id.ivSplash;
      // Field splashBackground holds the ImageView with ID ivSplash, and title holds the TextView
      // with ID tvSplashTitle.
      ImageView splashBackground = ViewBindings.findChildViewById(rootView, id);
      if (splashBackground == null) {
        break missingId;
      }

      id = R.id.tvSplashTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, splashBackground, title);
    }
    // With ivSplash present but tvSplashTitle absent, id is R.id.tvSplashTitle here, so that ID's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
