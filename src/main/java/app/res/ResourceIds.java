/*
 * Groups Android resource ID constants by resource type, with one nested holder class per type. It
 * also holds styleable arrays that list attribute IDs, each with an index constant for every
 * position. Each constant name ends in the hex form of its own value; for index constants the name
 * instead carries the hex of the array's name and of the attribute. All classes have private
 * constructors, so they act only as namespaces.
 */
package app.res;

/**
 * Each int here is a static final primitive with a constant initializer, so Java copies its value
 * into every class compiled against it. Changing a value therefore needs those classes rebuilt,
 * not just this one.
 */
public final class ResourceIds {
  private ResourceIds() {
  }

  /**
   * Attribute IDs. In the well-known 0xPPTTEEEE resource ID layout, the top byte 0x7f marks the
   * app's own package, the next byte the type, and the low two bytes the entry. Every constant
   * here shares type byte 0x04.
   */
  public static final class AttrIds {
    /**
     * Worked example: 0x7f000000 (2130706432) + 0x040000 (262144) + 0x0003 = 2130968579, matching
     * the name suffix 7f040003.
     */
    public static final int attr_7f040003 = 2130968579;

    public static final int attr_7f040035 = 2130968629;

    public static final int attr_7f04003f = 2130968639;

    public static final int attr_7f04014f = 2130968911;

    /**
     * Adjacent entries such as 0x14f and 0x150 differ in value by exactly one, since only the
     * entry field changes.
     */
    public static final int attr_7f040150 = 2130968912;

    public static final int attr_7f04015e = 2130968926;

    public static final int attr_7f040196 = 2130968982;

    public static final int attr_7f0401a0 = 2130968992;

    public static final int attr_7f0401cf = 2130969039;

    /**
     * Entries 0x1d1 through 0x1d6 are also the first six elements of styleable_7f0401d7, in the
     * same order.
     */
    public static final int attr_7f0401d1 = 2130969041;

    public static final int attr_7f0401d2 = 2130969042;

    public static final int attr_7f0401d3 = 2130969043;

    public static final int attr_7f0401d4 = 2130969044;

    public static final int attr_7f0401d5 = 2130969045;

    public static final int attr_7f0401d6 = 2130969046;

    public static final int attr_7f0401d8 = 2130969048;

    public static final int attr_7f0401d9 = 2130969049;

    public static final int attr_7f0401da = 2130969050;

    public static final int attr_7f0401e4 = 2130969060;

    public static final int attr_7f04023e = 2130969150;

    public static final int attr_7f0402db = 2130969307;

    public static final int attr_7f040306 = 2130969350;

    public static final int attr_7f040311 = 2130969361;

    public static final int attr_7f04033d = 2130969405;

    public static final int attr_7f04033e = 2130969406;

    public static final int attr_7f04033f = 2130969407;

    public static final int attr_7f040340 = 2130969408;

    public static final int attr_7f0403be = 2130969534;

    /**
     * This value is both the last element of styleable_7f040401 and the source of that array's
     * name.
     */
    public static final int attr_7f040401 = 2130969601;

    public static final int attr_7f04046e = 2130969710;

    public static final int attr_7f040479 = 2130969721;

    private AttrIds() {
    }
  }

  /**
   * Boolean resource IDs under type byte 0x06; e.g. 0x7f060105 = 2131099648 + 0x105 (261) =
   * 2131099909.
   */
  public static final class BoolIds {
    public static final int bool_7f060105 = 2131099909;

    public static final int bool_7f060106 = 2131099910;

    public static final int bool_7f060281 = 2131100289;

    public static final int bool_7f060283 = 2131100291;

    private BoolIds() {
    }
  }

  /**
   * Color resource IDs under type byte 0x07. The entries form two unbroken runs, 0x62 to 0x68 and
   * 0x191 to 0x19f, each step adding one to the value.
   */
  public static final class ColorIds {
    public static final int color_7f070062 = 2131165282;

    public static final int color_7f070063 = 2131165283;

    public static final int color_7f070064 = 2131165284;

    public static final int color_7f070065 = 2131165285;

    public static final int color_7f070066 = 2131165286;

    public static final int color_7f070067 = 2131165287;

    public static final int color_7f070068 = 2131165288;

    public static final int color_7f070191 = 2131165585;

    public static final int color_7f070192 = 2131165586;

    public static final int color_7f070193 = 2131165587;

    public static final int color_7f070194 = 2131165588;

    public static final int color_7f070195 = 2131165589;

    public static final int color_7f070196 = 2131165590;

    public static final int color_7f070197 = 2131165591;

    public static final int color_7f070198 = 2131165592;

    public static final int color_7f070199 = 2131165593;

    public static final int color_7f07019a = 2131165594;

