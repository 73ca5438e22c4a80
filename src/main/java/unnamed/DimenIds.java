/*
 * Maps dimension names to fixed int identifiers through public static final fields, with no
 * methods and no mutable state. Most fields carry an inline literal. Eight are left blank and
 * filled in by the static initializer at the end, so those eight are read at run time after the
 * JVM has initialized the class. In the fin_sdk_size, fin_sdk_sizen and txtSize runs, the values
 * mostly climb by one in the character-sorted order of the names, not in the numeric order the
 * names suggest.
 */
package unnamed;

/**
 * Final and without a declared constructor, so Java adds a public no-argument one, though
 * instances hold nothing. Reading an inline-literal field does not trigger this class's
 * initialization, but reading one of the blank finals does.
 */
public final class DimenIds {
    /**
     * The thirteen default_ entries take 2131231375 through 2131231387 in name order, for example
     * default_circle_indicator_radius is 2131231375 and default_title_indicator_top_padding is
     * 2131231387. As constant variables, their numbers are copied into any class that reads them
     * at compile time, so a changed value reaches only recompiled callers.
     */
    public static final int default_circle_indicator_radius = 2131231375;
    public static final int default_circle_indicator_stroke_width = 2131231376;
    public static final int default_line_indicator_gap_width = 2131231377;
    public static final int default_line_indicator_line_width = 2131231378;
    public static final int default_line_indicator_stroke_width = 2131231379;
    public static final int default_title_indicator_clip_padding = 2131231380;
    public static final int default_title_indicator_footer_indicator_height = 2131231381;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131231382;
    public static final int default_title_indicator_footer_line_height = 2131231383;
    public static final int default_title_indicator_footer_padding = 2131231384;
    public static final int default_title_indicator_text_size = 2131231385;
    public static final int default_title_indicator_title_padding = 2131231386;
    public static final int default_title_indicator_top_padding = 2131231387;
    /**
     * Blank final, assigned 2131231388 in the static block, just after the default_ run. It
     * precedes fin_sdk_dividerHeight (2131231389) because the sort is by character code, where
     * uppercase 'T' (84) comes before lowercase 'd' (100). Being non-constant, it cannot be a
     * switch case label or annotation value.
     */
    public static final int fin_sdk_TextView_MinSize;
    public static final int fin_sdk_dividerHeight = 2131231389;
    /**
     * The size run starts at 2131230720 and sorts digits as characters, not numbers. fin_sdk_size1
     * is 2131230720, fin_sdk_size10 is 2131230721 and fin_sdk_size100 is 2131230722, because the
     * shorter prefix sorts first. The offset from size1 therefore equals a name's position in that
     * sort, not its number: size10 is offset 1, not 9.
     */
    public static final int fin_sdk_size1 = 2131230720;
    public static final int fin_sdk_size10 = 2131230721;
    public static final int fin_sdk_size100 = 2131230722;
    public static final int fin_sdk_size101 = 2131230723;
    public static final int fin_sdk_size102 = 2131230724;
    public static final int fin_sdk_size103 = 2131230725;
    public static final int fin_sdk_size104 = 2131230726;
    public static final int fin_sdk_size105 = 2131230727;
    public static final int fin_sdk_size106 = 2131230728;
    public static final int fin_sdk_size107 = 2131230729;
    public static final int fin_sdk_size108 = 2131230730;
    public static final int fin_sdk_size109 = 2131230731;
    /**
     * fin_sdk_size11 (2131230732) comes right after fin_sdk_size109 (2131230731), because '1','1'
     * sorts after every name that starts '1','0'. Each block of three-digit names thus sits
     * between its two-digit prefix and the next one, as size110 to size119 do before size12 at
     * 2131230743.
     */
    public static final int fin_sdk_size11 = 2131230732;
    public static final int fin_sdk_size110 = 2131230733;
    public static final int fin_sdk_size111 = 2131230734;
    public static final int fin_sdk_size112 = 2131230735;
    public static final int fin_sdk_size113 = 2131230736;
    public static final int fin_sdk_size114 = 2131230737;
    public static final int fin_sdk_size115 = 2131230738;
    public static final int fin_sdk_size116 = 2131230739;
    public static final int fin_sdk_size117 = 2131230740;
    public static final int fin_sdk_size118 = 2131230741;
    public static final int fin_sdk_size119 = 2131230742;
    public static final int fin_sdk_size12 = 2131230743;
    public static final int fin_sdk_size120 = 2131230744;
    public static final int fin_sdk_size121 = 2131230745;
    public static final int fin_sdk_size122 = 2131230746;
    public static final int fin_sdk_size123 = 2131230747;
    public static final int fin_sdk_size124 = 2131230748;
    public static final int fin_sdk_size125 = 2131230749;
    public static final int fin_sdk_size126 = 2131230750;
    public static final int fin_sdk_size127 = 2131230751;
    public static final int fin_sdk_size128 = 2131230752;
    public static final int fin_sdk_size129 = 2131230753;
    public static final int fin_sdk_size13 = 2131230754;
    public static final int fin_sdk_size130 = 2131230755;
    public static final int fin_sdk_size131 = 2131230756;
    public static final int fin_sdk_size132 = 2131230757;
    public static final int fin_sdk_size133 = 2131230758;
    public static final int fin_sdk_size134 = 2131230759;
    public static final int fin_sdk_size135 = 2131230760;
    public static final int fin_sdk_size136 = 2131230761;
    public static final int fin_sdk_size137 = 2131230762;
    public static final int fin_sdk_size138 = 2131230763;
    public static final int fin_sdk_size139 = 2131230764;
    public static final int fin_sdk_size14 = 2131230765;
    public static final int fin_sdk_size140 = 2131230766;
    public static final int fin_sdk_size141 = 2131230767;
    public static final int fin_sdk_size142 = 2131230768;
    public static final int fin_sdk_size143 = 2131230769;
    public static final int fin_sdk_size144 = 2131230770;
    public static final int fin_sdk_size145 = 2131230771;
    public static final int fin_sdk_size146 = 2131230772;
    public static final int fin_sdk_size147 = 2131230773;
    public static final int fin_sdk_size148 = 2131230774;
    public static final int fin_sdk_size149 = 2131230775;
    public static final int fin_sdk_size15 = 2131230776;
    public static final int fin_sdk_size150 = 2131230777;
    public static final int fin_sdk_size151 = 2131230778;
    public static final int fin_sdk_size152 = 2131230779;
    public static final int fin_sdk_size153 = 2131230780;
    public static final int fin_sdk_size154 = 2131230781;
    public static final int fin_sdk_size155 = 2131230782;
    public static final int fin_sdk_size156 = 2131230783;
    public static final int fin_sdk_size157 = 2131230784;
    public static final int fin_sdk_size158 = 2131230785;
    public static final int fin_sdk_size159 = 2131230786;
    public static final int fin_sdk_size16 = 2131230787;
    public static final int fin_sdk_size160 = 2131230788;
    public static final int fin_sdk_size161 = 2131230789;
    public static final int fin_sdk_size162 = 2131230790;
    public static final int fin_sdk_size163 = 2131230791;
    public static final int fin_sdk_size164 = 2131230792;
    public static final int fin_sdk_size165 = 2131230793;
    public static final int fin_sdk_size166 = 2131230794;
    public static final int fin_sdk_size167 = 2131230795;
    public static final int fin_sdk_size168 = 2131230796;
    public static final int fin_sdk_size169 = 2131230797;
    public static final int fin_sdk_size17 = 2131230798;
    public static final int fin_sdk_size170 = 2131230799;
    public static final int fin_sdk_size171 = 2131230800;
    public static final int fin_sdk_size172 = 2131230801;
    public static final int fin_sdk_size173 = 2131230802;
    public static final int fin_sdk_size174 = 2131230803;
    public static final int fin_sdk_size175 = 2131230804;
    public static final int fin_sdk_size176 = 2131230805;
    public static final int fin_sdk_size177 = 2131230806;
    public static final int fin_sdk_size178 = 2131230807;
    public static final int fin_sdk_size179 = 2131230808;
    public static final int fin_sdk_size18 = 2131230809;
    public static final int fin_sdk_size180 = 2131230810;
    public static final int fin_sdk_size181 = 2131230811;
    public static final int fin_sdk_size182 = 2131230812;
    public static final int fin_sdk_size183 = 2131230813;
    public static final int fin_sdk_size184 = 2131230814;
    public static final int fin_sdk_size185 = 2131230815;
    public static final int fin_sdk_size186 = 2131230816;
    public static final int fin_sdk_size187 = 2131230817;
    public static final int fin_sdk_size188 = 2131230818;
    public static final int fin_sdk_size189 = 2131230819;
    public static final int fin_sdk_size19 = 2131230820;
    public static final int fin_sdk_size190 = 2131230821;
    public static final int fin_sdk_size191 = 2131230822;
    public static final int fin_sdk_size192 = 2131230823;
    public static final int fin_sdk_size193 = 2131230824;
    public static final int fin_sdk_size194 = 2131230825;
    public static final int fin_sdk_size195 = 2131230826;
    public static final int fin_sdk_size196 = 2131230827;
    public static final int fin_sdk_size197 = 2131230828;
    public static final int fin_sdk_size198 = 2131230829;
    public static final int fin_sdk_size199 = 2131230830;
    /**
     * fin_sdk_size2 is 2131230831, one above fin_sdk_size199 at 2131230830, since a name starting
     * '2' sorts after all names starting '1'. fin_sdk_size20 then follows at 2131230832 and
     * fin_sdk_size200 at 2131230833.
     */
    public static final int fin_sdk_size2 = 2131230831;
    public static final int fin_sdk_size20 = 2131230832;
    public static final int fin_sdk_size200 = 2131230833;
    public static final int fin_sdk_size201 = 2131230834;
    public static final int fin_sdk_size202 = 2131230835;
    public static final int fin_sdk_size203 = 2131230836;
    public static final int fin_sdk_size204 = 2131230837;
    public static final int fin_sdk_size205 = 2131230838;
    public static final int fin_sdk_size206 = 2131230839;
    public static final int fin_sdk_size207 = 2131230840;
    public static final int fin_sdk_size208 = 2131230841;
    public static final int fin_sdk_size209 = 2131230842;
    public static final int fin_sdk_size21 = 2131230843;
    public static final int fin_sdk_size210 = 2131230844;
    public static final int fin_sdk_size211 = 2131230845;
    public static final int fin_sdk_size212 = 2131230846;
    public static final int fin_sdk_size213 = 2131230847;
    public static final int fin_sdk_size214 = 2131230848;
    public static final int fin_sdk_size215 = 2131230849;
    public static final int fin_sdk_size216 = 2131230850;
    public static final int fin_sdk_size217 = 2131230851;
    public static final int fin_sdk_size218 = 2131230852;
    public static final int fin_sdk_size219 = 2131230853;
    public static final int fin_sdk_size22 = 2131230854;
    public static final int fin_sdk_size220 = 2131230855;
    public static final int fin_sdk_size221 = 2131230856;
    public static final int fin_sdk_size222 = 2131230857;
    public static final int fin_sdk_size223 = 2131230858;
    public static final int fin_sdk_size224 = 2131230859;
    public static final int fin_sdk_size225 = 2131230860;
    public static final int fin_sdk_size226 = 2131230861;
    public static final int fin_sdk_size227 = 2131230862;
    public static final int fin_sdk_size228 = 2131230863;
    public static final int fin_sdk_size229 = 2131230864;
    public static final int fin_sdk_size23 = 2131230865;
    public static final int fin_sdk_size230 = 2131230866;
    public static final int fin_sdk_size231 = 2131230867;
    public static final int fin_sdk_size232 = 2131230868;
    public static final int fin_sdk_size233 = 2131230869;
    public static final int fin_sdk_size234 = 2131230870;
    public static final int fin_sdk_size235 = 2131230871;
    public static final int fin_sdk_size236 = 2131230872;
    public static final int fin_sdk_size237 = 2131230873;
    public static final int fin_sdk_size238 = 2131230874;
    public static final int fin_sdk_size239 = 2131230875;
    public static final int fin_sdk_size24 = 2131230876;
    public static final int fin_sdk_size240 = 2131230877;
    public static final int fin_sdk_size241 = 2131230878;
    public static final int fin_sdk_size242 = 2131230879;
    public static final int fin_sdk_size243 = 2131230880;
    public static final int fin_sdk_size244 = 2131230881;
    public static final int fin_sdk_size245 = 2131230882;
    public static final int fin_sdk_size246 = 2131230883;
    public static final int fin_sdk_size247 = 2131230884;
    public static final int fin_sdk_size248 = 2131230885;
    public static final int fin_sdk_size249 = 2131230886;
    public static final int fin_sdk_size25 = 2131230887;
    public static final int fin_sdk_size250 = 2131230888;
    /**
     * From here the names are sparse, so the sorted order mixes widths. fin_sdk_size26 is
     * 2131230889 and fin_sdk_size260 is 2131230890, with size27, 270, 28, 280, 290, 293 and 296
     * following before fin_sdk_size3 at 2131230898.
     */
    public static final int fin_sdk_size26 = 2131230889;
    public static final int fin_sdk_size260 = 2131230890;
    public static final int fin_sdk_size27 = 2131230891;
    public static final int fin_sdk_size270 = 2131230892;
    public static final int fin_sdk_size28 = 2131230893;
    public static final int fin_sdk_size280 = 2131230894;
    public static final int fin_sdk_size290 = 2131230895;
    public static final int fin_sdk_size293 = 2131230896;
    public static final int fin_sdk_size296 = 2131230897;
    public static final int fin_sdk_size3 = 2131230898;
    public static final int fin_sdk_size30 = 2131230899;
    public static final int fin_sdk_size301 = 2131230900;
    public static final int fin_sdk_size31 = 2131230901;
    public static final int fin_sdk_size32 = 2131230902;
    public static final int fin_sdk_size320 = 2131230903;
    public static final int fin_sdk_size33 = 2131230904;
    public static final int fin_sdk_size34 = 2131230905;
    public static final int fin_sdk_size35 = 2131230906;
    public static final int fin_sdk_size36 = 2131230907;
    public static final int fin_sdk_size360 = 2131230908;
    public static final int fin_sdk_size368 = 2131230909;
    public static final int fin_sdk_size37 = 2131230910;
    public static final int fin_sdk_size38 = 2131230911;
    public static final int fin_sdk_size39 = 2131230912;
    /**
     * Blank final, set in the static block to 2131230913, which keeps the sorted sequence intact
     * between fin_sdk_size39 (2131230912) and fin_sdk_size40 (2131230914). Callers read it at run
     * time, so they see the class's current value without being recompiled.
     */
    public static final int fin_sdk_size4;
    public static final int fin_sdk_size40 = 2131230914;
    public static final int fin_sdk_size41 = 2131230915;
    public static final int fin_sdk_size42 = 2131230916;
    public static final int fin_sdk_size43 = 2131230917;
    public static final int fin_sdk_size44 = 2131230918;
    public static final int fin_sdk_size45 = 2131230919;
    public static final int fin_sdk_size46 = 2131230920;
    public static final int fin_sdk_size47 = 2131230921;
    public static final int fin_sdk_size48 = 2131230922;
    public static final int fin_sdk_size49 = 2131230923;
    public static final int fin_sdk_size5 = 2131230924;
    public static final int fin_sdk_size50 = 2131230925;
    public static final int fin_sdk_size51 = 2131230926;
    public static final int fin_sdk_size52 = 2131230927;
    public static final int fin_sdk_size53 = 2131230928;
    public static final int fin_sdk_size54 = 2131230929;
    public static final int fin_sdk_size55 = 2131230930;
    public static final int fin_sdk_size56 = 2131230931;
    public static final int fin_sdk_size57 = 2131230932;
    public static final int fin_sdk_size58 = 2131230933;
    public static final int fin_sdk_size59 = 2131230934;
    /**
     * Also assigned in the static block, to 2131230935, between fin_sdk_size59 (2131230934) and
     * fin_sdk_size60 (2131230936). The same run-time read applies as for fin_sdk_size4.
     */
    public static final int fin_sdk_size6;
    public static final int fin_sdk_size60 = 2131230936;
    public static final int fin_sdk_size61 = 2131230937;
    public static final int fin_sdk_size62 = 2131230938;
    public static final int fin_sdk_size63 = 2131230939;
    public static final int fin_sdk_size64 = 2131230940;
    public static final int fin_sdk_size65 = 2131230941;
    public static final int fin_sdk_size66 = 2131230942;
    public static final int fin_sdk_size67 = 2131230943;
    public static final int fin_sdk_size68 = 2131230944;
    public static final int fin_sdk_size69 = 2131230945;
    public static final int fin_sdk_size7 = 2131230946;
    public static final int fin_sdk_size70 = 2131230947;
    public static final int fin_sdk_size71 = 2131230948;
    public static final int fin_sdk_size72 = 2131230949;
    public static final int fin_sdk_size73 = 2131230950;
    public static final int fin_sdk_size74 = 2131230951;
    public static final int fin_sdk_size75 = 2131230952;
    public static final int fin_sdk_size76 = 2131230953;
    public static final int fin_sdk_size77 = 2131230954;
    public static final int fin_sdk_size78 = 2131230955;
    public static final int fin_sdk_size79 = 2131230956;
    public static final int fin_sdk_size8 = 2131230957;
    public static final int fin_sdk_size80 = 2131230958;
    public static final int fin_sdk_size81 = 2131230959;
    public static final int fin_sdk_size82 = 2131230960;
    public static final int fin_sdk_size83 = 2131230961;
    public static final int fin_sdk_size84 = 2131230962;
    public static final int fin_sdk_size85 = 2131230963;
    public static final int fin_sdk_size86 = 2131230964;
    public static final int fin_sdk_size87 = 2131230965;
    public static final int fin_sdk_size88 = 2131230966;
    public static final int fin_sdk_size89 = 2131230967;
    public static final int fin_sdk_size9 = 2131230968;
    public static final int fin_sdk_size90 = 2131230969;
    public static final int fin_sdk_size91 = 2131230970;
    public static final int fin_sdk_size92 = 2131230971;
    public static final int fin_sdk_size93 = 2131230972;
    public static final int fin_sdk_size94 = 2131230973;
    public static final int fin_sdk_size95 = 2131230974;
    public static final int fin_sdk_size96 = 2131230975;
    public static final int fin_sdk_size97 = 2131230976;
    public static final int fin_sdk_size98 = 2131230977;
    public static final int fin_sdk_size99 = 2131230978;
    /**
     * The sizen names follow all digit names because 'n' sorts after every digit, and among
     * themselves they also sort by character. The order sizen10, sizen12, sizen15, sizen2,
     * sizen25, sizen4, sizen6, sizen8 takes 2131230979 to 2131230986.
     */
    public static final int fin_sdk_sizen10 = 2131230979;
    public static final int fin_sdk_sizen12 = 2131230980;
    public static final int fin_sdk_sizen15 = 2131230981;
    public static final int fin_sdk_sizen2 = 2131230982;
    public static final int fin_sdk_sizen25 = 2131230983;
    public static final int fin_sdk_sizen4 = 2131230984;
    public static final int fin_sdk_sizen6 = 2131230985;
    public static final int fin_sdk_sizen8 = 2131230986;
    /**
     * These four spb entries are blank finals set in the static block to 2131231390 through
     * 2131231393 in name order. That range sits directly after fin_sdk_dividerHeight, not next to
     * the size run.
     */
    public static final int fin_sdk_spb_default_circle_indicator_radius;
    public static final int fin_sdk_spb_default_circle_indicator_stroke_width;
    public static final int fin_sdk_spb_default_stroke_separator_length;
    public static final int fin_sdk_spb_default_stroke_width;
    /**
     * Blank final, assigned 2131230987 in the static block, one past fin_sdk_sizen8 (2131230986).
     * It opens the txtSize run that continues with fin_sdk_txtSize11 at 2131230988.
     */
    public static final int fin_sdk_txtSize10;
    public static final int fin_sdk_txtSize11 = 2131230988;
    public static final int fin_sdk_txtSize13 = 2131230989;
    public static final int fin_sdk_txtSize14 = 2131230990;
    public static final int fin_sdk_txtSize15 = 2131230991;
    public static final int fin_sdk_txtSize17 = 2131230992;
    public static final int fin_sdk_txtSize18 = 2131230993;
    public static final int fin_sdk_txtSize19 = 2131230994;
    public static final int fin_sdk_txtSize22 = 2131230995;
    /**
     * fin_sdk_txtSize24 breaks the sequence: its neighbours fin_sdk_txtSize22 and
     * fin_sdk_txtSize26 are 2131230995 and 2131230996, while it is 2131231016. The value of one
     * field therefore cannot be inferred from the fields next to it.
     */
    public static final int fin_sdk_txtSize24 = 2131231016;
    public static final int fin_sdk_txtSize26 = 2131230996;
    public static final int fin_sdk_txtSize28 = 2131230997;
    public static final int fin_sdk_txtSize30 = 2131230998;
    public static final int fin_sdk_txtSize32 = 2131230999;
    public static final int fin_sdk_txtSize40 = 2131231000;
    public static final int fin_sdk_txtSize45 = 2131231001;
    public static final int fin_sdk_txtSize57 = 2131231002;
    public static final int fin_sdk_txtSize60 = 2131231003;
    public static final int fin_sdk_txtSize62 = 2131231004;
    public static final int fin_sdk_txtSize72 = 2131231005;
    /**
     * The F-suffixed names sort after all digit names because 'F' (70) is above '9' (57). They run
     * from fin_sdk_txtSizeF0 at 2131231006 to fin_sdk_txtSizeF8 at 2131231014.
     */
    public static final int fin_sdk_txtSizeF0 = 2131231006;
    public static final int fin_sdk_txtSizeF1 = 2131231007;
    public static final int fin_sdk_txtSizeF2 = 2131231008;
    public static final int fin_sdk_txtSizeF3 = 2131231009;
    public static final int fin_sdk_txtSizeF4 = 2131231010;
    public static final int fin_sdk_txtSizeF5 = 2131231011;
    public static final int fin_sdk_txtSizeF6 = 2131231012;
    public static final int fin_sdk_txtSizeF7 = 2131231013;
    public static final int fin_sdk_txtSizeF8 = 2131231014;

    static {
        // Runs once when the JVM initializes the class and assigns each of the eight blank finals
        // exactly once. Java rejects a blank static final that is left unassigned or assigned
        // twice, so adding a blank field above requires a line here. Order within the block does
        // not matter, since no assignment reads another field.
        fin_sdk_TextView_MinSize = 2131231388;
        fin_sdk_size4 = 2131230913;
        fin_sdk_size6 = 2131230935;
        fin_sdk_spb_default_circle_indicator_radius = 2131231390;
        fin_sdk_spb_default_circle_indicator_stroke_width = 2131231391;
        fin_sdk_spb_default_stroke_separator_length = 2131231392;
        fin_sdk_spb_default_stroke_width = 2131231393;
        // Last assignment; once it completes, initialization is done and every field holds its
        // number for the rest of the run.
        fin_sdk_txtSize10 = 2131230987;
    }
}
