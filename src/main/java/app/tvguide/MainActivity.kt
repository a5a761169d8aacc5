/*
 * Runs the settings pages with plain views. A page is a provider returning sections of items, and
 * render turns them into TextViews in a scrolling list. A tap launches a coroutine that acts by
 * item type: it opens a dialog, calls the item's action or switches page. Any failure goes to the
 * page's errorState and is shown as an alert on the next render. A global snapshot write observer
 * rebuilds the page after any state write, so repository reloads and sync progress appear on their
 * own.
 */
package app.tvguide

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import app.epg.model.EpgSource
import app.epg.settings.AccountAction
import app.epg.settings.AddEpgSourceAction
import app.epg.settings.EpgSourceAction
import app.epg.settings.PremiumAction
import app.epg.settings.PremiumActive
import app.epg.settings.PremiumStatus
import app.epg.settings.RootPageItemsProvider
import app.epg.settings.SettingsItemsProvider
import app.epg.settings.SettingsStore
import app.epg.sync.EpgSyncService
import app.tvguide.data.Offer
import app.tvguide.data.PurchaseRestorer
import app.tvguide.data.SourceRepository
import app.tvguide.data.StoreInfo
import app.tvguide.di.AppDi
import app.tvguide.dialog.DialogHelper
import app.tvguide.ui.items.ActionNavItem
import app.tvguide.ui.items.ChoiceNavItem
import app.tvguide.ui.items.DurationNavItem
import app.tvguide.ui.items.ItemDecoration
import app.tvguide.ui.items.LoadingDecoration
import app.tvguide.ui.items.NavAction
import app.tvguide.ui.items.NavItem
import app.tvguide.ui.items.NavSection
import app.tvguide.ui.items.SettingItem
import app.tvguide.ui.items.TextDecoration
import app.tvguide.ui.items.TextNavItem
import app.tvguide.ui.items.ToggleNavItem
import app.tvguide.ui.items.ValueNavItem
import com.personal.nextv327.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import kotlin.time.toDuration

/** Shows the settings pages as a plain list of views and runs their items. */
class MainActivity : Activity() {
	/**
	 * The Application sets current in its onCreate, which runs before any activity is created. The
	 * instances below are resolved on first use.
	 */
	private val di = AppDi.current().di
	private val repository: SourceRepository by di.instance()
	private val syncService: EpgSyncService by di.instance()
	private val premium: MutableState<PremiumStatus> by di.instance()
	private val preferences: SettingsStore by di.instance()
	private val storeInfo: StoreInfo by di.instance()
	private val restorer: PurchaseRestorer by di.instance()
	private val store: store.AppStore by di.instance()
	private val signIn: signin.SignInClient by di.instance()
	/**
	 * Runs on the main thread and is cancelled in onDestroy; a cancelled dialog coroutine
	 * dismisses its dialog.
	 */
	private val scope = MainScope()
	private val dialogs = DialogHelper(this)
	private lateinit var list: LinearLayout
	private lateinit var stateWrites: ObserverHandle