    public static final int color_7f07019b = 2131165595;

    public static final int color_7f07019c = 2131165596;

    public static final int color_7f07019d = 2131165597;

    public static final int color_7f07019e = 2131165598;

    public static final int color_7f07019f = 2131165599;

    private ColorIds() {
    }
  }

  /**
   * Drawable resource IDs under type byte 0x08, one unbroken run from 0x35b to 0x366; e.g.
   * 0x7f08035b = 2131230720 + 859 = 2131231579.
   */
  public static final class DrawableIds {
    public static final int drawable_7f08035b = 2131231579;

    public static final int drawable_7f08035c = 2131231580;

    public static final int drawable_7f08035d = 2131231581;

    public static final int drawable_7f08035e = 2131231582;

    public static final int drawable_7f08035f = 2131231583;

    public static final int drawable_7f080360 = 2131231584;

    public static final int drawable_7f080361 = 2131231585;

    public static final int drawable_7f080362 = 2131231586;

    public static final int drawable_7f080363 = 2131231587;

    public static final int drawable_7f080364 = 2131231588;

    public static final int drawable_7f080365 = 2131231589;

    public static final int drawable_7f080366 = 2131231590;

    private DrawableIds() {
    }
  }

  /**
   * View ID resources under type byte 0x0a; e.g. 0x7f0a001c = 2131361792 + 28 = 2131361820. Being
   * constant expressions, these can serve as switch case labels, and no two share a value.
   */
  public static final class IdIds {
    public static final int id_7f0a001c = 2131361820;

    public static final int id_7f0a001d = 2131361821;

    public static final int id_7f0a001e = 2131361822;

    public static final int id_7f0a001f = 2131361823;

    public static final int id_7f0a0020 = 2131361824;

    public static final int id_7f0a0021 = 2131361825;

    public static final int id_7f0a0022 = 2131361826;

    public static final int id_7f0a0023 = 2131361827;

    public static final int id_7f0a0024 = 2131361828;

    public static final int id_7f0a0025 = 2131361829;

    public static final int id_7f0a0026 = 2131361830;

    public static final int id_7f0a0027 = 2131361831;

    public static final int id_7f0a0028 = 2131361832;

    public static final int id_7f0a0029 = 2131361833;

    public static final int id_7f0a002a = 2131361834;

    public static final int id_7f0a002b = 2131361835;

    public static final int id_7f0a002c = 2131361836;

    public static final int id_7f0a002d = 2131361837;

    public static final int id_7f0a002e = 2131361838;

    public static final int id_7f0a002f = 2131361839;

    public static final int id_7f0a0030 = 2131361840;

    public static final int id_7f0a0031 = 2131361841;

    public static final int id_7f0a0032 = 2131361842;

    public static final int id_7f0a0033 = 2131361843;

    public static final int id_7f0a0034 = 2131361844;

    public static final int id_7f0a0035 = 2131361845;

    public static final int id_7f0a0036 = 2131361846;

    public static final int id_7f0a0037 = 2131361847;

    public static final int id_7f0a0038 = 2131361848;

    public static final int id_7f0a0039 = 2131361849;

    public static final int id_7f0a003a = 2131361850;

    public static final int id_7f0a003b = 2131361851;

    public static final int id_7f0a003c = 2131361852;

    /**
     * The run from 0x1c to 0x3c ends above; from here the entries are scattered, so a value cannot
     * be found by counting from the first.
     */
    public static final int id_7f0a004c = 2131361868;

    public static final int id_7f0a0053 = 2131361875;

    public static final int id_7f0a0054 = 2131361876;

    public static final int id_7f0a0067 = 2131361895;

    public static final int id_7f0a006b = 2131361899;

    public static final int id_7f0a0080 = 2131361920;

    public static final int id_7f0a008f = 2131361935;

    public static final int id_7f0a00ca = 2131361994;

    public static final int id_7f0a0101 = 2131362049;

    public static final int id_7f0a0138 = 2131362104;

    public static final int id_7f0a0152 = 2131362130;

    public static final int id_7f0a0154 = 2131362132;

    public static final int id_7f0a015d = 2131362141;

    public static final int id_7f0a0163 = 2131362147;

    public static final int id_7f0a0202 = 2131362306;

    public static final int id_7f0a0203 = 2131362307;

    public static final int id_7f0a02bc = 2131362492;

    public static final int id_7f0a02ce = 2131362510;

    public static final int id_7f0a02d0 = 2131362512;

    public static final int id_7f0a02d1 = 2131362513;

    public static final int id_7f0a02d2 = 2131362514;

    public static final int id_7f0a031b = 2131362587;

    public static final int id_7f0a031c = 2131362588;

    public static final int id_7f0a03c1 = 2131362753;

    public static final int id_7f0a03c2 = 2131362754;

