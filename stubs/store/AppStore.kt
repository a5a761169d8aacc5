// Stand-in for the app store's billing service, which is not rebuilt here: a fixed product catalogue,
// every purchase answers unpaid, and a restore finds only what a test's own call recorded.
package store

import app.tvguide.data.Offer
import app.tvguide.data.OneTimeOffer
import app.tvguide.data.PeriodUnit
import app.tvguide.data.SubscriptionOffer

class AppStore {
	val catalogue: List<Offer> = listOf(
		SubscriptionOffer("nextv_plus_month", "NexTv+ monthly", "2.99 €", SubscriptionOffer.Period(1, PeriodUnit.Month)),
		SubscriptionOffer("nextv_plus_year", "NexTv+ yearly", "24.99 €", SubscriptionOffer.Period(1, PeriodUnit.Year)),
		OneTimeOffer("nextv_plus_lifetime", "NexTv+ for life", "49.99 €"),
	)
	private val purchases = mutableListOf<String>()

	/** No payment can be made through the stand-in. */
	fun purchase(sku: String): Result<String> = Result.failure(IllegalStateException("Payment for $sku was not made"))

	/** For tests only: records a purchase as if it had been paid. */
	fun recordPurchase(sku: String) {
		purchases += sku
	}

	fun restore(): List<String> = purchases.toList()
}
