package device.ids.Pgl;

final class TaskRegistry {

    /** A task the security SDK runs by code: it answers with a value for its arguments. */
    abstract static class Task {
        public abstract Object run(long time, String key, Object argument);
    }
}
