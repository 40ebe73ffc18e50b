/*
 * Shows all boarding passes for one flight in two pagers, one of passenger details and one of
 * barcodes, and switches between a details state and a barcode state. onCreate reads the record
 * locator and flight id from the intent into BoardingPassesViewModel. It registers LiveData
 * observers and only then calls loadBoardingPasses, so every later change flows back through those
 * observers. The state observer drives the slide, fade and screen-brightness changes of
 * showDetails and showBarcode. Page-change listeners keep both pagers on the same passenger. The
 * share menu builds its text from the view model's flight info and the passenger on the current
 * page.
 */
package com.telmebex.vaapp.boardingPass

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.widget.ShareActionProvider
import androidx.core.app.ShareCompat
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.telmebex.vaapp.BaseActivity
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.boardingPass.BoardingPassesViewModel.State.BARCODE
import com.telmebex.vaapp.boardingPass.BoardingPassesViewModel.State.DETAILS
import com.telmebex.vaapp.databinding.BoardingPassesActivityBinding
import kotlinx.android.synthetic.main.boarding_passes_activity.*
import javax.inject.Inject

class BoardingPassesActivity : BaseActivity() {

  private lateinit var binding: BoardingPassesActivityBinding

  private lateinit var viewModel: BoardingPassesViewModel

  private lateinit var shareActionProvider: ShareActionProvider

  @Inject
  lateinit var accessibilityManager: AccessibilityManager

  private lateinit var backgroundDrawable: ColorDrawable
  private lateinit var diagonalGradientDrawable: GradientDrawable

  private lateinit var barcodeAdapter: BoardingPassPagerAdapter
  private lateinit var detailsAdapter: BoardingPassPagerAdapter

  private lateinit var onTabSelectedListener: TabLayoutListener

  private val drawableMap: MutableMap<Int, Drawable> = LinkedHashMap()

  /**
   * Starts as DETAILS, so an initial DETAILS value from the view model is ignored by
   * stateObserver; the layout listener in onCreate applies showDetails instead.
   */
  private var currentState = DETAILS
  /**
   * Distance the barcode views are moved down in the details state; it stays 0 until the barcode
   * layout has been measured.
   */
  private var pagerScrollY = 0f

  private val detailsObserver = Observer<BoardingPassInfo> { info ->
    if (info == null) {
      // finish() does not return, so binding.info is still assigned the null value below.
      finish()
    }

    binding.info = info
  }

  private val passengersObserver = Observer<List<Passenger>> { passengers ->
    detailsAdapter.passengers = passengers ?: emptyList()
    detailsAdapter.notifyDataSetChanged()
    barcodeAdapter.passengers = passengers ?: emptyList()
    barcodeAdapter.notifyDataSetChanged()
    viewModel.selectPage(boarding_passes_details_pager.currentItem, false)
    // Replaces the title set from the intent's boardingPassCount with the count actually loaded.
    title = resources.getQuantityString(R.plurals.boarding_passes_title, passengerCount, passengerCount)

    // INVISIBLE rather than GONE keeps the indicators' space in the layout when there is zero or
    // one passenger.
    boarding_passes_barcode_indicators.visibility = if (passengers != null && passengers.size > 1) View.VISIBLE else View.INVISIBLE
  }

  private val backgroundColorObserver = Observer<Int> { color ->
    backgroundDrawable.color = color
  }

  private val gradientColorObserver = Observer<Int> { color ->
    diagonalGradientDrawable.setColor(color)
  }

  private val stateObserver = Observer<BoardingPassesViewModel.State> { state ->
    if (state == currentState) {
      return@Observer
    }
    currentState = state
    when (state) {
      BARCODE -> showBarcode()
      else -> showDetails()
    }
  }

