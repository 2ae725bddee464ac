/*
 * Draws an analog clock wallpaper by loading a chosen clock's face and hand images as square
 * bitmaps sized from the display width, then drawing rotated copies of the hand images around a
 * center point. The constructor and onVisibilityChanged pick a clock index from preferences and
 * pass it to applyClock, then post drawRunnable on the handler. Surface and visibility callbacks
 * remove and repost that runnable and toggle visible and surfaceReady. onSharedPreferenceChanged
 * and onVisibilityChanged copy scale, colour index, hand scales, paint alpha, media label and
 * style from preferences into fields, and updateAngles steps the hand angles. onSurfaceDestroyed
 * and onDestroy recycle all eight held bitmaps, unregister the preference listener and cancel the
 * coroutine scope.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.services;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import app.ads.ServiceErrorHandler;

import app.language.ClockList;

import com.velritia.analogclock.clocklivewallpaper.helper.models.Clock;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import adstate.AdsState;

import logging.AppLogger;

import di.DiComponent;

import prefs.PreferenceHelper;

/**
 * Serves as both the wallpaper engine and the preference listener it registers in onCreate, so any
 * change to the default SharedPreferences re-reads the display settings into the fields below.
 */
public final class ClockWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Owning service, used as the Context for display metrics, resources and preferences;
     * onSurfaceChanged also reads its engine field.
     */
    public final ClockWallPaperService service;
    /**
     * Starts true in the constructor, follows onVisibilityChanged, and is cleared in
     * onSurfaceDestroyed.
     */
    public boolean visible;
    /**
     * Recycled in onDestroy and both recycled and set to null in onSurfaceDestroyed.
     */
    public Bitmap backgroundBitmap;
    /**
     * Filled by applyClock through loadScaledBitmap, so each is a square targetSize bitmap; the
     * draw methods rotate copies and never modify these originals.
     */
    public Bitmap faceBitmap, hourHandBitmap, minuteHandBitmap, secondHandBitmap;
    public final int designWidth = 720; // Design canvas width
    public final int designHeight = 1600; // Design canvas height
    /**
     * Each hand is drawn so the center of its rotated bounding box lands on this point.
     */
    public float centerX, centerY; // Clock center
    /**
     * The no-argument Handler binds to the looper of the thread that builds the engine, so
     * drawRunnable runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Temporary rotated copies built on every draw and recycled right after drawing, which is why
     * the cleanup code checks isRecycled before recycling them again.
     */
    public Bitmap hourHandCustomized, minuteHandCustomized, secondHandCustomized;
    public static final int DEFAULT_MODE = 0;
    /**
     * Read from hourScaleKey and minuteScaleKey, defaulting to 1 when absent.
     */
    public float hourScale, minuteScale;
    /**
     * Taken from getStyle or getStoredStyle in the preference callbacks and reset to 0 when the
     * surface is destroyed.
     */
    public int selectedStyle;
    public int handColorIndex;
    /**
     * Overwritten from preferences; when the media key is absent the stored fallback is the
     * literal text "null".
     */
    public String mediaLabel = "No media selected";
    /**
     * Uniform factor applied with postScale before rotation in every hand draw.
     */
    public float scale = 1f;
    /**
     * Both lazies build their value on the first getValue call and return that same instance
     * afterwards.
     */
    public final Lazy<DiComponent> diComponent = LazyKt.lazy(DiComponentProvider.INSTANCE);
    public final Lazy<ClockList> clockCatalog = LazyKt.lazy(ClockListProvider.INSTANCE);
    /**
     * Starts opaque and is later set from the alpha preferences.
     */
    public final Paint paint;
    public int fallbackSize = 200;
    /**
     * Set true when the surface is created or changed or the wallpaper becomes visible, and false
     * when it is hidden or the surface is destroyed.
     */
    public boolean surfaceReady;
    /**
     * Built from the service and added to the coroutine context in startUpdateUI.
     */
    public final ServiceErrorHandler dispatcher;
    /**
     * Runs on the main dispatcher and is cancelled in onSurfaceDestroyed and onDestroy.
     */
    public final CoroutineScope scope;
    public final WallpaperTask drawRunnable;
    /**
     * Angles in degrees; Matrix.postRotate turns positive values clockwise in Android's y-down
     * coordinates, so 90 points a twelve o'clock image at three.
     */
    public float hourAngle, minuteAngle, secondAngle;

    public ClockWallpaperEngine(ClockWallPaperService service) {
        // Engine is an inner class of WallpaperService, so its superclass constructor needs the
        // enclosing service instance given explicitly.
        service.super();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        this.drawRunnable = new WallpaperTask(this, 0);
        this.service = service;
        // Initialize Paint once
        paint = new Paint();
        paint.setAlpha(255);
        visible = true;
        dispatcher = new ServiceErrorHandler(service);
        // applyClock catches only Exception, so an OutOfMemoryError while loading bitmaps reaches
        // the catch here and the first handler.post is skipped.
        try {
            boolean originalToggle = AdsState.clockChanged;
            // With the flag set, the selected index (forced from -1 to 0) is first saved under
            // appliedClockKey and then applied; applyClock clears the flag once it loads a clock.
            if (originalToggle) {
                if (getDiComponent().preferences().getClockIndex() == -1) {
                    getDiComponent().preferences().setClockIndex(0);
                }
                PreferenceHelper selectedPrefs = getDiComponent().preferences();
                int publicId = getDiComponent().preferences().getClockIndex();
                android.content.SharedPreferences.Editor editor = selectedPrefs.prefs.edit();
                editor.putInt(selectedPrefs.appliedClockKey, publicId);
                editor.apply();
                int toggledClockId = getDiComponent().preferences().getClockIndex();
                applyClock(toggledClockId);
            } else {
                // Without the flag, the applied index is the value under appliedClockKey in both
                // branches, so a newer selection does not replace the last applied clock. A
                // missing key gives -1, which applyClock turns into clock 0.
                int selectedId = getDiComponent().preferences().getClockIndex();
                PreferenceHelper appliedPrefs = getDiComponent().preferences();
                boolean hasRandomized = selectedId == appliedPrefs.prefs.getInt(appliedPrefs.appliedClockKey, -1);
                if (hasRandomized) {
                    int cachedClockId = getDiComponent().preferences().getClockIndex();
                    applyClock(cachedClockId);
                } else {
                    PreferenceHelper storedPrefs = getDiComponent().preferences();
                    String prefKey = storedPrefs.appliedClockKey;
                    int currentIndex = storedPrefs.prefs.getInt(prefKey, -1);
                    applyClock(currentIndex);
                }
            }

            // Queues the first draw now; onSurfaceCreated removes it and posts it again once a
            // surface exists.
            handler.post(drawRunnable);
        } catch (OutOfMemoryError e) {
            AppLogger.logError("SetUi Initialize", e);
        }
    }

    /**
     * Builds a new scope on each call instead of using scope, so cancelling scope in the destroy
     * callbacks does not cancel jobs launched here.
     */
    public static void startUpdateUI(ClockWallpaperEngine this$0) {
        CoroutineScope launchScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this$0.dispatcher));
        ClockWallPaperService context = this$0.service;
        UpdateUiTaskKt.launchUpdateUi(launchScope, this$0, context);
    }

    /**
     * Builds the rotated second hand from the current secondAngle, then calls updateAngles, which
     * may draw the minute and hour hands first, so the second hand is painted on top. The copy
     * uses no filtering, unlike the hour and minute hands.
     */
    public static final void drawSecondHand(ClockWallpaperEngine this$0, Canvas canvas) {
        Bitmap bitmap = this$0.secondHandBitmap;
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            float currentScale = this$0.scale;
            matrix.postScale(currentScale, currentScale);
            matrix.postRotate(this$0.secondAngle);
            this$0.secondHandCustomized = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // The angles advance only after the copy above is built, so this frame shows the angle
            // from before the step.
            this$0.updateAngles(canvas);
            float centerX = this$0.centerX;
            Bitmap bitmap3 = this$0.secondHandCustomized;
            if (bitmap3 != null) {
                // Integer division rounds half the width down, so a 201-pixel-wide copy is offset
                // by 100.
                centerX -= bitmap3.getWidth() / 2;
                float centerY = this$0.centerY;
                Bitmap bitmap4 = this$0.secondHandCustomized;
                if (bitmap4 != null) {
                    centerY -= bitmap4.getHeight() / 2;
                    Bitmap bitmap5 = this$0.secondHandCustomized;
                    if (bitmap5 != null) {
                        canvas.drawBitmap(bitmap5, centerX, centerY, null);
                        Bitmap bitmap6 = this$0.secondHandCustomized;
                        if (bitmap6 != null) {
                            // The field keeps pointing at this recycled bitmap until the next draw
                            // replaces it.
                            bitmap6.recycle();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bitmapSecCustomized");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmapSecCustomized");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmapSecCustomized");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bitmapSecCustomized");
                throw null;
            }
        }
    }

    /**
     * Returns a square bitmap whose side is 70 percent of the display width, reading metrics
     * through the window service. It keeps 350 only when service is null, and falls back to a 200
     * by 200 bitmap when the source is empty or recycled. Example: a 1080-pixel-wide display gives
     * 756 by 756.
     */
    public final Bitmap loadScaledBitmap(int resId) {
        int sw = 350;
        ClockWallPaperService localService = this.service;
        if (localService != null) {
            try {
                // The string "window" is the value of Context.WINDOW_SERVICE.
                Object service = localService.getSystemService("window");
                android.view.WindowManager wm = service instanceof android.view.WindowManager ? (android.view.WindowManager) service : null;
                android.view.Display display = wm != null ? wm.getDefaultDisplay() : null;
                android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
                if (display != null ) {
                    display.getMetrics(metrics);
                }
                sw = metrics.widthPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Multiplying before dividing keeps the integer precision: 1080 * 70 = 75600, divided by
        // 100 gives 756.
        int targetSize = sw * 70 / 100;

        // Load the drawable for the resource
        Drawable drawable = null;
        ClockWallPaperService serviceContext = this.service;
        drawable = ContextCompat.getDrawable(serviceContext, resId);

        Bitmap scaledBitmap;

        if (drawable instanceof BitmapDrawable) {
            Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
            // The target is square, so non-square images are stretched. This source bitmap belongs
            // to the drawable and is left alone, while the one decoded below is owned here and
            // recycled.
            if (originalBitmap.getWidth() > 0 && originalBitmap.getHeight() > 0 && !originalBitmap.isRecycled()) {
                scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, targetSize, targetSize, false);
                return scaledBitmap;
            }
        } else {
            // Not a bitmap drawable: decode the resource directly
            Bitmap originalBitmap = BitmapFactory.decodeResource(this.service.getResources(), resId);
            if (originalBitmap.getWidth() > 0 && originalBitmap.getHeight() > 0 && !originalBitmap.isRecycled()) {
                scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, targetSize, targetSize, false);
                // createScaledBitmap can return the same instance when the size already matches,
                // and recycling it would destroy the result.
                if (scaledBitmap != originalBitmap) {
                    originalBitmap.recycle();
                }
                return scaledBitmap;
            }
        }

        // safe fallback if bitmap is invalid
        scaledBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);
        return scaledBitmap;
    }


    public final DiComponent getDiComponent() {
        return this.diComponent.getValue();
    }

    public final int getHandAlpha() {
        PreferenceHelper dpPrefs = getDiComponent().preferences();
        int alpha = dpPrefs.getAlpha();
        return alpha;
    }

    /**
     * Reads the raw alpha key with 255 as the default, bypassing getAlpha.
     */
    public final int getSecondaryAlpha() {
        PreferenceHelper config = getDiComponent().preferences();
        String key = config.alphaKey;
        int alpha = config.prefs.getInt(key, 0xFF);
        return alpha;
    }

    /**
     * Scales, then rotates about the origin, with filtering on. A rotated bitmap's bounds grow, so
     * centering uses the copy's own size. Example: a 100 by 100 hand at 45 degrees becomes about
     * 141 by 141 and is drawn about 70 pixels left and above the center.
     */
    public final void drawHourHand(Canvas canvas) {

        if (hourHandBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(hourAngle);
            hourHandCustomized = Bitmap.createBitmap(hourHandBitmap, 0, 0, hourHandBitmap.getWidth(), hourHandBitmap.getHeight(), matrix, true);
            float hrLeft = centerX - hourHandCustomized.getWidth() / 2;
            float hrTop = centerY - hourHandCustomized.getHeight() / 2;
            canvas.drawBitmap(hourHandCustomized, hrLeft, hrTop, null);
            hourHandCustomized.recycle();
        }

    }

    /**
     * Decodes only the bounds first, then decodes again with a power-of-two-free sample size equal
     * to the smaller integer ratio. Example: 2000 by 4000 into 720 by 1600 gives min(2, 2) = 2.
     * For 1500 by 1000 it gives min(2, 0) = 0, which BitmapFactory treats as 1. Returns null on
     * any exception.
     */
    public final Bitmap decodeSampledBitmap(int rawResId, int width, int height) {
        Bitmap scaledBitmap = null;
        ClockWallPaperService appContext = this.service;
        try {
            BitmapFactory.Options original = new BitmapFactory.Options();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(appContext.getResources(), rawResId, bounds);
            int outWidth = bounds.outWidth;
            int sampleSize = 1;
            if (outWidth > width || bounds.outHeight > height)
                sampleSize = Math.min((int) ((float) outWidth / width), (int) ((float) bounds.outHeight / height));

            original.inSampleSize = sampleSize;
            scaledBitmap = BitmapFactory.decodeResource(appContext.getResources(), rawResId, original);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * Same scale, rotate and center steps as drawHourHand, using minuteAngle.
     */
    public final void drawMinuteHand(Canvas canvas) {

        if (minuteHandBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(minuteAngle);
            minuteHandCustomized = Bitmap.createBitmap(minuteHandBitmap, 0, 0, minuteHandBitmap.getWidth(), minuteHandBitmap.getHeight(), matrix, true);
            float minLeft = centerX - minuteHandCustomized.getWidth() / 2;
            float minTop = centerY - minuteHandCustomized.getHeight() / 2;
            canvas.drawBitmap(minuteHandCustomized, minLeft, minTop, null);
            minuteHandCustomized.recycle();

        }

    }

    /**
     * Rebuilds the clock list on every call and maps -1 to clock 0. An index at or beyond the list
     * size leaves the current bitmaps and the flag unchanged. Other negative values pass the check
     * and make List.get throw, which the generic catch logs.
     */
    public final void applyClock(int mappedClockId) {
        try {
            ClockList dpClocks = (ClockList) clockCatalog.getValue();
            List clocks = dpClocks.buildClocks();
            int actualClock = mappedClockId == -1 ? 0 : mappedClockId;
            if (actualClock != -1 && actualClock < clocks.size()) {
                Clock selectedClock = (Clock) clocks.get(actualClock);
                // Scale the bitmaps
                faceBitmap = loadScaledBitmap(selectedClock.imgBg);
                hourHandBitmap = loadScaledBitmap(selectedClock.imgHr);
                minuteHandBitmap = loadScaledBitmap(selectedClock.imgMin);
                secondHandBitmap = loadScaledBitmap(selectedClock.imgSec);
                // Cleared only after all four bitmaps loaded without an exception.
                AdsState.clockChanged = false;
            }
        } catch (NullPointerException e) {
            AppLogger.logError("SetUi Service", e);
        } catch (Exception e) {
            AppLogger.logError("eSetUi Service", e);
        }
    }

    /**
     * Steps the second angle by 6 each call. Once it reaches 360 it restarts at 6 and the minute
     * angle gains 6 while the minute hand is drawn. The hour angle gains 0.5 and the hour hand is
     * drawn when the new minute angle is a multiple of 6. Example: second 360, minute 120, hour
     * 60.5 becomes 6, 126 and 61.
     */
    public final void updateAngles(Canvas canvas) {
        float newSecondAngle = secondAngle;
        if (newSecondAngle >= 360f) {
            secondAngle = 6f;
            float newMinuteAngle = minuteAngle;
            // At a full minute turn, minute and hour still step but neither hand is drawn in this
            // call.
            if (newMinuteAngle >= 360f) {
                minuteAngle = 6f;
                float newHourAngle = hourAngle;
                // A full hour turn restarts at 0.5 rather than 0.
                if (newHourAngle >= 360f) hourAngle = 0.5f;
                else {
                    hourAngle = newHourAngle + 0.5f;
                }
            } else {
                minuteAngle = newMinuteAngle + 6f;
                drawMinuteHand(canvas);
                if (minuteAngle % 6 == 0f) {
                    float hoursAngle = hourAngle;
                    if (hoursAngle >= 360f) {
                        hourAngle = 0.5f;
                    } else {
                        hourAngle = hoursAngle + 0.5f;
                        drawHourHand(canvas);
                    }
                }
            }
        } else {
            secondAngle = newSecondAngle + 6f;
        }

    }

    /**
     * Registers this engine. SharedPreferences holds listeners weakly, so the engine must stay
     * referenced elsewhere.
     */
    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        // Only changes to the default SharedPreferences file reach onSharedPreferenceChanged.
        super.onCreate(surfaceHolder);
        Log.d("MyTag", "onCreateSurface: called");
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(service);
        sharedPrefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before recycling, so no preference callback runs against the bitmaps freed
        // below.
        super.onDestroy();
        Service region = service;
        SharedPreferences regionPrefs = PreferenceManager.getDefaultSharedPreferences(region);
        regionPrefs.unregisterOnSharedPreferenceChangeListener(this);
        try {
            // Recycle bitmaps to avoid memory leaks
            if (faceBitmap != null && !faceBitmap.isRecycled()) {
                faceBitmap.recycle();
            }
            if (hourHandBitmap != null && !hourHandBitmap.isRecycled()) {
                hourHandBitmap.recycle();
            }
            if (minuteHandBitmap != null && !minuteHandBitmap.isRecycled()) {
                minuteHandBitmap.recycle();
            }
            if (secondHandBitmap != null && !secondHandBitmap.isRecycled()) {
                secondHandBitmap.recycle();
            }
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
            }
            if (hourHandCustomized != null && !hourHandCustomized.isRecycled()) {
                hourHandCustomized.recycle();
            }

            if (this.minuteHandCustomized != null && !this.minuteHandCustomized.isRecycled()) {
                this.minuteHandCustomized.recycle();
            }
            if (this.secondHandCustomized != null && !this.secondHandCustomized.isRecycled()) {
                this.secondHandCustomized.recycle();
            }
            // From Java, CoroutineScope.cancel takes an explicit null cause.
            CoroutineScopeKt.cancel(this.scope, null);
            // Stops the owning service along with the engine.
            region.stopSelf();
        } catch (UninitializedPropertyAccessException e) {
            AppLogger.logError("UnInit", e);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String s) {

        // Ignores which key changed and re-reads every setting. When getScale differs from the raw
        // stored value, the raw value wins. Example: getScale 1.2 and stored 1.5 give 1.5; a
        // missing key gives 1.
        float newScale = getDiComponent().preferences().getScale();
        PreferenceHelper scaleConfig = getDiComponent().preferences();
        String scaleKey = scaleConfig.scaleKey;
        float storedScale = scaleConfig.prefs.getFloat(scaleKey, 1f);
        this.scale = newScale == storedScale ? getDiComponent().preferences().getScale() : storedScale;

        PreferenceHelper colorConfig = getDiComponent().preferences();
        String colorKey = colorConfig.colorKey;
        this.handColorIndex = colorConfig.prefs.getInt(colorKey, 0);

        PreferenceHelper hourConfig = getDiComponent().preferences();
        String hourKey = hourConfig.hourScaleKey;
        this.hourScale = hourConfig.prefs.getFloat(hourKey, 1f);

        PreferenceHelper minConfig = getDiComponent().preferences();
        String minuteKey = minConfig.minuteScaleKey;
        this.minuteScale = minConfig.prefs.getFloat(minuteKey, 1f);

        int hourAlpha = getDiComponent().preferences().getAlpha();
        PreferenceHelper secConfig = getDiComponent().preferences();
        String secondaryKey = secConfig.alphaKey;
        int secondaryAlpha = secConfig.prefs.getInt(secondaryKey, 255);
        // When getAlpha matches the raw alpha key (default 255), getHandAlpha is used; otherwise
        // the raw value from getSecondaryAlpha is used. Paint alpha runs from 0 to 255.
        if (hourAlpha == secondaryAlpha) {
            paint.setAlpha(getHandAlpha() == 0 ? 0 : getHandAlpha());
        } else {
            paint.setAlpha(getSecondaryAlpha() == 0 ? 0 : getSecondaryAlpha());
        }

        PreferenceHelper labelConfig = getDiComponent().preferences();
        String labelKey = labelConfig.mediaKey;
        String inputMedia = labelConfig.getMedia();
        // A null getMedia throws here, and nothing in this method catches it.
        Objects.requireNonNull(inputMedia);
        this.mediaLabel = inputMedia;
        String medLabel = labelConfig.prefs.getString(labelKey, "null");
        // Uses the raw mediaKey string when it differs from getMedia, so a missing key leaves the
        // label as "null".
        this.mediaLabel = !inputMedia.contentEquals(medLabel)
                ? labelConfig.prefs.getString(labelKey, "null")
                : labelConfig.getMedia();
        Objects.requireNonNull(mediaLabel);
        ClockWallpaperEngine localEngine = this;

        // Ends with getStyle when the two style sources agree, and with getStoredStyle when they
        // differ.
        if (getDiComponent().preferences().getStyle() == getDiComponent().preferences().getStoredStyle()) {
            localEngine.selectedStyle = getDiComponent().preferences().getStyle();
            if (localEngine.selectedStyle == DEFAULT_MODE && mediaLabel.contentEquals("null")) {
                localEngine.selectedStyle = getDiComponent().preferences().getStyle();
            }
        } else {
            localEngine.selectedStyle = getDiComponent().preferences().getStoredStyle();
            if (localEngine.selectedStyle == DEFAULT_MODE && mediaLabel.contentEquals("null")) {
                localEngine.selectedStyle = getDiComponent().preferences().getStoredStyle();
            }
        }

    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        ClockWallPaperService serviceRef = service;
        // Reposting happens only once the service has an engine set.
        ClockWallpaperEngine engine = serviceRef.engine;
        if (engine != null) {
            // Removing before posting keeps at most one pending copy of drawRunnable in the queue.
            handler.removeCallbacks(drawRunnable);
            handler.post(drawRunnable);
            surfaceReady = true;
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        // handler is final and set at construction, so the first branch is the one taken.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.drawRunnable);
            this.handler.post(this.drawRunnable);
        } else {
            this.handler.post(this.drawRunnable);
        }
        surfaceReady = true;
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        ClockWallPaperService clockService = this.service;
        super.onSurfaceDestroyed(holder);
        // Clears the flags and pending draws before recycling, so no queued draw runs against the
        // bitmaps recycled below.
        this.visible = false;
        this.surfaceReady = false;
        this.handler.removeCallbacks(this.drawRunnable);
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            Bitmap bg = this.backgroundBitmap;
            if (this.backgroundBitmap != null) {
                this.backgroundBitmap.recycle();
            }
            bg = null;
            // Clearing the reference makes the later background check below skip it.
            this.backgroundBitmap = bg;
        }
        try {
            // Recycle bitmaps to avoid memory leaks
            if (faceBitmap != null && !faceBitmap.isRecycled()) {
                faceBitmap.recycle();
            }
            if (hourHandBitmap != null && !hourHandBitmap.isRecycled()) {
                hourHandBitmap.recycle();
            }
            if (minuteHandBitmap != null && !minuteHandBitmap.isRecycled()) {
                minuteHandBitmap.recycle();
            }
            if (secondHandBitmap != null && !secondHandBitmap.isRecycled()) {
                secondHandBitmap.recycle();
            }
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
            }
            if (this.minuteHandCustomized != null && !this.minuteHandCustomized.isRecycled()) {
                this.minuteHandCustomized.recycle();
            }
            if (this.secondHandCustomized != null && !this.secondHandCustomized.isRecycled()) {
                this.secondHandCustomized.recycle();
            }
            if (hourHandCustomized != null && !hourHandCustomized.isRecycled()) {
                hourHandCustomized.recycle();
            }
            // Restores the label and style values the engine starts with.
            this.mediaLabel = "No media selected";
            this.selectedStyle = 0;

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(clockService);
            // SharedPreferences ignores unregistering a listener that is already removed, so
            // onDestroy can unregister again.
            sharedPrefs.unregisterOnSharedPreferenceChangeListener(this);
            CoroutineScopeKt.cancel(this.scope, null);
        } catch (Exception e) {
            AppLogger.logError("onSurfaceDestroy", e);
        }
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        // Becoming visible reloads every preference, resets the angles to the current time and
        // reapplies the clock; becoming hidden only drops the pending draw.
        this.visible = z;
        if (z) {
            handler.removeCallbacks(drawRunnable);
            handler.post(drawRunnable);
            surfaceReady = true;

            float hourScale = getDiComponent().preferences().getScale();
            PreferenceHelper chkHrConf = getDiComponent().preferences();
            String key3 = chkHrConf.scaleKey;
            float hour = chkHrConf.prefs.getFloat(key3, 1f);
            // Same scale rule as onSharedPreferenceChanged: the raw stored value wins when it
            // differs from getScale.
            scale = (hourScale == hour) ? getDiComponent().preferences().getScale() : hour;

            PreferenceHelper chkColorCfg = getDiComponent().preferences();
            String colorKey = chkColorCfg.colorKey;
            handColorIndex = chkColorCfg.prefs.getInt(colorKey, 0);

            PreferenceHelper chkHr = getDiComponent().preferences();
            String hrKey = chkHr.hourScaleKey;
            float hrScale = chkHr.prefs.getFloat(hrKey, 1f);
            this.hourScale = hrScale;

            PreferenceHelper chkMinCfg = getDiComponent().preferences();
            String minKey = chkMinCfg.minuteScaleKey;
            minuteScale = chkMinCfg.prefs.getFloat(minKey, 1f);

            int currentHandAlpha = getDiComponent().preferences().getAlpha();
            PreferenceHelper secCfg = getDiComponent().preferences();
            String secKey = secCfg.alphaKey;
            int secAlpha = secCfg.prefs.getInt(secKey, 0xFF);
            if (currentHandAlpha == secAlpha) {
                int alpha = getHandAlpha() == 0 ? 0 : getHandAlpha();
                paint.setAlpha(alpha);
            } else {
                int secAlphaBlended = getSecondaryAlpha() == 0 ? 0 : getSecondaryAlpha();
                paint.setAlpha(secAlphaBlended);
            }

            PreferenceHelper secLabelCfg = getDiComponent().preferences();
            String secLabelVal = !Objects.equals(secLabelCfg.getMedia(), secLabelCfg.prefs.getString(secLabelCfg.mediaKey, "null"))
                    ? secLabelCfg.prefs.getString(secLabelCfg.mediaKey, "null")
                    : secLabelCfg.getMedia();
            Objects.requireNonNull(secLabelVal);
            mediaLabel = secLabelVal;

            PreferenceHelper checkAuto = getDiComponent().preferences();
            int autoId = checkAuto.getStyle();
            int manualId = getDiComponent().preferences().getStoredStyle();
            if (autoId == manualId) {
                int autoStyle = getDiComponent().preferences().getStyle();
                selectedStyle = autoStyle;
                if (selectedStyle == DEFAULT_MODE && mediaLabel.equals("null")) {
                    selectedStyle = getDiComponent().preferences().getStyle();
                }
            } else {
                int manualStyle = getDiComponent().preferences().getStoredStyle();
                selectedStyle = manualStyle;
                if (selectedStyle == DEFAULT_MODE && mediaLabel.equals("null")) {
                    selectedStyle = getDiComponent().preferences().getStoredStyle();
                }
            }

            // Calculate the current time

            Calendar calendar = Calendar.getInstance();
            // Calendar.HOUR runs 0 to 11. Example: 3:20:45 gives an hour angle of 3*30 + 20*0.5 =
            // 100, a minute angle of 120 and a second angle of 270. Seconds do not move the minute
            // hand.
            int hours = calendar.get(Calendar.HOUR);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);

            // Calculate the angles for the hands
            hourAngle = hours * 30f + minutes * 0.5f;
            minuteAngle = minutes * 6f;
            secondAngle = seconds * 6f;

            // Same clock choice as the constructor, except that a -1 selection is not rewritten to
            // 0 before it is saved; applyClock still maps -1 to clock 0.
            boolean originalToggle = AdsState.clockChanged;
            if (originalToggle) {
                PreferenceHelper selectedPrefs = getDiComponent().preferences();
                int publicId = getDiComponent().preferences().getClockIndex();
                android.content.SharedPreferences.Editor editor = selectedPrefs.prefs.edit();
                editor.putInt(selectedPrefs.appliedClockKey, publicId);
                editor.apply();
                int toggledClockId = getDiComponent().preferences().getClockIndex();
                applyClock(toggledClockId);
            } else {
                int selectedId = getDiComponent().preferences().getClockIndex();
                PreferenceHelper appliedPrefs = getDiComponent().preferences();
                boolean hasRandomized = selectedId == appliedPrefs.prefs.getInt(appliedPrefs.appliedClockKey, -1);
                if (hasRandomized) {
                    int cachedClockId = getDiComponent().preferences().getClockIndex();
                    applyClock(cachedClockId);
                } else {
                    PreferenceHelper storedPrefs = getDiComponent().preferences();
                    String prefKey = storedPrefs.appliedClockKey;
                    int currentIndex = storedPrefs.prefs.getInt(prefKey, -1);
                    applyClock(currentIndex);
                }
            }

            // Reapplies the alpha rule after applyClock, with the same result as the earlier block
            // unless preferences changed in between.
            int handAlpha = getDiComponent().preferences().getAlpha();
            PreferenceHelper alphaCfg = getDiComponent().preferences();
            if (handAlpha == alphaCfg.prefs.getInt(alphaCfg.alphaKey, 255)) {
                int alpha = getHandAlpha() == 0 ? 0 : getHandAlpha();
                paint.setAlpha(alpha);
            } else {
                int secAlphaBlended = getSecondaryAlpha() == 0 ? 0 : getSecondaryAlpha();
                paint.setAlpha(secAlphaBlended);
            }
        } else {
            // Hidden wallpapers stop drawing until the next visible callback reposts the runnable.
            handler.removeCallbacks(drawRunnable);
            surfaceReady = false;
        }
    }

}
