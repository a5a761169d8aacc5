/*
 * Builds the offers page with SettingsItemsProvider from test-owned state and checks its two
 * sections: offers, then restore. The offer section lists each offer with its price, shows loading
 * for the selected SKU and, unless the store is Google, ends with a notice. Restoring goes through
 * a PurchaseRestorer, waits on a confirmation dialog, updates the premium state held in the app's
 * DI and reports failures into errorState.
 */
package app

import android.content.DialogInterface
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.epg.settings.PremiumActive
import app.epg.settings.PremiumStatus
import app.epg.settings.SettingsItemsProvider
import app.tvguide.data.Offer
import app.tvguide.data.OneTimeOffer
import app.tvguide.data.PeriodUnit
import app.tvguide.data.PurchaseRestorer
import app.tvguide.data.Store
import app.tvguide.data.StoreInfo
import app.tvguide.data.SubscriptionOffer
import app.tvguide.di.AppDi
import app.tvguide.dialog.DialogHelper
import app.tvguide.ui.items.ActionNavItem
import app.tvguide.ui.items.LoadingDecoration
import app.tvguide.ui.items.TextDecoration
import androidx.compose.runtime.MutableState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.AppStore
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class OffersPageTest {
	private val activity = launch()
	private val errorState = mutableStateOf<Throwable?>(null)
	private val restoring = mutableStateOf(false)
	/**
	 * Starts on "q", so the quarter offer shows LoadingDecoration instead of its price.
	 */
	private val selectedSku = mutableStateOf<String?>("q")
	private val purchased = mutableListOf<Offer>()
	/**
	 * Records each offer handed to the purchase callback.
	 */
	private val onPurchase: suspend (Offer) -> Unit = { purchased += it }
	private val offers = listOf(
		OneTimeOffer("life", "For life", "9 €"),
		SubscriptionOffer("q", "Quarter", "5 €", SubscriptionOffer.Period(3, PeriodUnit.Month)),
		SubscriptionOffer("w", "Fortnight", "1 €", SubscriptionOffer.Period(2, PeriodUnit.Week)),
	)

	/**
	 * The restorer defaults to the one bound in the app's DI; a test passes a lambda to force a
	 * result.
	 */
	private fun page(store: Store, restorer: PurchaseRestorer = AppDi.current().di.direct.instance()) = SettingsItemsProvider(
		activity, StoreInfo(store), mutableStateOf(offers), selectedSku, onPurchase as Function2<*, *, *>, restoring, restorer,
		DialogHelper(activity), errorState,
	)()

	@Test
	fun offersThenStoreNoticeThenRestore() {
		val (offerSection, actions) = page(Store.Other)
		val items = offerSection.items.filterIsInstance<ActionNavItem>()
		// One-time offers read "Unique payment"; subscriptions read price / count unit, e.g. 5 € /
		// 3 Month.
		assertEquals(listOf("Unique payment", "5 € / 3 Month", "1 € / 2 Week"), items.map { it.subtitle })
		// Each offer shows its price as text, except the selected "q", which shows loading.
		assertEquals(listOf("9 €", LoadingDecoration, "1 €"), items.map { (it.action as? TextDecoration)?.text ?: it.action })
		// With Store.Other the section ends with a notice after the three offers; with
		// Store.Google it holds only the offers.
		assertEquals("NexTvPlus.Offers.notGooglePlayInfo", offerSection.items.last().key)
		assertEquals(3, page(Store.Google)[0].items.size)
		assertEquals(listOf("restorePurchases", "restorePurchasesDesc"), actions.items.map { it.key.substringAfterLast('.') })
		// Clicking the fortnight offer passes it to onPurchase.
		runMain { items[2].click() }
		assertEquals(listOf(offers[2]), purchased)
	}

	@Test
	fun restoreShowsDoneOrReportsFailure() {
		// Records the lifetime SKU so the restore has something to find.
		AppDi.current().di.direct.instance<AppStore>().recordPurchase("life")
		// The restore suspends on its dialog, and restoring stays true while it waits.
		val job = start { (page(Store.Google)[1].items[0] as ActionNavItem).click() }
		val shown = shadowOf(dialog())
		assertEquals(listOf("Information", "Operation done", true), listOf(shown.title, shown.message, restoring.value))
		// The dialog offers OK only, with the negative button hidden.
		assertEquals("OK" to View.GONE, dialog().getButton(DialogInterface.BUTTON_POSITIVE).text to dialog().getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
		clickDialog(DialogInterface.BUTTON_POSITIVE)
		job.finish()
		// After OK, premium becomes active with the restored SKU.
		assertEquals(PremiumActive("life"), AppDi.current().di.direct.instance<MutableState<PremiumStatus>>().value)
		// A failing restorer puts its exception in errorState and sets restoring back to false.
		runMain { (page(Store.Google) { Result.failure(IOException("offline")) }[1].items[0] as ActionNavItem).click() }
		assertEquals("offline" to false, errorState.value?.message to restoring.value)
	}

	@Test
	fun storeComesFromTheInstaller() {
		assertEquals(Store.Other, StoreInfo.of(activity).store)
		// Once the install source is the Play Store's installer package, StoreInfo reports Google.
		shadowOf(activity.packageManager).setInstallSourceInfo(activity.packageName, "com.android.vending", "com.android.vending")
		assertEquals(Store.Google, StoreInfo.of(activity).store)
	}
}
