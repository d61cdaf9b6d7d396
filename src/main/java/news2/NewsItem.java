package news2;

import java.io.Serializable;

public final class NewsItem implements Serializable {
    public String title;
    public String description;
    public long timestamp;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("News{");
        // The first field follows "News{" directly, giving "News{news_title=...".
        // The timestamp is left out of the output.
        sb.append("news_title='").append(title).append('\'');
        sb.append(", news_desc='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
