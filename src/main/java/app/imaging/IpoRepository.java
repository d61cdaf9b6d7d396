package app.imaging;

/**
 * The decoder cache an image decode step is given (ImageLoaderParams); callers ask nothing of it
 * yet.
 */
public interface IpoRepository {
}
