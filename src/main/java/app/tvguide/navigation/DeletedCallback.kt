package app.tvguide.navigation

/** Called once a source has been deleted. */
fun interface DeletedCallback {
	operator fun invoke()
}
