/*
 * Builds one intro page from the fragment_introduction_1 layout, filling its title, subtitle and
 * image with the second set of intro resources, and animates those three views on request.
 * onCreateView binds the three view fields that startIntroAnimation and the getters read later, so
 * the view must be created before any animation call. startIntroAnimation attaches a two-second
 * fade-in to all three views. It also prepares a two-second fade-out whose end replays the fade-in
 * and then blinks the image.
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

/**
 * One page of the intro pager. Views are bound in onCreateView and stay null until it has run, so
 * startIntroAnimation must only be called after the view exists.
 */
public final class Introduction2 extends Fragment {
    private TextView titleView;

    private TextView subtitleView;

    private ImageView imageView;
    /**
     * Both fields are null until startIntroAnimation runs, and each call overwrites them. The
     * fade-out listener reads the field when it fires, not a copy, so it replays whichever fade-in
     * is current at that moment.
     */
    private Animation fadeInAnimation, fadeOutAnimation;

    public final void startIntroAnimation() {
        Intrinsics.checkNotNull(this.titleView);
        // Clearing first drops any animation left over from an earlier call, so a repeated call
        // starts again from plain views.
        this.titleView.clearAnimation();

        Intrinsics.checkNotNull(this.subtitleView);
        this.subtitleView.clearAnimation();

        Intrinsics.checkNotNull(this.imageView);
        this.imageView.clearAnimation();

        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in);

        if (fadeInAnimation != null) {
            fadeInAnimation.setRepeatCount(0);
        }
        if (fadeInAnimation != null) {
            // 2000 ms gives a two-second fade; with the repeat count of 0 set above, it plays
            // once.
            fadeInAnimation.setDuration(2000);
        }

        Intrinsics.checkNotNull(titleView);
        // One Animation instance is shared by all three views, so they fade in step. setAnimation
        // only attaches it, whereas the listener below calls startAnimation.
        titleView.setAnimation(fadeInAnimation);
        Intrinsics.checkNotNull(subtitleView);
        subtitleView.setAnimation(fadeInAnimation);
        Intrinsics.checkNotNull(imageView);
        imageView.setAnimation(fadeInAnimation);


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
                    Intrinsics.checkNotNullParameter(animation, "animation");


                    // Runs after the fade-out finishes. The requireActivity call below throws if
                    // the fragment has been detached by then.
                    Intrinsics.checkNotNull(titleView);
                    titleView.startAnimation(fadeInAnimation);
                    Intrinsics.checkNotNull(subtitleView);
                    subtitleView.startAnimation(fadeInAnimation);
                    Intrinsics.checkNotNull(imageView);
                    imageView.startAnimation(fadeInAnimation);


                    Animation blinkAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_blink);
                    Intrinsics.checkNotNullExpressionValue(blinkAnimation, "loadAnimation(requireAct\u2026ity(), R.anim.anim_blink)");
                    Intrinsics.checkNotNull(imageView);
                    // Started last, the blink replaces the fade-in just started on the image,
                    // because a view runs one animation at a time; the two text views keep the
                    // fade-in.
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
     * Returns null until startIntroAnimation has run.
     */
    public final Animation getFadeInAnimation() {
        return this.fadeInAnimation;
    }

    /**
     * Like the other view getters, returns null before onCreateView or if the id was not found.
     */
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
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflated with no parent and not attached, so the layout's root layout parameters are not
        // applied here; the fragment framework attaches the returned view.
        view = layoutInflater.inflate(R.layout.fragment_introduction_1, null, false);
        // findViewById returns null when an id is missing. Text and image are then skipped below,
        // but startIntroAnimation would throw.
        titleView = view.findViewById(R.id.tv_head);
        imageView = view.findViewById(R.id.iv_img1);
        subtitleView = view.findViewById(R.id.tv_str);

        if (titleView != null) {
            titleView.setText(getString(R.string.text_intro_title2));

        }
        if (subtitleView != null) {
            subtitleView.setText(getString(R.string.text_intro_sub_title2));

        }

        // Requests the img2 drawable from the helper with 500 and 500 as the target size. The
        // bitmap is loaded even if the image view is missing.
        bitmap = AppUtils.instance.loadScaledBitmap(getResources(), R.drawable.img2, 500, 500);

        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }


        return view;
    }
}
