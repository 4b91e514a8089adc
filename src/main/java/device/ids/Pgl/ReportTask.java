/*
 * A TaskRegistry task that triggers report() on the IdProvider for the ContextHolder context and
 * always returns null.
 */
package device.ids.Pgl;

final class ReportTask extends TaskRegistry.Task {
    @Override
    public final Object run(long time, String key, Object argument) {
        IdProvider.getInstance(ContextHolder.getInstance().getContext()).report();
        return null;
    }
}
