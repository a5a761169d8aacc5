/*
 * The Application subclass builds the app's Kodein container of singletons and publishes itself in
 * current during onCreate, where activities read it. Each binding is built once, on first request.
 * SettingsStore, SourceRepository, the sync service and store detection all receive this
 * Application as their Context.
 */
package app.tvguide.di

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.epg.settings.PremiumActive
import app.epg.settings.PremiumStatus
import app.epg.settings.SettingsStore
import app.epg.sync.EpgSyncService
import app.tvguide.data.PurchaseRestorer
import app.tvguide.data.SourceRepository
import app.tvguide.data.StoreInfo
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import signin.SignInClient
import store.AppStore

/** The application: holds the app's objects. */
class AppDi : Application() {
	val di = DI {
		bindSingleton<Context> { this@AppDi }
		bindSingleton { SettingsStore(instance()) }
		bindSingleton { SourceRepository(instance()) }
		bindSingleton { EpgSyncService(instance(), instance(), instance()) }
		bindSingleton { AppStore() }
		bindSingleton { SignInClient() }
		bindSingleton { StoreInfo.of(instance()) }
		bindSingleton<MutableState<PremiumStatus>> { mutableStateOf(PremiumStatus.FREE) }
		bindSingleton {
			val store: AppStore = instance()
			val premium: MutableState<PremiumStatus> = instance()
			// Each restored SKU in turn marks premium active, so the last one wins. Any exception
			// from the store becomes a failed Result instead of being thrown.
			PurchaseRestorer { runCatching { store.restore().onEach { premium.value = PremiumActive(it) } } }
		}
	}

	override fun onCreate() {
		super.onCreate()
		current = this
	}

	companion object {
		private lateinit var current: AppDi

		fun current() = current
	}
}
