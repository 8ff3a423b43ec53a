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
     * The views must exist first; onCreateView sets them, and this throws if they are null.
     */
    public final void startAnimations() {
        TextView textView = this.titleView;
        Intrinsics.checkNotNull(textView);
        textView.clearAnimation();
        textView = this.subtitleView;
        Intrinsics.checkNotNull(textView);
        textView.clearAnimation();
        ImageView imageView = this.imageView;
        Intrinsics.checkNotNull(imageView);
        imageView.clearAnimation();
        // Both fades play once over 2000 ms.
        this.fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in);
        Animation animation = this.fadeInAnimation;
        if (animation != null) {
            animation.setRepeatCount(0);
        }
        animation = this.fadeInAnimation;
        if (animation != null) {
            animation.setDuration(2000);
        }
        textView = this.titleView;
        Intrinsics.checkNotNull(textView);
        // One Animation instance is shared by all three views, so they fade together.
        textView.setAnimation(this.fadeInAnimation);
        textView = this.subtitleView;
        Intrinsics.checkNotNull(textView);
        textView.setAnimation(this.fadeInAnimation);
        imageView = this.imageView;
        Intrinsics.checkNotNull(imageView);
        imageView.setAnimation(this.fadeInAnimation);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out);
        animation = this.fadeOutAnimation;
        if (animation != null) {
            animation.setRepeatCount(0);
        }
        animation = this.fadeOutAnimation;
        if (animation != null) {
            animation.setDuration(2000);
        }
        animation = this.fadeOutAnimation;
        if (animation != null) {
            // When fade-out ends, all three fade back in and the image then also gets the blink
            // animation, which replaces the fade-in on that view. The fade-out is only prepared
            // here; it starts nowhere in this method.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    TextView view = getTitleView();
                    Intrinsics.checkNotNull(view);
                    view.startAnimation(getFadeInAnimation());
                    view = getSubtitleView();
                    Intrinsics.checkNotNull(view);
                    view.startAnimation(getFadeInAnimation());
                    ImageView img = getImageView();
                    Intrinsics.checkNotNull(img);
                    img.startAnimation(getFadeInAnimation());
                    animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_blink);
                    Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(requireAct…ity(), R.anim.anim_blink)");
                    img = getImageView();
                    Intrinsics.checkNotNull(img);
                    img.startAnimation(animation);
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
        // Inflated without a parent, so the layout is not attached to the container.
        View inflate = layoutInflater.inflate(R.layout.fragment_introduction_1, null, false);
        this.titleView = (TextView) inflate.findViewById(R.id.tv_head);
        this.imageView = (ImageView) inflate.findViewById(R.id.iv_img1);
        this.subtitleView = (TextView) inflate.findViewById(R.id.tv_str);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(getString(R.string.text_intro_title1));
        }

        textView = this.subtitleView;
        if (textView != null) {
            textView.setText(getString(R.string.text_intro_sub_title1));
        }
        // The image is decoded at a limited 500x500 size.
        Bitmap bitmapFromRes = AppUtils.instance.loadScaledBitmap(getResources(), R.drawable.img1, 500, 500);
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageBitmap(bitmapFromRes);
        }
        return inflate;
    }
}
