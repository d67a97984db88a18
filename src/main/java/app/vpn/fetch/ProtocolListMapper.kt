package app.vpn.fetch

import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import j.b.o
import j.h_2

internal object ProtocolListMapper : o<JsonProtocolList, h_2<JsonProtocol>> {

    /**
     * Used by ProtocolListFetcher. Its body matches ProtocolListExtractor.
     */
    public override fun a(list: JsonProtocolList): h_2<JsonProtocol> {
        return h_2.a(list.a())
    }
}
