/*
 * Shows the details of one AiKit passed in the launching intent: its name, subscription price,
 * description, a thumbnail from the app's assets, and up to three tag grids for pricing prompts,
 * features and related tips. onCreate reads the intent extra first, because every later step reads
 * aiKit. Each grid gets its own FeaturePricingAdapter. In each adapter only one of the three lists
 * is filled, the other two are this class's empty lists, and the listener ignores clicks. The
 * visit and share actions use aiKit.link, and back goes through an interstitial ad before
 * returning to HomeActivity.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager
import models.AiKit
import models.FeatureModel
import models.PromptModel
import models.TipModel
import app.pricing.FeaturePricingAdapter
import app.ui.binding.ToolDetailsBinding
import java.io.IOException
import android.app.Activity

class ToolDetailsActivity : BaseBindingActivity<ToolDetailsBinding>() {
    /**
     * Replaced in onCreate by the intent extra; the default instance only lasts until then.
     */
    private var aiKit: AiKit = AiKit()
    /**
     * None of these three lists is filled in this class; each grid passes two of them as the empty
     * companions of the list it shows.
     */
    private var promptModels: MutableList<PromptModel> = ArrayList<PromptModel>()
    private var featureModels: MutableList<FeatureModel> = ArrayList<FeatureModel>()
    private var tipModels: MutableList<TipModel> = ArrayList<TipModel>()
    /**
     * Shows features in a vertical three-column staggered grid; a null argument throws at the !!,
     * though onCreate calls this only after reading the same list with !!.
     */
    private fun setupFeatureList(
        arrayList: List<FeatureModel?>?
    ) {
        binding.featureList.setLayoutManager(StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL))
        val featurePricingAdapter = FeaturePricingAdapter(
            this,
            arrayList!!,
            promptModels,
            tipModels,
            FeatureTagClickListener()
        )
        binding.featureList.setAdapter(featurePricingAdapter)
    }

    /**
     * Same grid layout as the feature list, for pricing prompts in pricingList; this argument goes
     * to the adapter without a !! check.
     */
    private fun setupPromptList(
        arrayList: List<PromptModel?>?
    ) {
        binding.pricingList.setLayoutManager(StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL))
        val featurePricingAdapter = FeaturePricingAdapter(
            this,
            featureModels,
            arrayList,
            tipModels,
            PricingTagClickListener()
        )
        binding.pricingList.setAdapter(featurePricingAdapter)
    }

    /**
     * Same grid layout again, for related tips in relatedList, with DealTagClickListener attached.
     */
    private fun setupRelatedList(
        arrayList: List<TipModel?>?
    ) {
        binding.relatedList.setLayoutManager(StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL))
        val featurePricingAdapter = FeaturePricingAdapter(
            this,
            featureModels,
            promptModels,
            arrayList,
            DealTagClickListener()
        )
        binding.relatedList.setAdapter(featurePricingAdapter)
    }

    /**
     * Reads aiKit.name, so it has to run after onCreate has read the intent extra.
     */
    private fun setupToolbar() {
        binding.toolbar.titleText.setText(aiKit.name)
        binding.toolbar.titleText.setTextColor(resources.getColor(R.color.textcolor))
        binding.toolbar.backButton.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_back))
        binding.toolbar.backButton.setOnClickListener(View.OnClickListener { view: View? -> onBackPressed() })
    }

    override fun inflateBinding(): ToolDetailsBinding {
        return ToolDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Back never returns directly. HomeActivity is started with the right-to-left animation, and
     * this screen is finished, only inside the interstitial's dismiss callback.
     */
    override fun onBackPressed() {
        val intent = Intent(
            this,
            HomeActivity::class.java
        )
        AdsManager.getInstance()
            .showInterstitial(this, AdsManager.DismissCallback {
                this.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        applicationContext,
                        R.anim.anim_right_to_left,
                        R.anim.no_animation
                    ).toBundle()
                )
                this.finish()
            })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The "AiKit" extra must be present and an AiKit; a missing extra makes the cast
        // throw and the screen never opens.
        aiKit = getIntent().getSerializableExtra("AiKit") as AiKit
        setupToolbar()
        AdsManager.getInstance().loadBannerAd(this)
        AdsManager.getInstance().loadNativeAd(this, binding.flNative)
        // trim() makes a name of only spaces count as empty, and a null name is empty too, so in
        // both cases the view is hidden.
        if (!TextUtils.isEmpty(aiKit.name?.trim())) {
            binding.toolName.setVisibility(View.VISIBLE)
            binding.toolName.setText(aiKit.name)
        } else {
            binding.toolName.setVisibility(View.GONE)
        }
        // contains is a substring test, so a flag such as "10" also enables the price, which then
        // still needs non-blank text to be shown.
        if (aiKit.subscriptionEnabled.contains("1")) {
            if (!TextUtils.isEmpty(aiKit.subscriptionPrice?.trim())) {
                binding.subscriptionPrice.setVisibility(View.VISIBLE)
                binding.subscriptionPrice.setText(aiKit.subscriptionPrice)
            } else {
                binding.subscriptionPrice.setVisibility(View.GONE)
            }
        } else {
            binding.subscriptionPrice.setVisibility(View.GONE)
        }
        // Also hides the literal text "null", so a description stored as the string "null" is not
        // shown.
        if (!TextUtils.isEmpty(aiKit.description?.trim()) && !aiKit.description.toString()
                .equals("null")
        ) {
            binding.description.setVisibility(View.VISIBLE)
            binding.description.setText(aiKit.description)
        } else {
            binding.description.setVisibility(View.GONE)
        }
        try {
            // Drawable.createFromStream decodes the whole stream before Glide receives the
            // Drawable, which is why the stream can be closed right after into().
            val open = this.assets.open("thumbs/" + aiKit.id + ".webp")
            Glide.with(this).load(Drawable.createFromStream(open, null)).placeholder(R.drawable.loading2).into(
                binding.thumbImage
            )
            open.close()
        } catch (e: IOException) {
            // A missing thumbnail asset shows the placeholder; the sections and click listeners
            // below are still set up for that tool.
            binding.thumbImage.setImageResource(R.drawable.loading2)
        }
        // A null pricingPrompts list throws at the !! only when pricingEnabled contains "1",
        // because && skips the size check otherwise.
        if (aiKit.pricingEnabled.contains("1") && aiKit.pricingPrompts!!.size > 0) {
            // A list holding only one item whose label is "" counts as empty: the section header
            // stays in its layout default and no adapter is set.
            if (aiKit.pricingPrompts!!.size != 1 || !aiKit.pricingPrompts!![0].label.equals("")) {
                binding.pricingText.setVisibility(View.VISIBLE)
                setupPromptList(aiKit.pricingPrompts)
            }
        } else {
            binding.pricingText.setVisibility(View.GONE)
        }
        if (aiKit.featureEnabled.contains("1") && aiKit.featureModels!!.size > 0) {
            if (aiKit.featureModels!!.size != 1 || !aiKit.featureModels!![0].label.equals("")) {
                binding.featureText.setVisibility(View.VISIBLE)
                setupFeatureList(aiKit.featureModels)
            }
        } else {
            binding.featureText.setVisibility(View.GONE)
        }
        // Unlike the other two sections, this one toggles mainLayout instead of a header text.
        if (aiKit.relatedEnabled.contains("1") && aiKit.relatedTips!!.size > 0) {
            if (aiKit.relatedTips!!.size != 1 || !aiKit.relatedTips!![0].label.equals("")) {
                binding.mainLayout.setVisibility(View.VISIBLE)
                setupRelatedList(aiKit.relatedTips!!)
            }
        } else {
            binding.mainLayout.setVisibility(View.GONE)
        }
        binding.visitToolText.setOnClickListener(
            View.OnClickListener {
                // A null or blank link makes the click do nothing; otherwise the extras carry the
                // link and the tool name to WebDirectActivity.
                if (!TextUtils.isEmpty(aiKit.link?.trim())) {
                    val intent = Intent(
                        this@ToolDetailsActivity,
                        WebDirectActivity::class.java
                    )
                    intent.putExtra("visit_now_link", aiKit.link)
                    intent.putExtra("tool_name", aiKit.name)
                    startActivityWithAd(intent)
                }
            })
        // Delegating to performClick makes the thumbnail follow the same link check and launch
        // path as the visit text.
        binding.thumbImage.setOnClickListener(
            View.OnClickListener { view: View? ->
                binding.visitToolText.performClick() // Trigger the click listener
            })
        binding.shareNowImage.setOnClickListener(
            View.OnClickListener {
                shareTool(
                    this, aiKit.link,
                    aiKit.name,
                    aiKit.description
                )
            })
    }

    /**
     * Nulls become the text "null" in the string template: a description "D" with a null link
     * shares "D\nnull". The chooser title comes from txt_share_with.
     */
    fun shareTool(mContext: Activity, link: String?, toolName: String?, description: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, toolName)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, "$description\n$link")
        mContext.startActivity(
            Intent.createChooser(
                intent,
                mContext.resources.getString(R.string.txt_share_with)
            )
        )
    }
}
