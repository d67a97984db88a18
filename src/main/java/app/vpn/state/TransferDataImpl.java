/*
 * Holds the four transfer counters in final fields and gives them value semantics: equals matches
 * any TransferData with the same four values, hashCode mixes them in a fixed order, and toString
 * prints them all. The nested builder keeps each value as a boxed Long, so null marks a value not
 * yet set, and build() refuses to construct anything until all four are present.
 */
package app.vpn.state;

final class TransferDataImpl extends TransferData {
    private final long down;
    private final long up;
    private final long downDiff;
    private final long upDiff;

    private TransferDataImpl(long down, long up, long downDiff, long upDiff) {
        this.down = down;
        this.up = up;
        this.downDiff = downDiff;
        this.upDiff = upDiff;
    }

    @Override
    public long getUp() {
        return up;
    }

    @Override
    public long getDown() {
        return down;
    }

    @Override
    public long getDownDiff() {
        return downDiff;
    }

    @Override
    public long getUpDiff() {
        return upDiff;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the TransferStats getters, so an equal object need not be a
        // TransferDataImpl, only some TransferData reporting the same four values.
        if (o instanceof TransferData) {
            TransferStats that = (TransferData) o;
            return down == that.getDown()
                    && up == that.getUp()
                    && downDiff == that.getDownDiff()
                    && upDiff == that.getUpDiff();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1000003, then for each field in the order down, up, downDiff, upDiff XORs in
        // the field's folded 32 bits and multiplies by 1000003 between fields; int overflow just
        // wraps, and changing the field order changes the hashes.
        int h = 1000003;
        // Folds a long into an int by XORing its high and low halves; e.g. down = 2^32 + 1 gives
        // (2^32 + 1) ^ 1 = 2^32, whose int cast is 0.
        h ^= (int) (down ^ (down >>> 32));
        h *= 1000003;
        h ^= (int) (up ^ (up >>> 32));
        h *= 1000003;
        h ^= (int) (downDiff ^ (downDiff >>> 32));
        h *= 1000003;
        h ^= (int) (upDiff ^ (upDiff >>> 32));
        return h;
    }

    @Override
    public String toString() {
        return "VpnDataTransferred{down=" + down + ", up=" + up + ", downDiff=" + downDiff + ", upDiff=" + upDiff + "}";
    }

    static final class TransferDataImplBuilder extends TransferData.TransferDataBuilder {
        /**
         * Boxed so that null means the setter was never called; the primitive setter arguments are
         * autoboxed into these fields.
         */
        private Long down;
        private Long up;
        private Long downDiff;
        private Long upDiff;

        @Override
        public TransferData.TransferDataBuilder setUp(long up) {
            this.up = up;
            return this;
        }

        @Override
        public TransferData.TransferDataBuilder setDown(long down) {
            this.down = down;
            return this;
        }

        @Override
        public TransferData.TransferDataBuilder setUpDiff(long upDiff) {
            this.upDiff = upDiff;
            return this;
        }

        @Override
        public TransferData.TransferDataBuilder setDownDiff(long downDiff) {
            this.downDiff = downDiff;
            return this;
        }

        @Override
        public TransferData build() {
            // Collects the name of each unset field; e.g. after only setUp(5) the exception
            // message is "Missing required properties: down downDiff upDiff".
            String missing = "";
            if (down == null) {
                missing = missing + " down";
            }
            if (up == null) {
                missing = missing + " up";
            }
            if (downDiff == null) {
                missing = missing + " downDiff";
            }
            if (upDiff == null) {
                missing = missing + " upDiff";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing here cannot meet null, because the checks above threw for any unset field;
            // the constructor takes the values in the order down, up, downDiff, upDiff.
            return new TransferDataImpl(down, up, downDiff, upDiff);
        }
    }
}
