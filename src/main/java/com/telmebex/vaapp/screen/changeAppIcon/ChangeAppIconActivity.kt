package com.telmebex.vaapp.screen.changeAppIcon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appicon.AppIcon
import com.raltevo.android.vhbuildertools.changeappicon.ActivityUnregisterer
import com.raltevo.android.vhbuildertools.changeappicon.AppIconPresenter
import com.raltevo.android.vhbuildertools.changeappicon.AppIconPresenterImpl
import com.raltevo.android.vhbuildertools.changeappicon.AppIconView
import com.raltevo.android.vhbuildertools.databinding.ChangeAppIconListOptionBinding
import com.raltevo.android.vhbuildertools.databinding.ModulesChangeAppIconBinding
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.injection.ChangeAppIconActivityInjector
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * The More tab's "change app icon" screen: the launcher aliases as a list, the active one marked;
 * a tap hands the choice to the presenter, which switches the alias.
 */
class ChangeAppIconActivity : AppCompatActivity(), AppIconView, GeneratedComponentManager<Any> {

    @Inject
    lateinit var analyticsManager: AnalyticsEventListener

    private val componentManager = ActivityComponentManager(this)
    private var injected = false

    private lateinit var binding: ModulesChangeAppIconBinding
    private lateinit var presenter: AppIconPresenter
    private val adapter = IconAdapter()

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ChangeAppIconActivityInjector).inject(this)
        }
    }

    override val context: Context?
        get() = if (isDestroyed) null else this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModulesChangeAppIconBinding(null, layoutInflater.inflate(LayoutIds.modules_change_app_icon, null))
        setContentView(binding.root)
        binding.listToolbar.setNavigationOnClickListener { finish() }
        binding.listRecycler.layoutManager = LinearLayoutManager(this)
        binding.listRecycler.adapter = adapter
        presenter = AppIconPresenterImpl(this, ActivityUnregisterer(this), analyticsManager)
        presenter.onViewCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun showTitle(title: String) {
        binding.listToolbar.title = title
    }

    override fun showIconList(icons: List<AppIcon>) {
        adapter.icons = icons
        adapter.notifyDataSetChanged()
    }

    override fun showAnnouncement(announcement: String) {
        binding.root.announceForAccessibility(announcement)
    }

    override fun showAlert(title: String, details: String, dismiss: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(details)
            .setPositiveButton(dismiss, null)
            .show()
    }

    private class IconHolder(val binding: ChangeAppIconListOptionBinding) : RecyclerView.ViewHolder(binding.root)

    /** One row (change_app_icon_list_option) per icon; a tap selects it. */
    private inner class IconAdapter : RecyclerView.Adapter<IconHolder>() {
        var icons: List<AppIcon> = emptyList()

        override fun getItemCount(): Int = icons.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder =
            IconHolder(
                ChangeAppIconListOptionBinding(
                    null,
                    LayoutInflater.from(parent.context).inflate(LayoutIds.change_app_icon_list_option, parent, false)
                )
            )

        override fun onBindViewHolder(holder: IconHolder, position: Int) {
            val icon = icons[position]
            holder.binding.setViewModel(icon)
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener { presenter.selectIcon(icon) }
        }
    }
}
