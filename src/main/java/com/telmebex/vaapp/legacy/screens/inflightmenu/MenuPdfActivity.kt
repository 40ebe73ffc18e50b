/*
 * Shows an in-flight menu PDF from the app cache as a swipeable list of zoomable pages, and asks
 * the application to download it when the file is missing. loadPdf either starts the download or
 * opens a page renderer and hands it to the adapter. A subscription to the application's download
 * status calls loadPdf again on completion. On error, it shows a prompt if the file still does not
 * exist. The adapter reports zero pages until it has a renderer, and the renderer and subscription
 * are released in onDestroy.
 */
package com.telmebex.vaapp.legacy.screens.inflightmenu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.PdfPageRenderer
import com.raltevo.android.vhbuildertools.bindings.createPromptDialog
import com.raltevo.android.vhbuildertools.databinding.ReservationBinding
import com.raltevo.android.vhbuildertools.databinding.ToolbarMenuPdfBinding
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.resources.ZoomableImageView
import com.telmebex.vaapp.VirginApp
import io.reactivex.disposables.Disposable
import java.io.File

class MenuPdfActivity : MenuPdfActivityBase() {
    private lateinit var binding: ReservationBinding
    /**
     * Lazy, so cacheDir and the string resource are read only once the activity exists.
     */
    private val pdfFile: File by lazy { File(cacheDir, getString(ResourceIds.menuPdfFileName)) }
    private var pdfReader: PdfPageRenderer? = null
    private var downloadSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.menu_pdf_activity)
        window.statusBarColor = config.getPlaceholderStatusBarColor()
        setupActionBar()
        observeDownloadStatus()
        loadPdf()
    }

    fun observeDownloadStatus() {
        downloadSubscription = (application as VirginApp).downloadStatus.updates().subscribe {
            // A completed download re-enters loadPdf, which now finds the file and opens it.
            if (it == "COMPLETE") {
                loadPdf()
            } else if (it == "ERROR") {
                binding.progressBar.visibility = View.GONE
                if (!pdfFile.exists()) {
                    createPromptDialog().show()
                }
            }
        }
    }

    fun loadPdf() {
        // A fresh adapter with no renderer is set on every call, so the pager shows no pages until
        // setPdfReader runs.
        binding.pdfViewPager.adapter = PageAdaptor()
        if (!pdfFile.exists()) {
            binding.progressBar.visibility = View.VISIBLE
            (application as VirginApp).downloadPdf(getString(ResourceIds.menuPdfFileName), getString(ResourceIds.menuPdfUrl))
        } else {
            try {
                binding.progressBar.visibility = View.GONE
                val reader = PdfPageRenderer(pdfFile, applicationContext, this)
                (binding.pdfViewPager.adapter as PageAdaptor).setPdfReader(reader)
                pdfReader?.close()
                pdfReader = reader
            } catch (e: Exception) {
                AppLogger.d(MenuPdfActivity::class.java.simpleName, "$e")
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Disposing first stops a late COMPLETE event from calling loadPdf and opening a new
        // renderer after the old one is closed.
        downloadSubscription?.dispose()
        pdfReader?.close()
        super.onDestroy()
    }

    fun setupActionBar() {
        setSupportActionBar(binding.reservationToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)

        // Inflated with a null parent, so the custom view takes its size from the ActionBar params
        // set below.
        val actionBarBinding = ToolbarMenuPdfBinding.inflate(LayoutInflater.from(this), null, false)
        actionBarBinding.titleText.text = getText(ResourceIds.menuPdfTitle)
        actionBarBinding.closeButton.setOnClickListener { finish() }
        val params = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        supportActionBar?.setCustomView(actionBarBinding.root, params)
    }

    internal class PageAdaptor : RecyclerView.Adapter<PageViewHolder>() {
        private var pdfReader: PdfPageRenderer? = null

        fun setPdfReader(pdfReader: PdfPageRenderer) {
            this.pdfReader = pdfReader
            notifyDataSetChanged()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val pageView = ZoomableImageView(parent.context)
            pageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The parent is kept from intercepting only while pinching or while the page can scroll sideways
            pageView.setOnTouchListener { v, event ->
                when (event.getAction()) {
                    // On release, interception is handed back to the parent under the same
                    // condition that took it away.
                    MotionEvent.ACTION_UP -> {
                        if (event.pointerCount >= 2 || v.canScrollHorizontally(1) && pageView.canScrollHorizontally(-1)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        true
                    }

                    // Returning false lets the ZoomableImageView's own touch handling run, so zoom
                    // and pan happen only in this branch; returning true elsewhere consumes the
                    // event without passing it to the view.
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                        if (event.pointerCount >= 2 || v.canScrollHorizontally(1) && pageView.canScrollHorizontally(-1)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            false
                        } else {
                            true
                        }
                    }

                    else -> true
                }
            }

            return PageViewHolder(pageView)
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            pdfReader?.let { holder.bindPage(position, it) }
        }

        /**
         * Zero until a renderer is set, so no page is bound before then.
         */
        override fun getItemCount(): Int { return pdfReader?.pageCount ?: 0 }
    }

    internal class PageViewHolder(private val view: ZoomableImageView) : RecyclerView.ViewHolder(view) {
        fun bindPage(pageNumber: Int, pdfReader: PdfPageRenderer) {
            pdfReader.renderPage(pageNumber, view)
        }
    }
}
