/*
 * Three-state result enum in which each constant carries its name in lowercase as a label.
 */
package outcome;

public class Outcomes {

    public enum Outcome {
        UNCOMPLETED("uncompleted"),
        SUCCESS("success"),
        FAIL("fail");

        Outcome(String state) {
            this.label = state;
        }

        public final String label;
    }

}
