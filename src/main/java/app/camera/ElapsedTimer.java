package app.camera;

public final class ElapsedTimer {

  public long startTime;

  public Object unit;

  public int clockMode;

  /**
   * Only modes 1 to 3 are handled; kind 1 leaves clockMode 0, which reads wall-clock milliseconds.
   */
  public ElapsedTimer(int kind) {
    // Kind 1 leaves the timer unset; any other kind starts it in milliseconds.
    if (kind != 1) {
      clockMode = 1;
      unit = "ms";
      startTime = 0L;
      startTime = currentTime();
      return;
    }
  }

  public final long currentTime() {
    switch (clockMode) {
      case 1:
        return System.currentTimeMillis();

      case 2:
        // Mode 2 returns microseconds from the monotonic clock.
        return System.nanoTime() / 1000L;

      case 3:
        return System.nanoTime();
    }
    return System.currentTimeMillis();
  }
}
