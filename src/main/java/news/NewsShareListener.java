package news;

/**
 * The screen a news list belongs to, handed to NewsAdapter for the rows' share buttons.
 */
public interface NewsShareListener {
}
