package app.epg.ui

import java.time.Instant

/** A program of the guide: its title may be missing. */
class EpgProgram(val title: String?, val start: Instant, val end: Instant)

/** An EPG list entry showing one [program]. */
class EpgProgramItem(val program: EpgProgram)
