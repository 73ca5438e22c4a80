/*
 * Ticket returned by AccountServiceClient that holds the owner strongly but the request handle
 * only weakly, so the handle can be collected. The handle is null when preparing the request
 * failed.
 */
package unnamed;

import java.lang.ref.WeakReference;

class WeakRequestTicket implements RequestTicket {
    final AccountServiceClient owner;

    public WeakRequestTicket(AccountServiceClient owner, RequestHandle request) {
        this.owner = owner;
        requestRef = new WeakReference<RequestHandle>(request);
    }

    private final WeakReference<RequestHandle> requestRef;
}
