/*
 * Holds a flat table of public static final int constants in two groups, libe_ and sw_, with no
 * methods and no mutable state. Every value has the upper half 0x7f08, which sets this table apart
 * from IdRes2 (0x7f0d), LayoutRes2 (0x7f04), StringRes2 (0x7f09) and StyleRes (0x7f07). Each
 * constant is a compile-time constant expression, so javac copies its number into every class that
 * reads it, and a changed value reaches only callers that are recompiled. The plain int type does
 * not stop a value from one table being passed where another table's value is expected.
 */
package unnamed;

/**
 * No constructor is declared, so Java supplies a public no-argument one; instances can be made but
 * hold nothing, and all use goes through the static constants.
 */
public final class DimenRes2 {

	// libe
	public static final int libe_size15 = 0x7f0802a9;
	/**
	 * In the libe_ group the low halves rise with the string (ASCII) order of the names, not with
	 * declaration order. libe_RoundedCorners is lowest at 0x7f0802a5 because uppercase R sorts
	 * before lowercase a. Then come libe_actionbar_height (0x7f0802a6), the two tabs entries,
	 * libe_size15 (0x7f0802a9) and libe_txtSizeF4 (0x7f0802aa).
	 */
	public static final int libe_actionbar_height = 0x7f0802a6;
	public static final int libe_actionbar_tabs_h = 0x7f0802a7;
	public static final int libe_actionbar_tabs_w = 0x7f0802a8;
	public static final int libe_RoundedCorners = 0x7f0802a5;
	public static final int libe_txtSizeF4 = 0x7f0802aa;