  // Keep the barcode pager on the same passenger as the details pager
  private val detailsPageListener = object : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
      // ViewPager does not call onPageSelected when the item is already current, so this listener
      // and its mirror below do not loop.
      boarding_passes_barcode_pager.currentItem = position
    }
  }

  // Keep the details pager on the same passenger as the barcode pager
  private val barcodePageListener = object : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
      boarding_passes_details_pager.currentItem = position
    }
  }

  val passengerCount: Int
    get() = viewModel.passengers.value?.size ?: 0

  override fun onDestroy() {
    super.onDestroy()

    boarding_passes_details_tablayout.removeOnTabSelectedListener(onTabSelectedListener)
    // Clears the listener's target so it no longer refers to this activity after destruction.
    onTabSelectedListener.tabSelectedListenerTarget = null

    drawableMap.clear()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    (application as VirginApp).appComponent.inject(this)

    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.boarding_passes_activity)

    // The extras and the recordLocator and flightId Strings and boardingPassCount Int are
    // required; a missing or wrongly typed value throws here.
    val extras = intent.extras!!
    val viewModel = ViewModelProvider(this, factory).get(BoardingPassesViewModel::class.java)
    this.viewModel = viewModel
    // Set before loadBoardingPasses is called at the end of onCreate.
    viewModel.recordLocator = extras["recordLocator"] as String
    viewModel.flightId = extras["flightId"] as String
    val boardingPassCount = extras["boardingPassCount"] as Int

    // Set up the background drawables from the layered boarding pass background
    val resources = resources
    val resourceDrawable = resources.getDrawable(R.drawable.boarding_pass_background, null) as LayerDrawable
    backgroundDrawable = resourceDrawable.findDrawableByLayerId(R.id.background) as ColorDrawable
    diagonalGradientDrawable = resourceDrawable.findDrawableByLayerId(R.id.background_diagonal_gradient) as GradientDrawable

    setSupportActionBar(boarding_passes_toolbar)
    title = resources.getQuantityString(R.plurals.boarding_passes_title, boardingPassCount, boardingPassCount)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // getItemId returns the passenger id, so fragments in the shared fragment manager are keyed by
    // pager and passenger and the two pagers do not collide.
    detailsAdapter = BoardingPassPagerAdapter(supportFragmentManager, DETAILS)
    boarding_passes_details_pager.adapter = detailsAdapter
    boarding_passes_details_pager.addOnPageChangeListener(detailsPageListener)

    barcodeAdapter = BoardingPassPagerAdapter(supportFragmentManager, BARCODE)
    boarding_passes_barcode_pager.adapter = barcodeAdapter
    boarding_passes_barcode_pager.addOnPageChangeListener(barcodePageListener)
    boarding_passes_barcode_indicators.setupWithViewPager(boarding_passes_barcode_pager, true)

    // Listen for data changes
    viewModel.info.observe(this, detailsObserver)
    viewModel.passengers.observe(this, passengersObserver)
    viewModel.backgroundColor.observe(this, backgroundColorObserver)
    viewModel.gradientColor.observe(this, gradientColorObserver)
    viewModel.state.observe(this, stateObserver)

    // The count is read through the lambda on each use, so it reflects passengers loaded later.
    onTabSelectedListener = TabLayoutListener(boarding_passes_details_tablayout) { detailsAdapter.count }
    boarding_passes_details_tablayout.setupWithViewPager(boarding_passes_details_pager)
    boarding_passes_details_tablayout.addOnTabSelectedListener(onTabSelectedListener)
    boarding_passes_details_tablayout.setupTabs()

    // Measure how far the barcode slides away once it has been laid out
    val barcodeLayout = boarding_passes_barcode_layout
    barcodeLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Removed on the first layout so the measurement is taken only once.
        barcodeLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        pagerScrollY = barcodeLayout.height.toFloat()
        if (currentState == DETAILS) {
          // Re-applies the details layout now that the slide distance is known, since an earlier
          // call would have moved the barcode by 0.
          showDetails()
        }
      }
    })

    // Tell the activity when to show/hide barcode
    boarding_passes_barcode_layout.setOnClickListener {
      // Tapping the barcode toggles the state, while the button below only ever opens the barcode.
      viewModel.setState(if (currentState == DETAILS) BARCODE else DETAILS)
    }
    boarding_passes_barcode_button.setOnClickListener {
      viewModel.setState(BARCODE)
    }

    // Called last so every observer is registered before data arrives.
    viewModel.loadBoardingPasses()
  }

  override fun onResume() {
    super.onResume()
    analyticsManager.track(analyticsScreen)
  }

  val analyticsScreen: Int
    get() = when (viewModel.state.value) {
      DETAILS -> R.string.analytics_screen_boarding_pass_details
      else -> R.string.analytics_screen_boarding_pass_barcode
    }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Inflate the menu; this adds items to the action bar if it is present.
    menuInflater.inflate(R.menu.menu_boarding_passes, menu)
    val menuItem = menu.findItem(R.id.share_boarding_pass)

    // Get the provider and hold onto it to set/change the share intent.
    val shareActionProvider = ShareActionProvider(this)
    // Records a share event for the current screen each time a share target is chosen.
    shareActionProvider.setOnShareTargetSelectedListener { _, _ ->
      analyticsManager.shareEvent(analyticsScreen, R.string.boarding_pass)
      false
    }
    MenuItemCompat.setActionProvider(menuItem, shareActionProvider)
    this.shareActionProvider = shareActionProvider

    // Initialise with no passenger selected
    shareContent(null)
    return true
  }

  /**
   * Each missing value becomes an empty string in the template. It requires onCreateOptionsMenu to
   * have run first, because shareActionProvider is lateinit.
   */
  private fun shareContent(passenger: Passenger?) {
    val info = viewModel.info.value

    val shareIntent = ShareCompat.IntentBuilder.from(this)
      .setType("text/plain")
      .setText(
        resources.getString(
          R.string.boarding_pass_share_intent_title_template,
          passenger?.firstNames ?: "",
          info?.flightCode ?: "",
          info?.originCity ?: "",
          info?.destinationCity ?: "",
          passenger?.seat ?: ""
        )
      )
      .intent
    shareActionProvider.setShareIntent(shareIntent)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        when (viewModel.state.value) {
          // In the barcode state, Up returns to details instead of leaving the activity.
          BARCODE -> viewModel.setState(DETAILS)
          else -> finish()
        }
        return true
      }
      R.id.share_boarding_pass -> {
        val passengers = detailsAdapter.passengers
        // The position comes from the barcode pager but indexes the details list; the page
        // listeners keep both pagers on the same index.
        val pagePosition = boarding_passes_barcode_pager.currentItem
        // Null if the share item is used before any passengers have loaded, since passengers is
        // then empty.
        val passenger = passengers.getOrNull(pagePosition)
        shareContent(passenger)
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onBackPressed() {
    // Back behaves like Up: it leaves the barcode view before it leaves the activity.
    when (viewModel.state.value) {
      BARCODE -> {
        viewModel.setState(DETAILS)
      }
      else -> super.onBackPressed()
    }
  }

  private fun showDetails() {
    // Set brightness to default
    val window = window
    val layoutParams = window.attributes
    // -1 is the window's "no override" value, so the system brightness applies again.
    layoutParams.screenBrightness = -1f
    window.attributes = layoutParams

    // Slide the barcode views away
    boarding_passes_barcode_layout.animate().translationY(pagerScrollY).setDuration(250L).start()
    boarding_passes_barcode_container.animate().translationY(pagerScrollY).setDuration(250L).start()

    boarding_passes_barcode_button_container.visibility = View.VISIBLE
    // The 125 ms delay plus the 125 ms fade end together with the 250 ms slide.
    boarding_passes_barcode_button_container.animate().alpha(1f).setStartDelay(125L).setDuration(125L).start()

    boarding_passes_details_container.visibility = View.VISIBLE
    boarding_passes_details_container.animate().alpha(1f).setDuration(250L).withEndAction {
      // Undoes the negative translationZ set in showBarcode once the details are fully visible
      // again.
      boarding_passes_details_container.translationZ = 0f
    }.start()
  }

  private fun showBarcode() {
    // Set brightness to maximum
    val window = window
    val layoutParams = window.attributes
    // Full brightness for the barcode display.
    layoutParams.screenBrightness = 1f
    window.attributes = layoutParams

    // Slide the barcode views back in
    boarding_passes_barcode_layout.animate().translationY(0f).setDuration(250L).start()
    boarding_passes_barcode_container.animate().translationY(0f).setDuration(250L).start()

    // A short 62 ms fade, then GONE, so the button takes no space while the barcode is shown.
    boarding_passes_barcode_button_container.animate().alpha(0f).setDuration(62L).withEndAction {
      boarding_passes_barcode_button_container.visibility = View.GONE
    }.start()

    // Cancels the container's elevation so its Z is 0, which removes its shadow during the fade;
    // for example, an elevation of 8 gives a translationZ of -8 and a Z of 0.
    boarding_passes_details_container.translationZ = -1f * boarding_passes_details_container.elevation
    boarding_passes_details_container.animate().alpha(0f).setDuration(250L).withEndAction {
      boarding_passes_details_container.visibility = View.GONE
    }.start()
  }

  /**
   * One instance per pager; state decides which view each fragment builds and whether pages get
   * titles.
   */
  inner class BoardingPassPagerAdapter(manager: FragmentManager, private val state: BoardingPassesViewModel.State) : FragmentPagerAdapter(manager) {
    var passengers: List<Passenger> = emptyList()

    override fun getItem(position: Int): Fragment {
      // Throws if position is past the current list, so the list must be replaced before
      // notifyDataSetChanged is called.
      val passenger = passengers[position]

      val fragment = BoardingPassFragment()
      val bundle = Bundle()
      bundle.putLong("passengerId", passenger.id)
      // The state is passed as its ordinal, so the fragment has to map it back to the same enum
      // order.
      bundle.putInt("state", state.ordinal)

      fragment.arguments = bundle
      return fragment
    }

    override fun getPageTitle(position: Int) =
        if (state == DETAILS) passengers[position].travelClass else null

    override fun getCount(): Int = passengers.size

    override fun getItemId(position: Int) = passengers[position].id

    /**
     * Gives the fragment's passenger's new index after notifyDataSetChanged, so existing pages
     * follow their passenger. For example, with passengers with ids 7 and 9, the fragment for id 9
     * returns 1. A passenger who is no longer in the list gives POSITION_NONE, and the pager then
     * removes that page.
     */
    override fun getItemPosition(fragment: Any): Int {
      val boardingPassFragment = fragment as? BoardingPassFragment
      // A fragment without arguments gets id 0 and matches only a passenger whose id is 0.
      val id = boardingPassFragment?.let { it.arguments?.getLong("passengerId") ?: 0L }
      passengers.forEachIndexed { position, passenger ->
        if (id != null && passenger.id == id) {
          return position
        }
      }
      return POSITION_NONE
    }
  }
}
