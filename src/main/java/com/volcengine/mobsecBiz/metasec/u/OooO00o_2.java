/*
 * Subclass of pgla with a protected constructor and four methods, static and instance, whose
 * bodies are all empty.
 */
package com.volcengine.mobsecBiz.metasec.u;

import com.volcengine.mobsecBiz.matrix.pgla;

public class OooO00o_2 extends pgla {

    private static final void Bill() {
    }

    public static final void Louis() {
    }

    protected OooO00o_2() {
    }

    public static final void Zeoy() {
    }

    public strictfp void Francies() {
    }
}