    public static final int id_7f0a03c3 = 2131362755;

    public static final int id_7f0a03c4 = 2131362756;

    public static final int id_7f0a03c8 = 2131362760;

    public static final int id_7f0a03ca = 2131362762;

    public static final int id_7f0a03cb = 2131362763;

    public static final int id_7f0a03cc = 2131362764;

    public static final int id_7f0a03d3 = 2131362771;

    public static final int id_7f0a03d4 = 2131362772;

    public static final int id_7f0a03e3 = 2131362787;

    public static final int id_7f0a03e4 = 2131362788;

    private IdIds() {
    }
  }

  /**
   * Single layout resource under type byte 0x0b: 0x7f0b001e = 2131427328 + 30 = 2131427358.
   */
  public static final class LayoutIds {
    public static final int layout_7f0b001e = 2131427358;

    private LayoutIds() {
    }
  }

  /**
   * Raw resource IDs under type byte 0x0d; e.g. 0x7f0d0025 = 2131558400 + 37 = 2131558437.
   */
  public static final class RawIds {
    public static final int raw_7f0d0025 = 2131558437;

    public static final int raw_7f0d00b6 = 2131558582;

    public static final int raw_7f0d00b7 = 2131558583;

    public static final int raw_7f0d00be = 2131558590;

    public static final int raw_7f0d00bf = 2131558591;

    public static final int raw_7f0d00c3 = 2131558595;

    public static final int raw_7f0d00c4 = 2131558596;

    private RawIds() {
    }
  }

  /**
   * Single string resource under type byte 0x13: 0x7f13030f = 2131951616 + 783 = 2131952399.
   */
  public static final class StringIds {
    public static final int string_7f13030f = 2131952399;

    private StringIds() {
    }
  }

  /**
   * Style resource IDs under type byte 0x14; e.g. 0x7f140213 = 2132017152 + 531 = 2132017683.
   */
  public static final class StyleIds {
    public static final int style_7f140213 = 2132017683;

    public static final int style_7f140214 = 2132017684;

    public static final int style_7f140216 = 2132017686;

    public static final int style_7f140219 = 2132017689;

    public static final int style_7f14021b = 2132017691;

    public static final int style_7f14031b = 2132017947;

    public static final int style_7f14031c = 2132017948;

    private StyleIds() {
    }
  }

  /**
   * Each int[] lists attribute IDs in ascending order. Each following int gives the position of
   * one attribute in that array: a name styleable_X_Y is the index of attribute Y in array X. If
   * an array is passed to obtainStyledAttributes, the returned TypedArray holds values at these
   * same positions. The array order and its index constants must therefore change together.
   */
  public static final class StyleableIds {
    /**
     * Platform attribute IDs, with high byte 0x01, are smaller than app IDs and so come first;
     * here 0x01010003 = 16842752 + 3 = 16842755. The array is named after its last entry,
     * 2130969601.
     */
    public static final int[] styleable_7f040401 = { 16842755, 2130968579, 2130968911, 2130968912, 2130969601};

    public static final int styleable_7f040401_01010003 = 0;

    /**
     * Index 1 because 2130968579, attr_7f040003, is the second element.
     */
    public static final int styleable_7f040401_7f040003 = 1;

    public static final int styleable_7f040401_7f04014f = 2;

    public static final int styleable_7f040401_7f040150 = 3;

    public static final int styleable_7f040401_7f040401 = 4;

    /**
     * The last element, 2130969141, equals 0x7f040235 and gives the array its name.
     */
    public static final int[] styleable_7f040235 = { 16843173, 16843551, 16844359, 2130968629, 2130969141};

    public static final int styleable_7f040235_010101a5 = 0;

    public static final int styleable_7f040235_0101031f = 1;

    public static final int styleable_7f040235_01010647 = 2;

    public static final int styleable_7f040235_7f040035 = 3;

    public static final int styleable_7f040235_7f040235 = 4;

    /**
     * Seven consecutive app attributes from 0x7f0401d1 to 0x7f0401d7, so each index equals the low
     * byte minus 0xd1; e.g. 0x1d4 gives 3.
     */
    public static final int[] styleable_7f0401d7 = { 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047};

    public static final int styleable_7f0401d7_7f0401d1 = 0;

    public static final int styleable_7f0401d7_7f0401d2 = 1;

    public static final int styleable_7f0401d7_7f0401d3 = 2;

    public static final int styleable_7f0401d7_7f0401d4 = 3;

    public static final int styleable_7f0401d7_7f0401d5 = 4;

    public static final int styleable_7f0401d7_7f0401d6 = 5;

    public static final int styleable_7f0401d7_7f0401d7 = 6;

