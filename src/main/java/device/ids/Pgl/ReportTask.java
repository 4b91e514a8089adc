package device.ids.Pgl;

final class ReportTask extends TaskRegistry.Task {
    @Override
    public final Object run(long j, String str, Object obj) {
        IdProvider.getInstance(ContextHolder.getInstance().getContext()).report();
        return null;
    }
}
