package app.vpn.fetch

import android.content.res.Resources
import app.settings.ConfigIds
import j.b.o
import java.io.InputStream

object ServersResourceReader : o<Resources, InputStream> {

    override fun a(resources: Resources): InputStream {
        // Opens a new stream on each call, and closing it is left to the consumer.
        return resources.openRawResource(ConfigIds.servers)
    }
}