    /**
     * Ten entries, five platform attributes first and then five app attributes, keeping ascending
     * order.
     */
    public static final int[] styleable_7f04046e = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969039, 2130969048, 2130969049, 2130969050, 2130969710};

    public static final int styleable_7f04046e_01010532 = 0;

    public static final int styleable_7f04046e_01010533 = 1;

    /**
     * Check: element 2 is 16844095 = 0x01010000 (16842752) + 0x53f (1343), matching the suffix
     * 0101053f.
     */
    public static final int styleable_7f04046e_0101053f = 2;

    public static final int styleable_7f04046e_0101056f = 3;

    public static final int styleable_7f04046e_01010570 = 4;

    public static final int styleable_7f04046e_7f0401cf = 5;

    public static final int styleable_7f04046e_7f0401d8 = 6;

    public static final int styleable_7f04046e_7f0401d9 = 7;

    public static final int styleable_7f04046e_7f0401da = 8;

    public static final int styleable_7f04046e_7f04046e = 9;

    /**
     * Twelve entries, all platform attributes. The name matches the last entry, 0x01010513 =
     * 16844051.
     */
    public static final int[] styleable_01010513 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int styleable_01010513_0101019d = 0;

    public static final int styleable_01010513_0101019e = 1;

    public static final int styleable_01010513_010101a1 = 2;

    public static final int styleable_01010513_010101a2 = 3;

    public static final int styleable_01010513_010101a3 = 4;

    public static final int styleable_01010513_010101a4 = 5;

    public static final int styleable_01010513_01010201 = 6;

    public static final int styleable_01010513_0101020b = 7;

    public static final int styleable_01010513_01010510 = 8;

    public static final int styleable_01010513_01010511 = 9;

    public static final int styleable_01010513_01010512 = 10;

    public static final int styleable_01010513_01010513 = 11;

    /**
     * A two-entry table. 16843173 (0x010101a5) also sits at index 0 of styleable_7f040235.
     */
    public static final int[] styleable_01010514 = { 16843173, 16844052};

    public static final int styleable_01010514_010101a5 = 0;

    public static final int styleable_01010514_01010514 = 1;

    /**
     * Opens with platform attribute 16842960 (0x010100d0), the same value that names
     * styleable_010100d0, followed by eight app attributes.
     */
    public static final int[] styleable_7f040340 = { 16842960, 2130968926, 2130968982, 2130968992, 2130969150, 2130969405, 2130969406, 2130969407, 2130969408};

    public static final int styleable_7f040340_010100d0 = 0;

    public static final int styleable_7f040340_7f04015e = 1;

    public static final int styleable_7f040340_7f040196 = 2;

    public static final int styleable_7f040340_7f0401a0 = 3;

    public static final int styleable_7f040340_7f04023e = 4;

    public static final int styleable_7f040340_7f04033d = 5;

    public static final int styleable_7f040340_7f04033e = 6;

    public static final int styleable_7f040340_7f04033f = 7;

    public static final int styleable_7f040340_7f040340 = 8;

    /**
     * Two platform attributes, then two app attributes; index 2 holds 2130968639, attr_7f04003f.
     */
    public static final int[] styleable_7f040311 = { 16842755, 16843245, 2130968639, 2130969361};

    public static final int styleable_7f040311_01010003 = 0;

    public static final int styleable_7f040311_010101ed = 1;

    public static final int styleable_7f040311_7f04003f = 2;

    public static final int styleable_7f040311_7f040311 = 3;

    /**
     * Platform attribute 0x010104ee (16844014) first, then three app attributes. attr_7f040003
     * sits at index 1 here, just as in styleable_7f040401.
     */
    public static final int[] styleable_7f040479 = { 16844014, 2130968579, 2130969307, 2130969721};

    public static final int styleable_7f040479_010104ee = 0;

    public static final int styleable_7f040479_7f040003 = 1;

    public static final int styleable_7f040479_7f0402db = 2;

    public static final int styleable_7f040479_7f040479 = 3;

    /**
     * Single-element tables like this one only have index 0; 2130969534 is attr_7f0403be.
     */
    public static final int[] styleable_7f0403be = { 2130969534};

    public static final int styleable_7f0403be_7f0403be = 0;

    public static final int[] styleable_7f040306 = { 2130969350};

    public static final int styleable_7f040306_7f040306 = 0;

    public static final int[] styleable_7f0401e4 = { 2130969060};

    public static final int styleable_7f0401e4_7f0401e4 = 0;

    /**
     * Two platform attributes. The larger, 16842960, comes last and gives the table its name.
     */
    public static final int[] styleable_010100d0 = { 16842753, 16842960};

    public static final int styleable_010100d0_01010001 = 0;

    public static final int styleable_010100d0_010100d0 = 1;

    private StyleableIds() {
    }
  }
}
