/*
 * Integer ids for animation resources, held as compile-time constants so callers can pass them
 * wherever an animation id is expected. Every value is distinct, so no two names play the same
 * animation.
 */
package unnamed;

public final class AnimResIds {

	public static final int alpha_hide=2131034114;

	public static final int alpha_show=2131034115;

	public static final int dialog_enter_anim=2131034122;

	public static final int dialog_exit_anim=2131034123;


	public static final int lr_close_enter=2131034132;

	public static final int lr_close_exit=2131034133;

	public static final int lr_dialog_enter_anim=2131034134;

	public static final int lr_dialog_exit_anim=2131034135;

	public static final int lr_open_enter=2131034136;

	public static final int lr_open_exit=2131034137;



	/**
	 * The cpay and fin_sdk ids are declared apart from the rest, yet their values interleave with
	 * them: the cpay ones run 2131034118 to 2131034121, between alpha_show and dialog_enter_anim.
	 */
	public static final int cpay_push_left_in = 2131034118;
	public static final int cpay_push_left_out = 2131034119;
	public static final int cpay_slide_down_out = 2131034120;
	public static final int cpay_slide_up_in = 2131034121;
	public static final int fin_sdk_alpha_hide = 2131034126;
	public static final int fin_sdk_alpha_show = 2131034127;
	public static final int fin_sdk_dialog_enter_anim = 2131034128;
	public static final int fin_sdk_dialog_exit_anim = 2131034129;
	public static final int fin_sdk_slide_right_in = 2131034130;
	public static final int fin_sdk_slide_right_out = 2131034131;
}
