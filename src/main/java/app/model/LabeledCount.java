/*
 * Pairs a display name with an integer count.
 */
package app.model;

public final class LabeledCount {
    public String name;
    public int count;

    public  LabeledCount(String name, int count){
        this.name = name;
        this.count = count;
    }
}
