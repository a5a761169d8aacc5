/*
 * Builds the navigation sections for one of two screens, chosen by the constructor used: the EPG
 * source settings page or the store offers page. Both constructors fill the same generic fields
 * and set stateIndex. Each call to invoke rebuilds the whole list from the state values read at
 * that moment. Every item gets a freshly built action object for editing, syncing, deleting,
 * purchasing or restoring.
 */
package app.epg.settings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SettingsBackupRestore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.epg.model.EpgSource
import app.epg.sync.EpgSyncService
import app.tvguide.data.Offer
import app.tvguide.data.OneTimeOffer
import app.tvguide.data.PeriodUnit
import app.tvguide.data.PurchaseRestorer
import app.tvguide.data.SourceRepository
import app.tvguide.data.Store
import app.tvguide.data.StoreInfo
import app.tvguide.data.SubscriptionOffer
import app.tvguide.di.AppDi
import app.tvguide.dialog.DialogHelper
import app.tvguide.icons.CommonIcons
import app.tvguide.navigation.DeletedCallback
import app.tvguide.ui.DateFormatter
import app.tvguide.ui.IconCatalog
import app.tvguide.ui.MoreIcons
import app.tvguide.ui.items.ActionNavItem
import app.tvguide.ui.items.DurationNavItem
import app.tvguide.ui.items.ItemIcon
import app.tvguide.ui.items.LoadingDecoration
import app.tvguide.ui.items.NavSection
import app.tvguide.ui.items.NoDecoration
import app.tvguide.ui.items.TextDecoration
import app.tvguide.ui.items.TextNavItem
import app.tvguide.ui.items.ValueNavItem
import com.personal.nextv327.R
import org.kodein.di.instance

class SettingsItemsProvider: () -> List<NavSection> {
	var context: Context
	var sourceState: State<*>
	/**
	 * In offers mode this holds the selected SKU state, which offerSections compares with each
	 * offer's SKU; the purchase error state goes to arg3 instead.
	 */
	var errorState: MutableState<*>
	var busyState: MutableState<Boolean>
	var dialogs: DialogHelper
	/**
	 * arg0 to arg3 hold mode-specific values as Any, and each section builder casts them back, so
	 * the assignment order in each constructor must match those casts.
	 */
	var arg0: Any
	var arg1: Any
	var arg2: Any
	var arg3: Any
	/**
	 * 0 selects the source settings page and 1 the offers page; only the constructors set it.
	 */
	var stateIndex: Int

	constructor(
		context: Context,
		sourceState: MutableState<EpgSource?>,
		repository: SourceRepository,
		errorState: MutableState<Throwable?>,
		deletingState: MutableState<Boolean>,
		syncService: EpgSyncService,
		syncingState: MutableState<Boolean>,
		dialogs: DialogHelper,
		onDeleted: DeletedCallback
	) {
		// Settings mode stores the syncing flag in arg0, the repository in arg1, the sync service
		// in arg2 and the deleted callback in arg3.
		stateIndex = 0
		this.context = context
		this.sourceState = sourceState
		this.errorState = errorState
		busyState = deletingState
		this.dialogs = dialogs
		arg0 = syncingState
		arg1 = repository
		arg2 = syncService
		arg3 = onDeleted
	}

	constructor(
		context: Context,
		storeInfo: StoreInfo,
		offersState: MutableState<List<Offer>>,
		selectedSkuState: MutableState<String?>,
		onPurchase: Function2<*, *, *>,
		restoringState: MutableState<Boolean>,
		restorer: PurchaseRestorer,
		dialogs: DialogHelper,
		errorState: MutableState<Throwable?>
	) {
		// Offers mode stores the offers list in sourceState, the store info in arg0, the purchase
		// callback in arg1, the restorer in arg2 and the purchase error state in arg3.
		stateIndex = 1
		this.context = context
		sourceState = offersState
		this.errorState = selectedSkuState
		busyState = restoringState
		this.dialogs = dialogs
		arg0 = storeInfo
		arg1 = onPurchase
		arg2 = restorer
		arg3 = errorState
	}

	// Index 0 builds the EPG source page, any other index the offers page
	override fun invoke(): List<NavSection> {
		return when (stateIndex) {
			0 -> settingsSections()
			else -> offerSections()
		}
	}

