/*
 * How a DialogHelper dialog ended: the positive button, the negative button, or closed without
 * either.
 */
package app.tvguide.prompt

enum class DialogResult { Confirmed, Cancelled, Dismissed }
