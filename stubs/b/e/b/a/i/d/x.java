package b.e.b.a.i.d;

/** Stand-in for the connected cast client that requests run against. */
public class x implements b.e.b.a.e.m.a.b_2 {
}
