// Stand-in for an outcome value (unidentified library, as outcomes.Outcome); only used as a type.
package outcomes;

public interface Outcome {
}
