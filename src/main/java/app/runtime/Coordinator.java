package app.runtime;

/**
 * What an AbstractTask belongs to; tasks keep it as their owner.
 */
public class Coordinator {
}
