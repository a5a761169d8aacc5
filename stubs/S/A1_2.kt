// Stand-in for Compose's CompositionLocal: only its default value.
package S

class A1_2(val d: Any?)
