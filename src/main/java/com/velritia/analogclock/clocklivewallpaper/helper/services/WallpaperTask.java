package com.velritia.analogclock.clocklivewallpaper.helper.services;

import j2.KotlinIntrinsics;

/**
 * The action depends on taskId. 0 launches a draw on the engine's scope, and every other value
 * calls startUpdateUI.
 */
public final class WallpaperTask implements Runnable {

    public final int taskId;

    public final ClockWallpaperEngine engine;

    public WallpaperTask(ClockWallpaperEngine engine, int taskId) {
        this.taskId = taskId;
        this.engine = engine;
    }

    @Override
    public final void run() {

        switch (taskId) {

            case 0: {
                // Throws if engine is null, before anything is launched.
                KotlinIntrinsics.checkNotNullParameter(engine, "this$0");
                // Launch the draw coroutine on the engine's scope

                ClockWallPaperService$MyWallpaperEngine$draw$1 function = new ClockWallPaperService$MyWallpaperEngine$draw$1(engine, null);

                KotlinIntrinsics.launch(
                        engine.scope,
                        null,
                        function,
                        3
                );
                return;
            }

            // Cases 1, 2 and default do the same thing, so any non-zero id only starts UI updates.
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
