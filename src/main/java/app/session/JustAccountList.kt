package app.session

import app.server.value.PopJoin

internal object JustAccountList : j.b.o<List<PopJoin>?, j.h_2<PopJoin>> {
    override fun a(list: List<PopJoin>?): j.h_2<PopJoin> = wrapList(list)

    /**
     * A null list is forwarded as is, with no check here.
     */
    fun wrapList(list: List<PopJoin>?): j.h_2<PopJoin> = j.h_2.a(list)
}
