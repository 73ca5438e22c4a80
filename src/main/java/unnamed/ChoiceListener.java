package unnamed;

/**
 * The row picked in a ChoiceListDialog.
 */
public interface ChoiceListener {
    void onChoice(int position);
}
