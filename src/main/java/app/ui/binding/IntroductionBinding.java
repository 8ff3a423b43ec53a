/*
 * Turns the fragment_introduction layout into typed handles on the pager, the dots container and
 * the three navigation buttons. inflate creates the view tree and defers to bind. bind checks the
 * five required IDs one after another; only when all are present does it cast the root and store
 * them, otherwise it throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

/**
 * Binding for fragment_introduction: the intro pager, its dots row and the skip, next and done
 * buttons that OnboardingFragment drives.
 */
public final class IntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ViewPager viewPager;

  private IntroductionBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull LinearLayout dotsLayout, @NonNull Button nextButton, @NonNull Button skipButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.dotsLayout = dotsLayout;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its layout parameters from parent; a
    // null parent works only while attachToParent is false, since addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and id tracks the current one, so a failure names the first
    // absent view.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches below rootView, so these views may sit at any depth, not only
      // as direct children.
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.llDots;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a RelativeLayout then
      // throws ClassCastException.
      return new IntroductionBinding((RelativeLayout) rootView, doneButton, dotsLayout, nextButton,
          skipButton, viewPager);
    }
    // Example: if btnDone and llDots exist but btnNext does not, the block is left with id equal
    // to R.id.btnNext, and the message ends in that ID's resource name, such as
    // package:id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
