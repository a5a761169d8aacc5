/*
 * Holds the actions the source settings page runs. Each UpdateSource subclass supplies one
 * copy-with-change lambda, and the shared invoke applies it to the loaded source and saves the
 * result through the repository on the IO dispatcher. A failure, including a bad URL, lands in
 * errorState rather than being thrown. While no source is loaded, nothing happens.
 */
package app.epg.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.epg.model.EpgSource
import app.epg.sync.EpgSyncService
import app.tvguide.data.Offer
import app.tvguide.data.SourceRepository
import app.tvguide.util.runCatchingIn
import kotlinx.coroutines.Dispatchers
import kotlin.time.Duration

/** Saves the loaded source with one value changed; a failure goes to errorState. */
open class UpdateSource<T>(
	val errorState: MutableState<Throwable?>,
	val sourceState: State<EpgSource?>,
	val repository: SourceRepository,
	private val change: EpgSource.(T) -> EpgSource,
) {
	suspend operator fun invoke(value: T) {
		val source = sourceState.value ?: return
		// The change lambda runs inside runCatchingIn, so its own exceptions are caught too. For
		// example, entering "abc" as a URL is not absolute, so EpgSource.url throws and the error
		// ends up in errorState.
		repository.runCatchingIn(Dispatchers.IO) { update(source.change(value)) }
			.exceptionOrNull()?.let { errorState.value = it }
	}
}

class UpdateSourceName(errorState: MutableState<Throwable?>, sourceState: State<EpgSource?>, repository: SourceRepository) :
	UpdateSource<String>(errorState, sourceState, repository, { copy(name = it) })

class UpdateSourceUrl(errorState: MutableState<Throwable?>, sourceState: State<EpgSource?>, repository: SourceRepository) :
	UpdateSource<String>(errorState, sourceState, repository, { copy(url = EpgSource.url(it)) })

class UpdateRefreshInterval(errorState: MutableState<Throwable?>, sourceState: State<EpgSource?>, repository: SourceRepository) :
	UpdateSource<Duration>(errorState, sourceState, repository, { copy(refreshInterval = it) })

class UpdateHistory(errorState: MutableState<Throwable?>, sourceState: State<EpgSource?>, repository: SourceRepository) :
	UpdateSource<Duration>(errorState, sourceState, repository, { copy(history = it) })

class UpdateTimeOffset(errorState: MutableState<Throwable?>, sourceState: State<EpgSource?>, repository: SourceRepository) :
	UpdateSource<Duration>(errorState, sourceState, repository, { copy(timeshift = it) })

class SyncSourceAction(private val syncService: EpgSyncService, private val sourceState: State<EpgSource?>) {
	suspend operator fun invoke() {
		// Returns without syncing while no source is loaded.
		syncService.sync(sourceState.value ?: return)
	}
}

/** Runs onPurchase, a `suspend (Offer) -> Unit`, with the offer. */
class PurchaseOfferAction(private val onPurchase: Function2<*, *, *>, private val offer: Offer) {
	@Suppress("UNCHECKED_CAST")
	suspend operator fun invoke() = (onPurchase as suspend (Offer) -> Unit)(offer)
}