	// sw
	public static final int sw_size1 = 0x7f080129;
	/**
	 * The sw_size values follow the string order of the suffix, not its numeric size. Between "1"
	 * and "2" sort sw_size10 to sw_size19 and sw_size100 to sw_size199, which is 110 names.
	 * Starting from sw_size1 at 0x7f080129, that gives 0x129 + 111 = 0x198 for sw_size2.
	 */
	public static final int sw_size2 = 0x7f080198;
	public static final int sw_size3 = 0x7f0801db;
	public static final int sw_size4 = 0x7f0801ea;
	public static final int sw_size5 = 0x7f0801f5;
	public static final int sw_size6 = 0x7f080200;
	public static final int sw_size7 = 0x7f08020b;
	public static final int sw_size8 = 0x7f080216;
	public static final int sw_size9 = 0x7f080221;
	/**
	 * sw_size10 (0x7f08012a) sits directly after sw_size1 and directly before sw_size100
	 * (0x7f08012b), so names next to each other in this file do not have neighbouring values.
	 */
	public static final int sw_size10 = 0x7f08012a;
	/**
	 * sw_size11 lands at 0x7f080135 because eleven names, sw_size10 and sw_size100 through
	 * sw_size109, take 0x12a to 0x134 before it.
	 */
	public static final int sw_size11 = 0x7f080135;
	public static final int sw_size12 = 0x7f080140;
	public static final int sw_size13 = 0x7f08014b;
	public static final int sw_size14 = 0x7f080156;
	public static final int sw_size15 = 0x7f080161;
	public static final int sw_size16 = 0x7f08016c;
	public static final int sw_size17 = 0x7f080177;
	public static final int sw_size18 = 0x7f080182;
	public static final int sw_size19 = 0x7f08018d;
	public static final int sw_size20 = 0x7f080199;
	public static final int sw_size21 = 0x7f0801a4;
	public static final int sw_size22 = 0x7f0801af;
	public static final int sw_size23 = 0x7f0801ba;
	public static final int sw_size24 = 0x7f0801c5;
	public static final int sw_size25 = 0x7f0801d0;
	/**
	 * sw_size26 is 0x7f0801d2 and sw_size27 is 0x7f0801d4. The value between them, 0x7f0801d3,
	 * belongs to sw_size260, declared further down, since "26" < "260" < "27" in string order.
	 */
	public static final int sw_size26 = 0x7f0801d2;
	public static final int sw_size27 = 0x7f0801d4;
	public static final int sw_size28 = 0x7f0801d6;
	/**
	 * sw_size30 (0x7f0801dc) follows sw_size3 (0x7f0801db). sw_size301, declared later, takes
	 * 0x7f0801dd, before sw_size31 at 0x7f0801de.
	 */
	public static final int sw_size30 = 0x7f0801dc;
	public static final int sw_size31 = 0x7f0801de;
	public static final int sw_size32 = 0x7f0801df;
	public static final int sw_size33 = 0x7f0801e1;
	public static final int sw_size34 = 0x7f0801e2;
	public static final int sw_size35 = 0x7f0801e3;
	public static final int sw_size36 = 0x7f0801e4;
	public static final int sw_size37 = 0x7f0801e7;
	public static final int sw_size38 = 0x7f0801e8;
	public static final int sw_size39 = 0x7f0801e9;
	public static final int sw_size40 = 0x7f0801eb;
	public static final int sw_size41 = 0x7f0801ec;
	public static final int sw_size42 = 0x7f0801ed;
	public static final int sw_size43 = 0x7f0801ee;
	public static final int sw_size44 = 0x7f0801ef;
	public static final int sw_size45 = 0x7f0801f0;
	public static final int sw_size46 = 0x7f0801f1;
	public static final int sw_size47 = 0x7f0801f2;
	public static final int sw_size48 = 0x7f0801f3;
	public static final int sw_size49 = 0x7f0801f4;
	public static final int sw_size50 = 0x7f0801f6;
	public static final int sw_size51 = 0x7f0801f7;
	public static final int sw_size52 = 0x7f0801f8;
	public static final int sw_size53 = 0x7f0801f9;
	public static final int sw_size54 = 0x7f0801fa;
	public static final int sw_size55 = 0x7f0801fb;
	public static final int sw_size56 = 0x7f0801fc;
	public static final int sw_size57 = 0x7f0801fd;
	public static final int sw_size58 = 0x7f0801fe;
	public static final int sw_size59 = 0x7f0801ff;
	public static final int sw_size60 = 0x7f080201;
	public static final int sw_size61 = 0x7f080202;
	public static final int sw_size62 = 0x7f080203;
	public static final int sw_size63 = 0x7f080204;
	public static final int sw_size64 = 0x7f080205;
	public static final int sw_size65 = 0x7f080206;
	public static final int sw_size66 = 0x7f080207;
	public static final int sw_size67 = 0x7f080208;
	public static final int sw_size68 = 0x7f080209;
	public static final int sw_size69 = 0x7f08020a;
	public static final int sw_size70 = 0x7f08020c;
	public static final int sw_size71 = 0x7f08020d;
	public static final int sw_size72 = 0x7f08020e;
	public static final int sw_size73 = 0x7f08020f;
	public static final int sw_size74 = 0x7f080210;
	public static final int sw_size75 = 0x7f080211;
	public static final int sw_size76 = 0x7f080212;
	public static final int sw_size77 = 0x7f080213;
	public static final int sw_size78 = 0x7f080214;
	public static final int sw_size79 = 0x7f080215;
	public static final int sw_size80 = 0x7f080217;
	public static final int sw_size81 = 0x7f080218;
	public static final int sw_size82 = 0x7f080219;
	public static final int sw_size83 = 0x7f08021a;
	public static final int sw_size84 = 0x7f08021b;
	public static final int sw_size85 = 0x7f08021c;
	public static final int sw_size86 = 0x7f08021d;
	public static final int sw_size87 = 0x7f08021e;
	public static final int sw_size88 = 0x7f08021f;
	public static final int sw_size89 = 0x7f080220;
	public static final int sw_size90 = 0x7f080222;
	public static final int sw_size91 = 0x7f080223;
	public static final int sw_size92 = 0x7f080224;
	public static final int sw_size93 = 0x7f080225;
	public static final int sw_size94 = 0x7f080226;
	public static final int sw_size95 = 0x7f080227;
	public static final int sw_size96 = 0x7f080228;
	public static final int sw_size97 = 0x7f080229;
	public static final int sw_size98 = 0x7f08022a;
	public static final int sw_size99 = 0x7f08022b;
	/**
	 * sw_size100 has a lower value (0x7f08012b) than sw_size2 (0x7f080198) even though its suffix
	 * is larger, so comparing or sorting these ids does not put them in suffix order.
	 */
	public static final int sw_size100 = 0x7f08012b;
	public static final int sw_size101 = 0x7f08012c;
	public static final int sw_size102 = 0x7f08012d;
	public static final int sw_size103 = 0x7f08012e;
	public static final int sw_size104 = 0x7f08012f;
	public static final int sw_size105 = 0x7f080130;
	public static final int sw_size106 = 0x7f080131;
	public static final int sw_size107 = 0x7f080132;
	public static final int sw_size108 = 0x7f080133;
	public static final int sw_size109 = 0x7f080134;
	public static final int sw_size110 = 0x7f080136;
	public static final int sw_size111 = 0x7f080137;
	public static final int sw_size112 = 0x7f080138;
	public static final int sw_size113 = 0x7f080139;
	public static final int sw_size114 = 0x7f08013a;
	public static final int sw_size115 = 0x7f08013b;
	public static final int sw_size116 = 0x7f08013c;
	public static final int sw_size117 = 0x7f08013d;
	public static final int sw_size118 = 0x7f08013e;
	public static final int sw_size119 = 0x7f08013f;
	public static final int sw_size120 = 0x7f080141;
	public static final int sw_size121 = 0x7f080142;
	public static final int sw_size122 = 0x7f080143;
	public static final int sw_size123 = 0x7f080144;
	public static final int sw_size124 = 0x7f080145;
	public static final int sw_size125 = 0x7f080146;
	public static final int sw_size126 = 0x7f080147;
	public static final int sw_size127 = 0x7f080148;
	public static final int sw_size128 = 0x7f080149;
	public static final int sw_size129 = 0x7f08014a;
	public static final int sw_size130 = 0x7f08014c;
	public static final int sw_size131 = 0x7f08014d;
	public static final int sw_size132 = 0x7f08014e;
	public static final int sw_size133 = 0x7f08014f;
	public static final int sw_size134 = 0x7f080150;
	public static final int sw_size135 = 0x7f080151;
	public static final int sw_size136 = 0x7f080152;
	public static final int sw_size137 = 0x7f080153;
	public static final int sw_size138 = 0x7f080154;
	public static final int sw_size139 = 0x7f080155;
	public static final int sw_size140 = 0x7f080157;
	public static final int sw_size141 = 0x7f080158;
	public static final int sw_size142 = 0x7f080159;
	public static final int sw_size143 = 0x7f08015a;
	public static final int sw_size144 = 0x7f08015b;
	public static final int sw_size145 = 0x7f08015c;
	public static final int sw_size146 = 0x7f08015d;
	public static final int sw_size147 = 0x7f08015e;
	public static final int sw_size148 = 0x7f08015f;
	public static final int sw_size149 = 0x7f080160;
	public static final int sw_size150 = 0x7f080162;
	public static final int sw_size151 = 0x7f080163;
	public static final int sw_size152 = 0x7f080164;
	public static final int sw_size153 = 0x7f080165;
	public static final int sw_size154 = 0x7f080166;
	public static final int sw_size155 = 0x7f080167;
	public static final int sw_size156 = 0x7f080168;
	public static final int sw_size157 = 0x7f080169;
	public static final int sw_size158 = 0x7f08016a;
	public static final int sw_size159 = 0x7f08016b;
	public static final int sw_size160 = 0x7f08016d;
	public static final int sw_size161 = 0x7f08016e;
	public static final int sw_size162 = 0x7f08016f;
	public static final int sw_size163 = 0x7f080170;
	public static final int sw_size164 = 0x7f080171;
	public static final int sw_size165 = 0x7f080172;
	public static final int sw_size166 = 0x7f080173;
	public static final int sw_size167 = 0x7f080174;
	public static final int sw_size168 = 0x7f080175;
	public static final int sw_size169 = 0x7f080176;
	public static final int sw_size170 = 0x7f080178;
	public static final int sw_size171 = 0x7f080179;
	public static final int sw_size172 = 0x7f08017a;
	public static final int sw_size173 = 0x7f08017b;
	public static final int sw_size174 = 0x7f08017c;
	public static final int sw_size175 = 0x7f08017d;
	public static final int sw_size176 = 0x7f08017e;
	public static final int sw_size177 = 0x7f08017f;
	public static final int sw_size178 = 0x7f080180;
	public static final int sw_size179 = 0x7f080181;
	public static final int sw_size180 = 0x7f080183;
	public static final int sw_size181 = 0x7f080184;
	public static final int sw_size182 = 0x7f080185;
	public static final int sw_size183 = 0x7f080186;
	public static final int sw_size184 = 0x7f080187;
	public static final int sw_size185 = 0x7f080188;
	public static final int sw_size186 = 0x7f080189;
	public static final int sw_size187 = 0x7f08018a;
	public static final int sw_size188 = 0x7f08018b;
	public static final int sw_size189 = 0x7f08018c;
	public static final int sw_size190 = 0x7f08018e;
	public static final int sw_size191 = 0x7f08018f;
	public static final int sw_size192 = 0x7f080190;
	public static final int sw_size193 = 0x7f080191;
	public static final int sw_size194 = 0x7f080192;
	public static final int sw_size195 = 0x7f080193;
	public static final int sw_size196 = 0x7f080194;
	public static final int sw_size197 = 0x7f080195;
	public static final int sw_size198 = 0x7f080196;
	public static final int sw_size199 = 0x7f080197;
	/**
	 * sw_size200 (0x7f08019a) follows sw_size20 (0x7f080199), which follows sw_size2 (0x7f080198).
	 * sw_size200 to sw_size209 then fill 0x19a to 0x1a3, before sw_size21 at 0x1a4.
	 */
	public static final int sw_size200 = 0x7f08019a;
	public static final int sw_size201 = 0x7f08019b;
	public static final int sw_size202 = 0x7f08019c;
	public static final int sw_size203 = 0x7f08019d;
	public static final int sw_size204 = 0x7f08019e;
	public static final int sw_size205 = 0x7f08019f;
	public static final int sw_size206 = 0x7f0801a0;
	public static final int sw_size207 = 0x7f0801a1;
	public static final int sw_size208 = 0x7f0801a2;
	public static final int sw_size209 = 0x7f0801a3;
	public static final int sw_size210 = 0x7f0801a5;
	public static final int sw_size211 = 0x7f0801a6;
	public static final int sw_size212 = 0x7f0801a7;
	public static final int sw_size213 = 0x7f0801a8;
	public static final int sw_size214 = 0x7f0801a9;
	public static final int sw_size215 = 0x7f0801aa;
	public static final int sw_size216 = 0x7f0801ab;
	public static final int sw_size217 = 0x7f0801ac;
	public static final int sw_size218 = 0x7f0801ad;
	public static final int sw_size219 = 0x7f0801ae;
	public static final int sw_size220 = 0x7f0801b0;
	public static final int sw_size221 = 0x7f0801b1;
	public static final int sw_size222 = 0x7f0801b2;
	public static final int sw_size223 = 0x7f0801b3;
	public static final int sw_size224 = 0x7f0801b4;
	public static final int sw_size225 = 0x7f0801b5;
	public static final int sw_size226 = 0x7f0801b6;
	public static final int sw_size227 = 0x7f0801b7;
	public static final int sw_size228 = 0x7f0801b8;
	public static final int sw_size229 = 0x7f0801b9;
	public static final int sw_size230 = 0x7f0801bb;
	public static final int sw_size231 = 0x7f0801bc;
	public static final int sw_size232 = 0x7f0801bd;
	public static final int sw_size233 = 0x7f0801be;
	public static final int sw_size234 = 0x7f0801bf;
	public static final int sw_size235 = 0x7f0801c0;
	public static final int sw_size236 = 0x7f0801c1;
	public static final int sw_size237 = 0x7f0801c2;
	public static final int sw_size238 = 0x7f0801c3;
	public static final int sw_size239 = 0x7f0801c4;
	public static final int sw_size240 = 0x7f0801c6;
	public static final int sw_size241 = 0x7f0801c7;
	public static final int sw_size242 = 0x7f0801c8;
	public static final int sw_size243 = 0x7f0801c9;
	public static final int sw_size244 = 0x7f0801ca;
	public static final int sw_size245 = 0x7f0801cb;
	public static final int sw_size246 = 0x7f0801cc;
	public static final int sw_size247 = 0x7f0801cd;
	public static final int sw_size248 = 0x7f0801ce;
	public static final int sw_size249 = 0x7f0801cf;
	/**
	 * sw_size250 (0x7f0801d1) falls between sw_size25 (0x7f0801d0) and sw_size26 (0x7f0801d2) by
	 * the same string ordering.
	 */
	public static final int sw_size250 = 0x7f0801d1;
	/**
	 * The sw_sizen names sort after every digit-suffixed sw_size name because n follows the digits
	 * in ASCII, so they start just above sw_size99 (0x7f08022b). Among themselves they also keep
	 * string order: sw_sizen10 0x22c, n12 0x22d, n2 0x22e, n25 0x22f, n4 0x230, n6 0x231, n8
	 * 0x232.
	 */
	public static final int sw_sizen2 = 0x7f08022e;
	public static final int sw_sizen4 = 0x7f080230;
	public static final int sw_sizen6 = 0x7f080231;
	public static final int sw_sizen8 = 0x7f080232;
	public static final int sw_sizen10 = 0x7f08022c;
	public static final int sw_sizen12 = 0x7f08022d;
	public static final int sw_sizen25 = 0x7f08022f;

