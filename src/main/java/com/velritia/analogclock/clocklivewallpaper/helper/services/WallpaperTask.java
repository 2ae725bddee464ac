/*
 * A Runnable that passes work to a ClockWallpaperEngine, choosing the work by taskId. Task 0
 * launches a draw on the engine's coroutine scope. Every other id starts the engine's UI update.
 * Both values are fixed at construction, so one instance always does the same job.
 */
package com.velritia.analogclock.clocklivewallpaper.helper.services;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperTask implements Runnable {

    public final int taskId;

    public final ClockWallpaperEngine engine;

    public WallpaperTask(ClockWallpaperEngine engine, int taskId) {
        this.taskId = taskId;
        this.engine = engine;
    }

    @Override
    public final void run() {

        // Only 0 has its own branch; 1, 2 and any other value all call startUpdateUI.
        switch (taskId) {

            case 0: {
                // Throws if the engine is null before the draw is launched; the update branches
                // make no such check.
                Intrinsics.checkNotNullParameter(engine, "this$0");
                // Launch the draw coroutine on the engine's scope

                DrawBitmapTaskKt.launchDraw(engine.scope, engine);
                return;
            }

            case 1: {
                ClockWallpaperEngine wallpaperEngine = engine;

                ClockWallpaperEngine.startUpdateUI(wallpaperEngine);
                return;
            }
            case 2: {
                ClockWallpaperEngine wallpaperEngine = engine;

                ClockWallpaperEngine.startUpdateUI(wallpaperEngine);
                return;
            }
            default: {
                ClockWallpaperEngine wallpaperEngine = engine;
                ClockWallpaperEngine.startUpdateUI(wallpaperEngine);
                return;
            }

        }


    }
}
