/*
 * A single public text field, set at construction and changeable afterwards.
 */
package unnamed;

/**
 * Event carrying a notice for TransparentActivity to show.
 */
public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