	/**
	 * These larger sizes slot into the same sequence rather than after it. sw_size260 (0x1d3) sits
	 * between 26 and 27, sw_size320 (0x1e0) between sw_size32 (0x1df) and sw_size33 (0x1e1), and
	 * sw_size368 (0x1e6) just before sw_size37 (0x1e7).
	 */
	public static final int sw_size260 = 0x7f0801d3;
	public static final int sw_size270 = 0x7f0801d5;
	public static final int sw_size280 = 0x7f0801d7;
	public static final int sw_size290 = 0x7f0801d8;
	public static final int sw_size293 = 0x7f0801d9;
	public static final int sw_size296 = 0x7f0801da;
	public static final int sw_size301 = 0x7f0801dd;
	public static final int sw_size320 = 0x7f0801e0;
	public static final int sw_size360 = 0x7f0801e5;
	public static final int sw_size368 = 0x7f0801e6;

	/**
	 * The sw_txtSize entries continue the same run at 0x7f080233, one above sw_sizen8, because t
	 * sorts after s. Together, the 286 constants from sw_size1 to sw_txtSizeF8 take each value
	 * from 0x7f080129 to 0x7f080246 once.
	 */
	public static final int sw_txtSize10 = 0x7f080233;
	public static final int sw_txtSize11 = 0x7f080234;

