/*
 * Runs a four-page intro carousel in a ViewPager with a row of dot indicators and Skip, Next and
 * Done buttons. onViewCreated fills the fragments list, builds the adapter over that same list and
 * registers this fragment as the page listener. Each page change then updates currentPosition,
 * redraws the dots, starts that page's intro animation and swaps Next for Done on the last page.
 * Skip, or Done once Next is hidden, records onboarding as completed and opens ChatGPTNewActivity
 * from the interstitial ad callback.
 */
package app.aitools

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.IntroductionBinding
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity.ChatGPTNewActivity
import dialogs.AppConfig

class OnboardingFragment : BindingFragment<IntroductionBinding>(), ViewPager.OnPageChangeListener {
    private var adapter: IntroPagerAdapter? = null
    /**
     * Mirrors the pager's selected index: onPageSelected sets it, and the Next handlers increment
     * it before moving the pager.
     */
    private var currentPosition = 0
    /**
     * IntroPagerAdapter holds this same list and overwrites its entries in instantiateItem, so it
     * must be filled before setupViewPager or getCount would report fewer pages.
     */
    private val fragments: MutableList<Fragment> = ArrayList<Fragment>()
    private var currentFragment: Fragment? = null

    /**
     * The completion flag is written before the ad, so onboarding stays marked done even if
     * ChatGPTNewActivity is never started from the ad callback.
     */
    private fun navigateToStart() {
        // Mark onboarding as completed
        AppConfig.instance.setOnboardingCompleted(true);
        val intent = Intent(hostActivity, ChatGPTNewActivity::class.java)
        
        // Show an interstitial ad before moving on
        AdsManager.getInstance().showInterstitial(hostActivity) {
            // Start the next activity once the ad callback runs
            startActivityWithAnimation(intent)
        }
    }
    
    /**
     * makeCustomAnimation takes the enter animation for the new screen first, then the exit
     * animation for this one.
     */
    private fun startActivityWithAnimation(intent: Intent) {
        startActivity(intent, ActivityOptions.makeCustomAnimation(
                context,
                R.anim.anim_right_to_left,
                R.anim.no_animation
        ).toBundle())
    }

    private fun onSkipClick(view: View?) {
        navigateToStart()
    }

    private fun onNextClick(view: View?) {
        // nextButton is set to GONE only when the last page is selected, so this branch finishes
        // onboarding instead of paging.
        if (binding!!.nextButton.visibility == View.GONE) {
            navigateToStart()
        } else {
            // The bound stops paging past the end: with 4 pages, position 2 advances to 3, while
            // position 3 stays put.
            if (currentPosition < adapter!!.count - 1) {
                currentPosition++
                binding!!.viewPager.currentItem = currentPosition
            }
        }
    }

    /**
     * Bound to doneButton, which is visible only while nextButton is GONE, so a click normally
     * lands in navigateToStart.
     */
    private fun onNextButtonClick(view: View?) {
        if (binding!!.nextButton.visibility == View.GONE) {
            navigateToStart()
        } else {
            if (currentPosition < adapter!!.count - 1) {
                currentPosition++
                binding!!.viewPager.currentItem = currentPosition
            }
        }
    }

    private fun setupViewPager() {
        adapter = IntroPagerAdapter(fragments, childFragmentManager)
        binding!!.viewPager.adapter = adapter
        binding!!.viewPager.addOnPageChangeListener(this)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // A limit of 4 covers the other three pages, so every intro fragment stays created while
        // the user swipes.
        binding!!.viewPager.offscreenPageLimit = 4
        binding!!.skipButton.setOnClickListener { view -> onSkipClick(view) }
        binding!!.nextButton.setOnClickListener { view -> onNextClick(view) }
        binding!!.doneButton.setOnClickListener { view -> onNextButtonClick(view) }
        // This order fixes page indices 0 to 3, which the position checks in onPageSelected
        // expect.
        fragments.add(Introduction1())
        fragments.add(Introduction2())
        fragments.add(Introduction3())
        fragments.add(Introduction4())
        setupViewPager()
        // Draws the dots with page 0 highlighted, to match the pager's starting item.
        updateDots(0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    fun updateDots(selected: Int) {
        val count = adapter!!.count
        val dots = arrayOfNulls<TextView>(count)
        // The row is rebuilt on every call: old dots are removed, then count new dots are added,
        // all in textcolor.
        binding!!.dotsLayout.removeAllViews()
        for (i in 0 until count) {
            dots[i] = TextView(hostActivity)
            dots[i]!!.text = Html.fromHtml("\u2022")
            dots[i]!!.textSize = 35.0f
            dots[i]!!.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.textcolor))
            binding!!.dotsLayout.addView(dots[i])
        }
        if (count > 0) {
            // Only the selected dot is recoloured; selected must be within 0 until count, which holds for
            // the 0 passed at creation and for positions from onPageSelected.
            dots[selected]!!.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.dot_select))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun createBinding(): IntroductionBinding {
        return IntroductionBinding.inflate(layoutInflater)
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
        updateDots(position)
        // getItem returns the instance held in fragments, which instantiateItem keeps as the one
        // attached to the pager (a restored page after recreation), so the animation reaches it.
        currentFragment = adapter!!.getItem(position)
        // Each page type starts its animation only at its own index; for example, Introduction3
        // animates only when position is 2.
        if (currentFragment is Introduction1) {
            if (currentPosition == 0) {
                (currentFragment as Introduction1).startAnimations()
            }
        } else if (currentFragment is Introduction2) {
            if (currentPosition == 1) {
                (currentFragment as Introduction2).startIntroAnimation()
            }
        } else if (currentFragment is Introduction3) {
            if (currentPosition == 2) {
                (currentFragment as Introduction3).startIntroAnimation()
            }
        } else if (currentFragment is Introduction4) {
            if (currentPosition == 3) {
                (currentFragment as Introduction4).startIntroAnimation()
            }
        }
        // The last page hides Next and shows Done, which is the state the Next and Done handlers
        // test.
        if (currentFragment is Introduction4) {
            binding!!.nextButton.visibility = View.GONE
            binding!!.doneButton.visibility = View.VISIBLE
        } else {
            binding!!.nextButton.visibility = View.VISIBLE
            binding!!.doneButton.visibility = View.GONE
        }
    }

    private inner class IntroPagerAdapter(private val fragments: List<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * super can return a fragment that the FragmentManager restored instead of the list entry,
         * so writing it back keeps fragments[position] equal to the attached page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { this@OnboardingFragment.fragments[position] = it as Fragment }
    }
}
