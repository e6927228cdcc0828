/*
 * Holds a scanned barcode result as a message with many sub-message fields, two zzeo lists,
 * strings, enum codes and a bitField that the has-methods test. Sub-message getters return the
 * stored object, or substitute that type's default (G_2.r() for corners) when the field is null.
 * setItem is a static mutator: it first makes the items list writable, then replaces an element. A
 * default instance registered at class load serves q, which dispatches copying, building and
 * initialization queries and uses BarcodeResultBuilder as its builder.
 */
package barcode.scan;

import app.bridge.ClassLookup;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzen;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import units.DimensionUnits;

public final class BarcodeResult extends h0_2 implements zzfn {
  private static final BarcodeResult DEFAULT_INSTANCE;
  private int bitField;
  private double latitude;
  private boolean flag;
  private int contentType;
  private G_2 corners;
  private ViewItemQueue email;
  /**
   * Starts at 2; only q's fallback branch overwrites it, with 0 or 1.
   */
  private byte memoizedIsInitialized = 2;
  private String description;
  private Phone phone;
  private Wifi url;
  private Barcode rawValue;
  private Label displayValue;
  private NamedValue format;
  private S_2 title;
  private PasswordTerminalAction location;
  private int valueFormat;
  private zzeo items;
  private zzeo rawFields;
  private EditScreenState wifi;
  private zzen extensions;
  private Contour sms;
  private String message;
  private PointList points;
  private S_2 tagLine;

  static {
    // The default instance is created and handed to h0_2.m once, during class initialization,
    // before any static method can read DEFAULT_INSTANCE.
    BarcodeResult BarcodeResult = new BarcodeResult();
    DEFAULT_INSTANCE = BarcodeResult;
    h0_2.m(BarcodeResult.class, BarcodeResult);
  }

  public BarcodeResult() {
    this.title = S_2.b;
    this.description = "";
    // items and rawFields start as the same shared w0_2.d object, so a write must first swap in a
    // writable copy, as setItem does.
    zzeo emptyList = w0_2.d;
    this.items = emptyList;
    this.extensions = i0_2.d;
    this.message = "";
    this.rawFields = emptyList;
    // flag defaults to true, unlike Java's false default for boolean fields.
    this.flag = true;
    // tagLine starts as the very same S_2.b object that title holds.
    this.tagLine = this.title;
  }

  public static void setItem(
      BarcodeResult BarcodeResult, int index, Dimensions Dimensions) {
    zzeo items = BarcodeResult.items;
    // An immutable list is replaced by a growable copy before writing.
    if (!items.f()) {
      // New capacity is 10 for an empty list, else double the size: a list of 4 items is copied
      // through n into one with room for 8.
      int size = items.size();
      BarcodeResult.items = items.n(size == 0 ? 10 : size + size);
    }
    BarcodeResult.items.set(index, Dimensions);
  }

  /**
   * Reads the location field, not a phone field, and yields PasswordTerminalAction's default
   * instance when that field is null.
   */
  public final PasswordTerminalAction getPhoneOrDefault() {
    PasswordTerminalAction location = this.location;
    return location == null ? PasswordTerminalAction.getDefaultInstance() : location;
  }

  /**
   * Reads the format field and falls back to NamedValue's default instance when it is null.
   */
  public final NamedValue getFormatOrDefault() {
    NamedValue NamedValue = this.format;
    return NamedValue == null ? NamedValue.getDefaultInstance() : NamedValue;
  }

  /**
   * Reads the displayValue field, typed Label, and falls back to Label's default instance when it
   * is null.
   */
  public final Label getSmsOrDefault() {
    Label label = this.displayValue;
    return label == null ? Label.getDefaultInstance() : label;
  }

  /**
   * Reads the rawValue field, a Barcode, or Barcode's default instance when it is null.
   */
  public final Barcode getRawValueOrDefault() {
    Barcode Barcode = this.rawValue;
    return Barcode == null ? Barcode.getDefaultInstance() : Barcode;
  }

  public final S_2 getTitle() {
    return this.title;
  }

  public final String getDescription() {
    return this.description;
  }

  public final zzeo getItemsList() {
    return this.items;
  }

