/*
 * At class load, sets up a shared map that starts empty and composes a process-identity string
 * from the app's UID and PID.
 */
package app.update;

import android.os.Process;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class PlayCoreInfo {

    public static final HashMap values;

    static {
        new HashSet<>(Arrays.asList(new String[]{"app_update", "review"}));
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        HashMap map = new HashMap();
        values = map;
        // Formats the process UID and PID as a prefix, e.g. "UID: [10123]  PID: [4567] ", then
        // appends PlayCoreVersion by concat.
        StringBuilder builder = new StringBuilder();
        builder.append("UID: [");
        builder.append(Process.myUid());
        builder.append("]  PID: [");
        builder.append(Process.myPid());
        builder.append("] ");
        String str = builder.toString();
        str.concat("PlayCoreVersion");
    }
}
