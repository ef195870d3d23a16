/*
 * Namespace of int constants sorted by kind into final nested holder classes, plus int arrays and
 * array positions in StyleableRes. Every int field is static final with a literal value, so javac
 * copies it into any class that reads it, and a changed value only takes effect in callers once
 * they are recompiled. The arrays are not constants and are read by reference. Nothing here
 * computes anything. The only link between fields is that several array entries repeat AttrRes
 * values as literal numbers.
 */
package app.resources2;

public final class Resources2 {
    /**
     * Private so the outer class serves only as a scope for its nested holders and is never
     * instantiated.
     */
    private Resources2() {}

    /**
     * Holds one constant. Like every holder below, it is final with a private constructor, so it
     * is only a name scope.
     */
    public static final class AnimRes {
        public static final int animResource = 2130772007;

        private AnimRes() {}
    }

    /**
     * Several of these values reappear as literal numbers inside the StyleableRes arrays, for
     * example attrA's 2130968579 in styleableLowerA and styleableLowerV0. The arrays do not refer
     * to these fields, so editing a value here leaves the matching array entry unchanged, and both
     * must be edited together.
     */
    public static final class AttrRes {
        /**
         * The Alt fields continue the ascending run after attrZ: attrZ is 2130969406 and attrAltA
         * is 2130969407. Declaration order here is therefore not numeric order.
         */
        public static final int attrAltA = 2130969407;
        public static final int attrAltB = 2130969408;
        public static final int attrAltC = 2130969534;
        public static final int attrAltD = 2130969601;
        public static final int attrAltE = 2130969710;
        public static final int attrAltF = 2130969721;
        /**
         * attrA through attrZ rise strictly from 2130968579 to 2130969406, with gaps between many
         * neighbours.
         */
        public static final int attrA = 2130968579;
        public static final int attrB = 2130968629;
        public static final int attrC = 2130968639;
        public static final int attrD = 2130968911;
        public static final int attrE = 2130968912;
        public static final int attrF = 2130968918;
        public static final int attrG = 2130968926;
        public static final int attrH = 2130968982;
        public static final int attrI = 2130968992;
        public static final int attrJ = 2130969039;
        public static final int attrK = 2130969041;
        public static final int attrL = 2130969042;
        public static final int attrM = 2130969043;
        public static final int attrN = 2130969044;
        public static final int attrO = 2130969045;
        public static final int attrP = 2130969046;
        public static final int attrQ = 2130969048;
        public static final int attrR = 2130969049;
        public static final int attrS = 2130969050;
        public static final int attrT = 2130969060;
        public static final int attrU = 2130969150;
        public static final int attrV = 2130969307;
        public static final int attrW = 2130969350;
        public static final int attrX = 2130969361;
        public static final int attrY = 2130969405;
        public static final int attrZ = 2130969406;

        private AttrRes() {}
    }

    /**
     * Four values in ascending order. boolB is one above boolA, and boolD is two above boolC.
     */
    public static final class BoolRes {
        public static final int boolA = 2131099909;
        public static final int boolB = 2131099910;
        public static final int boolC = 2131100289;
        public static final int boolD = 2131100291;

        private BoolRes() {}
    }

    /**
     * Two consecutive runs. dimenA to dimenG cover 2131165282 to 2131165288, and dimenH to dimenV
     * cover 2131165585 to 2131165599, fifteen values with no gap.
     */
    public static final class DimenRes {
        public static final int dimenA = 2131165282;
        public static final int dimenB = 2131165283;
        public static final int dimenC = 2131165284;
        public static final int dimenD = 2131165285;
        public static final int dimenE = 2131165286;
        public static final int dimenF = 2131165287;
        public static final int dimenG = 2131165288;
        public static final int dimenH = 2131165585;
        public static final int dimenI = 2131165586;
        public static final int dimenJ = 2131165587;
        public static final int dimenK = 2131165588;
        public static final int dimenL = 2131165589;
        public static final int dimenM = 2131165590;
        public static final int dimenN = 2131165591;
        public static final int dimenO = 2131165592;
        public static final int dimenP = 2131165593;
        public static final int dimenQ = 2131165594;
        public static final int dimenR = 2131165595;
        public static final int dimenS = 2131165596;
        public static final int dimenT = 2131165597;
        public static final int dimenU = 2131165598;
        public static final int dimenV = 2131165599;

        private DimenRes() {}
    }

