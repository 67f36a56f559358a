// Stand-in for a probe request (unidentified library, as proberequest.ProbeRequest); only used as a type.
package proberequest;

public interface ProbeRequest {
}
