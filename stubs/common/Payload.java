// Stand-in for the payload type of a Media3 effect-pipeline input (common.Payload).
package common;

public class Payload {
}
