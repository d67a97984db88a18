/*
 * Snapshot of upload and download totals and their differences, created through builder(), which
 * returns the package-private implementation's builder. Each setter returns the builder for
 * chaining, and build() checks that all four values were set.
 */
package app.vpn.state;

public abstract class TransferData implements TransferStats {

    public static TransferData.TransferDataBuilder builder() {
        return new TransferDataImpl.TransferDataImplBuilder();
    }

    public static abstract class TransferDataBuilder {
        public abstract TransferData.TransferDataBuilder setUp(long up);
        public abstract TransferData.TransferDataBuilder setDown(long down);
        public abstract TransferData.TransferDataBuilder setUpDiff(long upDiff);
        public abstract TransferData.TransferDataBuilder setDownDiff(long downDiff);
        public abstract TransferData build();
    }
}
