package app.params;

import app.config.EventParams;

public final class ParamsFactory {
    public static final int REGION_CHINA = 0;
    public static final int REGION_AMERICA = 1;
    public static final int REGION_SINGAPORE = 2;

    /**
     * The preset params of a region type: its region code as the name. An unknown type gets China's.
     */
    public static EventParams create(int type) {
        switch (type) {
            case REGION_AMERICA:
                return new EventParams.Builder().setName("va").setCategory("region").build();
            case REGION_SINGAPORE:
                return new EventParams.Builder().setName("sg").setCategory("region").build();
            default:
                return new EventParams.Builder().setName("cn").setCategory("region").build();
        }
    }
}
