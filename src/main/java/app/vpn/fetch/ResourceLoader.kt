/*
 * Loads the protocol and server lists bundled as raw resources. Each method wraps the context's
 * resources in an observable, opens the matching resource stream, parses it as JSON and emits the
 * entries one by one.
 */
package app.vpn.fetch

import android.content.Context
import com.cyvano.http.api.JsonStreamParser
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.api.model.json.JsonServerList
import rx.Observable

class ResourceLoader {

    fun loadProtocols(context: Context): Observable<JsonProtocol> {
        // Resources are read when the method is called, but the stream is only opened inside map
        // once the chain is subscribed.
        return Observable.just(context.getResources())
            .map(ProtocolsResourceReader)
            .flatMap(JsonStreamParser(JsonProtocolList::class.java))
            .flatMap(ProtocolListExtractor)
    }

    fun loadServers(context: Context): Observable<JsonServer> {
        return Observable.just(context.getResources())
            .map(ServersResourceReader)
            .flatMap(JsonStreamParser(JsonServerList::class.java))
            .flatMap(ServerListExtractor)
    }
}
