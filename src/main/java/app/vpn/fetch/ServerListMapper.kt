package app.vpn.fetch

import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.api.model.json.JsonServerList
import j.b.o
import j.h_2

internal object ServerListMapper : o<JsonServerList, h_2<JsonServer>> {

    /**
     * Used by ServerListFetcher. Its body matches ServerListExtractor.
     */
    public override fun a(list: JsonServerList): h_2<JsonServer> {
        return h_2.a(list.a())
    }
}
