// Stand-in for the Google Mobile Ads SDK (not served): video options of a native ad.
package u3;

public final class r_2 {
    public final boolean startMuted;

    private r_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class a_2 {
        private boolean startMuted = true;

        public a_2 b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public r_2 a() {
            return new r_2(startMuted);
        }
    }
}
