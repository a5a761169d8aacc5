/*
 * Describes what the store sells and where the app was installed from. Both offer kinds share a
 * SKU, a name and a price; a subscription adds a billing period such as 1 Month. StoreInfo.of asks
 * the package manager for the installer package, using the install-source API from API level 30
 * on, and PurchaseRestorer reports SKUs bought before.
 */
package app.tvguide.data

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

sealed class Offer {
	abstract val sku: String
	abstract val name: String
	abstract val price: String
}

class OneTimeOffer(override val sku: String, override val name: String, override val price: String) : Offer()

class SubscriptionOffer(
	override val sku: String,
	override val name: String,
	override val price: String,
	val period: Period,
) : Offer() {
	class Period(val count: Int, val unit: PeriodUnit)
}

enum class PeriodUnit { Day, Week, Month, Year }

enum class Store { Google, Other }

class StoreInfo(val store: Store) {
	companion object {
		/** Google only when the Play Store's package installed the app. */
		fun of(context: Context): StoreInfo {
			val installer = try {
				if (Build.VERSION.SDK_INT >= 30) context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
				else @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
			} catch (unknown: PackageManager.NameNotFoundException) {
				// An unknown package counts as having no installer, which gives Store.Other.
				null
			}
			return StoreInfo(if (installer == "com.android.vending") Store.Google else Store.Other)
		}
	}
}

/** Finds the purchases already made; their SKUs on success. */
fun interface PurchaseRestorer {
	fun restore(): Result<List<String>>
}
