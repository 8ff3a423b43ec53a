// Stand-in for the Meta Audience Network SDK (not served): settings sent with ad requests.
package com.facebook.ads;

public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    private AdSettings() {
    }

    /**
     * The options are kept and never read here, unlike the SDK, which sends them with ad requests.
     */
    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options.clone();
    }
}
