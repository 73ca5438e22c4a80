/*
 * String resource identifiers. MessageItemHolder formats mc_item_create_time with hour and minute
 * and mc_item_create_date with year, month and day, and mc_swipe_menu_delete labels the swipe
 * delete button.
 */
package unnamed;

public final class StringResources2 {

    public static final int mc_errUnknown = 2131296947;

    public static final int mc_item_create_date = 2131296948;

    public static final int mc_item_create_time = 2131296949;

    public static final int mc_menu_all_read = 2131296950;

    public static final int mc_menu_clear = 2131296951;

    public static final int mc_menu_more = 2131296952;

    public static final int mc_networkInternalServerError = 2131296953;

    public static final int mc_networkNoAPN = 2131296954;

    public static final int mc_networkOffline = 2131296955;

    public static final int mc_networkTimeout = 2131296956;

    public static final int mc_sdk_name = 2131296957;

    public static final int mc_swipe_menu_delete = 2131296958;

    public static final int mc_txtExceptionOper = 2131296959;

}
