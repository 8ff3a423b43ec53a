/*
 * Rebuilds ParcelableConfig from a parcel written by its writeToParcel, matching each field by its
 * id from 2 to 10.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the position where this object's data ends; the loop reads field headers until it
    // reaches that position.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // These defaults stand for any field missing from the parcel, for example a null title when
    // field 4 was never written.
    String title = null;
    boolean isEnabled = false;
    boolean hasConsent = false;
    boolean isSelected = false;
    float scale = 0.0f;
    int priority = 0;
    boolean isLocked = false;
    boolean isCached = false;
    boolean isDefault = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          isEnabled = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          hasConsent = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          title = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          isSelected = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 6:
          scale = SafeParcelReader.readFloat(parcel, header);
          break;
        case 7:
          priority = SafeParcelReader.readInt(parcel, header);
          break;
        case 8:
          isLocked = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 9:
          isCached = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 10:
          isDefault = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          // Ids outside 2 to 10 are skipped using their recorded size, so extra fields do not
          // break reading.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails if reading did not stop exactly at the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableConfig(isEnabled, hasConsent, title, isSelected, scale, priority, isLocked, isCached, isDefault);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableConfig[size];
  }
}