	@Suppress("UNCHECKED_CAST")
	private fun settingsSections(): List<NavSection> {
		val sourceState = sourceState as State<EpgSource?>
		val errorState = errorState as MutableState<Throwable?>
		val syncingState = arg0 as State<Boolean>
		val repository = arg1 as SourceRepository
		val syncService = arg2 as EpgSyncService
		val onDeleted = arg3 as DeletedCallback
		return buildList {
			add(NavSection(
				"EpgPage.Info",
				context.getString(R.string.information),
				buildList {
					// Values are read from the source at build time, so with no source the fields
					// show empty text or a null duration. The update objects receive the state
					// itself rather than that value.
					add(ValueNavItem(
						"EpgPage.Info.name",
						context.getString(R.string.name),
						ItemIcon(MoreIcons.nameIcon()),
						sourceState.value?.name.orEmpty(),
						UpdateSourceName(errorState, sourceState, repository)::invoke
					))
					add(ValueNavItem(
						"EpgPage.Info.url",
						"Url",
						ItemIcon(MoreIcons.urlIcon()),
						sourceState.value?.url?.toString().orEmpty(),
						UpdateSourceUrl(errorState, sourceState, repository)::invoke
					))
					add(DurationNavItem(
						"EpgPage.Info.refreshInterval",
						context.getString(R.string.refresh_interval),
						ItemIcon(EpgIcons.refreshIcon()),
						sourceState.value?.refreshInterval,
						UpdateRefreshInterval(errorState, sourceState, repository)::invoke,
						DurationKind.RefreshInterval
					))
					add(DurationNavItem(
						"EpgPage.Info.history",
						context.getString(R.string.history),
						ItemIcon(CommonIcons.historyIcon()),
						sourceState.value?.history,
						UpdateHistory(errorState, sourceState, repository)::invoke,
						DurationKind.History
					))
					add(DurationNavItem(
						"EpgPage.Info.timeshift",
						context.getString(R.string.time_offset),
						ItemIcon(IconCatalog.timeOffsetIcon()),
						sourceState.value?.timeshift,
						UpdateTimeOffset(errorState, sourceState, repository)::invoke,
						DurationKind.TimeOffset
					))
				}
			))
			add(NavSection(
				"EpgPage.Actions",
				context.getString(R.string.actions),
				buildList {
					// The subtitle appears only when a last refresh time is recorded. While
					// syncing is true the item shows a loading decoration and is disabled.
					add(ActionNavItem(
						"EpgPage.Actions.refresh",
						context.getString(R.string.sync_now),
						sourceState.value?.lastRefresh?.let {
							context.getString(R.string.last_refresh, DateFormatter.format(it))
						},
						ItemIcon(EpgIcons.refreshIcon()),
						if (syncingState.value) LoadingDecoration else NoDecoration,
						SyncSourceAction(syncService, sourceState)::invoke,
						enabled = !syncingState.value
					))
					// Delete stays enabled and shows a loading decoration while busyState is true;
					// DeleteSourceAction raises and clears that flag itself.
					add(ActionNavItem(
						"EpgPage.Actions.delete",
						context.getString(R.string.delete),
						null,
						ItemIcon(CommonIcons.deleteIcon()),
						if (busyState.value) LoadingDecoration else NoDecoration,
						DeleteSourceAction(context, dialogs, repository, sourceState, busyState, errorState, onDeleted)::invoke,
						destructive = true,
						enabled = true
					))
				}
			))
		}
	}

	@Suppress("UNCHECKED_CAST")
	private fun offerSections(): List<NavSection> {
		val offersState = sourceState as State<List<Offer>>
		val storeInfo = arg0 as StoreInfo
		val onPurchase = arg1 as Function2<*, *, *>
		val restorer = arg2 as PurchaseRestorer
		val purchaseErrorState = arg3 as MutableState<Throwable?>
		return listOf(
			NavSection(
				"NexTvPlus.Offers",
				context.getString(R.string.offers),
				buildList {
					// Adds one action item per offer, in list order.
					for (offer in offersState.value) {
						val key = "NexTvPlus.Offers.${offer.sku}"
						val name = offer.name
						val description = when (offer) {
							is OneTimeOffer -> context.getString(R.string.unique_payment)
							is SubscriptionOffer -> {
								val price = offer.price
								val period = offer.period
								val count = period.count
								// The context for the month and year labels comes from the app's
								// Kodein container, not from the stored context.
								val appContext: Context by AppDi.current().di.instance()
								// For example, a price of 4.99 with a period of 1 Week gives "4.99
								// / 1 Week"; Month and Year take their labels from resources
								// instead.
								val unitLabel = when (period.unit) {
									PeriodUnit.Day -> "Day"
									PeriodUnit.Week -> "Week"
									PeriodUnit.Month -> appContext.getString(R.string.month)
									PeriodUnit.Year -> appContext.getString(R.string.year)
								}
								"$price / $count $unitLabel"
							}
						}
						// The offer whose SKU equals the selected SKU shows a loading decoration
						// in place of its price. With a null selection, every offer shows its
						// price.
						val trailing = if (offer.sku == errorState.value as String?)
							LoadingDecoration
						else
							TextDecoration(offer.price)
						add(ActionNavItem(
							key,
							name,
							description,
							NoDecoration,
							trailing,
							PurchaseOfferAction(onPurchase, offer)::invoke
						))
					}
					// Any store other than Google adds a notice item after the offers.
					if (storeInfo.store != Store.Google) {
						add(TextNavItem(
							"NexTvPlus.Offers.notGooglePlayInfo",
							context.getString(R.string.play_store_not_available)
						))
					}
				}
			),
			NavSection(
				"NexTvPlus.Actions",
				context.getString(R.string.restore_purchases),
				buildList {
					// Restore shows a loading decoration and is disabled while busyState is true;
					// RestorePurchasesAction sets that flag during its run.
					add(ActionNavItem(
						"NexTvPlus.Actions.restorePurchases",
						context.getString(R.string.restore_purchases),
						null,
						ItemIcon(Icons.Outlined.SettingsBackupRestore),
						if (busyState.value) LoadingDecoration else NoDecoration,
						RestorePurchasesAction(restorer, busyState, dialogs, context, purchaseErrorState)::invoke,
						destructive = false,
						enabled = !busyState.value
					))
					add(TextNavItem(
						"NexTvPlus.Actions.restorePurchasesDesc",
						context.getString(R.string.restore_purchases_description)
					))
				}
			)
		)
	}

}
