package app.core;

public interface EventCallback {
    void onEvent(long l, String str);
}