    /**
     * Twelve consecutive values: drawableA is 2131231579, each following letter adds one, and
     * drawableL ends at 2131231590.
     */
    public static final class DrawableRes {
        public static final int drawableA = 2131231579;
        public static final int drawableB = 2131231580;
        public static final int drawableC = 2131231581;
        public static final int drawableD = 2131231582;
        public static final int drawableE = 2131231583;
        public static final int drawableF = 2131231584;
        public static final int drawableG = 2131231585;
        public static final int drawableH = 2131231586;
        public static final int drawableI = 2131231587;
        public static final int drawableJ = 2131231588;
        public static final int drawableK = 2131231589;
        public static final int drawableL = 2131231590;

        private DrawableRes() {}
    }

    /**
     * The idUpper run is ascending but not contiguous. Its first value, 2131361846, is one more
     * than idLowerZ's 2131361845.
     */
    public static final class IdRes {
        public static final int idUpperA = 2131361846;
        public static final int idUpperB = 2131361847;
        public static final int idUpperC = 2131361848;
        public static final int idUpperD = 2131361849;
        public static final int idUpperE = 2131361850;
        public static final int idUpperF = 2131361851;
        public static final int idUpperG = 2131361852;
        public static final int idUpperH = 2131361868;
        public static final int idUpperI = 2131361875;
        public static final int idUpperJ = 2131361876;
        public static final int idUpperK = 2131361895;
        public static final int idUpperL = 2131361899;
        public static final int idUpperM = 2131361920;
        public static final int idUpperN = 2131361935;
        public static final int idUpperO = 2131361994;
        public static final int idUpperP = 2131362049;
        public static final int idUpperQ = 2131362104;
        public static final int idUpperR = 2131362105;
        public static final int idUpperS = 2131362130;
        public static final int idUpperT = 2131362132;
        public static final int idUpperU = 2131362141;
        public static final int idUpperV = 2131362147;
        public static final int idUpperW = 2131362306;
        public static final int idUpperX = 2131362307;
        public static final int idUpperY = 2131362492;
        public static final int idUpperZ = 2131362495;
        /**
         * The declarations interleave two series. idLowerA to idLowerZ take the 26 consecutive
         * values 2131361820 to 2131361845, while the suffixed idLowerA0 to idLowerS0 ascend far
         * higher, from 2131362510 to 2131363045.
         */
        public static final int idLowerA = 2131361820;
        public static final int idLowerA0 = 2131362510;
        public static final int idLowerB = 2131361821;
        public static final int idLowerB0 = 2131362512;
        public static final int idLowerC = 2131361822;
        public static final int idLowerC0 = 2131362513;
        public static final int idLowerD = 2131361823;
        public static final int idLowerD0 = 2131362514;
        public static final int idLowerE = 2131361824;
        public static final int idLowerE0 = 2131362587;
        public static final int idLowerF = 2131361825;
        public static final int idLowerF0 = 2131362588;
        public static final int idLowerG = 2131361826;
        public static final int idLowerG0 = 2131362753;
        public static final int idLowerH = 2131361827;
        public static final int idLowerH0 = 2131362754;
        public static final int idLowerI = 2131361828;
        public static final int idLowerI0 = 2131362755;
        public static final int idLowerJ = 2131361829;
        public static final int idLowerJ0 = 2131362756;
        public static final int idLowerK = 2131361830;
        public static final int idLowerK0 = 2131362760;
        public static final int idLowerL = 2131361831;
        public static final int idLowerL0 = 2131362762;
        public static final int idLowerM = 2131361832;
        public static final int idLowerM0 = 2131362763;
        public static final int idLowerN = 2131361833;
        public static final int idLowerN0 = 2131362764;
        public static final int idLowerO = 2131361834;
        public static final int idLowerO0 = 2131362771;
        public static final int idLowerP = 2131361835;
        public static final int idLowerP0 = 2131362772;
        public static final int idLowerQ = 2131361836;
        public static final int idLowerQ0 = 2131362787;
        public static final int idLowerR = 2131361837;
        public static final int idLowerR0 = 2131362788;
        public static final int idLowerS = 2131361838;
        public static final int idLowerS0 = 2131363045;
        /**
         * From here to idLowerZ there are no suffixed counterparts, because the 0 series stops at
         * idLowerS0.
         */
        public static final int idLowerT = 2131361839;
        public static final int idLowerU = 2131361840;
        public static final int idLowerV = 2131361841;
        public static final int idLowerW = 2131361842;
        public static final int idLowerX = 2131361843;
        public static final int idLowerY = 2131361844;
        public static final int idLowerZ = 2131361845;

