/*
 * Checks that ParcelableConfig survives a Parcel round trip, that its eight-argument constructor
 * leaves title and priority at their defaults, and that it reads a hand-built safe-parcel object
 * while skipping a field id it does not know.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableConfigTest {
    private static ParcelableConfig readBack(Parcel parcel) {
        // Writing leaves the position at the end of the data, so it is rewound to 0 before
        // reading; the parcel is recycled only after the config has been read from it.
        parcel.setDataPosition(0);
        ParcelableConfig config = ParcelableConfig.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return config;
    }

    @Test
    public void everyFieldComesBackThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        // Arguments in order: isEnabled, hasConsent, title, isSelected, scale, priority, isLocked,
        // isCached, isDefault, as the assertions below read them back.
        new ParcelableConfig(true, false, "banner", true, 1.5f, 3, false, true, true).writeToParcel(parcel, 0);

        ParcelableConfig config = readBack(parcel);

        assertTrue(config.isEnabled);
        assertFalse(config.hasConsent);
        assertEquals("banner", config.title);
        assertTrue(config.isSelected);
        assertEquals(1.5f, config.scale, 0f);
        assertEquals(3, config.priority);
        assertFalse(config.isLocked);
        assertTrue(config.isCached);
        assertTrue(config.isDefault);
    }

    @Test
    public void eightArgumentConfigHasNoPriorityOrTitle() {
        ParcelableConfig config = new ParcelableConfig(false, true, false, 2f, 5, true, false, false);

        // Without a title or priority argument, title stays null and priority is -1; the int
        // argument 5 does not end up in priority.
        assertEquals(-1, config.priority);
        assertNull(config.title);
        assertTrue(config.hasConsent);
        assertEquals(2f, config.scale, 0f);
        assertTrue(config.isLocked);
        assertFalse(config.isCached);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, true);
        // Field id 11 sits between two known ids; the reader must skip it by its length so that id
        // 7 is still read as priority 4, while title stays null.
        SafeParcelWriter.writeString(parcel, 11, "from a newer writer", false);
        SafeParcelWriter.writeInt(parcel, 7, 4);
        SafeParcelWriter.finishObjectHeader(parcel, start);

        ParcelableConfig config = readBack(parcel);

        assertTrue(config.isEnabled);
        assertEquals(4, config.priority);
        assertNull(config.title);
    }
}
