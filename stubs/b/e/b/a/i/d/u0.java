package b.e.b.a.i.d;

/** Stand-in for the failure to send a command to the receiver. */
public class u0 extends Exception {
}
