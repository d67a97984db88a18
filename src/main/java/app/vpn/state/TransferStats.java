/*
 * Read-only view of upload and download totals and their differences.
 */
package app.vpn.state;

public interface TransferStats {
    long getUp();
    long getDown();
    long getDownDiff();
    long getUpDiff();
}
