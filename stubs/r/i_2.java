// Stand-in for CameraPipe's StreamConfigurationMapCompat (renamed r.i_2); only used as a type.
package r;

public final class i_2 {
}
