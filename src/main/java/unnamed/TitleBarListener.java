/*
 * TitleBar calls onItemClick with the clicked item's stored id and ignores the returned boolean.
 */
package unnamed;

public interface TitleBarListener {

    public boolean onItemClick(int itemId);

    
}