	public static final int sw_txtSize13 = 0x7f080235;
	public static final int sw_txtSize14 = 0x7f080236;
	public static final int sw_txtSize15 = 0x7f080237;

	public static final int sw_txtSize17 = 0x7f080238;
	public static final int sw_txtSize18 = 0x7f080239;

	public static final int sw_txtSize26 = 0x7f08023a;

	public static final int sw_txtSize28 = 0x7f08023b;
	public static final int sw_txtSize30 = 0x7f08023c;
	public static final int sw_txtSize32 = 0x7f08023d;
	/**
	 * sw_txtSizeF0 (0x7f08023e) comes after sw_txtSize32 (0x7f08023d) because digits sort before
	 * uppercase letters.
	 */
	public static final int sw_txtSizeF0 = 0x7f08023e;
	public static final int sw_txtSizeF1 = 0x7f08023f;
	public static final int sw_txtSizeF2 = 0x7f080240;
	public static final int sw_txtSizeF3 = 0x7f080241;
	public static final int sw_txtSizeF4 = 0x7f080242;
	public static final int sw_txtSizeF5 = 0x7f080243;
	public static final int sw_txtSizeF6 = 0x7f080244;
	public static final int sw_txtSizeF7 = 0x7f080245;
	public static final int sw_txtSizeF8 = 0x7f080246;
	/**
	 * The last six sw_ entries form a separate run from 0x7f0802c5 to 0x7f0802ca, again in name
	 * order. It starts with sw_dialogBtnHeight and ends with sw_progress, which does not match the
	 * order declared here.
	 */
	public static final int sw_progress = 0x7f0802ca;
	public static final int sw_paperPaddingLR = 0x7f0802c7;
	/**
	 * sw_paperShadeLR (0x7f0802c9) is one above sw_paperShadeBottom (0x7f0802c8), which is
	 * declared after it, because B sorts before L.
	 */
	public static final int sw_paperShadeLR = 0x7f0802c9;
	public static final int sw_paperShadeBottom = 0x7f0802c8;

	public static final int sw_listHeight1 = 0x7f0802c6;
	public static final int sw_dialogBtnHeight = 0x7f0802c5;
}
