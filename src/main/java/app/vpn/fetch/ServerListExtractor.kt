package app.vpn.fetch

import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.api.model.json.JsonServerList
import j.b.o
import j.h_2

object ServerListExtractor : o<JsonServerList, h_2<JsonServer>> {

    /**
     * ResourceLoader uses this for bundled data. ServerListMapper has the same body.
     */
    override fun a(jsonServersList: JsonServerList): h_2<JsonServer> {
        return h_2.a(jsonServersList.a())
    }
}
