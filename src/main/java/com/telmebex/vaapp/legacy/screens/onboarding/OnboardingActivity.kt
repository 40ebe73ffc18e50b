/*
 * Shows a two-page onboarding pager with a tab indicator and two buttons, then opens the
 * navigation screen and finishes itself. The item list and pager adapter are created lazily, so
 * the first use of the adapter in onCreate builds both. The page change listener and the explicit
 * call for page 0 keep the button labels in step with the current page. The two click handlers
 * move one page back or forward and leave for navigation when they step past the first or last
 * page.
 */
package com.telmebex.vaapp.legacy.screens.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.databinding.OnboardingActivityBinding
import com.raltevo.android.vhbuildertools.resources.DrawableIds
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds

class OnboardingActivity : OnboardingActivityBase() {

    private lateinit var binding: OnboardingActivityBinding

    private val onboardingItems: List<OnboardingItemView.OnboardingItem> by lazy { createOnboardingItems() }
    /**
     * The first read of pagerAdapter in onCreate builds the adapter, which in turn reads and
     * builds onboardingItems.
     */
    private val pagerAdapter: OnboardingPagerAdapter by lazy { createPagerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_onboarding)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_onboarding)
        window.statusBarColor = -1

        binding.onboardingPager.adapter = pagerAdapter
        // Tabs are populated from the adapter's pages, one per item; getPageTitle returns an empty
        // title, so the tabs carry no text.
        binding.onboardingTabs.setupWithViewPager(binding.onboardingPager)

        binding.onboardingPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateButtons(position)
            }
        })

        // The listener only reacts to page changes, so the labels for the first page are set here.
        updateButtons(0)

        binding.skipButton.setOnClickListener { goToPreviousPage() }
        binding.nextButton.setOnClickListener { goToNextPage() }
    }

    private fun goToPreviousPage() {
        // On the first page this button leaves onboarding; otherwise it steps back one page.
        if (binding.onboardingPager.currentItem == 0) {
            openNavigation()
        } else {
            binding.onboardingPager.currentItem = binding.onboardingPager.currentItem - 1
        }
    }

    private fun goToNextPage() {
        // On the last page, index count - 1 (1 with the two items), the next button finishes
        // onboarding instead of advancing.
        if (binding.onboardingPager.currentItem == pagerAdapter.count - 1) {
            openNavigation()
        } else {
            binding.onboardingPager.currentItem = binding.onboardingPager.currentItem + 1
        }
    }

    private fun openNavigation() {
        ActivityLauncher.startActivity(
            this,
            com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity::class.java)
        // Finishing removes onboarding from the back stack, so going back from navigation does not
        // return here.
        finish()
    }

    private fun updateButtons(position: Int) {
        // Branch order matters: a single page is checked first, because page 0 would otherwise
        // match the first-page branch and show next instead of finish. With two pages, position 0
        // shows skip and next, and position 1 shows back and finish.
        when {
            pagerAdapter.count == 1 -> {
                binding.skipButton.visibility = View.INVISIBLE
                binding.skipButton.isClickable = false
                binding.nextButton.text = resources.getStringFormatted(ResourceIds.onboarding_finish)
            }
            position == 0 -> {
                binding.skipButton.text = resources.getStringFormatted(ResourceIds.onboarding_skip)
                binding.nextButton.text =  resources.getStringFormatted(ResourceIds.onboarding_next)
            }
            position == pagerAdapter.count - 1 -> {
                binding.skipButton.text = resources.getStringFormatted(ResourceIds.onboarding_back)
                binding.nextButton.text = resources.getStringFormatted(ResourceIds.onboarding_finish)
            }
            else -> {
                binding.skipButton.text = resources.getStringFormatted(ResourceIds.onboarding_back)
                binding.nextButton.text = resources.getStringFormatted(ResourceIds.onboarding_next)
            }
        }
    }

    /**
     * The adapter is an inner class, so it is created on the activity instance and uses it as the
     * Context for each page view.
     */
    private fun createPagerAdapter(activity: OnboardingActivity): OnboardingPagerAdapter =
        activity.OnboardingPagerAdapter(activity.onboardingItems)

    private fun createOnboardingItems(): List<OnboardingItemView.OnboardingItem> =
        listOf(
            OnboardingItemView.OnboardingItem(
                ResourceIds.onboarding_title_1,
                DrawableIds.onboarding_image_1,
                ResourceIds.onboarding_content_1
            ),
            OnboardingItemView.OnboardingItem(
                ResourceIds.onboarding_title_2,
                DrawableIds.onboarding_image_2,
                ResourceIds.onboarding_content_2
            )
        )

    inner class OnboardingPagerAdapter(private val items: List<OnboardingItemView.OnboardingItem>) : PagerAdapter() {

        override fun getPageTitle(position: Int): CharSequence = ""

        // Pages are the item views themselves, so the object returned by instantiateItem is
        // removed directly and isViewFromObject is a plain equality.
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int = items.size
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        // Builds a fresh view for each requested position; the ViewPager decides when pages are
        // created and destroyed.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val onboardingItem = OnboardingItemView(this@OnboardingActivity)
            onboardingItem.setup(items[position])
            container.addView(onboardingItem)
            return onboardingItem
        }
    }
}
