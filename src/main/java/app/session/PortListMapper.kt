/*
 * Turns each port number into PortOptions, keeping order; an empty list maps to an empty list.
 */
package app.session

import app.vpn.model3.PortOptions

internal object PortListMapper : rx.functions.Func1<List<Int>, List<PortOptions>> {
    override fun call(list: List<Int>): List<PortOptions> = toPortList(list)

    fun toPortList(list: List<Int>): List<PortOptions> = list.map { PortOptions(it) }
}
