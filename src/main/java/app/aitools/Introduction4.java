/*
 * Creates the fourth intro page by inflating fragment_introduction_1 and filling its title,
 * subtitle and image from the fourth set of intro resources. The three bound views are kept in
 * fields that onCreateView sets and that startIntroAnimation and the getters use later, so
 * creation must come first. The animation step attaches a two-second fade-in to those views. It
 * then readies a fade-out whose end triggers a new fade-in on every view followed by a blink on
 * the image.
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

public final class Introduction4 extends Fragment {
    /**
     * Null before startIntroAnimation and replaced on each call. The fade-out listener looks up
     * fadeInAnimation when it fires, so it always uses the latest instance.
     */
    private Animation fadeInAnimation, fadeOutAnimation;
    private TextView titleView;

    private TextView subtitleView;

    private ImageView imageView;


    /**
     * Requires the views bound by onCreateView; throws if any is null. Rebuilds both animations on each
     * call.
     */
    public final void startIntroAnimation() {
        Intrinsics.checkNotNull(this.titleView);
        // Clearing first discards any animation left from a previous run before new ones are
        // attached.
        this.titleView.clearAnimation();

        Intrinsics.checkNotNull(this.subtitleView);
        this.subtitleView.clearAnimation();

        Intrinsics.checkNotNull(this.imageView);
        this.imageView.clearAnimation();

        // requireContext throws IllegalStateException when the fragment is detached.
        fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in);
        if (fadeInAnimation != null) {
            fadeInAnimation.setRepeatCount(0);
        }

        if (fadeInAnimation != null) {
            // Sets each fade to 2000 ms; with a repeat count of 0 it runs once.
            fadeInAnimation.setDuration(2000);
        }

        Intrinsics.checkNotNull(titleView);
        titleView.setAnimation(fadeInAnimation);
        Intrinsics.checkNotNull(subtitleView);
        subtitleView.setAnimation(fadeInAnimation);
        Intrinsics.checkNotNull(imageView);
        // A single shared instance drives all three views together. setAnimation attaches it
        // without the explicit start that the listener uses.
        imageView.setAnimation(fadeInAnimation);

        // Built just like the fade-in, with the same 2000 ms single run, but the end listener is
        // attached only to this animation.
        fadeOutAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out);

        if (fadeOutAnimation != null) {
            fadeOutAnimation.setRepeatCount(0);
        }
        if (fadeOutAnimation != null) {
            fadeOutAnimation.setDuration(2000);
        }
        // When the fade-out ends, fade everything back in and blink the image
        if (fadeOutAnimation != null) {
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Called when the fade-out ends. The later requireActivity call throws if the
                    // fragment is detached by then.
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    Intrinsics.checkNotNull(titleView);
                    titleView.startAnimation(fadeInAnimation);
                    Intrinsics.checkNotNull(subtitleView);
                    subtitleView.startAnimation(fadeInAnimation);
                    Intrinsics.checkNotNull(imageView);
                    imageView.startAnimation(fadeInAnimation);

                    Animation blinkAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_blink);
                    Intrinsics.checkNotNullExpressionValue(blinkAnimation, "loadAnimation(requireAct\u2026ity(), R.anim.anim_blink)");
                    Intrinsics.checkNotNull(imageView);
                    // Because a view keeps only its latest animation, this blink overrides the
                    // image's fade-in; the title and subtitle continue the fade-in.
                    imageView.startAnimation(blinkAnimation);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }
            });
        }
    }

    /**
     * Returns null until the first startIntroAnimation call.
     */
    public final Animation getFadeInAnimation() {
        return this.fadeInAnimation;
    }


    public final ImageView getImageView() {
        return this.imageView;
    }

    /**
     * Null until onCreateView binds it, and stays null if tv_head is absent.
     */
    public final TextView getTitleView() {
        return this.titleView;
    }

    public final TextView getSubtitleView() {
        return this.subtitleView;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflated without a parent, so the root element's layout params are not applied; the host
        // attaches the returned view.
        view = layoutInflater.inflate(R.layout.fragment_introduction_1, null, false);

        // A missing id yields null. The guarded setters below skip it, but startIntroAnimation
        // then fails its null check.
        titleView = view.findViewById(R.id.tv_head);
        imageView = view.findViewById(R.id.iv_img1);
        subtitleView = view.findViewById(R.id.tv_str);

        if (titleView != null) {
            titleView.setText(getString(R.string.text_intro_title4));

        }
        if (subtitleView != null) {
            subtitleView.setText(getString(R.string.text_intro_sub_title4));

        }

        // Passes img41 with 500 and 500 as the target size to the helper. The call runs whether or
        // not the image view exists.
        bitmap = AppUtils.instance.loadScaledBitmap(getResources(), R.drawable.img41, 500, 500);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }

        // The fields refer to children of this view, so they are only meaningful while it is the
        // fragment's view.
        return view;
    }
}
