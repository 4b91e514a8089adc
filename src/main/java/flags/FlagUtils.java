package flags;

public class FlagUtils {
    /**
     * @param value 用于验证的参数
     * @param flag 用于验证的标识
     * @return value 中是否包含 flag 的任一位
     */
    public static boolean hasFlag(int value, int flag) {
        // Any shared bit counts, so hasFlag(6, 3) is true; flag 0 never matches.
        return (value & flag) != 0;
    }

    /**
     * @param value 用于验证的参数
     * @return value 的最低位是否为 1
     */
    public static boolean isEnabled(int value) {
        return hasFlag(value, 1);
    }
}
