package app.vpn.resource;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

/**
 * Reads data from a raw resource.
 */
public class RawResourceTextSource implements TextSource<String> {
    private final Context context;
    private final int resourceId;
    private final String charsetName;

    /**
     * Construct a raw resource text source that loads text using UTF-8.
     *
     * @param context the context that contains the resource
     * @param resourceId the raw resource to load.
     */
    public RawResourceTextSource(Context context, int resourceId) {
        this(context, resourceId, "UTF-8"); //$NON-NLS-1$
    }

    /**
     * Construct a new raw resource text source that loads text using the given charset.
     *
     * @param context the context that contains the resource
     * @param resourceId the raw resource to load.
     * @param charsetName the charset name to use.
     */
    public RawResourceTextSource(Context context, int resourceId, String charsetName) {
        // Keeps the application context rather than the caller's, so a source held long-term does
        // not pin an Activity.
        this.context = context.getApplicationContext();
        this.resourceId = resourceId;
        // Not checked here. An unknown or malformed name only fails when readText calls
        // Charset.forName.
        this.charsetName = charsetName;
    }

    /**
     * Retrieve the name of the charset that will be used by attempts to read text.
     *
     * @return the charset name to use for text reads.
     */
    public String getCharsetName() {
        return charsetName;
    }

    /**
     * Retrieve the raw (application) text resource id to load for this source.
     *
     * @return the raw application text resource id to load.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * Read the data from the raw resource as a string.
     *
     * @return the contents of the raw resource as a string.
     */
    public String readText() throws IOException {
        // A missing resource id makes openRawResource throw Resources.NotFoundException, which is
        // unchecked and not covered by the IOException declared here.
        InputStream inputStream = context.getResources().openRawResource(getResourceId());
        try {
            return IOUtils.toString(inputStream, Charset.forName(getCharsetName()));
        } finally {
            inputStream.close();
        }
    }
}
