// Stand-in for a plugin-style request (unidentified library, as request.Request); only used as a type.
package request;

public interface Request {
}
