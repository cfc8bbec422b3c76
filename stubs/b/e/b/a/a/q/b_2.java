package b.e.b.a.a.q;

/** Stand-in for the ads start-up status. */
public interface b_2 {
}
