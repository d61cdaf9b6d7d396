package app.remote;

/**
 * The face-capture SDK's remote configuration as the config service returns it; nothing reads
 * its fields, so an empty one stands for a failed fetch.
 */
public class RemoteConfig {
}
