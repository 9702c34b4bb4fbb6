// Stand-in for APM Insight's native crash library (NativeImpl, not served): lanwang(pid) gives the CPU time the
// process has used, in clock ticks, read from /proc/<pid>/stat (user plus system time); -1 when it cannot be read.
package com.apm.insight.nativecrash;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class NativeImpl {
    private NativeImpl() {
    }

    public static long lanwang(int pid) {
        try {
            String stat = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/stat")), StandardCharsets.US_ASCII);
            // the fields after the command name (which ends with ')'): state is field 3, utime 14, stime 15
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).trim().split(" ");
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
}
