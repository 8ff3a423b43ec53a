/*
 * Immutable set of flags, a title, a scale and a priority that crosses process boundaries as a
 * SafeParcelable. writeToParcel tags each field with ids 2 to 10, and ParcelableConfigCreator
 * reads the same ids back into the package-private constructor, so both sides must change
 * together.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableConfig extends AbstractSafeParcelable {

  /**
   * Android finds this static field by name when it rebuilds the object from a Parcel.
   */
  public static final Parcelable.Creator<ParcelableConfig> CREATOR =
      new ParcelableConfigCreator();

  public final boolean isEnabled ;
  public final boolean hasConsent ;
  public final String title;
  public final boolean isSelected ;
  public final float scale ;
  public final int priority;
  public final boolean isLocked ;
  public final boolean isCached ;
  public final boolean isDefault ;

  /**
   * Assigns the arguments to fields strictly by position; the creator calls it with the values
   * read from the parcel.
   */
  ParcelableConfig(
      boolean autoExpand,
      boolean containFlag,
      String tag,
      boolean allowSwitch,
      float density,
      int level,
      boolean widthMatchHost,
      boolean isVisible,
      boolean usePremiumStyle) {
    this.isEnabled = autoExpand;
    this.hasConsent = containFlag;
    this.title = tag;
    this.isSelected = allowSwitch;
    this.scale = density;
    this.priority = level;
    this.isLocked = widthMatchHost;
    this.isCached = isVisible;
    this.isDefault = usePremiumStyle;
  }

  // The level argument is ignored; the priority is always -1.
  public ParcelableConfig(boolean allowSwitch,
                      boolean isHidden,
                      boolean isThemeEnabled,
                      float fontScale,
                      int level,
                      boolean isDebugEnabled,
                      boolean isEnabled,
                      boolean isVisible) {
    // Title is passed as null, so a parcel written from such an instance carries no field 4.
    this(allowSwitch, isHidden, null, isThemeEnabled, fontScale, -1, isDebugEnabled, isEnabled, isVisible);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBoolean(parcel, 2, this.isEnabled);
    SafeParcelWriter.writeBoolean(parcel, 3, this.hasConsent);
    // The false argument omits the field entirely when title is null, and the reader then leaves
    // title null.
    SafeParcelWriter.writeString(parcel, 4, this.title, false);
    SafeParcelWriter.writeBoolean(parcel, 5, this.isSelected);
    SafeParcelWriter.writeFloat(parcel, 6, this.scale);
    SafeParcelWriter.writeInt(parcel, 7, this.priority);
    SafeParcelWriter.writeBoolean(parcel, 8, this.isLocked);
    SafeParcelWriter.writeBoolean(parcel, 9, this.isCached);
    SafeParcelWriter.writeBoolean(parcel, 10, this.isDefault);
    // Back-patches the total size into the header opened above, and the reader uses that size to
    // find where the object ends.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
