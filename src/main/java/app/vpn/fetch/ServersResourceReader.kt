/*
 * Opens the raw resource ConfigIds.servers as a stream; it is not closed here.
 */
package app.vpn.fetch

import android.content.res.Resources
import app.settings.ConfigIds
import rx.functions.Func1
import java.io.InputStream

object ServersResourceReader : Func1<Resources, InputStream> {

    override fun call(resources: Resources): InputStream {
        return resources.openRawResource(ConfigIds.servers)
    }
}
