/*
 * Reads and writes the app's settings in the default SharedPreferences file. The three
 * SharedPreferences fields hold one object, and many getters and key fields are aliases that reach
 * the same entry. Writes use apply, so the in-memory value changes at once while the disk write
 * happens later. Getters return defaults for entries never written, such as scale 1 and clock
 * index -1.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final String languageKey = "languageKey";
    /**
     * This holds the same string as languageKey, so both names address one entry.
     */
    public final String LANGUAGE_KEY = languageKey;
    public final String firstRunKey = "firstRunKey";
    public final String savedVersionKey = "savedVersionKey";
    public final String premiumKey = "premiumKey";
    public final String clockIndexKey = "clockIndexKey";
    public final String appliedClockKey = "appliedClockKey";
    public final String scaleKey = "scaleKey";
    /**
     * Alias of scaleKey, the entry getScale reads.
     */
    public final String keyScale = scaleKey;
    public final String keyScalePercent = "keyScalePercent";
    public final String handColorIndexKey = keyScalePercent;
    public final String keyPositionX = "keyPositionX";
    public final String hourScaleKey = keyPositionX;
    public final String keyPositionY = "keyPositionY";
    public final String minuteScaleKey = keyPositionY;
    public final String alphaKey = "alphaKey";
    public final String selectedIndexKey = "selectedIndexKey";
    public final String hourKey = selectedIndexKey;
    public final String colorKey = "colorKey";
    public final String mediaKey = "mediaKey";
    public final String backgroundKey = "backgroundKey";
    public final String positionKey = "positionKey";
    /**
     * Both this field and selectedBackgroundKey equal positionKey, the entry getPosition reads.
     */
    public final String backgroundPositionKey = positionKey;
    public final String selectedBackgroundKey = positionKey;
    public final String minuteSeekBarVisibleKey = "minuteSeekBarVisibleKey";

    public PreferenceHelper(Context context) {
        // The live wallpaper listens on the default file, so every screen writes there.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.prefs = sharedPreferences;
        this.preferences = sharedPreferences;
    }

    public boolean isFirstRun() {
        // Returns true until markFirstRunDone writes false, so a fresh install or cleared data
        // counts as a first run.
        return sharedPreferences.getBoolean(firstRunKey, true);
    }

    public void markFirstRunDone() {
        sharedPreferences.edit().putBoolean(firstRunKey, false).apply();
    }

    public boolean isFirstLaunch() {
        return isFirstRun();
    }

    public void markFirstLaunchDone() {
        markFirstRunDone();
    }

    public boolean isPremium() {
        // A missing entry means not premium; in this class only setPremium changes it.
        return sharedPreferences.getBoolean(premiumKey, false);
    }

    public void setPremium(boolean premium) {
        sharedPreferences.edit().putBoolean(premiumKey, premium).apply();
    }

    public int getClockIndex() {
        // Returns -1 when no clock has been saved, so callers can tell "none" apart from index 0.
        return sharedPreferences.getInt(clockIndexKey, -1);
    }

    public void setClockIndex(int index) {
        sharedPreferences.edit().putInt(clockIndexKey, index).apply();
    }

    public int lastClockId() {
        return getClockIndex();
    }

    public void setClockId(int id) {
        setClockIndex(id);
    }

    public void saveClockId(int id) {
        setClockIndex(id);
    }

    public float getScale() {
        // Defaults to 1, the unscaled dial, when no size has been saved.
        return sharedPreferences.getFloat(scaleKey, 1f);
    }

    public int getAlpha() {
        // Defaults to 255, fully opaque on Android's 0 to 255 alpha scale.
        return sharedPreferences.getInt(alphaKey, 255);
    }

    public int clockAlpha() {
        return getAlpha();
    }

    public int getColor() {
        return sharedPreferences.getInt(colorKey, 0);
    }

    public String getMediaUri() {
        // A missing entry gives the four-letter string "null", not a Java null, so callers compare
        // against "null" to detect that no image was picked.
        return sharedPreferences.getString(mediaKey, "null");
    }

    public String getMedia() {
        return getMediaUri();
    }

    public String backgroundImageUri() {
        return getMediaUri();
    }

    public void setMediaUri(String uri) {
        sharedPreferences.edit().putString(mediaKey, uri).apply();
    }

    public int getBackgroundId() {
        // Returns 0 when no background has been saved. getStyle, getStoredStyle and
        // backgroundImageId all return this value.
        return sharedPreferences.getInt(backgroundKey, 0);
    }

    public int getStyle() {
        return getBackgroundId();
    }

    public int getStoredStyle() {
        return getBackgroundId();
    }

    public int backgroundImageId() {
        return getBackgroundId();
    }

    public int getPosition() {
        // Returns -1 when no tile has been saved. Saving a picked image stores 0, and saving the
        // first built-in tile stores 1.
        return sharedPreferences.getInt(positionKey, -1);
    }
}