        private IdRes() {}
    }

    /**
     * Single-value holder following the same final, private-constructor pattern as the rest.
     */
    public static final class IntegerRes {
        public static final int integerA = 2131427358;

        private IntegerRes() {}
    }

    /**
     * Ascending but sparse. Only layoutB and layoutC, layoutD and layoutE, and layoutF and layoutG
     * are consecutive pairs.
     */
    public static final class LayoutRes {
        public static final int layoutA = 2131558437;
        public static final int layoutB = 2131558582;
        public static final int layoutC = 2131558583;
        public static final int layoutD = 2131558590;
        public static final int layoutE = 2131558591;
        public static final int layoutF = 2131558595;
        public static final int layoutG = 2131558596;

        private LayoutRes() {}
    }

    /**
     * Single-value holder.
     */
    public static final class StringRes {
        public static final int stringA = 2131952399;

        private StringRes() {}
    }

    /**
     * Ascending. styleA and styleB are adjacent, then small gaps up to styleE at 2132017691, and
     * styleF jumps to 2132017947.
     */
    public static final class StyleRes {
        public static final int styleA = 2132017683;
        public static final int styleB = 2132017684;
        public static final int styleC = 2132017686;
        public static final int styleD = 2132017689;
        public static final int styleE = 2132017691;
        public static final int styleF = 2132017947;
        public static final int styleG = 2132017948;

        private StyleRes() {}
    }

