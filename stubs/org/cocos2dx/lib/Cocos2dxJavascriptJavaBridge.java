package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos engine's script bridge: the script text native code hands to the game is kept
 * on the game side, where a run or a test reads what the game was told.
 */
public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> evaluated = new ArrayList<>();

    public static int evalString(String script) {
        synchronized (evaluated) {
            evaluated.add(script);
        }
        return 0;
    }

    /** The scripts the game was told, oldest first. */
    public static List<String> getEvaluated() {
        synchronized (evaluated) {
            return new ArrayList<>(evaluated);
        }
    }
}
