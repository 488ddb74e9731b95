package app.sdk.volume;

/**
 * Turns a stream volume into a level between 0 and 1
 */
public class VolumeCalculator {

    /**
     * volume / max, kept within 0..1; 0 when max is not positive.
     */
    public float calculate(int volume, int max) {
        if (max <= 0) return 0f;
        float level = (float) volume / max;
        return Math.max(0f, Math.min(1f, level));
    }
}
