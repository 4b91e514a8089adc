package org.cocos2dx.lib;

public final class R {

    public static final class string {
        private string() {
        }

        public static final int done = 0x7f11004a;
        public static final int go = 0x7f11004f;
        public static final int next = 0x7f1100bb;
        public static final int search = 0x7f110159;
        public static final int send = 0x7f11015b;
    }



    private R() {
    }
}
