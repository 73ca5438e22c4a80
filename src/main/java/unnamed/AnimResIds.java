package unnamed;

/**
 * Fixed animation resource ids. Each holds only while it equals the id the build gives that name.
 */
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



}
