// Stand-in for the Google Mobile Ads SDK (not served): native ad options.
package j4;

import u3.r_2;

public final class b_2 {
    public final r_2 videoOptions;

    private b_2(r_2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static final class a_2 {
        private r_2 videoOptions;

        public a_2 h(r_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public b_2 a() {
            return new b_2(videoOptions);
        }
    }
}
