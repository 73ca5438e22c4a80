/*
 * Phases of outgoing and incoming calls: outgoing, its end, ringing, incoming and its end.
 */
package unnamed;

public enum CallState {
    Outgoing,
    OutgoingEnd,
    IncomingRing,
    Incoming,
    IncomingEnd,
}
