package oaid.impl;

import android.content.Context;

import java.lang.reflect.Method;

import oaid.OaidCallback;
import oaid.OaidException;
import oaid.OaidProvider;

public final class OaidImplFactory {

    /**
     * The provider for this device: the system's id service where the device has one. A device without
     * it gets a provider that is not supported and reports an OaidException.
     */
    public static OaidProvider createProvider(Context context) {
        return new SystemIdProvider(context);
    }

    /** Reads the OAID from the system id service, com.android.id.impl.IdProviderImpl. */
    static final class SystemIdProvider implements OaidProvider {
        private final Context context;
        private Object service;
        private Method getOaid;

        SystemIdProvider(Context context) {
            this.context = context;
            try {
                Class<?> serviceClass = Class.forName("com.android.id.impl.IdProviderImpl");
                service = serviceClass.newInstance();
                getOaid = serviceClass.getMethod("getOAID", Context.class);
            } catch (Exception | LinkageError absent) {
                service = null;
            }
        }

        @Override
        public boolean supported() {
            return service != null;
        }

        @Override
        public void requestOaid(OaidCallback callback) {
            if (!supported()) {
                callback.onOAIDGetError(new OaidException("The device offers no OAID service"));
                return;
            }
            try {
                String oaid = (String) getOaid.invoke(service, context);
                if (oaid == null || oaid.isEmpty()) {
                    callback.onOAIDGetError(new OaidException("The OAID service answered no OAID"));
                } else {
                    callback.onOAIDGetComplete(oaid);
                }
            } catch (Exception e) {
                callback.onOAIDGetError(new OaidException(e));
            }
        }
    }
}
