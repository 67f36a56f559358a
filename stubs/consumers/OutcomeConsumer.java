// Stand-in for an outcome consumer (unidentified library, as consumers.OutcomeConsumer).
package consumers;

public interface OutcomeConsumer {
    void accept(outcomes.Outcome outcome);
}
