package unnamed;

import java.util.Map;

/**
 * The finance SDK's event counter: each event goes to the debug log.
 */
public class FinanceTracker implements StatisticsTracker {

    @Override
    public void trackEvent(int id) {
        Logger.d("FinanceEvent", String.valueOf(id));
    }

    @Override
    public void trackEventWithLabel(int id, String label) {
        Logger.d("FinanceEvent", id + " " + label);
    }

    @Override
    public void trackEventWithParams(String id, Map<String, String> properties) {
        Logger.d("FinanceEvent", id + " " + properties);
    }

    @Override
    public void trackPage(String page) {
        Logger.d("FinanceEvent", page);
    }

    public void trackEvent(String name) {
        trackPage(name);
    }

    public void countEvent(int id) {
        trackEvent(id);
    }

    public void logEvent(String name) {
        trackPage(name);
    }

    public void logEvent(String name, Map<String, String> params) {
        trackEventWithParams(name, params);
    }

    public void onEvent(int id, String label) {
        trackEventWithLabel(id, label);
    }
}
