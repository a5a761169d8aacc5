/*
 * Stores EPG sources in one SQLite table and mirrors the whole table in the sources state,
 * reloading it after every add, update or delete so that readers see the change. Durations are
 * stored as whole milliseconds, and lastRefresh as epoch milliseconds or NULL. load reads columns
 * by position, so their order must match the CREATE TABLE statement.
 */
package app.tvguide.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.mutableStateOf
import app.epg.model.EpgSource
import java.net.URI
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

/** The EPG sources, kept in SQLite. */
class SourceRepository(context: Context) : SQLiteOpenHelper(context, "sources.db", null, 1) {
	/** Every stored source in the order they were added; each change reloads it. */
	val sources = mutableStateOf(load())

	override fun onCreate(db: SQLiteDatabase) {
		db.execSQL(
			"CREATE TABLE sources (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, url TEXT NOT NULL, " +
				"refresh_interval INTEGER NOT NULL, history INTEGER NOT NULL, timeshift INTEGER NOT NULL, last_refresh INTEGER)"
		)
	}

	override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

	/** Stores a new source refreshed daily, with a week of history and no time offset. */
	fun add(name: String, url: URI): EpgSource {
		// The id given here is not stored, because values writes no id column; SQLite assigns the
		// id and insertOrThrow returns it.
		val id = writableDatabase.insertOrThrow("sources", null, values(EpgSource(0, name, url, 1.days, 7.days, Duration.ZERO, null)))
		sources.value = load()
		return sources.value.first { it.id == id }
	}

	fun update(source: EpgSource) = write(source) { update("sources", values(source), "id = ?", it) }

	fun delete(source: EpgSource) = write(source) { delete("sources", "id = ?", it) }

	private fun write(source: EpgSource, change: SQLiteDatabase.(Array<String>) -> Int) {
		// Exactly one row must change. An id missing from the table changes zero rows and throws
		// IllegalStateException, and in that case sources is not reloaded.
		check(writableDatabase.change(arrayOf(source.id.toString())) == 1) { "No EPG source ${source.id}" }
		sources.value = load()
	}

	private fun values(source: EpgSource) = ContentValues().apply {
		put("name", source.name)
		put("url", source.url.toString())
		// Sub-millisecond parts are dropped: 1.5 ms is stored as 1.
		put("refresh_interval", source.refreshInterval.inWholeMilliseconds)
		put("history", source.history.inWholeMilliseconds)
		put("timeshift", source.timeshift.inWholeMilliseconds)
		put("last_refresh", source.lastRefresh?.toEpochMilli())
	}

	private fun load(): List<EpgSource> = readableDatabase.query("sources", null, null, null, null, null, "id").use { row ->
		generateSequence {
			if (!row.moveToNext()) null else EpgSource(
				row.getLong(0), row.getString(1), URI(row.getString(2)), row.getLong(3).milliseconds,
				row.getLong(4).milliseconds, row.getLong(5).milliseconds,
				if (row.isNull(6)) null else Instant.ofEpochMilli(row.getLong(6)),
			)
		}.toList()
	}
}
