// Stand-in for the string helpers of an outside utility library that no registry serves: only the
// members that the adapters call, written from how they call them.
package fastjianlibrary.tool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    /** The date of millis (since the epoch) in the given SimpleDateFormat pattern. */
    public static String timelong2date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** A duration of seconds as "mm:ss", with the hours in front ("h:mm:ss") when there are any. */
    public static String secsToTime(String seconds) {
        long secs = Long.parseLong(seconds.trim());
        long hours = secs / 3600;
        String minutesAndSeconds = String.format("%02d:%02d", secs % 3600 / 60, secs % 60);
        return hours > 0 ? hours + ":" + minutesAndSeconds : minutesAndSeconds;
    }
}
