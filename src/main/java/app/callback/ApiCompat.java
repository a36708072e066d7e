/*
 * Static one-line forwards to platform APIs: media seeking with a fixed mode, decode fields on
 * BitmapFactory.Options, StrictMode and JobInfo builder settings, and font variation settings on
 * TextPaint. The class is abstract and keeps no state, so it is only used through its static
 * methods.
 */
package app.callback;

import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;
import android.os.StrictMode;
import android.text.TextPaint;

public abstract class ApiCompat {

    /**
     * The int modes 0 to 3 passed by these four methods match MediaPlayer's SEEK_PREVIOUS_SYNC,
     * SEEK_NEXT_SYNC, SEEK_CLOSEST_SYNC and SEEK_CLOSEST.
     */
    public static void seekToPreviousSync(MediaPlayer player, long msec) {
        player.seekTo(msec, 0);
    }

    public static void seekToNextSync(MediaPlayer player, long msec) {
        player.seekTo(msec, 1);
    }

    public static void seekToClosestSync(MediaPlayer player, long msec) {
        player.seekTo(msec, 2);
    }

    public static void seekToClosest(MediaPlayer player, long msec) {
        player.seekTo(msec, 3);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /**
     * Clears an output field that a decode fills in, so an Options object reused for another
     * decode starts without the previous value.
     */
    public static void setOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void setOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void applyBatteryNotLowRequirement(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void applyStorageNotLowRequirement(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static void applyFontVariationSettings(TextPaint paint, String str) {
        paint.setFontVariationSettings(str);
    }
}
