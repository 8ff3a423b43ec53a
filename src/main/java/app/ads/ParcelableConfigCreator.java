package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import v4.ParcelReader;

public final class ParcelableConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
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
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 2:
          isEnabled = ParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          hasConsent = ParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          title = ParcelReader.createString(parcel, header);
          break;
        case 5:
          isSelected = ParcelReader.readBoolean(parcel, header);
          break;
        case 6:
          scale = ParcelReader.readFloat(parcel, header);
          break;
        case 7:
          priority = ParcelReader.readInt(parcel, header);
          break;
        case 8:
          isLocked = ParcelReader.readBoolean(parcel, header);
          break;
        case 9:
          isCached = ParcelReader.readBoolean(parcel, header);
          break;
        case 10:
          isDefault = ParcelReader.readBoolean(parcel, header);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableConfig(isEnabled, hasConsent, title, isSelected, scale, priority, isLocked, isCached, isDefault);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ParcelableConfig[i];
  }
}