    /**
     * Holds two kinds of field: int arrays listing values, and int positions meant for indexing
     * such arrays. A position is valid only for an array longer than it. Every array here is in
     * ascending numeric order, so inserting a value shifts each later entry up by one, and any
     * position that pointed past it must be raised to match.
     */
    public static final class StyleableRes {
        /**
         * idxUpperI, J and K (0 to 2), together with idxUpperA to idxUpperG (3 to 9), form ten
         * consecutive positions. The largest, 9, needs an array of at least ten entries, and here
         * only styleableLowerW (10) and styleableUpperQ (12) qualify.
         */
        public static final int idxUpperA = 3;
        public static final int idxUpperB = 4;
        /**
         * Many suffixed positions are 0, which is in range for every array here because none is
         * empty.
         */
        public static final int idxUpperB0 = 0;
        public static final int idxUpperC = 5;
        public static final int idxUpperD = 6;
        public static final int idxUpperD0 = 0;
        public static final int idxUpperE = 7;
        public static final int idxUpperF = 8;
        public static final int idxUpperF0 = 0;
        public static final int idxUpperG = 9;
        public static final int idxUpperH0 = 0;
        public static final int idxUpperI = 0;
        public static final int idxUpperJ = 1;
        public static final int idxUpperJ0 = 0;
        public static final int idxUpperK = 2;
        public static final int idxUpperK0 = 1;
        public static final int idxUpperM = 0;
        public static final int idxUpperN = 1;
        public static final int idxUpperP = 0;
        /**
         * idxUpperR through idxUpperZ, then idxLowerA0 to idxLowerC0, count 0 to 11. idxLowerC0,
         * at 11, is the largest position in the class and fits only the twelve-entry
         * styleableUpperQ.
         */
        public static final int idxUpperR = 0;
        public static final int idxUpperS = 1;
        public static final int idxUpperT = 2;
        public static final int idxUpperU = 3;
        public static final int idxUpperV = 4;
        public static final int idxUpperW = 5;
        public static final int idxUpperX = 6;
        public static final int idxUpperY = 7;
        public static final int idxUpperZ = 8;
        public static final int idxLowerA0 = 9;
        /**
         * idxLowerB to idxLowerF run 0 to 4, and idxLowerP to idxLowerV run 0 to 6. The latter's
         * top value, 6, needs at least seven entries.
         */
        public static final int idxLowerB = 0;
        public static final int idxLowerB0 = 10;
        public static final int idxLowerC = 1;
        public static final int idxLowerC0 = 11;
        public static final int idxLowerD = 2;
        public static final int idxLowerE = 3;
        public static final int idxLowerE0 = 0;
        public static final int idxLowerF = 4;
        public static final int idxLowerF0 = 1;
        /**
         * idxLowerH0 to idxLowerP0 count 0 to 8, nine positions. The one nine-entry array is
         * styleableLowerG0, though styleableLowerW and styleableUpperQ are long enough too.
         */
        public static final int idxLowerH = 0;
        public static final int idxLowerH0 = 0;
        public static final int idxLowerI = 1;
        public static final int idxLowerI0 = 1;
        public static final int idxLowerJ = 2;
        public static final int idxLowerJ0 = 2;
        public static final int idxLowerK = 3;
        public static final int idxLowerK0 = 3;
        public static final int idxLowerL = 4;
        public static final int idxLowerL0 = 4;
        public static final int idxLowerM0 = 5;
        public static final int idxLowerN = 0;
        public static final int idxLowerN0 = 6;
        public static final int idxLowerO0 = 7;
        public static final int idxLowerP = 0;
        public static final int idxLowerP0 = 8;
        public static final int idxLowerQ = 1;
        public static final int idxLowerR = 2;
        public static final int idxLowerR0 = 0;
        public static final int idxLowerS = 3;
        public static final int idxLowerS0 = 1;
        public static final int idxLowerT = 4;
        public static final int idxLowerT0 = 2;
        public static final int idxLowerU = 5;
        public static final int idxLowerU0 = 3;
        public static final int idxLowerV = 6;
        /**
         * idxLowerW0 to idxLowerZ0 count 0 to 3, and idxLowerX to idxLowerZ count 0 to 2. Both
         * runs fit any array of four or more entries.
         */
        public static final int idxLowerW0 = 0;
        public static final int idxLowerX = 0;
        public static final int idxLowerX0 = 1;
        public static final int idxLowerY = 1;
        public static final int idxLowerY0 = 2;
        public static final int idxLowerZ = 2;
        public static final int idxLowerZ0 = 3;
        /**
         * Starts with 16842755, which has no AttrRes name, then attrA, attrD, attrE and attrAltD
         * in rising order. It has five entries, so positions 0 to 4 are valid.
         */
        public static final int[] styleableLowerA = {16842755, 2130968579, 2130968911, 2130968912, 2130969601};
        /**
         * Three values with no AttrRes name, then attrB (2130968629), then 2130969141, which no
         * AttrRes field holds either.
         */
        public static final int[] styleableLowerG = {16843173, 16843551, 16844359, 2130968629, 2130969141};
        public static final int[] styleableLowerM = {16842755};
        /**
         * Seven entries: the six consecutive values of attrK to attrP (2130969041 to 2130969046),
         * then 2130969047, which no AttrRes field holds.
         */
        public static final int[] styleableLowerO = {2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
                2130969047};
        /**
         * Ten entries: five values without AttrRes names, then attrJ, attrQ, attrR, attrS and
         * attrAltE.
         */
        public static final int[] styleableLowerW = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969039, 2130969048,
                2130969049, 2130969050, 2130969710};
        public static final int[] styleableUpperH = {16842755, 16842960, 16842961};
        public static final int[] styleableUpperL = {16842755, 16842961};
        public static final int[] styleableUpperO = {16842755};
        /**
         * The longest array, with twelve entries and none of them an AttrRes value, so positions 0
         * to 11 are valid.
         */
        public static final int[] styleableUpperQ = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static final int[] styleableLowerD0 = {16843173, 16844052};
        /**
         * Nine entries: one value without an AttrRes name, then attrG, attrH, attrI, attrU, attrY,
         * attrZ, attrAltA and attrAltB, the last four being consecutive.
         */
        public static final int[] styleableLowerG0 = {16842960, 2130968926, 2130968982, 2130968992, 2130969150, 2130969405,
                2130969406, 2130969407, 2130969408};
        /**
         * Two values without AttrRes names, followed by attrC and attrX.
         */
        public static final int[] styleableLowerQ0 = {16842755, 16843245, 2130968639, 2130969361};
        /**
         * One value without an AttrRes name, then attrA, attrV and attrAltF. attrA also appears in
         * styleableLowerA.
         */
        public static final int[] styleableLowerV0 = {16844014, 2130968579, 2130969307, 2130969721};
        /**
         * Single-entry arrays, each holding one AttrRes value: attrAltC here, then attrW, attrF
         * and attrT. Only position 0 is valid for them.
         */
        public static final int[] styleableUpperA0 = {2130969534};
        public static final int[] styleableUpperC0 = {2130969350};
        public static final int[] styleableUpperE0 = {2130968918};
        public static final int[] styleableUpperG0 = {2130969060};
        /**
         * Two values, neither held by an AttrRes field.
         */
        public static final int[] styleableUpperI0 = {16842753, 16842960};

        private StyleableRes() {}
    }
}
