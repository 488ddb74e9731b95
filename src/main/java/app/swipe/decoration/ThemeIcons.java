/*
 * Maps a numeric mood code and a position to a drawable resource id. The MoodType enum pairs each
 * mood with its code, and getIconResource resolves a code to a mood, then indexes that mood's
 * four-entry icon array by position. The class also holds shared constants: two intent extra keys,
 * a default ads counter and an app key string.
 */
package app.swipe.decoration;

import com.bralazo.yday.R;
import com.google.gson.annotations.SerializedName;

public class ThemeIcons {

    /**
     * Each constant's SerializedName string equals its code, so Gson reads a JSON value such as
     * "7" as ANXIETY and writes ANXIETY back as "7". The codes run from 1 to 12 with no gaps or
     * duplicates.
     */
    public enum MoodType {
        @SerializedName("11") STAY_HEALTHY(11),
        @SerializedName("8") MEDITATION(8),
        @SerializedName("3") HAPPY(3),
        @SerializedName("4") SUCCESS(4),
        @SerializedName("5") FITNESS(5),
        @SerializedName("1") ROMANTIC(1),
        @SerializedName("7") ANXIETY(7),
        @SerializedName("2") PEACEFUL_THOUGHTS(2),
        @SerializedName("9") LONELY(9),
        @SerializedName("10") WORK(10),
        @SerializedName("6") FRIENDSHIP(6),
        @SerializedName("12") CONFIDENCE(12);

        public final int code;

        MoodType(int code) {
            this.code = code;
        }
    }

    // Drawable resource ids, four per mood type

    public static final Integer happyIcons[] = new Integer[]{
            R.drawable.ic_happy_0,
            R.drawable.ic_happy_1,
            R.drawable.ic_happy_2,
            R.drawable.ic_happy_3
    };

    public static final Integer anxietyIcons[] = new Integer[]{
            R.drawable.ic_anxiety_0,
            R.drawable.ic_anxiety_1,
            R.drawable.ic_anxiety_2,
            R.drawable.ic_anxiety_3
    };

    public static final Integer confidenceIcons[] = new Integer[]{
            R.drawable.ic_confidence_0,
            R.drawable.ic_confidence_1,
            R.drawable.ic_confidence_2,
            R.drawable.ic_confidence_3
    };

    public static final Integer fitnessIcons[] = new Integer[]{
            R.drawable.ic_fitness_0,
            R.drawable.ic_fitness_1,
            R.drawable.ic_fitness_2,
            R.drawable.ic_fitness_3
    };

    public static final Integer romanticIcons[] = new Integer[]{
            R.drawable.ic_romantic_0,
            R.drawable.ic_romantic_1,
            R.drawable.ic_romantic_2,
            R.drawable.ic_romantic_3
    };

    public static final Integer stayHealthyIcons[] = new Integer[]{
            R.drawable.ic_stay_healthy_0,
            R.drawable.ic_stay_healthy_1,
            R.drawable.ic_stay_healthy_2,
            R.drawable.ic_stay_healthy_3
    };

    public static final Integer workIcons[] = new Integer[]{
            R.drawable.ic_work_0,
            R.drawable.ic_work_1,
            R.drawable.ic_work_2,
            R.drawable.ic_work_3
    };

    public static final Integer successIcons[] = new Integer[]{
            R.drawable.ic_success_0,
            R.drawable.ic_success_1,
            R.drawable.ic_success_2,
            R.drawable.ic_success_3
    };

    public static final Integer peacefulThoughtsIcons[] = new Integer[]{
            R.drawable.ic_peaceful_thoughts_0,
            R.drawable.ic_peaceful_thoughts_1,
            R.drawable.ic_peaceful_thoughts_2,
            R.drawable.ic_peaceful_thoughts_3
    };

    public static final Integer lonelyIcons[] = new Integer[]{
            R.drawable.ic_lonely_0,
            R.drawable.ic_lonely_1,
            R.drawable.ic_lonely_2,
            R.drawable.ic_lonely_3
    };

    public static final Integer meditationIcons[] = new Integer[]{
            R.drawable.ic_meditation_0,
            R.drawable.ic_meditation_1,
            R.drawable.ic_meditation_2,
            R.drawable.ic_meditation_3
    };

    public static final Integer friendshipIcons[] = new Integer[]{
            R.drawable.ic_friendship_0,
            R.drawable.ic_friendship_1,
            R.drawable.ic_friendship_2,
            R.drawable.ic_friendship_3
    };

    /**
     * This key and the page type key below are public but not final, so any code can reassign
     * them.
     */
    public static String extraPagePosition = "EXTRA_PAGE_POSITION";

    public static String extraPageType = "EXTRA_PAGE_TYPE";

    public static final Integer defaultAdsCounter = 10;

    public static String appKey = "YOUR_APP_KEY";

    /**
     * position must lie in 0 to 3, the valid indexes of every icon array; any other value throws
     * ArrayIndexOutOfBoundsException. moodType is a raw code, not an enum ordinal.
     */
    public static int getIconResource(int moodType, int position) {
        MoodType currentMoodType;
        // Zero and positive codes are searched; for example, 7 matches ANXIETY, while 0 or 13
        // match nothing and keep the fallback.
        if (moodType > -1) {
            // Unknown codes fall back to STAY_HEALTHY
            currentMoodType = MoodType.STAY_HEALTHY;
            for (MoodType type : MoodType.values()) {
                if (moodType == type.code) {
                    currentMoodType = type;
                    break;
                }
            }
        } else {
            // Any negative code, such as -1, selects HAPPY without searching.
            currentMoodType = MoodType.HAPPY;
        }
        int icon = 0;

        // Every MoodType constant has a case here, so icon is always overwritten; the Integer read
        // from the array is unboxed to int.
        switch (currentMoodType) {
            case FRIENDSHIP:
                icon = friendshipIcons[position];
                break;
            case FITNESS:
                icon = fitnessIcons[position];
                break;
            case WORK:
                icon = workIcons[position];
                break;
            case LONELY:
                icon = lonelyIcons[position];
                break;
            case ROMANTIC:
                icon = romanticIcons[position];
                break;
            case PEACEFUL_THOUGHTS:
                icon = peacefulThoughtsIcons[position];
                break;
            case MEDITATION:
                icon = meditationIcons[position];
                break;
            case STAY_HEALTHY:
                icon = stayHealthyIcons[position];
                break;
            case SUCCESS:
                icon = successIcons[position];
                break;
            case CONFIDENCE:
                icon = confidenceIcons[position];
                break;
            case HAPPY:
                icon = happyIcons[position];
                break;
            case ANXIETY:
                icon = anxietyIcons[position];
                break;
        }
        // Worked examples: (7, 2) returns R.drawable.ic_anxiety_2, (-1, 0) returns ic_happy_0, and
        // (0, 1) returns ic_stay_healthy_1.
        return icon;
    }

}
