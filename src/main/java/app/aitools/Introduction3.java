/*
 * Builds another intro page on the fragment_introduction_1 layout, this one with the third title,
 * subtitle and image resources, and runs a fade sequence on its three views. onCreateView fills
 * the view fields, and startIntroAnimation and the getters read them afterwards. Calling
 * startIntroAnimation attaches a two-second fade-in to the title, subtitle and image. It also sets
 * up a fade-out that, once it ends, restarts that fade-in on all three views and blinks the image.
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

public final class Introduction3 extends Fragment {
    /**
     * Both stay null until startIntroAnimation loads them. The listener below reads
     * fadeInAnimation through the field, so a later call changes what it replays.
     */
    private Animation fadeInAnimation, fadeOutAnimation;
    private TextView titleView;

    private TextView subtitleView;

    private ImageView imageView;

    /**
     * Call only after onCreateView has bound the views; a null view makes this throw. Each call replaces
     * both animation fields.
     */
    public final void startIntroAnimation() {
        Intrinsics.checkNotNull(this.titleView);
        // Removing earlier animations keeps a second call from stacking on a fade that is still
        // running.
        this.titleView.clearAnimation();

        Intrinsics.checkNotNull(this.subtitleView);
        this.subtitleView.clearAnimation();

        Intrinsics.checkNotNull(this.imageView);
        this.imageView.clearAnimation();

        // Throws IllegalStateException through requireContext when the fragment has no context.
        fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in);
        if (fadeInAnimation != null) {
            fadeInAnimation.setRepeatCount(0);
        }

        if (fadeInAnimation != null) {
            // Two seconds per fade, and only one run because the repeat count was set to 0.
            fadeInAnimation.setDuration(2000);
        }
        Intrinsics.checkNotNull(titleView);
        // The same fade-in object is attached to all three views, so title, subtitle and image
        // share one timeline.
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
                    // Fires once the fade-out completes. requireActivity below throws if the
                    // fragment is no longer attached at that point.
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
                    // A view holds a single animation, so this blink replaces the fade-in started
                    // on the image two steps earlier; only the text views keep fading in.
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
     * Null before the first startIntroAnimation call.
     */
    public final Animation getFadeInAnimation() {
        return this.fadeInAnimation;
    }


    /**
     * Null before onCreateView, or if the layout lacks that id.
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
        // No parent is passed, so root layout params in the XML are ignored; the fragment host
        // adds the view.
        view = layoutInflater.inflate(R.layout.fragment_introduction_1, null, false);
        // Any id missing from the layout leaves its field null; the checks below tolerate that,
        // but the animation method does not.
        titleView = view.findViewById(R.id.tv_head);
        imageView = view.findViewById(R.id.iv_img1);
        subtitleView = view.findViewById(R.id.tv_str);
        if (titleView != null) {
            titleView.setText(getString(R.string.text_intro_title3));

        }
        if (subtitleView != null) {
            subtitleView.setText(getString(R.string.text_intro_sub_title3));

        }
        // Asks the helper for img3 with 500 by 500 as the size arguments. The bitmap is produced
        // even when no image view was found.
        bitmap = AppUtils.instance.loadScaledBitmap(getResources(), R.drawable.img3, 500, 500);

        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        // The returned view is the one whose children the fields hold, so they stay valid for as
        // long as this view is shown.
        return view;
    }
}
