package app.vpn.resource;

/**
 * Interface for retrieving text from a specific source.
 *
 */
public interface TextSource<T> {
}
