/*
 * Declares no members of its own; it only takes on ApiService's contract.
 */
package unnamed;

public interface MessageService extends ApiService {
}
