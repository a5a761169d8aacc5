// Stand-in for Compose's Composer type.
package S

interface o_2
