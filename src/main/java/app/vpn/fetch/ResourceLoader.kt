package app.vpn.fetch

import android.content.Context
import com.cyvano.http.api.k_2
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.api.model.json.JsonServerList
import j.h_2

class ResourceLoader {

    /**
     * Reads the bundled protocols raw resource and parses it as JsonProtocolList, the same type
     * ProtocolListFetcher parses.
     */
    fun loadProtocols(context: Context): h_2<JsonProtocol> {
        return h_2.c(context.getResources())
            .e(ProtocolsResourceReader)
            .c(k_2(JsonProtocolList::class.java))
            .c(ProtocolListExtractor)
    }

    /**
     * Reads the bundled servers raw resource and parses it as JsonServerList, the same type
     * ServerListFetcher parses.
     */
    fun loadServers(context: Context): h_2<JsonServer> {
        return h_2.c(context.getResources())
            .e(ServersResourceReader)
            .c(k_2(JsonServerList::class.java))
            .c(ServerListExtractor)
    }
}
