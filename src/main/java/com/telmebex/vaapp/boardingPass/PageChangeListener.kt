/*
 * Keeps the barcode pager on the same page as the newly selected one. First it reports the
 * position, with the flag true, to the activity's IconCompatParcelizer() object.
 */
package com.telmebex.vaapp.boardingPass

import androidx.viewpager.widget.ViewPager
import com.telmebex.vaapp.R

class PageChangeListener(
    private val activity: BoardingPassesActivity
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.IconCompatParcelizer().asInterface(position, true)
        val barcodePagerView = activity.findViewById<ViewPager>(R.id.boarding_passes_barcode_pager)
        barcodePagerView.currentItem = position
    }
}
