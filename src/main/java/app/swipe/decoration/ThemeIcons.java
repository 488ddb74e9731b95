package app.swipe.decoration;

import com.google.gson.annotations.SerializedName;

public class ThemeIcons {

    /**
     * Each constant carries a numeric code that getIconResource matches against.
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

        @SerializedName("${typeNew}")
        public final int code;

        MoodType(int code) {
            this.code = code;
        }
    }

    // Drawable resource ids, four per mood type

    public static final Integer happyIcons[] = new Integer[]{
            2131165453,
            2131165454,
            2131165455,
            2131165492
    };

    /**
     * Each icon array keeps exactly four entries, indexed by position in getIconResource.
     */
    public static final Integer anxietyIcons[] = new Integer[]{
            2131165431,
            2131165432,
            2131165433,
            2131165434
    };

    public static final Integer confidenceIcons[] = new Integer[]{
            2131165437,
            2131165438,
            2131165439,
            2131165440
    };

    public static final Integer fitnessIcons[] = new Integer[]{
            2131165444,
            2131165445,
            2131165446,
            2131165447
    };

    public static final Integer romanticIcons[] = new Integer[]{
            2131165483,
            2131165484,
            2131165485,
            2131165486
    };

    public static final Integer stayHealthyIcons[] = new Integer[]{
            2131165487,
            2131165488,
            2131165489,
            2131165490
    };

    public static final Integer workIcons[] = new Integer[]{
            2131165498,
            2131165499,
            2131165500,
            2131165501
    };

    public static final Integer successIcons[] = new Integer[]{
            2131165494,
            2131165495,
            2131165496,
            2131165497
    };

    public static final Integer peacefulThoughtsIcons[] = new Integer[]{
            2131165479,
            2131165480,
            2131165481,
            2131165482
    };

    public static final Integer lonelyIcons[] = new Integer[]{
            2131165464,
            2131165465,
            2131165466,
            2131165467
    };

    public static final Integer meditationIcons[] = new Integer[]{
            2131165468,
            2131165469,
            2131165470,
            2131165471
    };

    public static final Integer friendshipIcons[] = new Integer[]{
            2131165449,
            2131165450,
            2131165451,
            2131165452
    };

    public static String extraPagePosition = "EXTRA_PAGE_POSITION";

    public static String extraPageType = "EXTRA_PAGE_TYPE";

    public static final Integer maxPages = 10;

    public static String fallbackToken = "YOUR_APP_KEY";

    /**
     * Picks one of four drawable ids for a mood code; position must be 0 to 3 or the array access
     * throws.
     */
    public static int getIconResource(int moodType, int position) {
        MoodType currentMoodType;
        // Matching uses the code field, not the serialized name, so 9 selects LONELY and 2 selects
        // PEACEFUL_THOUGHTS.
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
            // Any negative code, such as -1, selects the HAPPY icons.
            currentMoodType = MoodType.HAPPY;
        }
        int icon = 0;

        // Every constant has a case, so the result always comes from one of the arrays.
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
        return icon;
    }

}