	// The shown page, the error state its actions write to, and the source it shows, if any.
	private var page: () -> List<NavSection> = { emptyList() }
	/**
	 * show replaces this with the new page's own state, so later writes to an earlier page's state
	 * are no longer shown as errors.
	 */
	private var errorState = mutableStateOf<Throwable?>(null)
	private var sourceState: MutableState<EpgSource?>? = null
	private var onRoot = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
		setContentView(ScrollView(this).apply { addView(list) })
		// A state written by an action, on any thread, builds the shown page again.
		stateWrites = Snapshot.registerGlobalWriteObserver { list.post { Snapshot.sendApplyNotifications(); render() } }
		showRoot()
	}

	override fun onDestroy() {
		stateWrites.dispose()
		scope.cancel()
		super.onDestroy()
	}

	/** Back from a page returns to the root page. */
	@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
	override fun onBackPressed() {
		if (onRoot) super.onBackPressed() else showRoot()
	}

	/**
	 * The page, its source and its error state are set together, so render never pairs a page with
	 * another page's states. Pages without a source get a fresh error state.
	 */
	private fun show(provider: () -> List<NavSection>, source: MutableState<EpgSource?>? = null, error: MutableState<Throwable?> = mutableStateOf(null)) {
		page = provider
		sourceState = source
		errorState = error
		// Checked by type: any other provider, such as a source page or the offers page, makes
		// back return to the root.
		onRoot = provider is RootPageItemsProvider
		render()
	}

	private fun showRoot() = show(
		RootPageItemsProvider(mutableStateOf(emptyList()), repository.sources, this, signIn.account, premium, preferences, dialogs)
	)

	private fun showSource(source: EpgSource) {
		// The page gets its own states, which show also keeps so that render can refresh the
		// source and report errors. The trailing lambda, when the provider calls it, returns to
		// the root.
		val sourceState = mutableStateOf<EpgSource?>(source)
		val errorState = mutableStateOf<Throwable?>(null)
		show(SettingsItemsProvider(
			this, sourceState, repository, errorState, mutableStateOf(false), syncService, syncService.syncing, dialogs
		) { showRoot() }, sourceState, errorState)
	}

	private fun showOffers() {
		val errorState = mutableStateOf<Throwable?>(null)
		val selectedSku = mutableStateOf<String?>(null)
		// Marks the offer being bought while the purchase runs and clears the mark in finally,
		// even when getOrThrow throws, so the failure still reaches the caller. On success,
		// premium holds the returned SKU.
		val onPurchase: suspend (Offer) -> Unit = { offer ->
			selectedSku.value = offer.sku
			try {
				premium.value = PremiumActive(store.purchase(offer.sku).getOrThrow())
			} finally {
				selectedSku.value = null
			}
		}
		show(SettingsItemsProvider(
			this, storeInfo, mutableStateOf(store.catalogue), selectedSku, onPurchase as Function2<*, *, *>, mutableStateOf(false), restorer, dialogs, errorState
		), error = errorState)
	}

	private fun render() {
		// Re-reads the shown source by id from the repository's current list, so edits and syncs
		// show their new values, and a deleted source becomes null. For example, after source 3
		// syncs, the repository reloads and this picks up source 3 with its new lastRefresh.
		sourceState?.let { state -> state.value = repository.sources.value.find { it.id == state.value?.id } }
		// An error is shown once: clearing it before the alert launches keeps the next render from
		// showing it again. The empty negative label leaves only the OK button.
		errorState.value?.let { error ->
			errorState.value = null
			scope.launch { dialogs.alert(getString(R.string.information), error.message ?: error.toString(), getString(R.string.ok), "") }
		}
		// The whole list is rebuilt from page() on every render, so each click handler holds the
		// item as it was just shown.
		list.removeAllViews()
		for (section in page()) {
			list.addView(TextView(this).apply { text = section.title; setTypeface(null, Typeface.BOLD); setPadding(32, 32, 32, 8) })
			for (item in section.items) {
				list.addView(TextView(this).apply { text = describe(item); setPadding(32, 16, 32, 16); setOnClickListener { run(item) } })
			}
		}
	}

	/**
	 * The when has no else branch over the sealed SettingItem, so a new item type must be handled
	 * here before this compiles. A duration is written in its kind's unit, so a one-day refresh
	 * interval reads 24h.
	 */
	private fun describe(item: SettingItem): String = when (item) {
		is NavItem -> lines(item.title, item.subtitle)
		is ToggleNavItem -> lines(item.title, item.subtitle, if (item.checked) "On" else "Off")
		is ChoiceNavItem<*> -> lines(item.title, label(item))
		is ValueNavItem -> lines(item.title, item.value)
		is DurationNavItem -> lines(item.title, item.value?.toString(item.kind.unit))
		is ActionNavItem -> lines(item.title, item.subtitle, decoration(item.action))
		is TextNavItem -> item.text
	}

	/**
	 * A generic helper, so the star-projected item's formatter can be called with that item's own
	 * value.
	 */
	private fun <T> label(item: ChoiceNavItem<T>) = item.labelFormatter(item.value)

	/**
	 * Only text and loading decorations add a line; icons and the other decorations are left out
	 * of this text-only view.
	 */
	private fun decoration(decoration: ItemDecoration) = when (decoration) {
		is TextDecoration -> decoration.text
		LoadingDecoration -> "…"
		else -> null
	}

	/**
	 * Drops null and empty parts: lines("Name", null, "") gives just "Name".
	 */
	private fun lines(vararg parts: String?) = parts.filterNot { it.isNullOrEmpty() }.joinToString("\n")

	/**
	 * Each tap runs in its own coroutine, and any exception from a dialog or an item's action is
	 * stored in errorState.
	 */
	private fun run(item: SettingItem) = scope.launch {
		runCatching {
			// A toggle sends the opposite of its shown state. A duration is asked for as a whole
			// number in its kind's unit and converted back: a 7-day history is prefilled as 7, and
			// typing 14 saves 14 days. Text that is not a number throws in toLong. A cancelled
			// dialog returns null and changes nothing. A disabled action item ignores the tap.
			when (item) {
				is ToggleNavItem -> item.action(!item.checked)
				is ChoiceNavItem<*> -> choose(item)
				is ValueNavItem -> dialogs.ask(item.title, item.value)?.let { item.action(it) }
				is DurationNavItem -> dialogs.ask(item.title, item.value?.toLong(item.kind.unit)?.toString().orEmpty())
					?.let { item.action(it.trim().toLong().toDuration(item.kind.unit)) }
				is ActionNavItem -> if (item.enabled) item.click()
				is NavItem -> open(item.action)
				is TextNavItem -> Unit
			}
		}.onFailure { errorState.value = it }
		// Rebuilds the page once the action has finished, which shows the item's new value and any
		// error stored above.
		render()
	}

	private suspend fun <T> choose(item: ChoiceNavItem<T>) {
		// Labels are built in option order, so the picked index maps straight back to its option.
		// Closing the list without picking gives null, and nothing changes.
		dialogs.choose(item.title, item.options.map(item.labelFormatter))?.let { item.action(item.options[it]) }
	}

	/** Pages that are not part of this app's screens (playlists, history, interface, player) open nothing. */
	private suspend fun open(action: NavAction) {
		// Adding a source asks for a URL and uses it as the name too. EpgSource.url rejects a
		// non-absolute address before anything is inserted, and on success the new source's page
		// opens. A sign-in failure is rethrown for run to report.
		when (action) {
			is EpgSourceAction -> showSource(action.source)
			is AddEpgSourceAction -> dialogs.ask(getString(R.string.add_a_source), "")?.let { url ->
				showSource(withContext(Dispatchers.IO) { repository.add(url, EpgSource.url(url)) })
			}
			is PremiumAction -> showOffers()
			is AccountAction -> signIn.signIn().getOrThrow()
		}
	}
}
