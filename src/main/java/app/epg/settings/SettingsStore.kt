/*
 * Keeps the app's preferences in one private SharedPreferences file and exposes them as typed
 * properties with defaults. Each small action class writes one property when the settings screen
 * invokes it with the new value. Every read goes back to the file, so nothing is cached here, and
 * writes use apply, which stores asynchronously.
 */
package app.epg.settings

import android.content.Context

/** The app's preferences, kept in SharedPreferences. */
class SettingsStore(context: Context) {
	private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

	var historyEnabled: Boolean
		get() = preferences.getBoolean("history", true)
		set(value) = preferences.edit().putBoolean("history", value).apply()

	var animationsEnabled: Boolean
		get() = preferences.getBoolean("animations", true)
		set(value) = preferences.edit().putBoolean("animations", value).apply()

	/**
	 * A missing key falls back to Home; a stored name that matches no StartupScreen constant makes
	 * valueOf throw.
	 */
	var startupOption: StartupScreen
		get() = StartupScreen.valueOf(preferences.getString("startup", null) ?: StartupScreen.Home.name)
		set(value) = preferences.edit().putString("startup", value.name).apply()

	var userAgent: String
		get() = preferences.getString("user_agent", null) ?: "NexTv"
		set(value) = preferences.edit().putString("user_agent", value).apply()

	val dns = Dns()

	/**
	 * Inner, so it uses the same preferences file as the outer store.
	 */
	inner class Dns {
		var config: DnsConfig
			get() = DnsConfig.valueOf(preferences.getString("dns", null) ?: DnsConfig.System.name)
			set(value) = preferences.edit().putString("dns", value.name).apply()
	}
}

class HistoryToggleAction(private val preferences: SettingsStore) : (Boolean) -> Unit {
	override fun invoke(enabled: Boolean) {
		preferences.historyEnabled = enabled
	}
}

class GraphicsToggleAction(private val preferences: SettingsStore) : (Boolean) -> Unit {
	override fun invoke(enabled: Boolean) {
		preferences.animationsEnabled = enabled
	}
}

class StartupScreenAction(private val preferences: SettingsStore) : (StartupScreen) -> Unit {
	override fun invoke(screen: StartupScreen) {
		preferences.startupOption = screen
	}
}

class DnsAction(private val preferences: SettingsStore) : (DnsConfig) -> Unit {
	override fun invoke(config: DnsConfig) {
		preferences.dns.config = config
	}
}

/**
 * Suspend only so that it fits the ValueNavItem action type; the write itself does not suspend.
 */
class UserAgentAction(private val preferences: SettingsStore) : suspend (String) -> Unit {
	override suspend fun invoke(userAgent: String) {
		preferences.userAgent = userAgent
	}
}
