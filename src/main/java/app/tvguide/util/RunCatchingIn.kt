package app.tvguide.util

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Runs [block] on the receiver in [context], its outcome as a [Result]. */
suspend fun <T, R> T.runCatchingIn(context: CoroutineContext, block: T.() -> R): Result<R> =
	withContext(context) { runCatching { block() } }
