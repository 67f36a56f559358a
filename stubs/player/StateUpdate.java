// Stand-in for a Media3 state-update lambda (player.StateUpdate; kind is R8's merge selector): the new state value.
package player;

public final class StateUpdate {
    public final int value;
    public final int kind;

    public StateUpdate(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
