// Stand-in for a delivered probe value (unidentified library, as delivery.Delivery): the request and a kind.
package delivery;

public final class Delivery {
    public final proberequest.ProbeRequest request;
    public final int kind;

    public Delivery(proberequest.ProbeRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
