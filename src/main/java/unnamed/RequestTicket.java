package unnamed;

/**
 * What an AccountService request hands back to its caller.
 */
public interface RequestTicket {
}
