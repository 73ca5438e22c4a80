/*
 * Carries the NewsManager that posted it from postState.
 */
package unnamed;

public class NewsModelEvent implements ModelEvent {
    final NewsManager newsManager;

    public NewsModelEvent(NewsManager newsManager) {
        this.newsManager = newsManager;
    }
}
