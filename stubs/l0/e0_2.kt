// Stand-in for Compose's SolidColor: the real one under the lowered name.
package l0

typealias e0_2 = androidx.compose.ui.graphics.SolidColor
