package app.ipinfo;

/**
 * Where IP info requests start from; the response handler keeps it as its owner.
 */
public final class IpInfoStore {
}
