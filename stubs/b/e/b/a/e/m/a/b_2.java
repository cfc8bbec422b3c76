package b.e.b.a.e.m.a;

/** Stand-in for the client of an API that requests run against. */
public interface b_2 {
}
