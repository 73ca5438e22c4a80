/*
 * Title bar operations as ActionBarHelper drives them. Several names differ from their use there:
 * onTitleStyle sets the left item, onRightText the bar colour, onTitleColors and onTextClick the
 * title from a resource or a string, and onLeftIcon the item background.
 */
package unnamed;

/**
 * The title bar as the screens drive it (implemented by TitleBar): items, title, colours, visibility.
 */
public interface ActionBarCallback {

    void onLeftVisible(boolean visible);

    void onLeftIcon(int backgroundRes);

    void onTitleStyle(int id, int strResId, int iconResId);

    void onLeftItemVisible(boolean visible);

    void onTitleRes(int textColor);

    void onTitleText(int id, String text, int iconResId);

    void onRightIcons(int id, int strResId, int iconResId);

    void onBackVisible(boolean visible);

    void onRightVisible(boolean visible);

    void onRightText(int backgroundRes);

    void onDividerVisible(boolean visible);

    void onProgressVisible(boolean visible);

    void onTitleColors(int titleText, int titleColor);

    void onSearchVisible(boolean visible);

    void onTextClick(String titleText, int titleColor);

    void onMenuVisible(boolean visible);
}
