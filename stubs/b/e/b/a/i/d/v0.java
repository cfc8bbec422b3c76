package b.e.b.a.i.d;

/** Stand-in for the transport's listener (its sender). */
public interface v0 {
}
