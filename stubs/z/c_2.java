// Stand-in for a CameraPipe camera availability event (renamed z.c_2); only used as a type.
package z;

public final class c_2 {
}
