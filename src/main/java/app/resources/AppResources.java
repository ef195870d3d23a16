/*
 * Holds the program's numeric constants as public static final fields, grouped by kind into nested
 * holder classes, none of which can be instantiated. Most groups hold single int values. Styleable
 * also holds int arrays, together with small int constants whose values fit as positions inside
 * those arrays. Several array entries equal values declared in Attr, so those two groups are read
 * together. The int fields are compile-time constants, so they are copied into calling code when
 * it compiles and a changed value reaches callers only after they are recompiled; the arrays are
 * not constants and are read at run time.
 */
package app.resources;

/**
 * Final, with a private constructor, so the outer class serves only as a namespace for the nested
 * groups.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * The four values are not contiguous (bool2 to bool3 jumps by several hundred), so no constant
     * may be derived from another by adding an offset.
     */
    public static final class Bool {
        public static final int bool1=2131099909;
        public static final int bool2=2131099910;
        public static final int bool3 = 2131100289;
        public static final int bool4 = 2131100291;
        private Bool() {
        }
    }
    /**
     * The twelve values run contiguously from drawable1 to drawable12, one apart in name order,
     * even though the declaration order puts drawable10 to drawable12 before drawable2.
     */
    public static final class Drawable2 {
        public static final int drawable1 = 2131231579;
        public static final int drawable10 = 2131231588;
        public static final int drawable11 = 2131231589;
        public static final int drawable12 = 2131231590;
        public static final int drawable2 = 2131231580;
        public static final int drawable3 = 2131231581;
        public static final int drawable4 = 2131231582;
        public static final int drawable5 = 2131231583;
        public static final int drawable6 = 2131231584;
        public static final int drawable7 = 2131231585;
        public static final int drawable8 = 2131231586;
        public static final int drawable9 = 2131231587;
        private Drawable2() {
        }
    }
    /**
     * Declared in text order of names, so id2 follows id19 and id3 follows id29; find a constant
     * by its name, not its position. Values are neither contiguous nor in name order: the
     * odd-numbered ids from id27 through id63 and every id from id64 through id70 are smaller than
     * id1, so no id may be computed from another by offset.
     */
    public static final class Id {
        public static final int id1 = 2131361846;
        public static final int id10 = 2131361876;
        public static final int id11 = 2131361895;
        public static final int id12 = 2131361899;
        public static final int id13 = 2131361920;
        public static final int id14 = 2131361935;
        public static final int id15 = 2131361994;
        public static final int id16 = 2131362049;
        public static final int id17 = 2131362104;
        public static final int id18 = 2131362130;
        public static final int id19 = 2131362132;
        public static final int id2 = 2131361847;
        public static final int id20 = 2131362141;
        public static final int id21 = 2131362147;
        public static final int id22 = 2131362306;
        public static final int id23 = 2131362307;
        public static final int id24 = 2131362510;
        public static final int id25 = 2131362512;
        public static final int id26 = 2131362513;
        public static final int id27 = 2131361820;
        public static final int id28 = 2131362514;
        public static final int id29 = 2131361821;
        public static final int id3 = 2131361848;
        public static final int id30 = 2131362587;
        public static final int id31 = 2131361822;
        public static final int id32 = 2131362588;
        public static final int id33 = 2131361823;
        public static final int id34 = 2131362753;
        public static final int id35 = 2131361824;
        public static final int id36 = 2131362754;
        public static final int id37 = 2131361825;
        public static final int id38 = 2131362755;
        public static final int id39 = 2131361826;
        public static final int id4 = 2131361849;
        public static final int id40 = 2131362756;
        public static final int id41 = 2131361827;
        public static final int id42 = 2131362760;
        public static final int id43 = 2131361828;
        public static final int id44 = 2131362762;
        public static final int id45 = 2131361829;
        public static final int id46 = 2131362763;
        public static final int id47 = 2131361830;
        public static final int id48 = 2131362764;
        public static final int id49 = 2131361831;
        public static final int id5 = 2131361850;
        public static final int id50 = 2131362771;
        public static final int id51 = 2131361832;
        public static final int id52 = 2131362772;
        public static final int id53 = 2131361833;
        public static final int id54 = 2131362787;
        public static final int id55 = 2131361834;
        public static final int id56 = 2131362788;
        public static final int id57 = 2131361835;
        public static final int id58 = 2131363041;
        public static final int id59 = 2131361836;
        public static final int id6 = 2131361851;
        public static final int id60 = 2131363042;
        public static final int id61 = 2131361837;
        public static final int id62 = 2131363043;
        public static final int id63 = 2131361838;
        public static final int id64 = 2131361839;
        public static final int id65 = 2131361840;
        public static final int id66 = 2131361841;
        public static final int id67 = 2131361842;
        public static final int id68 = 2131361843;
        public static final int id69 = 2131361844;
        public static final int id7 = 2131361852;
        public static final int id70 = 2131361845;
        public static final int id8 = 2131361868;
        public static final int id9 = 2131361875;
        private Id() {
        }
    }
    public static final class Layout2 {
        public static final int layout1 = 2131427358;
        private Layout2() {
        }
    }
    /**
     * Increasing values with gaps, for example a jump of 145 from mipmap1 to mipmap2, so the
     * constants cannot be reached by stepping from one to the next.
     */
    public static final class Mipmap {
        public static final int mipmap1 = 2131558437;
        public static final int mipmap2 = 2131558582;
        public static final int mipmap3 = 2131558583;
        public static final int mipmap4 = 2131558590;
        public static final int mipmap5 = 2131558591;
        public static final int mipmap6 = 2131558595;
        public static final int mipmap7 = 2131558596;
        private Mipmap() {
        }
    }
    /**
     * Pairs five int arrays with groups of index constants. Each group counts up from 0 and has
     * exactly as many members as one array has entries. The compiler does not tie a constant to an
     * array, so a subscript stays in range only when the counts agree.
     */
    public static final class Styleable {
        /**
         * Five entries; the fourth, 2130968629, equals Attr.attr1, and no other entry matches a
         * constant declared in this class.
         */
        public static final int[] styleable37={16843173,16843551,16844359,2130968629,2130969141};
        /**
         * Seven consecutive values; the first six equal attr3 through attr8 in order, and the
         * seventh, 2130969047, has no Attr constant.
         */
        public static final int[] styleable38={2130969041,2130969042,2130969043,2130969044,2130969045,2130969046,2130969047};
        /**
         * Worked example: styleable39[styleable32] is styleable39[5], which is 2130969039, the
         * value of Attr.attr2; positions 6 to 9 likewise equal attr9, attr10, attr11 and attr12.
         */
        public static final int[] styleable39={16844082,16844083,16844095,16844143,16844144,2130969039,2130969048,2130969049,2130969050,2130969710};
        /**
         * The longest array, with twelve entries, none of which equals a constant declared in this
         * class.
         */
        public static final int[] styleable40={16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
        /**
         * Two entries; the first repeats the first entry of styleable37, so one value can appear
         * in more than one array.
         */
        public static final int[] styleable41={16843173,16844052};
        /**
         * styleable1 through styleable12 take 0 to 11, one step per name number; these are exactly
         * the valid positions of the twelve-entry styleable40.
         */
        public static final int styleable1 = 0;
        public static final int styleable10 = 9;
        public static final int styleable11 = 10;
        public static final int styleable12 = 11;
        /**
         * styleable13, declared further down, and styleable14 take 0 and 1, the two positions of
         * styleable41.
         */
        public static final int styleable14 = 1;
        /**
         * styleable15 to styleable19 take 0 to 4, matching the five entries of styleable37.
         */
        public static final int styleable15 = 0;
        public static final int styleable16 = 1;
        public static final int styleable17 = 2;
        public static final int styleable18 = 3;
        public static final int styleable19 = 4;
        public static final int styleable2 = 1;
        /**
         * styleable20 to styleable26 take 0 to 6, matching the seven entries of styleable38.
         */
        public static final int styleable20 = 0;
        public static final int styleable21 = 1;
        public static final int styleable22 = 2;
        public static final int styleable23 = 3;
        public static final int styleable24 = 4;
        public static final int styleable25 = 5;
        public static final int styleable26 = 6;
        /**
         * styleable27 to styleable36 take 0 to 9, matching the ten entries of styleable39.
         */
        public static final int styleable27 = 0;
        public static final int styleable28 = 1;
        public static final int styleable29 = 2;
        public static final int styleable3 = 2;
        public static final int styleable30 = 3;
        public static final int styleable31 = 4;
        public static final int styleable32 = 5;
        public static final int styleable33 = 6;
        public static final int styleable34 = 7;
        public static final int styleable35 = 8;
        public static final int styleable36 = 9;
        public static final int styleable4 = 3;
        public static final int styleable13 = 0;
        public static final int styleable5 = 4;
        public static final int styleable6 = 5;
        public static final int styleable7 = 6;
        public static final int styleable8 = 7;
        public static final int styleable9 = 8;
        private Styleable() {
        }
    }
    public static final class StyleRes {
        public static final int style1 = 2132017683;
        public static final int style2 = 2132017684;
        public static final int style3 = 2132017686;
        public static final int style4 = 2132017689;
        public static final int style5 = 2132017691;
        public static final int style6 = 2132017947;
        public static final int style7 = 2132017948;
        private StyleRes() {
        }
    }
    /**
     * Two contiguous runs: color1 to color7 step by one, and color8 to color22 step by one from a
     * much higher start, so an offset computed within one run must not cross into the other.
     */
    public static final class Color2 {
        public static final int color1 = 2131165282;
        public static final int color2 = 2131165283;
        public static final int color3 = 2131165284;
        public static final int color4 = 2131165285;
        public static final int color5 = 2131165286;
        public static final int color6 = 2131165287;
        public static final int color7 = 2131165288;
        public static final int color8 = 2131165585;
        public static final int color9 = 2131165586;
        public static final int color10 = 2131165587;
        public static final int color11 = 2131165588;
        public static final int color12 = 2131165589;
        public static final int color13 = 2131165590;
        public static final int color14 = 2131165591;
        public static final int color15 = 2131165592;
        public static final int color16 = 2131165593;
        public static final int color17 = 2131165594;
        public static final int color18 = 2131165595;
        public static final int color19 = 2131165596;
        public static final int color20 = 2131165597;
        public static final int color21 = 2131165598;
        public static final int color22 = 2131165599;
        private Color2() {
        }
    }
    public static final class StringRes {
        public static final int string1=2131952399;

        private StringRes() {
        }
    }
    /**
     * Declared in text order of names. attr3 to attr8 and attr9 to attr11 are the only consecutive
     * runs. These values reappear inside the Styleable arrays, so changing one here without
     * changing the matching array entry would make the two disagree.
     */
    public static final class Attr {
        public static final int attr1=2130968629;
        public static final int attr10=2130969049;
        public static final int attr11=2130969050;
        public static final int attr12=2130969710;
        public static final int attr2=2130969039;
        public static final int attr3=2130969041;
        public static final int attr4=2130969042;
        public static final int attr5=2130969043;
        public static final int attr6=2130969044;
        public static final int attr7=2130969045;
        public static final int attr8=2130969046;
        public static final int attr9=2130969048;

        private Attr() {
        }
    }
}
