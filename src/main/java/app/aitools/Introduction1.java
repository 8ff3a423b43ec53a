/*
 * Intro page that inflates its layout, sets a fixed title and subtitle, and loads an image through
 * AppUtils.loadScaledBitmap with 500 and 500 as its size arguments. It keeps the three views for
 * animation. startAnimations can only run once onCreateView has found the views. It gives all
 * three views a shared two-second fade-in and prepares a two-second fade-out; when the fade-out
 * ends, the fade-in replays and a blink then starts on the image.
 */
package app.aitools;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import dialogs.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Introduction1 extends Fragment {
    private ImageView imageView;
    private TextView subtitleView;
    private TextView titleView;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * Clearing first drops any animation left from an earlier call, so each call starts from a
     * fresh fade-in. All three views must be non-null, or checkNotNull throws a
     * NullPointerException.
     */
    public final void startAnimations() {
        Intrinsics.checkNotNull(this.titleView);
        this.titleView.clearAnimation();
        Intrinsics.checkNotNull(this.subtitleView);
        this.subtitleView.clearAnimation();
        Intrinsics.checkNotNull(this.imageView);
        this.imageView.clearAnimation();
        // A new Animation is loaded on each call, and this single instance is shared by all three
        // views, so they fade in together.
        this.fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in);
        if (this.fadeInAnimation != null) {
            this.fadeInAnimation.setRepeatCount(0);
        }
        if (this.fadeInAnimation != null) {
            this.fadeInAnimation.setDuration(2000);
        }
        // setAnimation only attaches the animation to the view; unlike startAnimation, it does not
        // start it at once.
        this.titleView.setAnimation(this.fadeInAnimation);
        this.subtitleView.setAnimation(this.fadeInAnimation);
        this.imageView.setAnimation(this.fadeInAnimation);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out);
        if (this.fadeOutAnimation != null) {
            this.fadeOutAnimation.setRepeatCount(0);
        }
        if (this.fadeOutAnimation != null) {
            this.fadeOutAnimation.setDuration(2000);
        }
        // The null checks repeat because the result of loadAnimation is treated as nullable.
        if (this.fadeOutAnimation != null) {
            this.fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    TextView view = getTitleView();
                    Intrinsics.checkNotNull(view);
                    // The getters read the fields when the fade-out ends, so the fields must still
                    // hold the views at that point.
                    view.startAnimation(getFadeInAnimation());
                    view = getSubtitleView();
                    Intrinsics.checkNotNull(view);
                    view.startAnimation(getFadeInAnimation());
                    ImageView img = getImageView();
                    Intrinsics.checkNotNull(img);
                    img.startAnimation(getFadeInAnimation());
                    // requireActivity throws if the fragment is detached when the fade-out ends.
                    // The blink starts on the image right after its fade-in and replaces that
                    // fade-in as the image's current animation.
                    Animation blinkAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_blink);
                    Intrinsics.checkNotNullExpressionValue(blinkAnimation, "loadAnimation(requireAct…ity(), R.anim.anim_blink)");
                    img.startAnimation(blinkAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }
            });
        }
    }

    public final Animation getFadeInAnimation() {
        return this.fadeInAnimation;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // The view is inflated without being attached to a parent; the fragment host attaches the
        // view this method returns.
        View view = layoutInflater.inflate(R.layout.fragment_introduction_1, null, false);
        this.titleView = view.findViewById(R.id.tv_head);
        this.imageView = view.findViewById(R.id.iv_img1);
        this.subtitleView = view.findViewById(R.id.tv_str);
        // findViewById returns null when the id is not in the layout, so each view is checked for
        // null before use.
        if (this.titleView != null) {
            this.titleView.setText(getString(R.string.text_intro_title1));
        }

        if (this.subtitleView != null) {
            this.subtitleView.setText(getString(R.string.text_intro_sub_title1));
        }
        Bitmap bitmapFromRes = AppUtils.instance.loadScaledBitmap(getResources(), R.drawable.img1, 500, 500);
        if (this.imageView != null) {
            this.imageView.setImageBitmap(bitmapFromRes);
        }
        return view;
    }
}
