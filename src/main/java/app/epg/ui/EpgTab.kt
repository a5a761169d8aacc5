/*
 * Lists the three tabs of an EPG screen: info, sources and guide.
 */
package app.epg.ui

enum class EpgTab { Info, Sources, Epg }
