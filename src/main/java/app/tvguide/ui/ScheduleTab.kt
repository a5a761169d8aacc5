/*
 * Lists the tabs of the schedule screen: past, future and sources.
 */
package app.tvguide.ui

enum class ScheduleTab { Past, Future, Sources }
