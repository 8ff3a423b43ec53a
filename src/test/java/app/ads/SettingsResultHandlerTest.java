/*
 * Feeds JSON responses to SettingsResultHandler and checks the settings JSON left afterwards, the
 * value the store reports, and the results reported through a list that collects each completion.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.ht2;
import com.google.android.gms.internal.ads.ra3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsResultHandlerTest {
    private final List<Boolean> completions = new ArrayList<>();
    private final ht2 store = new ht2();
    private final SettingsResultHandler handler = new SettingsResultHandler(completions::add, store);

    @Test
    public void successfulResponseStoresTheAppSettings() throws Exception {
        // appSettingsJson is itself a JSON string, so the inner text {"ads":1} is what the
        // settings are expected to hold afterwards.
        ra3 done = handler.a(new JSONObject("{\"isSuccessful\":true,\"appSettingsJson\":\"{\\\"ads\\\":1}\"}"));

        assertEquals("{\"ads\":1}", AdServices.settingsHost().h().json());
        assertTrue(store.l());
        assertEquals(List.of(true), completions);
        assertTrue(done.isDone());
    }

    @Test
    public void failedResponseKeepsTheOldSettingsAndReportsFailure() throws Exception {
        // Set up with {"ads":0} and true beforehand; after a failed response the JSON must be
        // unchanged, the store must report false and exactly one false completion must be
        // recorded.
        AdServices.settingsHost().h().J("{\"ads\":0}");
        store.C0(true);

        handler.a(new JSONObject("{\"isSuccessful\":false,\"appSettingsJson\":\"{}\"}"));

        assertEquals("{\"ads\":0}", AdServices.settingsHost().h().json());
        assertEquals(false, store.l());
        assertEquals(List.of(false), completions);
    }
}
