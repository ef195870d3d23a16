/*
 * Supplies JUnit theory values for a parameter marked TheoryInts, one PotentialAssignment per int
 * in the annotation's array, kept in array order and all named "ints".
 */
package app.theories;

import java.util.ArrayList;
import java.util.List;

import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.ParameterSupplier;
import org.junit.experimental.theories.PotentialAssignment;

public class IntsSupplier extends ParameterSupplier {

    @Override
    public List<PotentialAssignment> getValueSources(ParameterSignature sig) {
        List<PotentialAssignment> list = new ArrayList<PotentialAssignment>();
        // The parameter must carry TheoryInts, because getAnnotation returns null otherwise and
        // ints() would then throw; an empty array yields an empty list.
        int[] ints=sig.getAnnotation(TheoryInts.class).ints();
        for (int i : ints) {
            list.add(PotentialAssignment.forValue("ints", i));
        }
        return list;
    }

}