  /**
   * Each has-method masks one bit of bitField: 4096 is 1 << 12, so hasBit12 is true only when bit
   * 12 is set, whatever the other bits hold.
   */
  public final boolean hasBit12() {
    return (this.bitField & 4096) != 0;
  }

  /**
   * Uses mask 32, which is bit 5.
   */
  public final boolean hasFlagSet() {
    return (this.bitField & 32) != 0;
  }

  public final boolean hasBit13() {
    return (this.bitField & 8192) != 0;
  }

  public final boolean hasBit6() {
    return (this.bitField & 64) != 0;
  }

  public final boolean hasBit11() {
    return (this.bitField & 2048) != 0;
  }

  public final boolean hasBit7() {
    return (this.bitField & 128) != 0;
  }

  public final boolean hasBit8() {
    return (this.bitField & 256) != 0;
  }

  public final boolean hasBit10() {
    return (this.bitField & 1024) != 0;
  }

  public final boolean hasBit9() {
    return (this.bitField & 512) != 0;
  }

  /**
   * A 0 from DimensionUnits.forNumber is reported as 1, so 0 never comes back; any other result
   * passes through unchanged.
   */
  public final int getContentType() {
    int value = DimensionUnits.forNumber(this.contentType);
    if (value == 0) {
      return 1;
    }
    return value;
  }

  // Dispatches the generated-message operation selected by method.
  @Override
  public final Object q(int method, h0_2 argument) {
    // Same method numbering as Barcode.q, except that method 5 yields a BarcodeResultBuilder
    // seeded with the default instance.
    int op = method - 1;
    if (op != 0) {
      if (op != 2) {
        if (op != 3) {
          if (op != 4) {
            if (op != 5) {
              this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new BarcodeResultBuilder(DEFAULT_INSTANCE);
        }
        return new BarcodeResult();
      }
      // Besides strings, the array carries the content-type and value-format verifiers from
      // EnumVerifiers, and Dimensions.class twice.
      Object[] objects =
          new Object[] {
            "",
            "",
            EnumVerifiers.CONTENT_TYPE,
            "",
            "",
            "",
            EnumVerifiers.RESULT_VALUE_FORMAT,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            Dimensions.class,
            "",
            "",
            Dimensions.class,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
          };
      BarcodeResult BarcodeResult = DEFAULT_INSTANCE;
      return new x0_2(BarcodeResult, "", objects);
    }
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  /**
   * Maps a 0 from ClassLookup.forNumber to 1; other results pass through.
   */
  public final int getValueFormatValue() {
    int value = ClassLookup.forNumber(this.valueFormat);
    return value == 0 ? 1 : value;
  }

  /**
   * Sizes whatever list items currently refers to, the original or the copy setItem swapped in.
   */
  public final int getItemsCount() {
    return this.items.size();
  }

  /**
   * Falls back to the result of G_2.r() rather than a getDefaultInstance method when corners is
   * null.
   */
  public final G_2 getCornersOrDefault() {
    G_2 corners = this.corners;
    return corners == null ? G_2.r() : corners;
  }

  /**
   * Reads the wifi field, typed EditScreenState, or that type's default instance when null.
   */
  public final EditScreenState getWifiOrDefault() {
    EditScreenState wifi = this.wifi;
    return wifi == null ? EditScreenState.getDefaultInstance() : wifi;
  }

  /**
   * Reads the email field, typed ViewItemQueue, or that type's default instance when null.
   */
  public final ViewItemQueue getEmailOrDefault() {
    ViewItemQueue email = this.email;
    return email == null ? ViewItemQueue.getDefaultInstance() : email;
  }

  /**
   * Reads the url field, typed Wifi, or Wifi's default instance when null.
   */
  public final Wifi getUrlOrDefault() {
    Wifi url = this.url;
    return url == null ? Wifi.getDefaultInstance() : url;
  }

  /**
   * Reads the phone field, not location, or Phone's default instance when it is null.
   */
  public final Phone getLocationOrDefault() {
    Phone Phone = this.phone;
    return Phone == null ? Phone.getDefaultInstance() : Phone;
  }
}
