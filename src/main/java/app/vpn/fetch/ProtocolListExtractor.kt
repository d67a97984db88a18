package app.vpn.fetch

import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import j.b.o
import j.h_2

object ProtocolListExtractor : o<JsonProtocolList, h_2<JsonProtocol>> {

    /**
     * ResourceLoader uses this for bundled data. ProtocolListMapper has the same body.
     */
    override fun a(list: JsonProtocolList): h_2<JsonProtocol> {
        return h_2.a(list.a())
    }
}
