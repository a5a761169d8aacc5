package app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app under Robolectric and prints its screen, top to bottom: `mvn -B test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
	@Test
	fun start() = launch().texts().forEach { println(it.replace("\n", " | ")) }
}
