package app.memory;

import android.annotation.TargetApi;
import android.app.ActivityManager;

public class MemoryUtils {
    /**
     * Built once at class load; every call goes through this subclass.
     */
    static final MemoryReader reader = new ModernMemoryReader();

    /**
     * Returns the total memory of the device.
     * @param info The info to use to determine the total amount of memory.
     * @return The number of bytes of memory the device has.
     */
    public static long getTotalMemory(final ActivityManager.MemoryInfo info) {
        // A null info throws NullPointerException when its field is read.
        return reader.readTotalMemory(info);
    }

    private static class MemoryReader {
        public long readTotalMemory(final ActivityManager.MemoryInfo info) {
            // Only the API 16 reader is ever instantiated.
            throw null;
        }
    }

    @TargetApi(16)
    private static class ModernMemoryReader extends MemoryReader {
        private ModernMemoryReader() {
            super();
        }

        @Override
        public long readTotalMemory(final ActivityManager.MemoryInfo info) {
            // totalMem exists from API 16; @TargetApi only silences lint and adds no runtime
            // check.
            return info.totalMem;
        }
    }
}
