// Stand-in for Compose's TextStyle.
package K0

class S_2
